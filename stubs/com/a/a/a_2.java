// Stand-in for the promotion SDK's apps loader (obfuscated names; an ad service is not rebuilt):
// there is no promotion server, so a load loads nothing and only says so in the log.
package com.a.a;

import android.app.Activity;
import android.util.Log;

public class a_2 {

    public interface a_3 {
        void a(String appId);
    }

    public a_2(Activity activity) {
    }

    /** Loads the promoted apps. */
    public void a() {
        Log.i("com.a.a", "load: no promotion server, nothing loaded");
    }

    /** Sets the listener, which a load that loads nothing never calls. */
    public void a(a_3 listener) {
    }
}
