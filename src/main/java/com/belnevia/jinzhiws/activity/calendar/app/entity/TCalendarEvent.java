/*
 * Serializable holder for one calendar event. Date, time, week, day and calendarType have getters
 * only, so their values come from deserialization or from deepCopy. deepCopy copies all ten
 * fields, equals compares all of them, and hashCode uses only id, so equal events always hash
 * alike.
 */
package com.belnevia.jinzhiws.activity.calendar.app.entity;

import java.io.Serializable;

/**
 * One calendar event as the calendar service sends it: date "yyyy.MM.dd", time "HH:mm", week such
 * as 周三 and day of the month; calendarType 1 is the school's own calendar (no reminder, no
 * editing); remindMinutes -1 is no reminder.
 */
public class TCalendarEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String description;
    private String date;
    private String time;
    private String week;
    private String day;
    private boolean remindFlag;
    private int calendarType;
    /**
     * -1 is the default for events built here rather than deserialized.
     */
    private int remindMinutes = -1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public String getDay() {
        return day;
    }

    public boolean isRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(boolean remindFlag) {
        this.remindFlag = remindFlag;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public int getRemindMinutes() {
        return remindMinutes;
    }

    public void setRemindMinutes(int remindMinutes) {
        this.remindMinutes = remindMinutes;
    }

    /**
     * The strings are shared, but they are immutable, so setters on the copy never change the
     * original.
     */
    public TCalendarEvent deepCopy() {
        TCalendarEvent copy = new TCalendarEvent();
        copy.id = id;
        copy.title = title;
        copy.description = description;
        copy.date = date;
        copy.time = time;
        copy.week = week;
        copy.day = day;
        copy.remindFlag = remindFlag;
        copy.calendarType = calendarType;
        copy.remindMinutes = remindMinutes;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TCalendarEvent)) {
            return false;
        }
        TCalendarEvent e = (TCalendarEvent) o;
        return id == e.id && remindFlag == e.remindFlag && calendarType == e.calendarType
                && remindMinutes == e.remindMinutes && same(title, e.title)
                && same(description, e.description) && same(date, e.date) && same(time, e.time)
                && same(week, e.week) && same(day, e.day);
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits of id; events that are equal share an id, so they share a
        // hash.
        return (int) id;
    }

    /**
     * Null-safe string comparison: two nulls are equal, and null never equals a non-null string.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
