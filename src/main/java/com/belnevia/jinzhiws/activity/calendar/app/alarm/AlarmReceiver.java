/*
 * Turns each received alarm broadcast into a notification. It reads the "message" extra, makes
 * sure the reminder channel exists, and posts an auto-cancelling notification with the reminder
 * string as title and the message as text.
 */
package com.belnevia.jinzhiws.activity.calendar.app.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belnevia.jinzhiws.activity.calendar.R;

/**
 * Where AlarmService's alarms go: shows the alarm's "message" extra as a notification.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL = "calendar_remind";

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        Log.d("AlarmReceiver", "remind: " + message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every broadcast; creating one with an existing id does not add
        // a second channel. Both this call and the two-argument Builder need Android 8.0 (API 26).
        manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                context.getString(R.string.calendar_remind), NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.calendar_ic_remind)
                .setContentTitle(context.getString(R.string.calendar_remind))
                .setContentText(message)
                .setAutoCancel(true)
                .build();
        // The id comes from the message's hash, so a second alarm with the same text replaces the
        // earlier notification; a null message uses id 0.
        manager.notify(message == null ? 0 : message.hashCode(), notification);
    }
}
