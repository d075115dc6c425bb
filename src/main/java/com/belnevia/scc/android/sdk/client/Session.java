/*
 * Keeps one identity session per app: the session token, login flag, encoded credential and
 * encoded user live in private preferences and are mirrored in the token and userId fields. The
 * constructor adds an interceptor to the client factory that runs around client calls. Before each
 * call it sets the SCC-ST header from the stored token and sets SCC-AT. If a call fails with code
 * 202 or 216 and a stored credential decodes, it logs in again and repeats the call once on a
 * fresh client. initialize creates or checks a guest session, login upgrades it with a credential,
 * and logout returns to a guest session.
 */
package com.belnevia.scc.android.sdk.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.belnevia.scc.android.sdk.ex.SccException;
import com.belnevia.scc.android.sdk.terminal.DisplayParam;
import com.belnevia.scc.android.sdk.terminal.TerminalParam;
import com.belnevia.scc.android.sdk.util.Base64;
import com.belnevia.scc.android.sdk.util.Exec;
import com.belnevia.scc.android.sdk.util.Task;
import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.session.TSessionStatus;
import com.belnevia.scc.api.internal.session.TTerminal;
import com.belnevia.scc.api.internal.session.TTerminalEnvironment;
import com.belnevia.scc.api.internal.standard.TDeviceType;
import com.belnevia.scc.api.internal.standard.TOSType;
import com.belnevia.scc.api.open.identity.OIdentityService;
import com.belnevia.scc.api.open.identity.OUser;

import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.thrift.async.AsyncMethodCallback;

@Singleton
public final class Session {

	private static final String LOGTAG = "SccSession";

	public static final int GUEST_USER_ID = 0;

	static final String PREFERENCE_NAME = "scc.prefs";

	/**
	 * Starts as guest (0) and is set by fetchUser and reset by logout; it is not stored, so a new
	 * instance reports guest until fetchUser runs.
	 */
	private long userId = GUEST_USER_ID;
	/**
	 * In-memory copy of the "SCC_ST" preference; initialize and the interceptor reload it from
	 * prefs, and logout tests this field rather than prefs.
	 */
	private String token;

	private SharedPreferences prefs;

	private ClientFactory clientFactory;
	private OIdentityService.Iface identityService;
	private DisplayParam displayParam;
	private TerminalParam terminalParam;

