/*
 * Row widget for one calendar event in the month list: it shows the event's time and title, opens
 * DetailActivity on tap, and toggles a reminder through the alarm icon. bindView reads the event
 * and a time from the model map. The icon handler calls the server through Adapter, and only when
 * that call finishes does it update the event's flag, the icon's selected state and the local
 * alarm task in AlarmService. getDateTime turns the event's date and time strings into the start
 * instant used for the past-event check and the reminder time.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview.modelandview;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.alarm.AlarmService;
import com.belnevia.jinzhiws.activity.calendar.app.detail.DetailActivity;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TCalendarEvent;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;
import com.belnevia.jinzhiws.activity.calendar.service.Adapter;
import com.belnevia.jinzhiws.activity.calendar.util.SharedPreferencesUtils;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AlarmModelAndView extends BaseModelAndView {

    private View container;
    private ImageView pointImageView;
    private TextView timeText;
    private TextView titleText;
    private ImageView alarmImageView;

    private TCalendarEvent tCalendarEvent;
    private long time;

    public AlarmModelAndView(Context context) {
        super(context);

        // The view is built in code rather than from XML, so onFinishInflate is called here to
        // inflate the layout and find the child views.
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_view_alarm, this);

        pointImageView = (ImageView) findViewById(R.id.alarm_point);
        container = findViewById(R.id.container);
        timeText = (TextView)findViewById(R.id.time_text);
        titleText = (TextView)findViewById(R.id.title_text);
        alarmImageView = (ImageView) findViewById(R.id.alarm_icon);

        // tCalendarEvent and time are set by bindView, so both tap handlers assume a model has
        // been bound.
        container.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(getContext(), DetailActivity.class);
                i.putExtra("id", tCalendarEvent.getId());
                i.putExtra("time", time);
                getContext().startActivity(i);
            }
        });

        alarmImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	

            	if(tCalendarEvent.isRemindFlag()) {
          		
                      unRemind();
          		
            	} else {
            		// A reminder is added only when AlarmService reports that the reminder moment,
            		// start minus the stored notice time, has not timed out; otherwise the tap
            		// does nothing.
            		if(!AlarmService.isTimeOut(getContext(), getDateTime() - SharedPreferencesUtils.getNoticeTime(getContext()))) {
            		addRemind();
            		}
            	}
            }
        });
    }

    @Override
    public void bindView() {
        if (model != null) {
            Map<String, Object> map = (Map<String, Object>)model;

            tCalendarEvent = (TCalendarEvent) map.get("value");
            // "time" must hold a Long; it is passed unchanged to DetailActivity as the "time"
            // extra.
            time = (Long)map.get("time");
            if(tCalendarEvent.getTime() != null) {
                timeText.setText(tCalendarEvent.getTime());
            }

            if(tCalendarEvent.getTitle() != null) {
                titleText.setText(tCalendarEvent.getTitle());
            }


            // The icon's selected state stands for an active reminder on the event.
            if(tCalendarEvent.isRemindFlag()) {
                alarmImageView.setSelected(true);
            }
            else {
                alarmImageView.setSelected(false);
            }
            
            // Events of calendar type 1 hide the icon; INVISIBLE keeps its layout space.
            if(tCalendarEvent.getCalendarType() == 1) {
            	alarmImageView.setVisibility(View.INVISIBLE);
            } else {
            	 alarmImageView.setVisibility(View.VISIBLE);
            	 // Events already in the past disable the toggle; a recycled row is enabled again first.
            	 alarmImageView.setEnabled(true);
            	 if(getDateTime() < System.currentTimeMillis()) {
            		alarmImageView.setEnabled(false);
            		alarmImageView.setSelected(false);
            	}
            }
            
        }
    }
    
    private void addRemind() {
    	// onError is empty, so a failed request leaves the flag, the icon and the alarm unchanged.
    	Adapter.addRemind(getContext(), tCalendarEvent.getId(), new Adapter.ICallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onFinish(int type, String code, String ret) {
                tCalendarEvent.setRemindFlag(true);
                alarmImageView.setSelected(true);
                // The reminder fires the stored notice time plus one minute before the event start.
                long remindTime = getDateTime() - SharedPreferencesUtils.getNoticeTime(getContext());	
            	String message = AlarmService.packageMessage(tCalendarEvent.getTime(), tCalendarEvent.getTitle());        	
                // The alarm task is keyed by the event id narrowed to int, the same key unRemind
                // passes to cancelTask.
                AlarmService.addTask(getContext(), message, (int)tCalendarEvent.getId(), remindTime);
                
            }
        });
    }
	
    private void unRemind() {
    	Adapter.unRemind(getContext(), tCalendarEvent.getId(), new Adapter.ICallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onFinish(int type, String code, String ret) {
                tCalendarEvent.setRemindFlag(false);
                alarmImageView.setSelected(false);
                AlarmService.cancelTask(getContext(), (int)tCalendarEvent.getId());
                
            }
        });
    }
    
    private long getDateTime() {
    	DateTimeFormatter df = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm");
		// The pattern expects getDate in year.month.day form and getTime in hour:minute form,
		// joined by a space. Parsing uses Joda's default zone and throws IllegalArgumentException
		// when the text does not match.
		DateTime dateTime = DateTime.parse(tCalendarEvent.getDate()+" "+tCalendarEvent.getTime(), df);
		Log.d("MonthViewAdapter", "dateTime:" + dateTime.toString("yyyy-MM-dd HH:mm"));
		
		return dateTime.getMillis();
    }
}
