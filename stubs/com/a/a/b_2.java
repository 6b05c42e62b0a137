// Stand-in for the promotion SDK's tracker (obfuscated names; an ad service is not rebuilt): it
// keeps the packages it tracks and reports the whole list to its listener.
package com.a.a;

import android.content.Context;

import java.util.ArrayList;

public class b_2 {

    public interface a_2 {
        /** The tracked apps. */
        void a(ArrayList<c_2> trackedApps);

        void a(String appId);

        void b(String appId);
    }

    private final ArrayList<c_2> trackedApps = new ArrayList<>();
    private a_2 listener;

    public b_2(Context context) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Tracks the package. */
    public void a(Context context, String packageName) {
        boolean tracked = false;
        for (c_2 app : trackedApps) tracked |= app.packageName.equals(packageName);
        if (!tracked) trackedApps.add(new c_2(packageName));
        if (listener != null) listener.a(trackedApps);
    }
}
