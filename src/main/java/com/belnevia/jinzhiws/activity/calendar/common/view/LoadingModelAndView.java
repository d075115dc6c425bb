/*
 * Placeholder row with a centred spinner, shown while a day's events load.
 */
package com.belnevia.jinzhiws.activity.calendar.common.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

/**
 * Row shown while a day's events are loading: a spinner.
 */
public class LoadingModelAndView extends BaseModelAndView {

    public LoadingModelAndView(Context context) {
        super(context);
        // The spinner is built in code, at wrap-content size and centred, without a layout
        // resource.
        addView(new ProgressBar(context), new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void bindView() {
    }
}
