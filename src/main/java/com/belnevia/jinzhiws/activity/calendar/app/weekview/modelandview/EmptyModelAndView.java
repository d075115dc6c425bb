/*
 * Row view for a week-list day that has no events. It only inflates a fixed layout.
 */
package com.belnevia.jinzhiws.activity.calendar.app.weekview.modelandview;

import android.content.Context;
import android.view.LayoutInflater;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

/**
 * The row of a day without events.
 */
public class EmptyModelAndView extends BaseModelAndView {

    public EmptyModelAndView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.calendar_item_view_week_empty, this);
    }

    @Override
    public void bindView() {
    }
}
