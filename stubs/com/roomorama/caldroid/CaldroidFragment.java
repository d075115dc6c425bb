/*
 * Stand-in for Caldroid's com.roomorama.caldroid.CaldroidFragment (the served aar's own
 * dependencies are not served): a month grid of six weeks under a row of weekday names. A tap on a
 * day reports it; a horizontal swipe moves to the next or previous month. Days can be given their
 * own text colour and background. Only the members the code calls.
 */
package com.roomorama.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hirondelle.date4j.DateTime;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * A six-week month grid that, unlike Caldroid's own fragment, draws no month title or navigation
 * arrows, reads no arguments bundle, and turns months only by a horizontal fling over the grid
 * rather than a swiping pager.
 */
public class CaldroidFragment extends Fragment {

    private static final int OTHER_MONTH_COLOR = Color.rgb(0xbb, 0xbb, 0xbb);
    private static final int MONTH_COLOR = Color.rgb(0x33, 0x33, 0x33);

    private CaldroidListener caldroidListener;
    private final Map<DateTime, Integer> textColors = new HashMap<DateTime, Integer>();
    private final Map<DateTime, Integer> backgrounds = new HashMap<DateTime, Integer>();
    private DateTime month = firstOfMonth(DateTime.today(TimeZone.getDefault()));
    private final TextView[] cells = new TextView[42];

    public void setCaldroidListener(CaldroidListener listener) {
        caldroidListener = listener;
    }

    public void setTextColorForDate(int colorRes, Date date) {
        textColors.put(day(date), colorRes);
    }

    public void clearTextColorForDate(Date date) {
        textColors.remove(day(date));
    }

    public void setBackgroundResourceForDate(int backgroundRes, Date date) {
        backgrounds.put(day(date), backgroundRes);
    }

    public void clearBackgroundResourceForDate(Date date) {
        backgrounds.remove(day(date));
    }

    /** Shows the month of the date. */
    public void moveToDate(Date date) {
        showMonth(firstOfMonth(day(date)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        // Weeks here start on the locale's first day of the week, whereas Caldroid starts them on
        // Sunday unless a start-day argument is passed.
        int firstDay = Calendar.getInstance().getFirstDayOfWeek();
        String[] names = new DateFormatSymbols().getShortWeekdays();
        LinearLayout header = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView name = cell(context);
            name.setText(names[(firstDay - 1 + i) % 7 + 1]);
            header.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        grid.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29, context.getResources().getDisplayMetrics())));
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // square days: a row is a seventh of the width high
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                            MeasureSpec.getSize(widthMeasureSpec) / 7, MeasureSpec.EXACTLY));
                }
            };
            for (int col = 0; col < 7; col++) {
                final TextView day = cell(context);
                day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (caldroidListener != null) {
                            DateTime date = (DateTime) v.getTag();
                            caldroidListener.onSelectDate(new Date(date.getMilliseconds(TimeZone.getDefault())), v);
                        }
                    }
                });
                cells[row * 7 + col] = day;
                week.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            grid.addView(week);
        }
        final GestureDetector swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                showMonth(velocityX < 0 ? month.plusDays(month.getNumDaysInMonth())
                        : firstOfMonth(month.minusDays(1)));
                return true;
            }
        });
        grid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipe.onTouchEvent(event);
            }
        });
        return grid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView();
        if (caldroidListener != null) {
            caldroidListener.onCaldroidViewCreated();
            caldroidListener.onChangeMonth(month.getMonth(), month.getYear());
        }
    }

    private void showMonth(DateTime first) {
        if (first.equals(month)) {
            return;
        }
        month = first;
        refreshView();
        if (caldroidListener != null) {
            caldroidListener.onChangeMonth(month.getMonth(), month.getYear());
        }
    }

    /** Draws the grid again with the current month, colours and backgrounds. */
    public void refreshView() {
        if (cells[0] == null) {
            return;
        }
        int firstDay = Calendar.getInstance().getFirstDayOfWeek();
        // weekDay: 1 = Sunday ... 7 = Saturday, as Calendar counts
        int lead = (month.getWeekDay() - firstDay + 7) % 7;
        DateTime date = month.minusDays(lead);
        for (TextView cell : cells) {
            cell.setTag(date);
            cell.setText(String.valueOf(date.getDay()));
            Integer color = textColors.get(date);
            if (color != null) {
                cell.setTextColor(getResources().getColor(color));
            } else {
                cell.setTextColor(date.getMonth().equals(month.getMonth()) ? MONTH_COLOR : OTHER_MONTH_COLOR);
            }
            Integer background = backgrounds.get(date);
            cell.setBackgroundResource(background == null ? 0 : background);
            date = date.plusDays(1);
        }
    }

    private static TextView cell(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static DateTime firstOfMonth(DateTime date) {
        return date.getStartOfMonth().truncate(DateTime.Unit.DAY);
    }

    private static DateTime day(Date date) {
        return DateTime.forInstant(date.getTime(), TimeZone.getDefault()).truncate(DateTime.Unit.DAY);
    }
}
