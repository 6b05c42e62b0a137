// Stand-in for Google Mobile Ads' InterstitialAd (an ad service is not rebuilt; obfuscated names):
// an ad loads at once once an ad unit is set, and closes as soon as it is shown, which is written
// to the log under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Calls the listener before loadAd returns, unlike Google Mobile Ads, which loads
        // asynchronously.
        if (adUnitId == null) return;
        loaded = true;
        if (adListener != null) adListener.a();
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("Ads", "interstitial shown: " + adUnitId);
        if (adListener != null) adListener.c();
    }
}
