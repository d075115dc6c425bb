/*
 * Keeps a single instance that stores the session token and the visitor flag through
 * SharedPreferencesUtils. It also implements Adapter.ICallback with empty bodies.
 */
package com.belnevia.jinzhiws.activity.calendar.util;

import android.content.Context;
import android.text.TextUtils;

import com.belnevia.jinzhiws.activity.calendar.service.Adapter;

public class CalendarManager implements Adapter.ICallback {

    private static CalendarManager instance = null;

    private CalendarManager() {
    }

    public static synchronized CalendarManager getInstance() {
        if (instance == null) {
            instance = new CalendarManager();
        }
        return instance;
    }

    /**
     * A null or empty token is ignored, so the token stored earlier stays in place and is not
     * cleared.
     */
    public void updateToken(Context context, String token) {
        if (!TextUtils.isEmpty(token)) {
            SharedPreferencesUtils.saveSCC_ST(context, token);
        }
    }

    public void saveIsVisitor(Context context, boolean isVisitor) {
        SharedPreferencesUtils.saveIsVisitor(context, isVisitor);
    }
    
    public boolean isVisitor(Context context){
        return SharedPreferencesUtils.isVisitor(context);
    }

    /**
     * Both callbacks do nothing, so requests that pass this object as their callback get their
     * results dropped.
     */
    @Override
    public void onFinish(int type, String code, String ret) {

    }

    @Override
    public void onError() {

    }

}
