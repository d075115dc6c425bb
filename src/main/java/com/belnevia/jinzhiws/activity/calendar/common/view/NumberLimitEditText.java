/*
 * EditText that limits its length with an InputFilter installed in the constructor. The filter
 * keeps as much of each insertion as fits and shows the toast whenever it cuts input.
 */
package com.belnevia.jinzhiws.activity.calendar.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * An EditText that takes at most setTextCount characters; input past that is cut and the
 * setToastLog message is shown.
 */
public class NumberLimitEditText extends EditText {

    /**
     * MAX_VALUE means no limit until setTextCount is called.
     */
    private int textCount = Integer.MAX_VALUE;
    private String toastLog;

    public NumberLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                    int dstart, int dend) {
                // room is the limit minus what stays after the replaced range is removed. For
                // example, with a limit of 10, 8 characters present and none replaced, room is 2.
                int room = textCount - (dest.length() - (dend - dstart));
                if (room >= end - start) {
                    // Null keeps the input unchanged.
                    return null;
                }
                if (toastLog != null) {
                    Toast.makeText(getContext(), toastLog, Toast.LENGTH_SHORT).show();
                }
                // Pasting 5 characters with room 2 keeps the first 2; with room 0 or less, an
                // empty string rejects the input.
                return room <= 0 ? "" : source.subSequence(start, start + room);
            }
        } });
    }

    public void setTextCount(int textCount) {
        this.textCount = textCount;
    }

    public void setToastLog(String toastLog) {
        this.toastLog = toastLog;
    }
}
