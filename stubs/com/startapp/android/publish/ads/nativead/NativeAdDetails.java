// Stand-in for StartApp's NativeAdDetails (an ad service is not rebuilt): a plain ad with a title
// and a one-colour image; what it sends is written to the log under the tag "StartApp".
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

public class NativeAdDetails {
    private final String title;
    private final Bitmap image;

    NativeAdDetails(String title) {
        this.title = title;
        image = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(0x5E, 0x35, 0xB1));
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getImageBitmap() {
        return image;
    }

    public void sendImpression(Context context) {
        Log.i("StartApp", "impression: " + title);
    }

    public void sendClick(Context context) {
        Log.i("StartApp", "click: " + title);
    }
}
