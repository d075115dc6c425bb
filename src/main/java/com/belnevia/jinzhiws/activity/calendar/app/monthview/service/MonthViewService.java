/*
 * Keeps a single shared, in-memory cache of calendar index and event column objects, each keyed by
 * an exact millisecond timestamp, and offers a helper that counts the calendar weeks of a month. A
 * value saved under one long key is found only by a get with that same key, so a time that differs
 * by one millisecond misses. Every caller of the lazily created instance reads and writes the same
 * two maps, and clearAll empties both together.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview.service;

import android.util.Log;

import com.belnevia.jinzhiws.activity.calendar.app.entity.TCalendarIndex;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TEventColumn;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class MonthViewService {
    private static final String TAG = "MonthViewService";
    /**
     * Keys are epoch milliseconds exactly as passed to save; a get for a time never saved returns
     * null.
     */
    private Map<Long, TCalendarIndex> tCalendarIndexMap = new HashMap<Long, TCalendarIndex>();
    private Map<Long, TEventColumn> tEventColumnMap = new HashMap<Long, TEventColumn>();

    public void saveTCalendarIndex(long time, TCalendarIndex tCalendarIndex) {
        Log.d(TAG, "saveTCalendarIndex:" + new DateTime(time).toString("yyyy-MM-dd HH:mm"));
        tCalendarIndexMap.put(time, tCalendarIndex);
    }

    public TCalendarIndex getTCalendarIndex(long time) {
        Log.d(TAG, "getTCalendarIndex:" + new DateTime(time).toString("yyyy-MM-dd HH:mm"));
        return tCalendarIndexMap.get(time);
    }

    public void saveTEventColumn(long time, TEventColumn tEventColumn) {
        Log.d(TAG, "saveTEventColumn:" + new DateTime(time).toString("yyyy-MM-dd HH:mm"));
        tEventColumnMap.put(time, tEventColumn);
    }

    public TEventColumn getTEventColumn(long time) {
        Log.d(TAG, "getTEventColum:" + new DateTime(time).toString("yyyy-MM-dd HH:mm"));
        return tEventColumnMap.get(time);
    }

    public void clearAll() {
        tCalendarIndexMap.clear();
        tEventColumnMap.clear();
    }

    /**
     * The month is 1-based and is shifted to Calendar's 0-based field below. The result is the
     * week-of-month of the month's last day, so it depends on the default locale's first weekday.
     * Example with Sunday first and a one-day minimum first week: a 31-day month starting on a
     * Saturday puts day 31 in week 6 (1 | 2-8 | 9-15 | 16-22 | 23-29 | 30-31).
     */
    public int getWeekCount(int year, int month) {

        Calendar calendar = Calendar.getInstance();
        // start from the first day so a short month does not roll over into the next one
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, maxDay);
        int count = calendar.get(Calendar.WEEK_OF_MONTH);
        Log.d(TAG, "week count: " + count);
        return count;
    }

    /**
     * volatile makes a thread that sees a non-null reference also see a fully constructed object,
     * which the unlocked first check in getInstance relies on.
     */
    private static volatile   MonthViewService instance = null;

    private MonthViewService() {
    }

    public static MonthViewService getInstance() {
        if(instance == null) {
            synchronized(MonthViewService.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance==null) {
                    instance = new MonthViewService();
                }
            }
        }
        return instance;
    }
}
