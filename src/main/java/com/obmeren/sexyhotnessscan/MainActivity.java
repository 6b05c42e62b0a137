/*
 * Runs the entry screen: the continue button stays hidden until the chkIos checkbox is ticked, and
 * hides again when it is unticked. Tapping continue opens Profile_Activity, first showing the
 * interstitial when a() reports true, in which case the listener's c callback opens the profile
 * screen and requests a new interstitial. A banner is added to adView1 when both ad flags are on,
 * and this activity is never finished, so it stays on the back stack.
 */
package com.obmeren.sexyhotnessscan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import diman.scanner.sexyhotnessscan.R;

public class MainActivity extends AppCompatActivity {

    CheckBox iosCheckBox;
    ImageView continueButton;

    private InterstitialAd interstitialAd;

    /**
     * Requires interstitialAd to exist with its ad unit set, which holds only inside the
     * admobEnabled branch below and in the listener set up there.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        iosCheckBox = findViewById(R.id.chkIos);

        continueButton = findViewById(R.id.btn_first_continue);
        // Hidden until the checkbox is ticked, so the user cannot continue without ticking it.
        continueButton.setVisibility(View.GONE);

        if (AppConfig.adsEnabled) {
            if (AppConfig.admobEnabled) {
                AdView adView = new AdView(this.getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AppConfig.bannerAdUnitId);
                adView.setAdSize(AdSize.a);
                adView.loadAd(adRequest);
                LinearLayout layout = this.findViewById(R.id.adView1);
                layout.addView(adView);
            }
        }

        // Created whatever the ad flags are, so the continue handler can call a() on it without a
        // null check.
        interstitialAd = new InterstitialAd(this);
        if (AppConfig.adsEnabled) {
            try {
                if (AppConfig.admobEnabled) {
                    interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void c() {
                            // The profile screen opens on top of this one without finishing it, so
                            // back returns here.
                            Intent myIntent = new Intent(MainActivity.this, Profile_Activity.class);
                            MainActivity.this.startActivity(myIntent);
                            loadInterstitial();
                        }

                        @Override
                        public void a() {

                        }
                    });
                    loadInterstitial();
                }
            } catch (Exception e) {

            }
        }

        iosCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // is chkIos checked?
                if (((CheckBox) v).isChecked()) {
                    continueButton.setVisibility(View.VISIBLE);
                } else {
                    continueButton.setVisibility(View.GONE);
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.admobEnabled) {
                    // When a() is true the interstitial is shown and the profile screen waits for
                    // the c callback; otherwise it opens at once.
                    if (interstitialAd.a())
                        interstitialAd.show();
                    else {
                        Intent myIntent = new Intent(MainActivity.this, Profile_Activity.class);
                        MainActivity.this.startActivity(myIntent);
                    }
                } else {
                    Intent myIntent = new Intent(MainActivity.this, Profile_Activity.class);
                    MainActivity.this.startActivity(myIntent);
                }
            }
        });

    }
}
