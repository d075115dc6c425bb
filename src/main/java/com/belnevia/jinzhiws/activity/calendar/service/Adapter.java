package com.belnevia.jinzhiws.activity.calendar.service;

import android.content.Context;

import com.belnevia.jinzhiws.activity.calendar.http.SyncService;

import java.io.Serializable;

/**
 * Each method starts one SyncService request: the number passed with the context and callback
 * selects the request, and the array carries its arguments by position. Keep both the number and
 * the argument order as they are when editing a call.
 */
public class Adapter {

    public static interface ICallback {

        public void onFinish(int type, String code, String ret);

        public void onError();
    }

    /**
     * 获取首页信息 type=1
     * 
     * @param context
     * @param iCallback
     */
    public static void obtainIndex(Context context, ICallback iCallback) {
        new SyncService(context, iCallback, 1).execute(new Serializable[0]);
    }

    /**
     * 获取日事件列表 type=2
     * 
     * @param context
     * @param time
     * @param iCallback
     */
    public static void obtainEventsList(Context context, Long time,
            ICallback iCallback) {
        // time is a boxed Long and goes into the array as given, so a null time reaches
        // SyncService as a null element.
        new SyncService(context, iCallback, 2).execute(new Serializable[] { time });
    }

    /**
     * 根据日期获取日历 type=3
     * 
     * @param context
     * @param year
     * @param month
     * @param iCallback
     */
    public static void obtainCalendarByTime(Context context, int year,
            int month, ICallback iCallback) {
        // year and month are boxed to Integer here, while the other calls box their ids and times
        // to Long.
        new SyncService(context, iCallback, 3).execute(new Serializable[] { year, month });
    }

    /**
     * 获取一周事件 type = 4
     * 
     * @param context
     * @param iCallback
     * @param date
     *            时间戳
     */
    public static void obtainWeekEvent(Context context, long date,
            ICallback iCallback) {
        new SyncService(context, iCallback, 4).execute(new Serializable[] { date });
    }

    /**
     * 获取事件详情 type=5
     * 
     * @param context
     * @param iCallback
     * @param eventID
     *            事件ID
     * @param eventDate
     */
    public static void obtainEvent(Context context, long eventID, long eventDate,
            ICallback iCallback) {
        new SyncService(context, iCallback, 5).execute(new Serializable[] { eventID, eventDate });
    }

    /**
     * 新建/编辑事件 type=6
     * 
     * @param context
     * @param iCallback
     * @param eventID
     *            事件ID
     * @param title
     * @param des
     * @param time
     * @param remindMinutes
     */
    public static void saveEvent(Context context, long eventID, String title,
            String des, long time, int remindMinutes, ICallback iCallback) {
        // The five arguments go in a fixed order: id, title, description, time, then reminder
        // minutes.
        new SyncService(context, iCallback, 6).execute(new Serializable[] { eventID, title, des,
                time, remindMinutes });
    }

    /**
     * 删除事件 type=7
     * 
     * @param context
     * @param iCallback
     * @param id
     */
    public static void deleteEvent(Context context, long id, ICallback iCallback) {
        new SyncService(context, iCallback, 7).execute(new Serializable[] { id });
    }

    /**
     * 提醒功能 type=8
     * 
     * @param context
     * @param iCallback
     * @param id
     */
    public static void addRemind(Context context, long id, ICallback iCallback) {
        new SyncService(context, iCallback, 8).execute(new Serializable[] { id });
    }

    /**
     * 
     * 取消提醒 type 9
     * 
     * @param context
     * @param iCallback
     * @param id
     */
    public static void unRemind(Context context, long id, ICallback iCallback) {
        new SyncService(context, iCallback, 9).execute(new Serializable[] { id });
    }

}
