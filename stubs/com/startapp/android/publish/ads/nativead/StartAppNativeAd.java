// Stand-in for StartApp's StartAppNativeAd (an ad service is not rebuilt): a load delivers, on the
// main thread, as many stand-in ads as were asked for, and fails when none were.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            for (int i = 1; i <= preferences.adsNumber; i++) nativeAds.add(new NativeAdDetails("Stand-in ad " + i));
            if (nativeAds.isEmpty()) listener.onFailedToReceiveAd(this);
            else listener.onReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
