package com.belnevia.jinzhiws.activity.calendar.app.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * A month: the kind of events on each day that has any (day of the month to type) and, for the
 * index, today's events.
 */
public class TCalendarIndex implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Days without events have no key, so get gives null for them.
     */
    private Map<Integer, TEventType> calendar;
    /**
     * Today's events, filled only for the index.
     */
    private TEventColumn eventColumn;

    public Map<Integer, TEventType> getCalendar() {
        return calendar;
    }

    public TEventColumn getEventColumn() {
        return eventColumn;
    }
}
