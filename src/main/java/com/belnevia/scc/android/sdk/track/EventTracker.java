/*
 * Contract for reporting client info, update checks and pause/resume events, each given an Android
 * Context.
 */
package com.belnevia.scc.android.sdk.track;

import android.content.Context;

/**
 * 来源事件上报
 */
public interface EventTracker {

    /**
     * 上传客户端信息
     */
    void postClientInfo(Context cxt);

    /**
     * 上传Update信息
     */
    void updateApp(Context cxt);

    void onPause(Context ctx);

    void onResume(Context ctx);
}
