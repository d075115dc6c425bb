/*
 * Holds a single lazily created instance and can send the user to the login screen. The login
 * screen is reached through an implicit intent that is limited to this app's own package.
 */
package com.belnevia.jinzhiws.activity.calendar.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CalendarService {

    /**
     * volatile makes the second null check in getInstance see a fully constructed object that
     * another thread published.
     */
    private static volatile CalendarService instance = null;

    /**
     * NEW_TASK is set so that the call also works from a non-Activity context such as a Service.
     * CLEAR_TOP reuses an existing login activity in the task and drops the screens above it.
     */
    public void toLoginActivity(Context context) {
        Log.v("CalendarService", "startActvity login...");
        Intent intent = new Intent("belnevia.intent.action.LOGIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    private CalendarService() {
    }

    /**
     * Uses double-checked locking, so the lock is taken only while the instance is still null.
     */
    public static CalendarService getInstance() {
        if (instance == null) {
            synchronized (CalendarService.class) {
                if (instance == null) {
                    instance = new CalendarService();
                }
            }
        }
        return instance;
    }

}
