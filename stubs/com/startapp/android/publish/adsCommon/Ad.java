// Stand-in for StartApp's Ad (an ad service is not rebuilt): what the ad listeners are told of.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
