/*
 * Header row of the week list: the week's title read from its Map model.
 */
package com.belnevia.jinzhiws.activity.calendar.app.weekview.modelandview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;
import com.belnevia.jinzhiws.activity.calendar.util.MapHelper;

import java.util.Map;

/**
 * First row of the week list: the week's title.
 */
public class TitleModelAndView extends BaseModelAndView {

    private final TextView titleText;

    public TitleModelAndView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.calendar_item_view_week_title, this);
        titleText = (TextView) findViewById(R.id.title_text);
    }

    @Override
    public void bindView() {
        // The model must be a Map holding the title under "value".
        titleText.setText(MapHelper.getString((Map) model, "value"));
    }
}
