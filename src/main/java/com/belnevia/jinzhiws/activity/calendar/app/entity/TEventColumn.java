package com.belnevia.jinzhiws.activity.calendar.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One day's events; the title has the form 周三(5): the weekday and the day of the month.
 */
public class TEventColumn implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No setters, so these are filled only when the object is deserialized.
     */
    private String title;
    private List<TCalendarEvent> events;

    public String getTitle() {
        return title;
    }

    public List<TCalendarEvent> getEvents() {
        return events;
    }
}
