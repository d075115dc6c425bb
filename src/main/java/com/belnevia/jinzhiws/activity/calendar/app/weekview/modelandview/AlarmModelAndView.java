/*
 * A list row that shows one calendar event's time and title, with a bell icon that turns a
 * reminder on or off. bindView reads a Map model holding the event under "value" and a day string
 * under "time". It keeps both so the click handlers can use them. Tapping the row opens
 * DetailActivity for that event and day. Tapping the bell asks Adapter to add or remove the
 * reminder, and only its onFinish callback changes the local flag, the bell state and the
 * AlarmService task, all three together.
 */
package com.belnevia.jinzhiws.activity.calendar.app.weekview.modelandview;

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

import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AlarmModelAndView extends BaseModelAndView {

	private ImageView pointImageView;
	
	private View container;
	
	private TextView timeText;
	
	private TextView titleText;
	
	private ImageView alarmImageView;
	
	/**
	 * Set only by bindView; both click listeners dereference it, so a model must be bound before
	 * the row is tapped.
	 */
	private TCalendarEvent tCalendarEvent;
	
	/**
	 * Start of the day named by the model's "time" entry, in milliseconds; sent to DetailActivity
	 * as the "time" extra.
	 */
	private long time;
	
	public AlarmModelAndView(Context context) {
		super(context);
		// The view is built in code rather than inflated from XML, so the framework will not call
		// onFinishInflate; the constructor calls it to build the children.
		onFinishInflate();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Passing this as the root attaches the layout's children directly to this view.
		LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_view_alarm, this);
		pointImageView= (ImageView) findViewById(R.id.alarm_point);
		container =  findViewById(R.id.container);
		timeText = (TextView) findViewById(R.id.time_text);
		titleText = (TextView) findViewById(R.id.title_text);
		alarmImageView = (ImageView) findViewById(R.id.alarm_icon);
		
		container.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getContext(), DetailActivity.class);
				i.putExtra("id", tCalendarEvent.getId());
				i.putExtra("time", time);
				getContext().startActivity(i);
			}
		});
		
		alarmImageView.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// A set flag means the tap removes the reminder; otherwise it tries to add one.
				if (tCalendarEvent.isRemindFlag()) {
					unRemind();
				}else{
					// The reminder moment is the event start minus the user's notice time; when
					// AlarmService.isTimeOut returns true for it, the tap does nothing.
					if (AlarmService.isTimeOut(getContext(), getDateTime() - SharedPreferencesUtils.getNoticeTime(getContext()))) {
						return;
					} 
					addRemind();
					
				}
			}
		});
	}

	
	public void bindView() {
		if (model != null) {
			// Unchecked cast: the model must be a Map with the event under "value" and the day
			// string under "time".
			Map<String,Object> map = (Map<String, Object>) model;
			tCalendarEvent = (TCalendarEvent)map.get("value");
			String timeStr = (String) map.get("time");
			
			// The pattern includes the weekday name, which the service writes in Chinese (周三)
			// whatever the phone's locale.
			DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy年MM月dd日 EEE").withLocale(Locale.CHINESE);
			// Joda throws IllegalArgumentException if the string does not fit the pattern; a date
			// without a time of day parses to midnight in the default zone.
			DateTime dateTime =DateTime.parse(timeStr, dateTimeFormatter);
			time = dateTime.getMillis();
			
			// A null time or title leaves whatever text the view already showed.
			if (tCalendarEvent.getTime() != null) {
				timeText.setText(tCalendarEvent.getTime());
			}
			if (tCalendarEvent.getTitle() != null) {
				titleText.setText(tCalendarEvent.getTitle());
			}
			if (tCalendarEvent.isRemindFlag()) {
				alarmImageView.setSelected(true);
			}else{
				alarmImageView.setSelected(false);
			}
			
			// A calendar type of 1 hides the bell with INVISIBLE, which keeps its space so the row
			// layout does not shift.
			if (tCalendarEvent.getCalendarType() == 1) {
				alarmImageView.setVisibility(View.INVISIBLE);
			}else{
				alarmImageView.setVisibility(View.VISIBLE);
				// Events that have already started get a disabled, unselected bell, so no reminder
				// can be set in the past; a recycled row's bell is enabled again first.
				alarmImageView.setEnabled(true);
				// This compares the event start itself, not the reminder moment, with the current
				// time.
				if (getDateTime() < System.currentTimeMillis()) {
					alarmImageView.setEnabled(false);
					alarmImageView.setSelected(false);
				}
				
			}

		}
	}
	
	private void addRemind(){
		Adapter.addRemind(getContext(), tCalendarEvent.getId(), new Adapter.ICallback() {
			
			// The callback's type, code and ret are not inspected; reaching onFinish is enough to
			// mark the reminder as set.
			public void onFinish(int type, String code, String ret) {
				tCalendarEvent.setRemindFlag(true);
				alarmImageView.setSelected(true);
				
				// Example: an event at 09:00 with a notice time of 15 minutes in milliseconds
				// gives 08:45, and addTask sets the alarm a minute before that.
				long remindTime = getDateTime() - SharedPreferencesUtils.getNoticeTime(getContext());
				String msg = AlarmService.packageMessage(tCalendarEvent.getTime(),tCalendarEvent.getTitle());
				// The event id, cast to int, is the task key; unRemind cancels with the same key.
				AlarmService.addTask(getContext(), msg , (int)tCalendarEvent.getId(),
						remindTime);
			}
			public void onError() {
				
			}
		});
	}
	
	private void unRemind(){
		// This mirrors addRemind: the flag, bell and alarm task change only once Adapter reports
		// completion.
		Adapter.unRemind(getContext(), tCalendarEvent.getId(), new Adapter.ICallback() {
			
			public void onFinish(int type, String code, String ret) {
				tCalendarEvent.setRemindFlag(false);
				alarmImageView.setSelected(false);
				AlarmService.cancelTask(getContext(), (int)tCalendarEvent.getId());
			}
			
			public void onError() {
				
			}
		});
	}
	
	/**
	 * Joins the event's date ("yyyy.MM.dd") and time ("HH:mm") with a space and parses them in the
	 * default zone. A blank or null time makes the parse throw.
	 */
	private long getDateTime(){
		DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm");
		DateTime dateTime = DateTime.parse(tCalendarEvent.getDate()+" "+tCalendarEvent.getTime(), dateTimeFormatter);
		Log.d("MonthViewAdapter", "dateTime:"+ dateTime.toString("yyyy-MM-dd HH:mm"));
		return dateTime.getMillis();
	}
	/**
	 * Parses the date alone, giving midnight of the event's day in the default zone.
	 */
	private long getDate(){
		DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd");
		DateTime dateTime = DateTime.parse(tCalendarEvent.getDate(), dateTimeFormatter);
		Log.d("MonthViewAdapter", "dateTime:"+ dateTime.toString("yyyy-MM-dd"));
		return dateTime.getMillis();
	}
}
