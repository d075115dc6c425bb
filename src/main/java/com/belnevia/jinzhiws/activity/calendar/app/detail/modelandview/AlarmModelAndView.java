package com.belnevia.jinzhiws.activity.calendar.app.detail.modelandview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.alarm.AlarmService;
import com.belnevia.jinzhiws.activity.calendar.app.detail.DetailActivity;
import com.belnevia.jinzhiws.activity.calendar.app.edit.EditActivity;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TCalendarEvent;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseActivity;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;
import com.belnevia.jinzhiws.activity.calendar.service.Adapter;
import com.belnevia.jinzhiws.activity.calendar.util.SharedPreferencesUtils;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Row view for an event's title, description and time, with reminder, edit and delete actions.
 * bindView reads the event from the model map's "value", and the listeners set in initView use
 * that field, so they act on the event bound last. Turning a reminder on or off first calls the
 * service Adapter, and only on success updates the flag, the icon's selected state and the local
 * alarm in AlarmService, keyed by the event id cast to int. Deleting asks for confirmation, calls
 * the service, cancels the alarm, broadcasts a type 1 sync and finishes the hosting
 * DetailActivity.
 */
public class AlarmModelAndView extends BaseModelAndView {

    private TextView titleText;
    private TextView contentText;
    private TextView timeText;
    private ImageView alarmImageView;
    private TextView editText;
    private TextView deleteText;
    private View editTaskView;
    private View deleteTaskView;
    private TCalendarEvent tCalendarEvent;
    private Dialog dialog;

    public AlarmModelAndView(Context context) {
        super(context);

        // Called by hand because the framework only calls onFinishInflate for views inflated from
        // XML, not for views built in code.
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflates into this view as parent, so the child ids are found directly with
        // findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_view_alarm_detail, this);
        initView();
    }

