package com.belnevia.jinzhiws.activity.calendar.util;

import android.app.Activity;
import android.content.Intent;

public class LauncherHelper {

    /** Opens the given screen of the app. */
    public static void toActivity(Activity activity, Class<? extends Activity> screen) {
        // Started from an activity, so no NEW_TASK flag is needed.
        activity.startActivity(new Intent(activity, screen));
    }
}
