/*
 * Static facade that forwards each call to one shared EventTracker, created once at class load as
 * a UmsEventTracker.
 */
package com.belnevia.scc.android.sdk.track;

import android.content.Context;

/**
 * Etk(Event tracker)
 */
public final class Etk {

    /**
     * Every Etk method goes through this single instance.
     */
    private static EventTracker ET = new UmsEventTracker();

    public static void postClientInfo(Context cxt) {
        ET.postClientInfo(cxt);
    }

    public static void updateApp(Context cxt) {
        ET.updateApp(cxt);
    }

    public static void onPause(Context cxt) {
        ET.onPause(cxt);
    }

    public static void onResume(Context cxt) {
        ET.onResume(cxt);
    }
}
