/*
 * Runs the push connection as a started service. Each start intent carries an integer instruction
 * under EXTRA_CODE, and onStartCommand either replaces the one XmppManager, tears it down, or
 * queues an outgoing ChatMessage on it. While no manager is running, send drops the message with a
 * log line.
 */
package org.elderen.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.UUID;

import org.elderen.push.config.Configurations;
import org.elderen.push.config.L;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push service: owns the XmppManager and carries out the instructions of ServiceUtils.
 */
public class PushService extends Service {

	private XmppManager xmppManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			// With START_STICKY the system may restart the service with a null intent; no
			// instruction is carried out then.
			return START_STICKY;
		}
		int code = intent.getIntExtra(ServiceUtils.EXTRA_CODE, 0);
		L.d("PushService instruction " + code);
		switch (code) {
		case 1:
			Configurations configurations = intent.getParcelableExtra(ServiceUtils.EXTRA_CONFIGURATIONS);
			// With a blank host the instruction stops here, and any manager already running keeps
			// going.
			if (TextUtils.isEmpty(configurations.mXmppHost)) {
				L.d("no push host, not started: " + configurations.productType);
				break;
			}
			// Stops the old manager before making the new one, so only one connection keeps
			// retrying its login.
			stopManager();
			xmppManager = new XmppManager(this, configurations);
			xmppManager.startReconnectionThread();
			break;
		case 2:
			stopManager();
			stopSelf();
			break;
		case 3:
			send(intent.getStringExtra("EXTRA_FROM"), intent.getStringExtra("EXTRA_BODY"));
			break;
		case 4:
			try {
				// the push server's counterpart answers the sync key request
				send("handShake", new JSONObject().put("syncKey", intent.getStringExtra("EXTRA_SYNC_KEY")).toString());
			} catch (JSONException e) {
				L.e(e);
			}
			break;
		default:
			break;
		}
		return START_STICKY;
	}

	private void send(String to, String body) {
		if (xmppManager == null) {
			L.d("push service not started, message dropped");
			return;
		}
		ChatMessage message = new ChatMessage();
		// A fresh random local id lets the state broadcast for this message be matched to it. The
		// recipient is stored in the message's from field.
		message.localID = UUID.randomUUID().toString();
		message.from = to;
		message.body = body;
		xmppManager.pushMessage(message);
	}

	private void stopManager() {
		if (xmppManager != null) {
			xmppManager.stop();
			xmppManager = null;
		}
	}

	@Override
	public void onDestroy() {
		stopManager();
		super.onDestroy();
	}

	XmppManager getXmppManager() {
		return xmppManager;
	}
}
