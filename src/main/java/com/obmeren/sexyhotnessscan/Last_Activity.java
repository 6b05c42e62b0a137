/*
 * Runs a result screen that shows a random percentage from 1 to 100, a looping gif, two banners, a
 * native ad and an interstitial that is reloaded after each use. The refresh button works in two
 * steps: a first tap rolls a new number and sets a cooldown flag that a Handler clears after two
 * seconds, and a second tap within that window leaves for Scan_Progressbar_Activity. The exit goes
 * through the interstitial when a() reports true, with the listener's c callback then doing the
 * navigation; otherwise it navigates at once. A background thread reveals the final image eight
 * seconds after creation, and a back press also returns to Scan_Progressbar_Activity.
 */
package com.obmeren.sexyhotnessscan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import diman.scanner.sexyhotnessscan.R;

import java.util.ArrayList;
import java.util.Random;

public class Last_Activity extends AppCompatActivity {

    GifView gifView;
    private InterstitialAd interstitialAd;

    TextView randomText;
    ImageButton refreshButton;
    Random random;
    /**
     * True for 2000 ms after each roll; a tap while it is true leaves the screen instead of
     * rolling again.
     */
    boolean cooldown = false;
    ImageView lastImage;

    /**
     * Requires interstitialAd to exist with its ad unit set, so it is called only from inside the
     * admobEnabled branch and from the listener set up there.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);

    }

    public void freeAppClick(View view) {
        if (nativeAd != null) nativeAd.sendClick(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);

        // ADMOB
        if (AppConfig.adsEnabled) {
            if (AppConfig.admobEnabled) {
                AdView adView = new AdView(this.getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AppConfig.bannerAdUnitId);
                adView.setAdSize(AdSize.a);
                adView.loadAd(adRequest);
                LinearLayout layout = this.findViewById(R.id.adview1);
                layout.addView(adView);
            }
        }

        // STARTAPP
        if (AppConfig.adsEnabled) {
            adIconView = findViewById(R.id.imgFreeApp);
            adTitleView = findViewById(R.id.txtFreeApp);
            if (adTitleView != null) {
                adTitleView.setText("Loading Native Ad...");
            }
            startAppNativeAd.loadAd(new NativeAdPreferences()
                    .setAdsNumber(1)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(2), adListener);
        }

        if (AppConfig.adsEnabled) {
            // A second, separate AdView for the adview2 container; one AdView cannot sit in two
            // parents, so the banner block is repeated.
            if (AppConfig.admobEnabled) {
                AdView adView = new AdView(this.getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AppConfig.bannerAdUnitId);
                adView.setAdSize(AdSize.a);
                adView.loadAd(adRequest);
                LinearLayout layout = this.findViewById(R.id.adview2);
                layout.addView(adView);
            }
        }

        // Created whatever the ad flags are, so the refresh handler can call a() on it without a
        // null check.
        interstitialAd = new InterstitialAd(this);
        if (AppConfig.adsEnabled) {
            try {
                if (AppConfig.admobEnabled) {
                    interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void c() {
                            Intent intent2 = new Intent(Last_Activity.this, Scan_Progressbar_Activity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            Last_Activity.this.startActivity(intent2);
                            Last_Activity.this.finish();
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
        gifView = findViewById(R.id.sample_gif);
        gifView.setGifResource(R.drawable.gif);
        gifView.a();

        randomText = findViewById(R.id.txt_rnadom);
        refreshButton = findViewById(R.id.btn_refresh);
        lastImage = findViewById(R.id.last_image);
        // Hidden at start; the background thread below makes it visible later.
        lastImage.setVisibility(View.GONE);

        random = new Random();

        // Shows the image after an 8 second delay
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The wait runs on its own thread so the UI thread is not blocked for eight
                    // seconds; the visibility change is then posted back with runOnUiThread
                    // because views may only be changed on the UI thread.
                    Thread.sleep(8 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lastImage.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        Thread myThread = new Thread(runnable);
        myThread.start();

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cooldown is true only within two seconds of a roll, so two quick taps exit the
                // screen and two slow taps each roll a new number.
                if (cooldown) {
                    if (AppConfig.admobEnabled) {
                        // When a() is true the interstitial is shown and navigation waits for the
                        // listener's c callback; otherwise the screen is left at once.
                        if (interstitialAd.a())
                            interstitialAd.show();
                        else {
                            Intent intent2 = new Intent(Last_Activity.this, Scan_Progressbar_Activity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            Last_Activity.this.startActivity(intent2);
                            Last_Activity.this.finish();
                        }
                    } else {
                        Intent intent2 = new Intent(Last_Activity.this, Scan_Progressbar_Activity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        Last_Activity.this.startActivity(intent2);
                        Last_Activity.this.finish();
                    }
                } else {
                    cooldown = true;
                    // nextInt(100) yields 0 to 99, so adding 1 gives 1 to 100: a 0 shows "1%" and
                    // a 99 shows "100%".
                    int pNo = random.nextInt(100) + 1;
                    randomText.setText(pNo + "%");

                    // The Handler is created on the UI thread here, so the reset also runs there,
                    // two seconds later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            cooldown = false;
                        }
                    }, 2000);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new number is rolled on every resume, including the first one right after onCreate.
        int pNo = random.nextInt(100) + 1;
        randomText.setText(pNo + "%");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the progress screen is then started
        // in its place.
        super.onBackPressed();
        Intent intent2 = new Intent(Last_Activity.this, Scan_Progressbar_Activity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        Last_Activity.this.startActivity(intent2);
        Last_Activity.this.finish();
    }

    // STARTAPP

    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Field initializers run during construction, so the native ad object and adListener exist
     * before onCreate starts the load.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    private NativeAdDetails nativeAd = null;

    private ImageView adIconView = null;
    private TextView adTitleView = null;

    private AdEventListener adListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
            // Only the first ad is used; an empty result keeps the previous nativeAd, which stays
            // null on a first load.
            if (ads.size() > 0) {
                nativeAd = ads.get(0);
            }
            if (nativeAd != null) {
                nativeAd.sendImpression(Last_Activity.this);
                if (adIconView != null && adTitleView != null) {
                    adIconView.setEnabled(true);
                    adTitleView.setEnabled(true);
                    adIconView.setImageBitmap(nativeAd.getImageBitmap());
                    adTitleView.setText(nativeAd.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (adTitleView != null) {
                // A failed load only changes the title text; freeAppClick stays inactive while
                // nativeAd is null.
                adTitleView.setText("Error while loading Native Ad");
            }
        }
    };
}
