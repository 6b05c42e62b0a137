/*
 * Starts the mobile ads SDK once per process, and only when ads are enabled, then records whether
 * that start threw so a screen can ask later through InitCallback.
 */
package com.obmeren.sexyhotnessscan;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class Diman_Application extends Application {

    public interface InitCallback {
        void onInitialized();

        void onInitFailed();
    }

    private boolean initSucceeded;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // With ads disabled the SDK is skipped and initSucceeded still becomes true, so
            // callers go down the success path; only an exception from initialize makes it false.
            if (AppConfig.adsEnabled) {
                MobileAds.initialize(this);
            }
            initSucceeded = true;
        } catch (Exception e) {
            initSucceeded = false;
        }
    }

    // Init ends in onCreate, before any screen exists, so each callback is answered at once.
    public void setInitCallback(InitCallback callback) {
        if (initSucceeded) callback.onInitialized();
        else callback.onInitFailed();
    }
}
