package com.belnevia.jinzhiws.activity.calendar.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /** Records the screen's size in pixels, for the screens that size their views by it. */
    public static void initScreenWidthAndHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        SharedPreferencesUtils.saveScreenWidth(activity, metrics.widthPixels);
        SharedPreferencesUtils.saveScreenHeight(activity, metrics.heightPixels);
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The width recorded by initScreenWidthAndHeight. */
    public static float getScreenWidth(Context context) {
        // Valid only after initScreenWidthAndHeight has run.
        return SharedPreferencesUtils.getScreenWidth(context);
    }
}
