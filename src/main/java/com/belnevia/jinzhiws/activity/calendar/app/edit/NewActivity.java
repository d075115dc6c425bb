/*
 * Creates a new calendar event in the shared edit layout, starting from an empty event and a day
 * passed as the "time" extra. Time and reminder are picked from dialogs. The save icon runs
 * checkData, which validates the input, stores the reminder offset in preferences and calls
 * Adapter.saveEvent with id 0. The server's JSON reply replaces the local event, and handleData
 * uses its id to schedule the reminder before broadcasting a sync and closing. Leaving by back or
 * the toolbar arrow always asks for confirmation.
 */
package com.belnevia.jinzhiws.activity.calendar.app.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.alarm.AlarmService;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TCalendarEvent;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseActivity;
import com.belnevia.jinzhiws.activity.calendar.common.view.CustomActionBarView;
import com.belnevia.jinzhiws.activity.calendar.common.view.NumberLimitEditText;
import com.belnevia.jinzhiws.activity.calendar.common.view.dialog.NoticeItemDialog;
import com.belnevia.jinzhiws.activity.calendar.common.view.dialog.TimeDialog;
import com.belnevia.jinzhiws.activity.calendar.service.Adapter;
import com.belnevia.jinzhiws.activity.calendar.util.SharedPreferencesUtils;
import com.belnevia.jinzhiws.activity.calendar.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class NewActivity extends ActionBarActivity {

	private CustomActionBarView actionBarView;
	private View timeActionView;
	private TextView timeShowView;
	private View noticeActionView;
	private TextView noticeShowView;
	private NumberLimitEditText titleEditText;
	private NumberLimitEditText contentEditText;
	private AlertDialog dialog;

	/**
	 * 日期
	 */
	private long dateTime;
	/**
	 * 数据部分
	 */
	private TCalendarEvent tCalendarEvent;
	/**
	 * Chosen start in epoch ms; stays 0 until the time dialog returns, and checkData refuses to
	 * save while it is 0.
	 */
	private long alarmTime;
	/**
	 * 提醒时间
	 */
	private int[] remindMinuteOptions = new int[] { -1, 0, 5, 15, 30, 50 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_activity_edit);
		initActionBar();
		initData();
		// Unlike editing, nothing is filled into the views, so title and description start empty
		// and the labels keep the layout's text.
		initView();
	}

	private void initActionBar() {
		actionBarView = new CustomActionBarView.Builder(this).setLeftIcon(R.drawable.com_tit_bt_back).setTitleText(getResources().getString(R.string.new_one)).setRightIcon(R.drawable.calendar_btn_save).build();
		getSupportActionBar().setCustomView(actionBarView);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBarView.getLeftImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		actionBarView.getRightImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				checkData();
			}
		});
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		// Fresh event; collectData forces its id to 0, and the server's reply replaces it after
		// saving.
		tCalendarEvent = new TCalendarEvent();
		// Day chosen by the caller, in ms; 0 when the extra is missing.
		dateTime = getIntent().getLongExtra("time", 0);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {

		timeActionView = findViewById(R.id.time_view);
		timeActionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden so it does not cover the picker; this relies on some view
				// holding focus.
				imm.hideSoftInputFromWindow(NewActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				DateTime time = DateTime.now();
				Log.d("NewActivity", time.toString("yyyy-MM-dd HH:mm"));
				// Adds the current time of day to the passed value: at 14:20 that is 14*3,600,000
				// + 20*60,000 = 51,600,000 ms after the extra, so a day-start extra opens the
				// picker at the present clock time on that day.
				long t = dateTime + time.getMillisOfDay();
				Log.d("NewActivity", new DateTime(t).toString("yyyy-MM-dd HH:mm"));
				// After a first pick, reopening starts from the chosen alarmTime instead.
				TimeDialog dialog = new TimeDialog.Builder(NewActivity.this).setTime((alarmTime == 0) ? t : alarmTime).setIsAfterNow(true).setOnSelectTimeListener(new TimeDialog.OnSelectTimeListener() {
					@Override
					public void onSelect(DateTime dateTime, long time, String timeStr) {
						alarmTime = time;
						timeShowView.setText(timeStr);
					}
				}).build();
				dialog.show();
			}
		});
		timeShowView = (TextView) findViewById(R.id.time_show_text);
		noticeActionView = findViewById(R.id.notice_view);
		noticeActionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NoticeItemDialog dialog = new NoticeItemDialog.Builder(NewActivity.this).setList(getNoticeOptions()).setOnSelectListener(new NoticeItemDialog.OnSelectListener() {
					@Override
					public void onSelect(int position, String value) {
						// Position indexes remindMinuteOptions in the same order as the
						// dialog_notice labels; position 0 stores -1, no reminder.
						tCalendarEvent.setRemindMinutes(remindMinuteOptions[position]);
						noticeShowView.setText(value);
					}
				}).build();
				dialog.show();
			}
		});
		noticeShowView = (TextView) findViewById(R.id.notice_show_text);
		titleEditText = (NumberLimitEditText) findViewById(R.id.title_edit);
		contentEditText = (NumberLimitEditText) findViewById(R.id.content_edit);
		// Same limits as editing: 40 characters for the title, 200 for the description.
		titleEditText.setTextCount(40);
		titleEditText.setToastLog(getResources().getString(R.string.toast_title_too_long));
		contentEditText.setTextCount(200);
		contentEditText.setToastLog(getResources().getString(R.string.toast_content_too_long));
	}

	/**
	 * Wraps each label in a one-entry map under key "value", keeping order so positions match
	 * remindMinuteOptions.
	 */
	private List<Map<String, Object>> getNoticeOptions() {
		String[] str = getResources().getStringArray(R.array.dialog_notice);
		List<Map<String, Object>> list = new ArrayList<>();
		for (int i = 0; i < str.length; i++) {
			Map<String, Object> map = new HashMap<>();
			map.put("value", str[i]);
			list.add(map);
		}
		return list;
	}

	private void showAlertDialog() {
		// Confirm closes without saving; the cancel handler is empty because AlertDialog buttons
		// dismiss the dialog themselves.
		dialog = new AlertDialog.Builder(this).setMessage(getText(R.string.toast_cancel)).setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create();
		dialog.show();
	}

	private void collectData() {
		// Id 0 is sent to saveEvent for a new event; the real id exists only in the server's
		// reply.
		tCalendarEvent.setId(0L);
		tCalendarEvent.setTitle(titleEditText.getText().toString());
		tCalendarEvent.setDescription(contentEditText.getText().toString());
	}

	private void checkData() {
		collectData();
		// An empty title only shows a toast, and nothing is saved.
		if (StringUtils.isEmpty(tCalendarEvent.getTitle())) {
			Toast.makeText(NewActivity.this, getText(R.string.toast_title), Toast.LENGTH_SHORT).show();
		} else if (alarmTime == 0) {
			Toast.makeText(this, getText(R.string.toast_time), Toast.LENGTH_SHORT).show();
			return;
		} else {
			// 保存提醒时间
			long millisecond = tCalendarEvent.getRemindMinutes() * 60 * 1000;
			SharedPreferencesUtils.saveNoticeTime(NewActivity.this, millisecond);
			long diff = alarmTime - millisecond;
			if (tCalendarEvent.getRemindMinutes() != -1) {
				// With a reminder, saving proceeds only when AlarmService.isTimeOut returns false
				// for the reminder moment.
				if (!AlarmService.isTimeOut(NewActivity.this, diff)) {
					saveEvent();
				}
			} else {
				// 新建
				saveEvent();
			}
		}
	}

	/**
	 * 保存事件
	 */
	private void saveEvent() {
		Log.d("NewActivity", tCalendarEvent.getId() + "," + tCalendarEvent.getTitle() + "," + tCalendarEvent.getDescription() + "," + alarmTime + "," + tCalendarEvent.getRemindMinutes());
		Adapter.saveEvent(this, tCalendarEvent.getId(), tCalendarEvent.getTitle(), tCalendarEvent.getDescription(), alarmTime, tCalendarEvent.getRemindMinutes(), new Adapter.ICallback() {
			@Override
			public void onFinish(int type, String code, String ret) {
				// The reply is parsed as a TCalendarEvent and replaces the local one, so
				// handleData reads the server's id instead of the 0 that was sent; ret must be
				// JSON of that class.
				tCalendarEvent = new Gson().fromJson(ret, TCalendarEvent.class);
				handleData();
			}

			@Override
			public void onError() {

			}
		});
	}

	/**
	 * 处理数据，比如提交闹钟时间，同步数据
	 */
	private void handleData() {
		// With a reminder, the task time is alarmTime minus the offset saved in checkData, e.g.
		// 300,000 ms earlier for 5 minutes; with -1 no task is added.
		if (tCalendarEvent.getRemindMinutes() != -1) {
			long noticeTime = SharedPreferencesUtils.getNoticeTime(this);
			long delayTime = alarmTime - noticeTime;
			String message = AlarmService.packageMessage(new DateTime(alarmTime).toString("HH:mm"), tCalendarEvent.getTitle());
			// The id is narrowed to int as the task key, the same key EditActivity uses to add or
			// cancel tasks.
			AlarmService.addTask(this, message, (int) tCalendarEvent.getId(), delayTime);
		}
		// As in editing, the broadcast is sent only after a successful save.
		sendSyncDataBroadcast();
		Toast.makeText(NewActivity.this, getText(R.string.save_success), Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * 发送数据同步的广播
	 */
	private void sendSyncDataBroadcast() {
		Intent intent = new Intent();
		intent.setAction(BaseActivity.ACTION_SYNC_DATA);
		sendBroadcast(intent);
	}

	@Override
	public void onBackPressed() {
		// Always prompts, even with empty fields, since no snapshot is kept to compare against.
		showAlertDialog();
	}
}
