package com.belnevia.jinzhiws.activity.calendar.app.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A week: its title, one subtitle per day ("yyyy年MM月dd日 周三", keyed 1..7 in order) and the
 * events of the days that have any, under the same keys.
 */
public class TWeekEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * Keys 1 to 7, one per day of the week, in order.
     */
    private Map<Integer, String> subTitles;
    /**
     * A day without events has no key, so get gives null for it.
     */
    private Map<Integer, List<TCalendarEvent>> events;

    public String getTitle() {
        return title;
    }

    public Map<Integer, String> getSubTitles() {
        return subTitles;
    }

    public Map<Integer, List<TCalendarEvent>> getEvents() {
        return events;
    }
}
