/*
 * Runs the app's push service under Robolectric against a local XMPP server, where two extra
 * accounts, sender and handShake, log in once per class. Before each test, the PushService start
 * request queued by the application is taken from the queue. That request is used to build and
 * start the service, and the test waits until the service's XMPP manager is authenticated. Tests
 * then send chat messages to the app's account and check the resulting notifications, broadcasts
 * and replies, or send through ServiceManager and check what arrives.
 */
package org.elderen.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belnevia.sdk.model.guice.GuicerLoader;
import com.belnevia.shwgydx.entity.PushEntity;
import com.belnevia.testing.PushServer;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.elderen.push.config.Configurations;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

	private static XMPPConnection sender;
	private static XMPPConnection handShake;

	private Application app;
	private ServiceManager manager;
	private ServiceController<PushService> service;

	@BeforeClass
	public static void server() throws Exception {
		PushServer.start();
		// the app's account: product code and md5 of the secret, from the manifest
		PushServer.register("shwgydx", String.format("%032x",
				new BigInteger(1, MessageDigest.getInstance("MD5").digest("shwgydx-push".getBytes("UTF-8")))));
		// sender is where test messages come from, and also the recipient in
		// sendMessageArrivesAtOtherAccount.
		PushServer.register("sender", "sender123");
		PushServer.register("handShake", "handShake123");
		sender = PushServer.login("sender", "sender123");
		handShake = PushServer.login("handShake", "handShake123");
	}

	@AfterClass
	public static void close() {
		sender.disconnect();
		handShake.disconnect();
	}

	@Before
	public void startService() {
		app = RuntimeEnvironment.getApplication();
		// LauncherApplication's start asked for the push service (PushAssist, through the
		// ServiceManager that ClientModule binds); the manifest's pushHost points its host here
		Intent start = shadowOf(app).getNextStartedService();
		// Started services come off the queue in order, so requests for other services are
		// skipped; if none is left, start is null and setup fails.
		while (!PushService.class.getName().equals(start.getComponent().getClassName())) {
			start = shadowOf(app).getNextStartedService();
		}
		manager = GuicerLoader.getInjector().getInstance(ServiceManager.class);
		// No flags and start id 1; sendMessageArrivesAtOtherAccount later delivers id 2 to this
		// same service.
		service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
		// Every test starts only after the XMPP login completes, or fails after waitFor's 10
		// seconds.
		waitFor(() -> service.get().getXmppManager().isAuthenticated());
	}

	@After
	public void stopService() {
		manager.destroy();
		service.destroy();
	}

	@Test
	public void startedServiceLogsIn() {
		assertTrue(service.get().getXmppManager().isAuthenticated());
	}

	@Test
	public void noticeBecomesNotificationOpeningControlActvity() throws Exception {
		// typeMsg 1 is a notice: title and content become the notification's title and text, and
		// param.url reaches the tap intent inside a PushEntity.
		send("{\"typeMsg\":1,\"title\":\"Exam\",\"content\":\"Room 101\",\"param\":{\"url\":\"shwgydx://app/mark\"}}");
		Notification n = nextNotification();
		assertEquals("Exam", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Room 101", n.extras.getString(Notification.EXTRA_TEXT));
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("com.belnevia.shwgydx.activity.ControlActvity", tap.getComponent().getClassName());
		assertEquals("shwgydx://app/mark", ((PushEntity) tap.getSerializableExtra("EXTRA_NOTICE")).getUrl());
		// Work posted to the main looper may still be pending; idling runs it before the
		// broadcasts are read.
		shadowOf(app.getMainLooper()).idle();
		assertTrue(shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(i -> Configurations.ACTION_PUSH_MESSAGE.equals(i.getAction())));
	}

	@Test
	public void aNoticeWithoutParamIsShownToo() throws Exception {
		send("{\"typeMsg\":1,\"title\":\"Holiday\",\"content\":\"No classes\"}");
		Notification n = nextNotification();
		assertEquals("Holiday", n.extras.getString(Notification.EXTRA_TITLE));
		// Without param, the entity's url is the empty string, not null.
		assertEquals("", ((PushEntity) shadowOf(n.contentIntent).getSavedIntent().getSerializableExtra("EXTRA_NOTICE")).getUrl());
	}

	@Test
	public void typeTwoIsAnsweredToHandShake() throws Exception {
		// The collector is created before sending, so an answer that arrives quickly is still
		// collected.
		PacketCollector in = handShake.createPacketCollector(new PacketTypeFilter(Message.class));
		send("{\"typeMsg\":2,\"key\":\"k1\"}");
		// Waits up to 10 seconds; on timeout nextResult gives null, and getBody then throws.
		Message answer = (Message) in.nextResult(10000);
		in.cancel();
		assertEquals("{\"typeMsg\":2,\"key\":\"k1\"}", answer.getBody());
	}

	@Test
	public void sendMessageArrivesAtOtherAccount() {
		PacketCollector in = sender.createPacketCollector(new PacketTypeFilter(Message.class));
		manager.sendMessage("sender", "hello sender");
		// sendMessage leaves a start request for the service; delivering that intent to the
		// running service does the send.
		service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
		Message got = (Message) in.nextResult(10000);
		in.cancel();
		assertEquals("hello sender", got.getBody());
		// Only the prefix is matched, as the from address may carry a resource after the bare
		// account.
		assertTrue(got.getFrom().startsWith("shwgydx@push.service.example"));
	}

	@Test
	public void bodyNotJsonIsDropped() throws Exception {
		send("not json");
		send("{\"typeMsg\":1,\"title\":\"After\",\"param\":{\"url\":\"u\"}}");
		assertEquals("After", nextNotification().extras.getString(Notification.EXTRA_TITLE));
		// The valid notice after the bad body shows the service kept reading; a count of one shows
		// the bad body produced nothing.
		assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
	}

	private void send(String body) throws Exception {
		Message m = new Message("shwgydx@push.service.example", Message.Type.chat);
		m.setBody(body);
		sender.sendPacket(m);
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private Notification nextNotification() {
		waitFor(() -> !shadowOf(notifications()).getAllNotifications().isEmpty());
		List<Notification> all = shadowOf(notifications()).getAllNotifications();
		return all.get(all.size() - 1);
	}

	private static void waitFor(BooleanSupplier condition) {
		// Polls every 50ms; once 10 seconds pass, the assertion fails with "timed out", and an
		// interrupt becomes an AssertionError.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
