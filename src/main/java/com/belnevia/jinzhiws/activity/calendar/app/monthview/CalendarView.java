package com.belnevia.jinzhiws.activity.calendar.app.monthview;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TEventType;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The month grid (a CaldroidFragment) in a view, with the selected day (lastDate) and the year and
 * month (1-based) shown. Days are coloured by the kind of their events.
 */
public class CalendarView extends FrameLayout {

    /**
     * The commit in the constructor is asynchronous. The fragment's own views may not exist right
     * after construction.
     */
    private final CaldroidFragment caldroidFragment = new CaldroidFragment();
    /**
     * Records every date given an event colour, so clearDateTextColors undoes exactly those.
     */
    private final List<Date> colouredDates = new ArrayList<Date>();
    private Date lastDate;
    private int year;
    /**
     * Month is 1-based: 3 is March.
     */
    private int month;

    public CalendarView(Activity activity, FragmentManager fragmentManager) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.calendar_view_month, this);
        fragmentManager.beginTransaction().replace(R.id.calendar_container, caldroidFragment).commit();
    }

    public void setCaldroidListener(CaldroidListener listener) {
        caldroidFragment.setCaldroidListener(listener);
    }

    public CaldroidFragment getCaldroidFragment() {
        return caldroidFragment;
    }

    /**
     * Marks the date as selected (in today's mark when isToday) instead of the last one, and shows
     * its month.
     */
    public void setSelectDateAndRefresh(Date date, boolean isToday) {
        // lastDate is null on the first call, so there is nothing to clear then.
        if (lastDate != null) {
            caldroidFragment.clearBackgroundResourceForDate(lastDate);
        }
        lastDate = date;
        caldroidFragment.setBackgroundResourceForDate(
                isToday ? R.drawable.calendar_cell_today : R.drawable.calendar_cell_selected, date);
        // Moves to the date's month before refreshView, so the redraw shows it.
        caldroidFragment.moveToDate(date);
        caldroidFragment.refreshView();
    }

    /** Selects today, given as the date. */
    public void showNowDate(Date date) {
        setSelectDateAndRefresh(date, true);
    }

    public void setDateTextColor(TEventType type, Date date) {
        int color;
        // type must not be null. A switch on a null enum throws NullPointerException.
        switch (type) {
            case EXAM:
                color = R.color.calendar_exam;
                break;
            case HOLIDAY:
                color = R.color.calendar_holiday;
                break;
            case ACTIVITY:
                color = R.color.calendar_activity;
                break;
            default:
                color = R.color.calendar_general;
        }
        caldroidFragment.setTextColorForDate(color, date);
        colouredDates.add(date);
    }

    /** Takes off the event colours set so far, before a month's new ones are set. */
    public void clearDateTextColors() {
        for (Date date : colouredDates) {
            caldroidFragment.clearTextColorForDate(date);
        }
        colouredDates.clear();
    }

    public void setTodayDateTextColor() {
        // Not recorded in colouredDates, so clearDateTextColors leaves today's colour.
        caldroidFragment.setTextColorForDate(R.color.calendar_today, new Date());
    }

    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        // Changes only the field, not the marks. The next setSelectDateAndRefresh clears the
        // background of this date.
        this.lastDate = lastDate;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