    @Override
    public void bindView() {
        // The model must be a Map whose "value" is a TCalendarEvent, as DetailActivity builds it.
        tCalendarEvent = (TCalendarEvent) ((Map) model).get("value");

        titleText.setText(tCalendarEvent.getTitle());

        contentText.setText(tCalendarEvent.getDescription());

        timeText.setText(tCalendarEvent.getTime());

        // Calendar type 1 disables edit and delete and gives both grey icons and grey text; in
        // both branches the alarm icon is hidden.
        if (tCalendarEvent.getCalendarType() == 1) {

            alarmImageView.setVisibility(View.INVISIBLE);
            editTaskView.setEnabled(false);
            deleteTaskView.setEnabled(false);
            editText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.com_ic_edit_school_no), null, null, null);
            deleteText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.com_ic_delete_school_no), null, null, null);
            editText.setTextColor(getResources().getColor(R.color.cd9d9d9));
            deleteText.setTextColor(getResources().getColor(R.color.cd9d9d9));
        } else {
            alarmImageView.setVisibility(View.INVISIBLE);
            // Other types make the edit and delete views visible.
            editTaskView.setVisibility(View.VISIBLE);
            deleteTaskView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        titleText = (TextView) findViewById(R.id.title_text);
        contentText = (TextView) findViewById(R.id.content_text);
        timeText = (TextView) findViewById(R.id.alert_time_text);
        alarmImageView = (ImageView) findViewById(R.id.alarm_icon);
        alarmImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // A set flag turns the reminder off; otherwise one is added only if the reminder
                // time is still in the future.
                if (tCalendarEvent.isRemindFlag()) {
                    unRemind();
                } else {
                    // Reminder time is the event start minus the stored notice time: an event at
                    // 10:00 with a notice of 900000 ms checks 09:45 against now, and isTimeOut
                    // shows a toast when that is past.
                    boolean isTimeout = AlarmService.isTimeOut(getContext(), getDateTime() - SharedPreferencesUtils.getNoticeTime(getContext()));
                    if (!isTimeout) {
                        addRemind();
                    }
                }
            }

        });
        editText = (TextView) findViewById(R.id.edit_text);
        deleteText = (TextView) findViewById(R.id.delete_text);
        editTaskView = findViewById(R.id.edit_view);
        deleteTaskView = findViewById(R.id.delete_view);

        editTaskView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(getContext(), EditActivity.class);
                // The whole event goes in as an extra, so TCalendarEvent must be Parcelable or
                // Serializable for putExtra to take it.
                i.putExtra("data", tCalendarEvent);
                getContext().startActivity(i);
            }
        });

        deleteTaskView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showAlertDialog();
            }
        });

    }

    private void deleteEvent() {
        Adapter.deleteEvent(getContext(), tCalendarEvent.getId(), new Adapter.ICallback() {

            @Override
            public void onFinish(int type, String code, String ret) {
                // cancel task
                AlarmService.cancelTask(getContext(), (int) tCalendarEvent.getId());
                // Type 1 tells DetailActivity's sync listener not to fetch the deleted event
                // again.
                sendSyncDataBroadcast();
                // The context is then cast to DetailActivity and finished, so this view only works
                // inside that activity.
                Toast.makeText(getContext(), getContext().getString(R.string.toast_delete_success), Toast.LENGTH_SHORT).show();
                ((DetailActivity) getContext()).finish();
            }

            // A failed delete leaves the event, its alarm and the screen unchanged.
            @Override
            public void onError() {

            }
        });
    }

    private void showAlertDialog() {
        dialog = new AlertDialog.Builder(getContext()).setMessage(getContext().getText(R.string.toast_delete_title))
                .setPositiveButton(getContext().getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Delete runs only on the positive button; the negative button just
                        // dismisses the dialog.
                        deleteEvent();
                    }

                })
                .setNegativeButton(getContext().getText(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
        dialog.show();
    }

    private void addRemind() {
        Adapter.addRemind(getContext(), tCalendarEvent.getId(), new Adapter.ICallback() {

            @Override
            public void onFinish(int type, String code, String ret) {
                // Local state changes only after the service confirms the reminder.
                tCalendarEvent.setRemindFlag(true);
                alarmImageView.setSelected(true);
                // Same formula as the timeout check; addTask then fires a further minute earlier,
                // so a 10:00 event with a 900000 ms notice rings at 09:44.
                long remindTime = getDateTime() - SharedPreferencesUtils.getNoticeTime(getContext());
                String msg = AlarmService.packageMessage(tCalendarEvent.getTime(), tCalendarEvent.getTitle());
                // The id is narrowed to int to serve as the alarm's request code; unRemind and
                // deleteEvent cancel with the same cast.
                AlarmService.addTask(getContext(), msg, (int) tCalendarEvent.getId(), remindTime);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void unRemind() {
        Adapter.unRemind(getContext(), tCalendarEvent.getId(), new Adapter.ICallback() {

            @Override
            public void onFinish(int type, String code, String ret) {
                tCalendarEvent.setRemindFlag(false);
                alarmImageView.setSelected(false);
                AlarmService.cancelTask(getContext(), (int) tCalendarEvent.getId());
            }

            @Override
            public void onError() {

            }
        });
    }

    private long getDateTime() {
        final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm");
        // Joins date and time with one space and parses them with the pattern above in the default
        // time zone; text that does not match makes Joda throw IllegalArgumentException.
        DateTime dateTime = DateTime.parse(tCalendarEvent.getDate() + " " + tCalendarEvent.getTime(), dateTimeFormatter);
        Log.d("MonthViewAdapter", "dateTime:" + dateTime.toString("yyyy-MM-dd HH:mm"));
        return dateTime.getMillis();
    }

    private void sendSyncDataBroadcast() {
        Intent intent = new Intent();
        intent.setAction(BaseActivity.ACTION_SYNC_DATA);
        // Type 1 marks this sync broadcast as coming from a delete.
        intent.putExtra("type", 1);
        getContext().sendBroadcast(intent);
    }

}
