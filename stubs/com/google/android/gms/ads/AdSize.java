// Stand-in for Google Mobile Ads' AdSize (an ad service is not rebuilt; obfuscated names).
package com.google.android.gms.ads;

public class AdSize {

    /** The standard banner. */
    public static final AdSize a = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
