/*
 * Exercises the identity login flows under Robolectric against the StandIn server, whose seed
 * holds the users: alice with id 1001, and bob, who is sent on to the profile screen. setUp resets
 * the server and clears AuthHelper's static fields, so each test starts from a fresh seed and
 * helper. openLoginForm goes through ControlActvity's login action and submit fills and clicks the
 * form. await pumps the main looper while background calls finish. sentTypes records the
 * credential type of each outgoing login, and lastToast reads the newest toast.
 */
package com.belnevia.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevia.identity.view.LoginActivity;
import com.belnevia.jinzhiws.activity.calendar.util.SharedPreferencesUtils;
import com.belnevia.scc.android.sdk.client.ClientFactory;
import com.belnevia.scc.android.sdk.client.Session;
import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.identity.TCredentialType;
import com.belnevia.sdk.model.guice.GuicerLoader;
import com.belnevia.shwgydx.activity.ControlActvity;
import com.belnevia.shwgydx.activity.login.ConsummateMsgActivity;
import com.belnevia.shwgydx.application.LauncherApplication;
import com.belnevia.testing.StandIn;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private LauncherApplication app;
	private Session session;

	@Before
	public void setUp() throws Exception {
		StandIn.server().reset();
		// AuthHelper keeps one instance, injected from the application that made it, and its
		// identity; each test has a new application
		for (String name : new String[] { "authHelper", "identity" }) {
			Field helper = AuthHelper.class.getDeclaredField(name);
			helper.setAccessible(true);
			helper.set(null, null);
		}
		app = (LauncherApplication) RuntimeEnvironment.getApplication();
		// The session the app's injector hands out, so the test sees the same login state as the
		// screens.
		session = GuicerLoader.getInjector().getInstance(Session.class);
	}

	/** The login action, as the launcher sends it: answers the login screen it opens. */
	private LoginActivity openLoginForm() {
		Robolectric.buildActivity(ControlActvity.class, new Intent("belnevia.intent.action.LOGIN")).setup();
		// getNextStartedActivity removes the intent from the queue, so a later check sees only
		// activities started after this one.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(LoginActivity.class, started).setup().get();
	}

	private static void submit(LoginActivity login, String name, String password) {
		((TextView) login.findViewById(R.id.identity_username)).setText(name);
		((TextView) login.findViewById(R.id.identity_password)).setText(password);
		login.findViewById(R.id.identity_submit).performClick();
	}

	/** Background work answers on the main looper: run it until done holds. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds of 50 ms, about ten seconds in all. Each round runs what the background
		// work posted to the main looper, and the final assertion fails the test if done never
		// holds.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The credential types of the logins the app sends to the identity service from now on. */
	private static List<TCredentialType> sentTypes() {
		// A copy-on-write list, because the interceptor may add to it on a background thread while
		// the test reads it. Only calls named login are recorded, and every call still proceeds.
		final List<TCredentialType> types = new CopyOnWriteArrayList<TCredentialType>();
		GuicerLoader.getInjector().getInstance(ClientFactory.class).prependInterceptor(invocation -> {
			if ("login".equals(invocation.getMethod().getName())) {
				types.add(((TCredential) invocation.getArguments()[0]).getType());
			}
			return invocation.proceed();
		});
		return types;
	}

	private static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		// The toast's text is the first child of its view; the result is null when no toast was
		// shown.
		return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
	}

	@Test
	public void loginActionLogsInWithTheFormAndClosesIt() throws Exception {
		LoginActivity login = openLoginForm();
		// Installed after the form is open, so only the login sent by submit is recorded.
		List<TCredentialType> sent = sentTypes();
		submit(login, "alice", "alice123");
		await(login::isFinishing);

		assertEquals("[OTHER]", sent.toString());
		assertTrue(session.isLogin());
		assertEquals(1001L, session.getUser().getId().longValue());
		assertEquals("alice", app.getUsername());
		assertNotEquals("", session.getToken());
		// The session token is also kept in the app's preferences as the SCC_ST value.
		assertEquals(session.getToken(), SharedPreferencesUtils.getSCC_ST(app));
		assertFalse(SharedPreferencesUtils.isVisitor(app));
		// no password in plain text in the app's preferences
		assertEquals("", app.getSharedPreferences("js_config", 0).getString("login_password", ""));
		assertEquals("", app.getPreferenceConfig().getString("shwgydxsmcp_user_password_key", ""));
	}

	@Test
	public void loginActionWhileLoggedInOpensTheFormOnceLoggedOut() throws Exception {
		TCredential credential = new TCredential();
		credential.setName("alice");
		credential.setValue("alice123");
		// Logs in through the session directly, so the login action below finds a logged-in user.
		session.login(credential);
		// a slow network: the stand-in serves one request at a time, so holding it holds the logout
		CountDownLatch held = new CountDownLatch(1);
		CountDownLatch release = new CountDownLatch(1);
		// A path unique to this run, served by a handler that blocks until release counts down.
		String hold = "/hold" + System.nanoTime();
		StandIn.server().raw(hold, exchange -> {
			held.countDown();
			try {
				release.await();
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		new Thread(() -> {
			try {
				new URL(StandIn.server().getUrl() + hold).openStream().close();
			} catch (IOException e) {
			}
		}).start();
		// Waits until the handler is holding the server, so the logout started by the login action
		// queues behind it.
		held.await();
		try {
			Robolectric.buildActivity(ControlActvity.class, new Intent("belnevia.intent.action.LOGIN")).setup();
			// no login form while the old session is still being logged out
			assertNull(shadowOf(app).peekNextStartedActivity());
		} finally {
			// Released in finally, so the server is not left blocked when the assertion fails.
			release.countDown();
		}
		// Once the logout goes through, the login form is started.
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertFalse(session.isLogin());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		submit(login, "alice", "alice123");
		await(login::isFinishing);
		assertTrue(session.isLogin());
	}

	@Test
	public void emptyNameOrPasswordIsRefusedWithItsHint() throws Exception {
		LoginActivity login = openLoginForm();
		String token = session.getToken();
		submit(login, "", "alice123");
		assertEquals(app.getString(R.string.identity_username_hint), lastToast());
		// A password of a single space is refused like an empty one.
		submit(login, "alice", " ");
		assertEquals(app.getString(R.string.identity_password_hint), lastToast());

		// Gives any login the clicks might have sent time to answer; the unchanged token shows
		// that none was sent.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(token, session.getToken());
		// a sent login would have answered with the password-error message
		assertEquals(app.getString(R.string.identity_password_hint), lastToast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void wrongPasswordShowsThePasswordErrorAndStays() throws Exception {
		LoginActivity login = openLoginForm();
		submit(login, "alice", "wrong");
		// The expected text comes from the sdk module's resources.
		String error = app.getString(com.belnevia.sdk.R.string.exception_user_password_error);
		await(() -> error.equals(lastToast()));

		assertFalse(login.isFinishing());
		assertFalse(session.isLogin());
	}

	@Test
	public void anIncompleteProfileIsCompletedOnConsummateMsgActivity() throws Exception {
		LoginActivity login = openLoginForm();
		submit(login, "bob", "bob123");
		await(login::isFinishing);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(ConsummateMsgActivity.class.getName(), next.getComponent().getClassName());
		// The password rides to ConsummateMsgActivity as an intent extra, under the same key that
		// is checked empty in the preferences.
		assertEquals("bob123", next.getStringExtra("shwgydxsmcp_user_password_key"));

		ConsummateMsgActivity msg = Robolectric.buildActivity(ConsummateMsgActivity.class, next).setup().get();
		((TextView) msg.findViewById(com.belnevia.shwgydx.R.id.consummate_nickname)).setText("Bobby");
		((RadioButton) msg.findViewById(com.belnevia.shwgydx.R.id.consummate_avatar_2)).setChecked(true);
		((RadioButton) msg.findViewById(com.belnevia.shwgydx.R.id.consummate_male)).setChecked(true);
		msg.findViewById(com.belnevia.shwgydx.R.id.consummate_save).performClick();
		await(msg::isFinishing);

		JsonObject bob = StandIn.server().seed().getAsJsonObject("users").getAsJsonObject("bob");
		assertEquals("Bobby", bob.get("nickname").getAsString());
		assertEquals(2L, bob.get("avatar").getAsLong());
		assertEquals(1, bob.get("gender").getAsInt());
		assertEquals("", app.getPreferenceConfig().getString("shwgydxsmcp_user_password_key", ""));
	}

	@Test
	public void singleSignOnBroadcastsTheTokenOfTheLoggedInUser() throws Exception {
		TCredential credential = new TCredential();
		credential.setName("alice");
		credential.setValue("alice123");
		session.login(credential);

		// A VIEW intent on the BelneviaAuth scheme that carries a caller's package asks the login
		// screen to sign that caller on.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("BelneviaAuth://app"));
		intent.putExtra("com.belnevia.sso.PACKAGE_NAME", "com.example.client");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		await(login::isFinishing);

		// Picks the first broadcast with the auth action among all broadcasts sent so far.
		Intent auth = shadowOf(app).getBroadcastIntents().stream()
				.filter(sent -> Identity.AUTH_BROAD_CAST_ACTION.equals(sent.getAction())).findFirst().get();
		assertEquals(session.getToken(), auth.getStringExtra(Identity.EXTRA_ST));
		assertEquals("com.example.client", auth.getPackage());
	}

	@Test
	public void authReceiverHandsTheSignOnResultToItsListener() {
		final String[] heard = new String[1];
		AuthReceiver receiver = new AuthReceiver();
		receiver.setOnAuthListener(new OnAuthListener() {
			public void onAuthPassed(String token) {
				heard[0] = token;
			}

			public void onAuthFail() {
				heard[0] = "fail";
			}
		});
		// Registered on the application; each idle() call delivers the broadcast before the check.
		app.registerReceiver(receiver, new IntentFilter(Identity.AUTH_BROAD_CAST_ACTION));
		app.sendBroadcast(new Intent(Identity.AUTH_BROAD_CAST_ACTION).putExtra(Identity.EXTRA_ST, "st-1"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("st-1", heard[0]);
		// Without EXTRA_ST the listener hears onAuthFail.
		app.sendBroadcast(new Intent(Identity.AUTH_BROAD_CAST_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("fail", heard[0]);
	}

	@Test
	public void ids5TurnsTheTicketInThePageUrlIntoALogin() throws Exception {
		String loginUrl = StandIn.server().getUrl() + "/ids5/login";
		InputStream in = new URL(loginUrl + "?name=alice&password=alice123").openStream();
		String page = new String(in.readAllBytes(), "UTF-8");
		in.close();
		String ticketUrl = StandIn.server().getUrl() + page.split("url=")[1].split("\"")[0];

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		IDS5Identity ids5 = new IDS5Identity(AuthHelper.getInstance(login), 0, R.layout.identity_ids5, loginUrl, null);
		FrameLayout container = new FrameLayout(login);
		ids5.findView(login, null, container);
		WebView web = (WebView) container.findViewById(R.id.identity_webview);
		// findView inflates the layout into the container and loads the login page in its web
		// view.
		assertEquals(loginUrl, shadowOf(web).getLastLoadedUrl());

		List<TCredentialType> sent = sentTypes();
		// Plays the web view starting on the ticket page, which the identity turns into an IDS5
		// login.
		shadowOf(web).getWebViewClient().onPageStarted(web, ticketUrl, null);
		await(session::isLogin);
		assertEquals(1001L, session.getUser().getId().longValue());
		assertEquals("[IDS5]", sent.toString());
	}

	@Test
	public void withoutAnIdentityStyleTheHelperStillLogsIn() throws Exception {
		// a theme without identityProperty: no login form is configured
		Context plain = new ContextThemeWrapper(app, android.R.style.Theme);
		final String[] heard = new String[1];
		AuthHelper.getInstance(plain).login(plain, "alice", "alice123", new OnLoginListener() {
			public void onLoginStart(Context context) {
			}

			public void onLoginSuccessfully(Context context, String username, String password) {
				heard[0] = username;
			}

			public void onLoginFailed(Exception e) {
				heard[0] = "failed";
			}
		});
		// The callback comes back through the main looper, which await keeps running until heard
		// is set.
		await(() -> heard[0] != null);
		assertEquals("alice", heard[0]);
		assertTrue(session.isLogin());
	}
}