	@Inject
	public Session(Context context, ClientFactory clientFactory,
				   DisplayParam displayParam, TerminalParam terminalParam,
				   @Named("SCC-AT") String SCC_AT) {
		// Keys used in this file are SCC_ST, LOGIN_STATE, Credential, SCC_USER and TTL.
		prefs = context.getSharedPreferences(Session.PREFERENCE_NAME,
				Context.MODE_PRIVATE);

		this.clientFactory = clientFactory;
		this.displayParam = displayParam;
		this.terminalParam = terminalParam;

		// If the lookup throws IllegalStateException only the stack trace is printed and
		// identityService stays null.
		try {
			this.identityService = clientFactory
					.getClient(OIdentityService.Iface.class);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		this.clientFactory.appendInterceptor(new MethodInterceptor() {
			@SuppressWarnings("unchecked")
			public Object invoke(MethodInvocation methodInvocation)
					throws Throwable {

				Object result = null;

				try {

					// The header is read from prefs rather than from the field, so a token saved
					// by any path takes effect on the next call.
					token = prefs.getString("SCC_ST", null);

					if (!TextUtils.isEmpty(token)) {
						Log.e(LOGTAG, "cookie token: " + token);
						Session.this.clientFactory.setHeader("SCC-ST", token);
					} else {
						Session.this.clientFactory.removeHeader("SCC-ST");
					}

					Log.v(LOGTAG, "SCC_AT:" + SCC_AT);

					Session.this.clientFactory.setHeader("SCC-AT", SCC_AT);

					result = methodInvocation.proceed();

				} catch (SccException e) {
					Log.d(LOGTAG, "SccException  code " + e.getCode());

					// Only these two codes start a re-login; every other SccException leaves
					// through throwEx unchanged.
					if (e.getCode() == 202 || e.getCode() == 216) {

						// try recall
						String decodeString = prefs.getString("Credential",
								null);

						Log.d(LOGTAG, "credential stored: " + !TextUtils.isEmpty(decodeString));

						// With no stored credential the exception is rethrown, as for one that
						// does not decode.
						if (!TextUtils.isEmpty(decodeString)) {
							TCredential tCredential = (TCredential) Base64
									.decodeToObject(decodeString);
							if (tCredential != null) {
								// Trace: deleteToken empties SCC_ST, so login's initialize()
								// creates a guest session and registers the terminal, then logs in
								// with the credential, saves the new token and fetches the user.
								deleteToken();

								long ttl = 0;

								// A TTL of 0 is sent here, while login(TCredential) sends -1.
								login(tCredential, ttl);

							} else {
								throwEx(e);
							}
						} else {
							throwEx(e);
						}

					} else {
						throwEx(e);
					}
					// recall

					Log.e(LOGTAG, "重新发请求");
					// Reached only after login returned, since every throwEx branch throws. The
					// first interface of the target's class picks a fresh client, so the repeated
					// call goes through the interceptor again with the new SCC-ST header.
					Class<?> beanClass = methodInvocation.getThis().getClass();

					Class<?> iface = beanClass.getInterfaces()[0];
					
					Object beanIface = clientFactory
							.getClient(iface);

					Method method = methodInvocation.getMethod();
					// Exceptions from the repeated call arrive wrapped in
					// InvocationTargetException by reflection.
					result = method
							.invoke(beanIface, methodInvocation.getArguments());

					// For callback-style invocations the repeated result is also delivered to the
					// callback on the main thread.
					if (methodInvocation instanceof ClientMethodInvocation) {
						final Object value = result;
						final AsyncMethodCallback callback = ((ClientMethodInvocation) methodInvocation)
								.getCallback();

						if (callback != null) {
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									callback.onComplete(value);
								}
							});
						}

					}

				}

				return result;
			}
		});

	}

	public int getTimeOut() {
		return clientFactory.getTimeOut();
	}

	public void setTimeOut(int timeOut) {
		clientFactory.setTimeOut(timeOut);
	}

	public boolean isLogin() {
		// True only after fetchUser saw a non-guest user; deleteToken clears it.
		boolean state = prefs.getBoolean("LOGIN_STATE", false);
		Log.d(LOGTAG, "isLogin = " + state);
		return state;
	}

	public String getToken() {
		return prefs.getString("SCC_ST", "");
	}

	/***
	 * 创建guest token 如果当前本地没有token
	 * 
	 * @return isLogin 是否登陆 false没有登陆 将创建游客
	 * @throws SccException
	 */
	public boolean initialize() throws SccException {
		return initialize(0);
	}

	/***
	 * 创建guest token 如果当前本地没有token
	 * 
	 * @param TTL
	 *            token 的有效时间
	 * @return isLogin 是否登陆 false没有登陆 将创建游客
	 * @throws SccException
	 */
	public boolean initialize(long TTL) throws SccException {
		// Trace: with no token, a guest session is created and the terminal registered, and the
		// method returns false. With an inactive token, it is deleted and the recursive call
		// creates a guest session. The outer call still returns false because isLogin is never
		// taken from the recursion.
		boolean isLogin = false;
		token = prefs.getString("SCC_ST", null);
		if (TextUtils.isEmpty(token)) {
			// 没有token 创建guest
			Log.d(LOGTAG, "Creating guest token");
			try {
				saveToken(identityService.createGuestSession(TTL));

				// 注册终端信息
				registerTerminal();
			} catch (Exception e) {
				Log.d(LOGTAG, "Create guest token error", e);
				throwEx(e);
			}
			Log.d(LOGTAG, "Guest token:" + token);
			isLogin = false;

		} else {

			// Puts the stored token back into the field before validateSession, whose header the
			// interceptor reads from prefs.
			saveToken(token);
			// 存在 有可能过期 调用服务验证下token是否有效
			TSessionStatus status = identityService.validateSession();

			if (status != TSessionStatus.ACTIVE) {
				// 遗弃 重现创建游客token
				Log.d(LOGTAG, "token invalid...");
				deleteToken();
				initialize(TTL);
			} else {
				// 有效
				Log.d(LOGTAG, "token can useful...");
				isLogin = isLogin();
			}
		}
		return isLogin;
	}
	
	public void saveToken(String token) {
		Log.d(LOGTAG, "saveToken token:" + token);
		this.token = token;
		// commit writes synchronously, so the interceptor sees the token on the very next call.
		prefs.edit().putString("SCC_ST", this.token)
				.commit();
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * Credential and SCC_USER are kept, which is what lets the interceptor log in again after a
	 * token is dropped.
	 */
	public void deleteToken() {
		Log.d(LOGTAG, "deleteToken token:" + this.token);
		this.token = null;
		prefs.edit().remove("SCC_ST").commit();
		prefs.edit().putBoolean("LOGIN_STATE", false).commit();
	}

	/***
	 * 登陆
	 * 
	 * @throws SccException
	 */
	public String login(TCredential tCredential) throws SccException {

		return login(tCredential, -1L);
	}

	/***
	 * 登陆
	 * 
	 * @throws SccException
	 */
	public String login(TCredential tCredential, long TTL) throws SccException {

		try {
			Log.d(LOGTAG,
					"Try login with credential [type:" + tCredential.getType()
							+ ", name:" + tCredential.getName() + "]");

			// 如果之前已经登陆
			if (initialize()) {
				return token;
			}

			String login = identityService.login(tCredential, TTL);
			// Saved before registerTerminal and fetchUser so those calls carry the new token.
			saveToken(login);

			// 注册终端信息
			registerTerminal();

			fetchUser();
			// 保存账号
			setCredential(tCredential);
		} catch (Exception e) {
			Log.d(LOGTAG, "Login error", e);
			throwEx(e);
		}

		return token;
	}

	@SuppressWarnings("unused")
	private void setTTL(long TTL) {
		prefs.edit().putLong("TTL", TTL).commit();
	}

	/**
	 * A null credential stores an empty string, which the interceptor's isEmpty check treats as no
	 * credential.
	 */
	private void setCredential(TCredential tCredential) {
		String credentialString = "";

		if (tCredential != null) {
			credentialString = Base64.encodeObject(tCredential);
		}

		Log.e(LOGTAG, "credential String saved: " + !TextUtils.isEmpty(credentialString));
		prefs.edit().putString("Credential", credentialString).commit();

	}

	/**
	 * 注销
	 * 
	 * @return 总是返回 true
	 * @throws SccException
	 */
	public boolean logout() throws SccException {
		// With no in-memory token the server logout is skipped, but initialize still runs and
		// leaves a guest session.
		if (!TextUtils.isEmpty(token)) {
			Log.d(LOGTAG, "Try logout");
			try {
				identityService.logout();
				userId = GUEST_USER_ID;
				saveUser(null);
				deleteToken();
				setCredential(null);

			} catch (Exception e) {
				Log.d(LOGTAG, "Logout error", e);
				throwEx(e);
			}
		}
		// 创建游客
		initialize();

		return true;
	}

	/**
	 * Never returns: SccException is rethrown as is and anything else is wrapped in
	 * RuntimeException.
	 */
	private void throwEx(Exception e) {
		if (e instanceof SccException) {
			throw (SccException) e;
		} else {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The LOGIN_STATE flag becomes true only for a non-zero user id. On failure it is cleared and
	 * the error is rethrown, which aborts a login in progress.
	 */
	private void fetchUser() {
		try {
			OUser user = identityService.getSimpleUser();
			userId = user.getId();
			saveUser(user);
			Log.d(LOGTAG, "Fetch user = " + user);
			prefs.edit()
					.putBoolean("LOGIN_STATE", user.getId() != GUEST_USER_ID)
					.commit();
		} catch (Exception e) {
			Log.d(LOGTAG, "Fetch user error", e);
			prefs.edit().putBoolean("LOGIN_STATE", false).commit();
			throwEx(e);
		}
	}

	/**
	 * A null user clears the stored entry, so getUser then returns null.
	 */
	public void saveUser(OUser tUser) {
		if (tUser != null) {
			prefs.edit().putString("SCC_USER", Base64.encodeObject(tUser))
					.commit();
		} else {
			prefs.edit().putString("SCC_USER", null).commit();
		}

	}

	public OUser getUser() {

		String encodedString = prefs.getString("SCC_USER", null);
		if (!TextUtils.isEmpty(encodedString)) {
			return (OUser) Base64.decodeToObject(encodedString);
		}
		return null;
	}

	/**
	 * Blocking call on the caller's thread; the result is not cached.
	 */
	public OUser getSyncUser() {
		return identityService.getSimpleUser();
	}

	public void getAsyncUser(final AsyncMethodCallback<OUser> callback) {

		Exec.exe(new Task<OUser>() {
			@Override
			public OUser call() throws Exception {
				return identityService.getSimpleUser();
			}

			@Override
			public void onComplete(OUser result) {
				if (result != null) {
					saveUser(result);
				}

				if (callback != null) {
					callback.onComplete(result);
				}
			}

			@Override
			public void onError(Exception ex) {

				// On failure, a cached user is reported as a completion, and the error is passed
				// on only when nothing is cached.
				OUser user = Session.this.getUser();
				if (user != null) {

					if (callback != null) {
						callback.onComplete(user);
					}

				} else {
					if (callback != null) {
						callback.onError(ex);
					}
				}

			}
		});

	}

	public void getUserByToken(String token,
			final AsyncMethodCallback<OUser> callback) {

		// The given token replaces the stored one before the task runs, so the interceptor sends
		// it with getSimpleUser.
		deleteToken();

		this.saveToken(token);

		Exec.exe(new Task<OUser>() {

			@Override
			public OUser call() throws Exception {
				return identityService.getSimpleUser();
			}

			@Override
			public void onComplete(OUser result) {
				if (result != null) {
					saveUser(result);
				}

				if (callback != null) {
					callback.onComplete(result);
				}
			}

			@Override
			public void onError(Exception ex) {

				// A rejected token is removed, so the next initialize creates a guest session.
				deleteToken();

				if (callback != null) {
					callback.onError(ex);
				}

			}

		});
	}

	/***
	 * 注册终端
	 */
	private void registerTerminal() {

		Log.d(LOGTAG, "registerTerminal...");
		TTerminalEnvironment tEnvironment = new TTerminalEnvironment();

		TTerminal terminal = new TTerminal();
		terminal.setDeviceType(TDeviceType.PHONE);
		terminal.setDeviceModel(Build.DEVICE);
		terminal.setOsType(TOSType.Android);
		terminal.setScreenX(displayParam.getWidth());
		terminal.setScreenY(displayParam.getHeight());

		tEnvironment.setTerminal(terminal);
		tEnvironment.setLatitude(0);
		tEnvironment.setLongtitude(0);

		tEnvironment.setImei(terminalParam.getImei());
		tEnvironment.setDeviceToken(terminalParam.getImei());
		tEnvironment.setClientVersion(terminalParam.getVersion());
		tEnvironment.setOsVersion(Build.VERSION.RELEASE);

		identityService.logSessionTerminal(tEnvironment);

	}

}
