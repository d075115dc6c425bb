/*
 * Bottom-anchored dialog that lets the user pick a date and time on five wheels (year 1970–2050,
 * month, day, hour, minute) and hands the result to a listener. Its Builder holds the selected
 * fields and is shared with the dialog: each wheel change writes its value back into the Builder,
 * and the OK handler turns those fields into milliseconds. A year or month change rebuilds the day
 * wheel for that month's length and clamps the day to fit. The Builder has to be linked before the
 * dialog is shown, because onCreate reads it to size the day wheel and place every wheel.
 */
package com.belnevia.jinzhiws.activity.calendar.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

import com.belnevia.jinzhiws.activity.calendar.R;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class TimeDialog extends Dialog {

    /**
     * Shared with the caller and holding the live selection; onCreate reads it at once, so it must
     * be set before show().
     */
    private Builder builder;

    /**
     * Value of each wheel's first item: a wheel index plus its start gives the value, and getIndex
     * subtracts it back.
     */
    private final int YEAR_START = 1970;
    private final int MONTH_START = 1;
    private final int DAY_START = 1;
    private final int HOUR_START = 0;
    private final int MINS_START = 0;

    private AbstractWheel year;
    private AbstractWheel month;
    private AbstractWheel day;
    private AbstractWheel hours;
    private AbstractWheel mins;
    private ImageView cancelBtn;
    private ImageView okBtn;
    private TextView titleText;

    public TimeDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_dialog_time);
        initWindow();
        initView();
        action();
    }

    private void initWindow() {
        // Stretches the window to full width, pins it to the bottom and applies the slide
        // animation style.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.anim_downup);
    }

    private void initView() {
        year = (AbstractWheel) findViewById(R.id.year);
        year.setViewAdapter(new NumericWheelAdapter(getContext(), YEAR_START, 2050));
        year.setCyclic(false);
        year.addChangingListener(onWheelChangedListener);

        month = (AbstractWheel) findViewById(R.id.month);
        month.setViewAdapter(new NumericWheelAdapter(getContext(), MONTH_START, 12, "%02d"));
        month.setCyclic(true);
        month.addChangingListener(onWheelChangedListener);

        day = (AbstractWheel) findViewById(R.id.day);
        // Sized to 31 only until action() resizes it for the selected month.
        day.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 31, "%02d"));
        day.setCyclic(true);
        day.addChangingListener(onWheelChangedListener);

        hours = (AbstractWheel) findViewById(R.id.hour);
        hours.setViewAdapter(new NumericWheelAdapter(getContext(), HOUR_START, 23, "%02d"));
        hours.setCyclic(true);
        hours.addChangingListener(onWheelChangedListener);

        mins = (AbstractWheel) findViewById(R.id.mins);
        mins.setViewAdapter(new NumericWheelAdapter(getContext(), MINS_START, 59, "%02d"));
        mins.setCyclic(true);
        mins.addChangingListener(onWheelChangedListener);

        okBtn = (ImageView) findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks read the Builder's fields, not the wheels; a check that returns
                // leaves the dialog open.
                long time = getSelectTime();
                if(builder.getMinDate() != null) {
                    if (new DateTime(builder.getMinDate()).isBefore(time)) {
                        return;
                    }
                }
                // With isAfterNow set, a past time (e.g. 09:00 picked at 09:30 the same day) shows
                // a toast and keeps the dialog open.
                if(builder.isAfterNow) {
                    DateTime now = DateTime.now();
                    if(now.isAfter(time)) {
                        // 选择的时间必须在当前时间之后
                        Toast.makeText(getContext(), getContext().getText(R.string.toast_time_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                DateTime selectTime = new DateTime(time);
                // Expects a listener on the Builder; the formatted string looks like 2024-03-05
                // 09:07.
                builder.getOnSelectTimeListener().onSelect(selectTime, selectTime.getMillis(), selectTime.toString("yyyy-MM-dd HH:mm"));
                dismiss();
            }
        });

        cancelBtn = (ImageView) findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        titleText = (TextView) findViewById(R.id.title_text);
        // Tapping the title jumps to now: the Builder is set first, the day wheel is sized for the
        // current month, then every wheel animates to its item.
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateTime now = DateTime.now();
                builder.setTime(now);
                changeDayValue(now.getMillis());
                setTime(now, true);
            }
        });
    }

    private void action() {
        // The day must be clamped before setTime reads the full time; otherwise a stored April 31
        // would roll over to May 1 in the lenient Calendar.
        changeDayValue(getSelectMonth());
        setTime(new DateTime(getSelectTime()), false);
    }

    /**
     * 根据用户选择的月份改变天数
     * @param millisecond 选择的月份毫秒数
     */
    private void changeDayValue(long millisecond) {
        DateTime dateTime = new DateTime(millisecond);
        // Length of the month containing the instant, e.g. 29 for February 2024.
        int days = dateTime.dayOfMonth().getMaximumValue();
        day.setViewAdapter(new NumericWheelAdapter(getContext(), 1, days, "%02d"));
        // A day past the month's end becomes its last day (the 31st moved into February becomes the
        // 28th or 29th), and the builder's day is read back from the wheel.
        day.setCurrentItem(Math.min(builder.getDay(), days) - 1);
        builder.setDay(day.getCurrentItem() + 1);
        Log.d("TimeDialog", "time : " + new DateTime(getSelectTime()).toString("YYYY-MM-dd HH:mm"));
    }

    private void setTime(DateTime dateTime, boolean anim) {
        // Each wheel goes to its value minus its start; anim chooses whether the move is animated.
        year.setCurrentItem(getIndex(YEAR_START, dateTime.getYear()), anim);
        month.setCurrentItem(getIndex(MONTH_START, dateTime.getMonthOfYear()), anim);
        day.setCurrentItem(getIndex(DAY_START, dateTime.getDayOfMonth()), anim);
        hours.setCurrentItem(getIndex(HOUR_START, dateTime.getHourOfDay()), anim);
        mins.setCurrentItem(getIndex(MINS_START, dateTime.getMinuteOfHour()), anim);
    }

    /**
     * 取相对索引
     * @param start 起始索引
     * @param value 绝对索引
     * @return  相对索引
     */
    private int getIndex(int start, int value) {
        // E.g. year 2024 with start 1970 gives index 54; month 3 with start 1 gives 2.
        return value - start;
    }

    /**
     * Turns a wheel's new index back into a value and stores it in the Builder; only year and
     * month changes resize the day wheel, since only they change the month length.
     */
    private OnWheelChangedListener onWheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            int id = wheel.getId();
            if(id == R.id.year) {
                builder.setYear(newValue + YEAR_START);
                // The first of the month: the full selected time (February 29th in a year without
                // one) would roll into March.
                changeDayValue(getSelectMonth());
            }else if(id == R.id.month) {
                builder.setMonth(newValue + MONTH_START);
                // E.g. January 31, then month moved to February: the day wheel shrinks to 28 or 29
                // items and the day becomes the last one.
                changeDayValue(getSelectMonth());
            }else if(id == R.id.day) {
                builder.setDay(newValue + DAY_START);
            }else if(id == R.id.hour) {
                builder.setHour(newValue + HOUR_START);
            }else if(id == R.id.mins) {
                builder.setMins(newValue + MINS_START);
            }
        }
    };

    private long getSelectMonth() {
        Log.d("TimeDialog", "m year : " + builder.getYear());
        Log.d("TimeDialog", "m month : " + builder.getMonth());
        Log.d("TimeDialog", "m day : " + builder.getDay());
        Log.d("TimeDialog", "m hour : " + builder.getHour());
        Log.d("TimeDialog", "m mins : " + builder.getMins());
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, hence the minus one; hour and minute keep the current
        // clock time, which does not change the month length read from this value.
        calendar.set(builder.getYear(), builder.getMonth() - 1, 1);
        return calendar.getTimeInMillis();
    }

    private long getSelectTime() {
        Log.d("TimeDialog", "t year : " + builder.getYear());
        Log.d("TimeDialog", "t month : " + builder.getMonth());
        Log.d("TimeDialog", "t day : " + builder.getDay());
        Log.d("TimeDialog", "t hour : " + builder.getHour());
        Log.d("TimeDialog", "t mins : " + builder.getMins());
        Calendar calendar = Calendar.getInstance();
        // Fields are set on a lenient Calendar, so out-of-range values roll over; seconds and
        // milliseconds keep those of the current moment.
        calendar.set(builder.getYear(), builder.getMonth() - 1, builder.getDay(), builder.getHour(), builder.getMins());
        return calendar.getTimeInMillis();
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Collects the initial time and options and creates the dialog; this same instance stays
     * linked and receives every wheel change.
     */
    public static class Builder {
        private Context context;
        private int year;
        private int month;
        private int day;
        private int hour;
        private int mins;
        private Date minDate;
        /**
         * When true, OK refuses a time earlier than the moment of the tap.
         */
        private boolean isAfterNow;

        private OnSelectTimeListener onSelectTimeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public int getYear() {
            return year;
        }

        public Builder setYear(int year) {
            this.year = year;
            return this;
        }

        public int getMonth() {
            return month;
        }

        public Builder setMonth(int month) {
            this.month = month;
            return this;
        }

        public int getDay() {
            return day;
        }

        public Builder setDay(int day) {
            this.day = day;
            return this;
        }

        public int getHour() {
            return hour;
        }

        public Builder setHour(int hour) {
            this.hour = hour;
            return this;
        }

        public int getMins() {
            return mins;
        }

        public Builder setMins(int mins) {
            this.mins = mins;
            return this;
        }

        public Date getMinDate() {
            return minDate;
        }

        public Builder setIsAfterNow(boolean isAfterNow) {
            this.isAfterNow = isAfterNow;
            return this;
        }

        /**
         * Splits the instant into fields in the default time zone.
         */
        public Builder setTime(long millisecond) {
            DateTime dateTime = new DateTime(millisecond);
            this.year = dateTime.getYear();
            this.month = dateTime.getMonthOfYear();
            this.day = dateTime.getDayOfMonth();
            this.hour = dateTime.getHourOfDay();
            this.mins = dateTime.getMinuteOfHour();
            return this;
        }

        /**
         * Same fields as the millisecond overload, read in the DateTime's own zone.
         */
        public Builder setTime(DateTime dateTime) {
            this.year = dateTime.getYear();
            this.month = dateTime.getMonthOfYear();
            this.day = dateTime.getDayOfMonth();
            this.hour = dateTime.getHourOfDay();
            this.mins = dateTime.getMinuteOfHour();
            return this;
        }

        public Builder setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
            this.onSelectTimeListener = onSelectTimeListener;
            return this;
        }

        public OnSelectTimeListener getOnSelectTimeListener() {
            return onSelectTimeListener;
        }

        public TimeDialog build() {
            // Links this Builder to the dialog before anything can call onCreate.
            TimeDialog dialog = new TimeDialog(context, R.style.TimeDialog);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    /**
     * Receives the confirmed time as a DateTime, as epoch milliseconds and as a yyyy-MM-dd HH:mm
     * string.
     */
    public interface OnSelectTimeListener {
        void onSelect(DateTime dateTime, long millisecond, String str);
    }
}
