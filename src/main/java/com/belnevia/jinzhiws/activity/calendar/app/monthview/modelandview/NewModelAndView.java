/*
 * Row that starts creating an event. bindView stores the model map's "value" Long as a time. A tap
 * on the container opens NewActivity with that time as the "time" extra, or sends a visitor to the
 * login screen through CalendarService instead.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview.modelandview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.edit.NewActivity;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;
import com.belnevia.jinzhiws.activity.calendar.service.CalendarService;
import com.belnevia.jinzhiws.activity.calendar.util.CalendarManager;

import java.util.Map;

public class NewModelAndView extends BaseModelAndView {
    private View container;

    private long time;

    public NewModelAndView(Context context) {
        super(context);

        // Called here because the view is built in code; it inflates the layout and wires the
        // click handler.
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_view_new, this);

        container = findViewById(R.id.container);

        container.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //如果是游客就跳登录
                if(CalendarManager.getInstance().isVisitor(getContext())){
                    CalendarService.getInstance().toLoginActivity(context);
                }else{
                    Intent i = new Intent();
                    i.setClass(getContext(), NewActivity.class);
                    i.putExtra("time", time);
                    getContext().startActivity(i);
                }
            }
        });
    }

    @Override
    public void bindView() {
        // "value" must hold a Long; a missing value makes the unboxing throw NullPointerException.
        time = (Long) ((Map<String, Object>) model).get("value");
    }
}
