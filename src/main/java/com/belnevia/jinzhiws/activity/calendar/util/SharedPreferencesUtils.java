/*
 * Stores calendar settings in the private preferences file "calcendar_config": the session token,
 * the notice time, the screen size and the visitor flag. Every method first fills the shared
 * static field when it is still null, so the method can be called before any other.
 */
package com.belnevia.jinzhiws.activity.calendar.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    /**
     * Set from the Context of whichever call comes first and reused after that. Later Context
     * arguments are ignored once it is set.
     */
    private static SharedPreferences mSharedPreferences = null;

    /**
     * commit() writes to disk synchronously on the calling thread, so the saved value is on disk
     * when the method returns.
     */
    public static void saveSCC_ST(Context context, String token) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        mSharedPreferences
                .edit()
                .putString("SCC_ST", token)
                .commit();
    }

    public static String getSCC_ST(Context context) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        // Gives "" when no token has been saved. It never gives null.
        return mSharedPreferences.getString(
                "SCC_ST", "");
    }

    /**
     * Reads "PRODUCT_CODE" from the same file and gives "" when the key is absent.
     */
    public static String getProductCode(Context context) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        return mSharedPreferences.getString(
                "PRODUCT_CODE", "");
    }

    public static void saveNoticeTime(Context context, long time) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        mSharedPreferences.edit()
                .putLong("calcendar_notice_time", time)
                .commit();
    }

    /**
     * Gives 0 when no notice time has been saved.
     */
    public static long getNoticeTime(Context context) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        return mSharedPreferences.getLong(
                "calcendar_notice_time", 0);
    }

    public static void saveScreenWidth(Context context, float width) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        mSharedPreferences.edit()
                .putFloat("calcendar_screen_width", width)
                .commit();
    }

    /**
     * Gives 0 when no width has been saved.
     */
    public static float getScreenWidth(Context context) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        return mSharedPreferences.getFloat("calcendar_screen_width", 0);
    }

    public static void saveScreenHeight(Context context, float height) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        mSharedPreferences.edit()
                .putFloat("calcendar_screen_height", height)
                .commit();
    }
    
    /**
     * Gives false until saveIsVisitor has stored a value.
     */
    public static boolean isVisitor(Context context){
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean(
                "calcendar_is_visitor", false);
    }

    public static void saveIsVisitor(Context context, boolean isVisitor) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(
                    "calcendar_config", Context.MODE_PRIVATE);
        mSharedPreferences.edit()
                .putBoolean("calcendar_is_visitor", isVisitor)
                .commit();
    }
}
