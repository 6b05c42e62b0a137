// Stand-in for Google Mobile Ads' AdRequest (an ad service is not rebuilt; obfuscated names).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        private String testDevice;

        /** Names a test device. */
        public Builder b(String deviceId) {
            testDevice = deviceId;
            return this;
        }

        public AdRequest build() {
            // The test device is dropped, unlike Google Mobile Ads' request.
            return new AdRequest();
        }
    }
}
