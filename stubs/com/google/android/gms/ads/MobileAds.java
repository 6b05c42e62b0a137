// Stand-in for Google Mobile Ads' MobileAds (an ad service is not rebuilt): there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, unlike Google Mobile Ads, which starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
