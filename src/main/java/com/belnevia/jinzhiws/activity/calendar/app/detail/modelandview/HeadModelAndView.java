/*
 * Header row of the detail list that shows the event's date, weekday and day text. It inflates its
 * layout from the constructor, since a view made in code never gets onFinishInflate from the
 * framework. bindView takes the event from the model map's "value" entry and fills the three text
 * views.
 */
package com.belnevia.jinzhiws.activity.calendar.app.detail.modelandview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TCalendarEvent;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

import java.util.Map;

public class HeadModelAndView extends BaseModelAndView {
    private TextView timeTextView;
    private TextView weekTextView;
    private TextView dayTextView;
    private View container;

    public HeadModelAndView(Context context) {
        super(context);

        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_view_detail_head, this);
        container = findViewById(R.id.container);
        timeTextView = (TextView) findViewById(R.id.time_text);
        weekTextView = (TextView) findViewById(R.id.week_text);
        dayTextView = (TextView) findViewById(R.id.day_text);
    }

    @Override
    public void bindView() {
        TCalendarEvent tCalendarEvent = (TCalendarEvent) ((Map) model).get("value");
        // The view named for time shows the event's date string.
        timeTextView.setText(tCalendarEvent.getDate());
        weekTextView.setText(tCalendarEvent.getWeek());
        dayTextView.setText(tCalendarEvent.getDay());
    }
}
