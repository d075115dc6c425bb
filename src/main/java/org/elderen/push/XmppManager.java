package org.elderen.push;

import android.content.Context;
import android.content.Intent;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.elderen.push.config.Configurations;
import org.elderen.push.config.L;
import org.elderen.push.notice.IMessageProcessor;
import org.elderen.push.notice.NoticeProcessor;
import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;

/**
 * The XMPP side of the push service: logs in with the Configurations (user: product code,
 * password: product secret, as md5 hex when enabled), listens for messages, runs the queued
 * IMessages one after another and logs in again whenever the connection is lost.
 */
public class XmppManager {

	private static final long RECONNECT_WAIT = 5000;

	private final Context context;
	private final Configurations configurations;
	private final String domain;
	/**
	 * One thread runs the queued IMessages in order, never two at once.
	 */
	private final ExecutorService queue = Executors.newSingleThreadExecutor();
	private final IMessageProcessor messageProcessor = new NoticeProcessor();
	/**
	 * Read by the queue, reconnection and listener threads; volatile so each sees the latest
	 * value.
	 */
	private volatile XMPPConnection connection;
	private volatile boolean stopped;
	private Thread reconnection;
	private final ConnectionListener connectionListener = new AbstractConnectionListener() {
		@Override
		public void connectionClosedOnError(Exception e) {
			L.e(e);
			startReconnectionThread();
		}
	};

	public XmppManager(Context context, Configurations configurations) {
		this.context = context;
		this.configurations = configurations;
		String d = configurations.mXmppDomain;
		this.domain = d.startsWith("@") ? d.substring(1) : d;
	}

	public Context getContext() {
		return context;
	}

	public Configurations getConfigurations() {
		return configurations;
	}

	public IMessageProcessor getMessageProcessor() {
		return messageProcessor;
	}

	public boolean isAuthenticated() {
		XMPPConnection c = connection;
		return c != null && c.isAuthenticated();
	}

	/** Queues a message to send or to deliver. */
	public void pushMessage(IMessage message) {
		if (!stopped) {
			// After stop a message is dropped. shutdownNow also drops tasks already queued.
			queue.execute(() -> message.doProcess(this));
		}
	}

	/** Sends the message to the user on the push domain; false when not logged in or it fails. */
	public boolean sendXmppMessage(String user, Message message) {
		if (!isAuthenticated()) {
			return false;
		}
		try {
			message.setTo(user + "@" + domain);
			connection.sendPacket(message);
			return true;
		} catch (RuntimeException e) {
			L.e(e);
			return false;
		}
	}

	/** A message was sent: broadcast its state. */
	public void processResult(String localID, String from) {
		sendState(localID, from, true);
	}

	/** True when the message with this local id should no more be tried (the service stopped). */
	public boolean checkLocalID(String localID) {
		// Once stopped, the sender is told by broadcast that the message failed.
		if (stopped) {
			sendState(localID, null, false);
		}
		return stopped;
	}

	private void sendState(String localID, String from, boolean success) {
		Intent intent = new Intent(Configurations.ACTION_SEND_MESSAGE_STATE);
		intent.setPackage(context.getPackageName());
		intent.putExtra("EXTRA_LOCAL_ID", localID);
		intent.putExtra("EXTRA_FROM", from);
		intent.putExtra("EXTRA_STATE", success);
		context.sendBroadcast(intent);
	}

	/** Logs in (again) in the background, retrying until logged in or stopped. */
	public synchronized void startReconnectionThread() {
		// Synchronized, so there is at most one reconnection thread; a call while one is alive
		// does nothing.
		if (stopped || (reconnection != null && reconnection.isAlive())) {
			return;
		}
		reconnection = new Thread(() -> {
			// Waits RECONNECT_WAIT (5 s) only after a failed login. A login that returns ends the
			// loop, as does stop.
			while (!stopped && !isAuthenticated()) {
				try {
					login();
				} catch (Exception e) {
					L.i("push login failed: " + e.getMessage());
					try {
						Thread.sleep(RECONNECT_WAIT);
					} catch (InterruptedException ie) {
						// An interrupt ends the retries.
						return;
					}
				}
			}
		}, "push-reconnection");
		reconnection.start();
	}

	private void login() throws Exception {
		// The connection and its chat listener are built once and reused on every retry, so each
		// chat gets one message listener.
		if (connection == null) {
			ConnectionConfiguration cc = new ConnectionConfiguration(configurations.mXmppHost,
					configurations.mXmppPort, domain);
			cc.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
			// Smack's own reconnection is off. connectionClosedOnError starts this manager's
			// reconnection thread instead.
			cc.setReconnectionAllowed(false);
			XMPPConnection c = new XMPPConnection(cc);
			c.getChatManager().addChatListener(new ChatManagerListener() {
				@Override
				public void chatCreated(Chat chat, boolean createdLocally) {
					chat.addMessageListener(new MessageListenerImp(XmppManager.this));
				}
			});
			connection = c;
		}
		if (!connection.isConnected()) {
			connection.connect();
			connection.addConnectionListener(connectionListener);
		}
		if (!connection.isAuthenticated()) {
			String password = configurations.mProductSecret;
			if (configurations.mEnableMd5) {
				// %032x keeps leading zeros, so a digest starting with byte 0x0a gives "0a…",
				// always 32 hex digits.
				password = String.format("%032x",
						new BigInteger(1, MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"))));
			}
			connection.login(configurations.mProductCode, password, configurations.resource);
		}
		L.d("push logged in as " + connection.getUser());
	}

	/** Stops retries and the queue and closes the connection. */
	public void stop() {
		// Set first, so the retry loop, pushMessage and checkLocalID see it before the queue
		// stops.
		stopped = true;
		queue.shutdownNow();
		final XMPPConnection c = connection;
		if (c != null) {
			// Disconnects on its own thread, because stop is called from the service on the main
			// thread and must not wait on the network.
			new Thread(c::disconnect).start();
		}
	}
}
