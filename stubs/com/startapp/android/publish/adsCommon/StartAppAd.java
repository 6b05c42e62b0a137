// Stand-in for StartApp's StartAppAd (an ad service is not rebuilt): the code only creates it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }
}
