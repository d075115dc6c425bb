/*
 * Static helpers that schedule and cancel a one-shot broadcast to AlarmReceiver through
 * AlarmManager, check whether a time is already past, and build the reminder text. Each alarm is
 * keyed by the integer id used as the PendingIntent request code, so cancelTask must get the same
 * id that was given to addTask.
 */
package com.belnevia.jinzhiws.activity.calendar.app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.belnevia.jinzhiws.activity.calendar.R;

public class AlarmService {
    private final static String TAG = "AlarmService";
    private static volatile AlarmService instance = null;

    public static void addTask(Context context, String msg, int id, long millisecond) {
        Log.d(TAG, "add Task :" + msg + ", time:" + DateFormat.format("yyyy-MM-dd HH:mm", millisecond));

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("message", msg);

        // Using the id as request code keeps each event's alarm distinct; FLAG_UPDATE_CURRENT
        // replaces the message extra if a matching pending intent already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Fires one minute before the given time: for 10:00 the alarm goes off at 09:59. RTC uses
        // wall-clock time and does not wake the device.
        am.set(AlarmManager.RTC, millisecond - 1000 * 60, pendingIntent);
    }

    public static void cancelTask(Context context, int id) {
        Log.d(TAG, "cancel:" + id);

        Intent intent = new Intent(context, AlarmReceiver.class);

        // An intent with the same component and request code matches the one from addTask, since
        // extras are not compared, so cancel finds that alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        am.cancel(pendingIntent);
    }

    public static boolean isTimeOut(Context context, long millisecond) {
        boolean timeOut = false;
        Log.d(TAG, "isTimeOut? :" + DateFormat.format("yyyy-MM-dd HH:mm", millisecond));

        // Only times strictly before now count as timed out, and the toast is shown as a side
        // effect.
        if (millisecond < System.currentTimeMillis()) {
            Toast.makeText(context, R.string.toast_over_time, Toast.LENGTH_SHORT).show();
            timeOut = true;
        }
        return timeOut;
    }

    public static String packageMessage(String time, String title) {
        // Joins the time and title into a fixed Chinese sentence used as the alarm message.
        return "您" + time + "有活动" + title;
    }
}
