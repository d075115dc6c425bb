/*
 * Row view for the end mark of a day's list. Its content is only the inflated layout.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview.modelandview;

import android.content.Context;
import android.view.LayoutInflater;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

/**
 * Last row of a day's list: the end mark.
 */
public class TagModelAndView extends BaseModelAndView {

    public TagModelAndView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.calendar_item_view_tag, this);
    }

    @Override
    public void bindView() {
    }
}
