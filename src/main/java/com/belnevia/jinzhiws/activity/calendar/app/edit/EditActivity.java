/*
 * Lets the user change an existing calendar event passed in the intent extra "data". It fills the
 * shared edit layout with the event's title, description, time and reminder choice, and lets the
 * time and reminder be picked from dialogs. On save, checkData validates the input and stores the
 * reminder offset in preferences, then calls Adapter.saveEvent. handleData later reads that offset
 * back to schedule or cancel the alarm, broadcasts a sync and closes. Back navigation compares the
 * edits against a snapshot and asks for confirmation only when something changed.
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
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class EditActivity extends ActionBarActivity {

	private CustomActionBarView actionBarView;
	private View timeActionView;
	private TextView timeShowView;
	private View noticeActionView;
	private TextView noticeShowView;
	private NumberLimitEditText titleEditText;
	private NumberLimitEditText contentEditText;
	private AlertDialog dialog;
	/**
	 * Boxed copy of remindMinuteOptions, built in initData so action can find an option's position
	 * with indexOf.
	 */
	private List<Integer> list;
	/**
	 * 数据部分
	 */
	private TCalendarEvent tCalendarEvent;
	/**
	 * 原数据，用于比较是否发生更改
	 */
	private TCalendarEvent tCalendarEventOri;
	/**
	 * Event start in epoch milliseconds, parsed from the event's date and time and replaced when
	 * the time dialog returns; checkData treats 0 as no time chosen.
	 */
	private long alarmTime;
	/**
	 * Start time at load, compared in checkHasModified because alarmTime is held outside the event
	 * object.
	 */
	private long alarmTimeOri;

	/**
	 * 提醒时间
	 */
	private int[] remindMinuteOptions = new int[] { -1, 0, 5, 15, 30, 50 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_activity_edit);
		initActionBar();
		// initData must run before initView and action, since the listeners and the filled fields
		// read tCalendarEvent and alarmTime; action must follow initView because it writes into
		// the views that initView finds.
		initData();
		initView();
		action();
	}

	private void initActionBar() {
		actionBarView = new CustomActionBarView.Builder(this).setLeftIcon(R.drawable.com_tit_bt_back).setTitleText(getResources().getString(R.string.edit)).setRightIcon(R.drawable.calendar_btn_save).build();
		getSupportActionBar().setCustomView(actionBarView);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBarView.getLeftImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Routed through onBackPressed so the toolbar arrow gets the same unsaved-change
				// prompt as the system back key.
				onBackPressed();
			}
		});

		actionBarView.getRightImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkData();
			}
		});
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		tCalendarEvent = (TCalendarEvent) getIntent().getSerializableExtra("data");
		// Snapshot taken before any field is edited; checkHasModified relies on it not sharing
		// state with tCalendarEvent, whose setters are called as the user edits.
		tCalendarEventOri = tCalendarEvent.deepCopy();
		list = new ArrayList<>();
		// Position i here and in the dialog_notice string array must describe the same option,
		// because the dialog returns a position and action looks up a label by position.
		for (int i : remindMinuteOptions) {
			list.add(i);
		}
		DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm");
		// Date and time are separate strings; joined with a space they must match yyyy.MM.dd
		// HH:mm, or parse throws.
		DateTime dateTime = DateTime.parse(tCalendarEvent.getDate() + " " + tCalendarEvent.getTime(), dateTimeFormatter);
		alarmTime = dateTime.getMillis();
		alarmTimeOri = alarmTime;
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
				// The keyboard is hidden first so it does not cover the picker; this relies on
				// some view holding focus.
				imm.hideSoftInputFromWindow(EditActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				// The picker opens on getDateTime(); a selection changes only alarmTime and the
				// label, not the event object.
				TimeDialog dialog = new TimeDialog.Builder(EditActivity.this).setTime(getDateTime()).setIsAfterNow(true).setOnSelectTimeListener(new TimeDialog.OnSelectTimeListener() {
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
				NoticeItemDialog dialog = new NoticeItemDialog.Builder(EditActivity.this).setList(getNoticeOptions()).setOnSelectListener(new NoticeItemDialog.OnSelectListener() {
					@Override
					public void onSelect(int position, String value) {
						// The dialog position indexes remindMinuteOptions, e.g. position 3 stores
						// 15 minutes; position 0 stores -1, which handleData treats as no
						// reminder.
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
		// Title is limited to 40 characters and description to 200, each with its own too-long
		// toast.
		titleEditText.setTextCount(40);
		titleEditText.setToastLog(getResources().getString(R.string.toast_title_too_long));
		contentEditText.setTextCount(200);
		contentEditText.setToastLog(getResources().getString(R.string.toast_content_too_long));
	}

	/**
	 * Wraps each dialog_notice label in a one-entry map under key "value"; order is kept so
	 * positions line up with remindMinuteOptions.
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
		// Confirm discards the edits and closes the screen; cancel only closes the dialog and
		// keeps editing.
		dialog = new AlertDialog.Builder(this).setMessage(getText(R.string.toast_cancel)).setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		}).setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create();
		dialog.show();
	}

	/**
	 * 收集数据
	 */
	private void collectData() {
		// Called before both validation and change detection so they see the current text.
		tCalendarEvent.setTitle(titleEditText.getText().toString());
		tCalendarEvent.setDescription(contentEditText.getText().toString());
	}

	/**
	 * 检查数据
	 */
	private void checkData() {
		collectData();
		// An empty title only shows a toast; no later branch runs, so nothing is saved.
		if (StringUtils.isEmpty(tCalendarEvent.getTitle())) {
			Toast.makeText(EditActivity.this, getText(R.string.toast_title), Toast.LENGTH_SHORT).show();
		} else if (alarmTime == 0) {
			Toast.makeText(this, getText(R.string.toast_time), Toast.LENGTH_SHORT).show();
			return;
		} else {
			// 保存提醒时间
			long millisecond = tCalendarEvent.getRemindMinutes() * 60 * 1000;
			// Read back in handleData after the server answers, so the alarm uses the offset
			// chosen at save time.
			SharedPreferencesUtils.saveNoticeTime(EditActivity.this, millisecond);
			long diff = alarmTime - millisecond;
			if (tCalendarEvent.getRemindMinutes() != -1) {
				// With a reminder, saving goes ahead only when AlarmService.isTimeOut returns
				// false for the reminder moment; otherwise nothing is saved.
				if (!AlarmService.isTimeOut(EditActivity.this, diff)) {
					saveEvent();
				}
			} else {
				saveEvent();
			}

		}
	}

	/**
	 * 保存事件
	 */

	private void saveEvent() {
		Log.d("EditActivity", tCalendarEvent.getId() + "," + tCalendarEvent.getTitle() + "," + tCalendarEvent.getDescription() + "," + alarmTime + "," + tCalendarEvent.getRemindMinutes());
		// The event's own id is sent with the collected fields; on success handleData runs, while
		// onError does nothing and the screen stays open.
		Adapter.saveEvent(this, tCalendarEvent.getId(), tCalendarEvent.getTitle(), tCalendarEvent.getDescription(), alarmTime, tCalendarEvent.getRemindMinutes(), new Adapter.ICallback() {
			@Override
			public void onFinish(int type, String code, String ret) {
				handleData();
			}

			@Override
			public void onError() {

			}
		});
	}

	private void handleData() {
		// With a reminder, the task time is alarmTime minus the saved offset, e.g. 900,000 ms
		// earlier for 15 minutes, keyed by the id cast to int; with -1, any task under that id is
		// cancelled.
		if (tCalendarEvent.getRemindMinutes() != -1) {
			long noticeTime = SharedPreferencesUtils.getNoticeTime(this);
			long delayTime = alarmTime - noticeTime;
			String message = AlarmService.packageMessage(new DateTime(alarmTime).toString("HH:mm"), tCalendarEvent.getTitle());
			AlarmService.addTask(this, message, (int) tCalendarEvent.getId(), delayTime);
		} else {
			AlarmService.cancelTask(this, (int) tCalendarEvent.getId());
		}
		// Sent once the server has saved the event, so listeners reload the saved data.
		sendSyncDataBroadcast();
		Toast.makeText(EditActivity.this, getText(R.string.save_success), Toast.LENGTH_SHORT).show();
		finish();
	}


	/**
	 * 填充数据
	 */
	private void action() {
		titleEditText.setText(tCalendarEvent.getTitle());
		contentEditText.setText(tCalendarEvent.getDescription());
		timeShowView.setText(new DateTime(alarmTime).toString("YYYY-MM-dd HH:mm"));
		String[] value = getResources().getStringArray(R.array.dialog_notice);
		// Maps the stored minute value back to its label, e.g. 30 sits at index 4; the value must
		// be one of remindMinuteOptions for indexOf to find it.
		noticeShowView.setText(value[list.indexOf(tCalendarEvent.getRemindMinutes())]);
	}

	private long getDateTime() {
		// 0 means no time chosen, so the picker falls back to the current moment.
		return alarmTime == 0 ? DateTime.now().getMillis() : alarmTime;
	}

	private void sendSyncDataBroadcast() {
		Intent intent = new Intent();
		intent.setAction(BaseActivity.ACTION_SYNC_DATA);
		sendBroadcast(intent);
	}

	/**
	 * 检查是否具发生过修改
	 */
	private boolean checkHasModified() {
		collectData();
		// Reports a change if the start time differs or the event no longer equals the snapshot,
		// so it depends on what TCalendarEvent.equals compares.
		return !((alarmTime == alarmTimeOri) && (tCalendarEvent.equals(tCalendarEventOri)));
	}

	@Override
	public void onBackPressed() {
		// Unchanged input closes at once; otherwise the discard prompt is shown.
		if (checkHasModified()) {
			showAlertDialog();
		} else {
			finish();
		}
	}
}
