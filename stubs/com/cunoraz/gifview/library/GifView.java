// Stand-in for the GifView library (not served; obfuscated names): it hands the GIF to the
// platform, which loads it as an animated drawable where it can (Android 9+), and plays it.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resourceId) {
        setImageDrawable(getContext().getDrawable(resourceId));
    }

    /** Plays the GIF. */
    public void a() {
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).start();
    }
}
