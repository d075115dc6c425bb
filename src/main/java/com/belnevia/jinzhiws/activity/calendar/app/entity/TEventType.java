package com.belnevia.jinzhiws.activity.calendar.app.entity;

/**
 * Kind of a day's events, as the calendar service names it; the month grid colours a day by it.
 */
public enum TEventType {
    /**
     * CalendarView colours EXAM, HOLIDAY and ACTIVITY. This constant and any new one get the
     * general colour.
     */
    GENERAL,
    /** 考试安排 */
    EXAM,
    HOLIDAY,
    ACTIVITY
}
