// Stand-in for Google Mobile Ads' AdListener (an ad service is not rebuilt; obfuscated names).
package com.google.android.gms.ads;

public abstract class AdListener {

    /** An ad has loaded. */
    public void a() {
    }

    /** The ad shown has closed. */
    public void c() {
    }
}
