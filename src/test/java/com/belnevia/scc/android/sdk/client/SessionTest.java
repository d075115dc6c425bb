/*
 * Robolectric tests of Session and ClientFactory, taken from the application's Guice injector,
 * against the StandInServer started by StandIn.start. They cover the first initialize, which
 * yields a guest token and registers the terminal, and login and logout. They also cover a silent
 * re-login with the stored credential once the server drops the token, and errors surfacing as
 * SccException with the server's code. Further cases check that a refused call passes the
 * interceptor chain once and opens the login screen, that a Thrift missing-result error becomes
 * null, and that async results reach their callback on the main looper.
 */
package com.belnevia.scc.android.sdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belnevia.scc.android.sdk.ex.SccException;
import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.session.TTerminalEnvironment;
import com.belnevia.scc.api.open.identity.OIdentityService;
import com.belnevia.scc.api.open.identity.OUser;
import com.belnevia.sdk.android.AbsApplication;
import com.belnevia.sdk.exception.ExceptionPolicy;
import com.belnevia.sdk.model.guice.GuicerLoader;
import com.belnevia.sdk.model.guice.util.AppUtils;
import com.belnevia.shwgydx.activity.ControlActvity;
import com.belnevia.testing.StandIn;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.async.AsyncMethodCallback;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

	private StandInServer server;
	private ClientFactory factory;
	private Session session;

	/** As the application wires them (ClientModule): apiUrl and App_apis, App_props' SCC-AT. */
	@Before
	public void setUp() throws Exception {
		server = StandIn.start();
		// Clears server sessions and data, so tokens and logins from other tests do not count
		// here.
		server.reset();
		factory = GuicerLoader.getInjector().getInstance(ClientFactory.class);
		session = GuicerLoader.getInjector().getInstance(Session.class);
	}

	private static TCredential credential(String name, String password) {
		TCredential credential = new TCredential();
		credential.setName(name);
		credential.setValue(password);
		return credential;
	}

	@Test
	public void firstInitializeGetsGuestTokenAndRegistersTerminal() {
		// initialize returns false on this first call. The token it leaves is tied to no user: the
		// server reports an empty name.
		assertFalse(session.initialize());
		String token = session.getToken();
		assertEquals("", server.sessionUser(token));
		// The terminal details sent during initialize are read from the server's state for that
		// token. They must carry the app's client version and the display width in pixels.
		TTerminalEnvironment terminal = (TTerminalEnvironment) server.sessionState(token).get("terminal");
		assertEquals(AppUtils.getClientVersion(RuntimeEnvironment.getApplication()), terminal.getClientVersion());
		assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels,
				terminal.getTerminal().getScreenX().intValue());
	}

	@Test
	public void loginSetsLoginStateAndCachesUser() {
		session.login(credential("alice", "alice123"));
		assertTrue(session.isLogin());
		assertEquals("alice", server.sessionUser(session.getToken()));
		OUser user = session.getUser();
		// These ids and the nickname come from the server's seed for alice.
		assertEquals(1001L, user.getId().longValue());
		assertEquals(3001L, user.getAvatar().longValue());
		assertEquals("Alice", user.getNickname());
	}

	@Test
	public void wrongPasswordThrowsTheServersCode() {
		try {
			session.login(credential("alice", "wrong"));
			fail();
		} catch (SccException e) {
			// The server's refusal code, 203, reaches the caller unchanged inside SccException.
			assertEquals(203, e.getCode());
		}
		assertFalse(session.isLogin());
	}

	@Test
	public void droppedSessionLogsInAgainWithStoredCredential() {
		session.login(credential("bob", "bob123"));
		String old = session.getToken();
		// The raw stored credential string is kept so the loop below can check that no log message
		// contains it.
		String stored = RuntimeEnvironment.getApplication().getSharedPreferences(Session.PREFERENCE_NAME, 0)
				.getString("Credential", null);
		// The server forgets the token, as if the session had lapsed.
		server.expire(old);
		// getSyncUser must notice the dropped session and log in again with the stored credential.
		// The result is a new token bound to bob, with id 1002.
		assertEquals(1002L, session.getSyncUser().getId().longValue());
		assertNotEquals(old, session.getToken());
		assertEquals("bob", server.sessionUser(session.getToken()));
		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			assertFalse(log.msg.contains(stored));
		}
	}

	@Test
	public void aGuestsRefusedCallThrows202OnceAndTheLoginScreenOpens() throws Exception {
		session.initialize();
		// A one-element array, so the anonymous interceptor can count calls.
		final int[] calls = {0};
		// Goes first in the chain, counting every invocation that passes through and then
		// continuing.
		factory.prependInterceptor(new MethodInterceptor() {
			public Object invoke(MethodInvocation invocation) throws Throwable {
				calls[0]++;
				return invocation.proceed();
			}
		});
		AbsApplication app = (AbsApplication) RuntimeEnvironment.getApplication();
		try {
			// A guest token may not update a user, so the server refuses with 202.
			factory.getClient(OIdentityService.Iface.class).updateSimpleUser(new OUser());
			fail();
		} catch (SccException e) {
			assertEquals(202, e.getCode());
			// Handing the exception to the policy is what starts the login flow checked below.
			ExceptionPolicy.processException(app, e);
		}
		// One pass through the chain means the refused call was not retried.
		assertEquals(1, calls[0]);
		Intent login = shadowOf(app).getNextStartedActivity();
		// The intent started for the 202 opens ControlActvity, which must go on to the identity
		// login screen.
		ControlActvity control = Robolectric.buildActivity(ControlActvity.class, login).create().get();
		assertEquals("com.belnevia.identity.view.LoginActivity",
				shadowOf(control).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aMissingResultComesBackAsNull() throws Throwable {
		Callable<Object> missing = () -> {
			throw new TApplicationException(5, "unknown result");
		};
		// With no interceptors, proceed reaches the call that throws. The TApplicationException of
		// type 5, Thrift's missing-result type, is turned into a null result rather than an error.
		assertNull(new ClientMethodInvocation(missing, Callable.class.getMethod("call"), new Object[0],
				Collections.<MethodInterceptor>emptyIterator(), null).proceed());
	}

	@Test
	public void logoutComesBackToGuestToken() {
		session.login(credential("alice", "alice123"));
		String login = session.getToken();
		// logout succeeds and replaces the user's token with a fresh guest token, clearing the
		// cached user.
		assertTrue(session.logout());
		assertFalse(session.isLogin());
		assertNull(session.getUser());
		assertNotEquals(login, session.getToken());
		assertEquals("", server.sessionUser(session.getToken()));
	}

	@Test
	public void asyncCallBringsResultAndErrorToCallbackOnMainLooper() throws Exception {
		OIdentityService.AsyncIface async = factory.getClient(OIdentityService.AsyncIface.class);
		// Checks that the client object answers equals on itself.
		assertTrue(async.equals(async));
		final Object[] got = new Object[2];
		AsyncMethodCallback<String> callback = new AsyncMethodCallback<String>() {
			public void onComplete(String token) {
				got[0] = token;
				assertEquals(Looper.getMainLooper(), Looper.myLooper());
			}

			public void onError(Exception e) {
				got[1] = e;
				assertEquals(Looper.getMainLooper(), Looper.myLooper());
			}
		};
		// get() waits for the call to finish. The callback runs only when the main looper is
		// idled, so got[0] is still null here.
		async.login(credential("alice", "alice123"), null, callback).get();
		assertNull(got[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("alice", server.sessionUser((String) got[0]));

		// A wrong password comes to onError, also on the main looper, as an SccException carrying
		// 203.
		async.login(credential("alice", "wrong"), null, callback).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(203, ((SccException) got[1]).getCode());
	}
}
