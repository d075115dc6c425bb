/*
 * Turns each received push message into a broadcast to the app's own package, and also into a
 * system notification when the message has a title. The broadcast action is chosen in order: a
 * non-empty title first, then a sender of handShake matched ignoring case, otherwise the plain
 * receive action. notify() wraps the message url in a PushEntity for ControlActvity. It takes
 * sound and vibration from the manager's Configurations.
 */
package org.elderen.push.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.belnevia.shwgydx.entity.PushEntity;

import org.elderen.push.XmppManager;
import org.elderen.push.XmppMessage;
import org.elderen.push.config.Configurations;

/**
 * Shows a notice (a message with a title) as a notification that opens ControlActvity with the
 * notice's url, and broadcasts every message: notices as ACTION_PUSH_MESSAGE, answers of the push
 * server's handShake account as ACTION_RECEIVE_MESSAGE_BY_SYNC_KEY, others as
 * ACTION_RECEIVE_MESSAGE; the message rides as the "Notification" extra.
 */
public class NoticeProcessor implements IMessageProcessor {

	private static final String CHANNEL = "push";
	private static int noticeId = 0;

	@Override
	public void processMessage(XmppManager xmppManager, XmppMessage message) {
		Context context = xmppManager.getContext();
		String action;
		if (!TextUtils.isEmpty(message.title)) {
			notify(xmppManager, context, message);
			action = Configurations.ACTION_PUSH_MESSAGE;
		} else if ("handShake".equalsIgnoreCase(message.from)) {
			action = Configurations.ACTION_RECEIVE_MESSAGE_BY_SYNC_KEY;
		} else {
			action = Configurations.ACTION_RECEIVE_MESSAGE;
		}
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		intent.putExtra("Notification", message);
		context.sendBroadcast(intent);
	}

	private void notify(XmppManager xmppManager, Context context, XmppMessage message) {
		PushEntity entity = new PushEntity();
		entity.setUrl(message.url);
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(context, "com.belnevia.shwgydx.activity.ControlActvity"));
		intent.putExtra("EXTRA_NOTICE", entity);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Each notice takes the next id, both as its notification id and as its PendingIntent
		// request code. A second notice (id 2) therefore neither replaces the first (id 1) nor
		// rewrites its extras through FLAG_UPDATE_CURRENT.
		int id = ++noticeId;
		PendingIntent pending = PendingIntent.getActivity(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android 8 a notification must name a channel. Creating a channel that already
			// exists leaves it in place rather than adding a second one.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(message.title)
				.setContentText(message.content)
				.setContentIntent(pending)
				.setAutoCancel(true);
		Configurations configurations = xmppManager.getConfigurations();
		// Example: sound on and vibrate off gives DEFAULT_SOUND alone; both off gives 0, so the
		// notification has no defaults.
		builder.setDefaults((configurations.mNoticeSound ? Notification.DEFAULT_SOUND : 0)
				| (configurations.mNoticeVibrate ? Notification.DEFAULT_VIBRATE : 0));
		manager.notify(id, builder.build());
	}
}
