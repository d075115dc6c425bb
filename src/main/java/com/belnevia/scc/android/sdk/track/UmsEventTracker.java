/*
 * EventTracker backed by UmsAgent: each method passes its Context straight to the matching static
 * UmsAgent call and keeps no state of its own.
 */
package com.belnevia.scc.android.sdk.track;

import android.content.Context;

import com.wbtech.ums.UmsAgent;

public class UmsEventTracker implements EventTracker {

    @Override
    public void postClientInfo(Context cxt) {
        UmsAgent.postClientData(cxt);
    }

    @Override
    public void updateApp(Context cxt) {
        UmsAgent.update(cxt);
    }

    @Override
    public void onPause(Context ctx) {
        UmsAgent.onPause(ctx);
    }

    @Override
    public void onResume(Context ctx) {
        UmsAgent.onResume(ctx);
    }

}
