/*
 * Singleton that reads the identity settings from the theme's Identity style, picks an Identity
 * login strategy by the configured type, and runs login and logout against the injected Session as
 * tasks passed to Exec.exe. A normal login opens LoginActivity and stores the caller's listener,
 * and the strategy's view later calls login(context, credential), which reuses that stored
 * listener. When the strategy reports isAuth, the result goes to the calling app through
 * Identity.sendAuthResultBroadcast rather than to listener callbacks. The static identity and
 * enableAttibute fields are shared by every instance.
 */
package com.belnevia.identity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;

import com.google.inject.Inject;
import com.belnevia.identity.view.LoginActivity;
import com.belnevia.scc.android.sdk.client.Session;
import com.belnevia.scc.android.sdk.util.Exec;
import com.belnevia.scc.android.sdk.util.Task;
import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.identity.TCredentialType;
import com.belnevia.scc.api.open.identity.OUser;
import com.belnevia.sdk.android.AbsApplication;
import com.belnevia.sdk.model.guice.GuicerLoader;

import org.apache.thrift.async.AsyncMethodCallback;

/**
 * Helper主要用于处理外部应用调用SDK提供的身份认证时的一系列处理，包括登陆、登出与是否已经登陆处理。
 */
public final class AuthHelper {

	/**
	 * Static and rewritten by each constructor; while it is false, getInstance builds a fresh
	 * helper on every call.
	 */
	private static boolean enableAttibute = false;// 是否支持attrs属性
	private String authPackageName; // 外部应用包名
	private int supportVersionCode;// 支持最低客户端版本
	/**
	 * Static, so it holds the strategy chosen by the latest constructor, and it keeps any earlier
	 * value whenever a constructor does not assign it.
	 */
	private static Identity identity; // 身份认证方式
	/**
	 * Passed to every session.login call; it is -1 when the ttl attribute is absent.
	 */
	private long ttl;// token有效时间
	/**
	 * Replaced by login(context, bundle, listener) and read by login(context, credential), so the
	 * login page's submit reaches the listener of the most recent login request.
	 */
	private OnLoginListener onLoginListener;
	private boolean showBack;// 是否显示后退按钮

	private static AuthHelper authHelper;

	@Inject
	private Session session;

	@Inject
	private AbsApplication application;

	private AuthHelper(Context context) {
		// Injection runs first so that session and application are set before any method uses
		// them.
		GuicerLoader.inject(this);

		// With no AttributeSet, the values come only from the style that the theme attribute
		// identityProperty points to.
		TypedArray style = context.obtainStyledAttributes(null, R.styleable.Identity, R.attr.identityProperty, 0);
		enableAttibute = style.getBoolean(R.styleable.Identity_enable, false);
		Log.v("AuthHelper", "enableAttibute:" + enableAttibute);
		// When disabled, the fields keep their defaults and the shared identity is left as it was.
		if (enableAttibute) {
			authPackageName = style.getString(R.styleable.Identity_authPackageName);
			supportVersionCode = style.getInt(R.styleable.Identity_supportVersionCode, 0);
			ttl = style.getInt(R.styleable.Identity_ttl, -1);

			int normalLayout = style.getResourceId(R.styleable.Identity_normalLayout, 0);
			int ids5Layout = style.getResourceId(R.styleable.Identity_ids5Layout, 0);
			int identityBackLayout = style.getResourceId(R.styleable.Identity_backLayout, 0);

			String identityType = style.getString(R.styleable.Identity_type);

			showBack = style.getBoolean(R.styleable.Identity_showBack, false);
			// ids5
			String ids5LoginUrl = style.getString(R.styleable.Identity_ids5LoginUrl);
			String ids5LogoutUrl = style.getString(R.styleable.Identity_ids5LogoutUrl);

			// oauth
			String oauthKey = style.getString(R.styleable.Identity_oauthKey);
			String oauthSecret = style.getString(R.styleable.Identity_oauthSecret);
			String oauthRequestTokenURL = style.getString(R.styleable.Identity_oauthRequestTokenURL);
			String oauthAccessTokenURL = style.getString(R.styleable.Identity_oauthAccessTokenURL);
			String oauthAuthorizeURL = style.getString(R.styleable.Identity_oauthAuthorizeURL);

			Log.v("AuthHelper", "authPackageName:" + authPackageName);
			Log.v("AuthHelper", "ttl:" + ttl);
			Log.v("AuthHelper", "indentyType:" + identityType);
			Log.v("AuthHelper", "normalLayout:" + normalLayout);
			Log.v("AuthHelper", "ids5Layout:" + ids5Layout);

			// The types "auth" and any unmatched value assign no strategy, so getIdentity may
			// return an earlier one or null.
			if ("normal".equals(identityType)) {
				identity = new NormalIdentity(this, identityBackLayout, normalLayout);
			} else if ("ids5".equals(identityType)) {
				identity = new IDS5Identity(this, identityBackLayout, ids5Layout, ids5LoginUrl, ids5LogoutUrl);
			} else if ("ids".equals(identityType)) {
				identity = new IDSIdentity(this, identityBackLayout, normalLayout);
			} else if ("oauth".equals(identityType)) {
				identity = new OAUTHIdentity(this, identityBackLayout, ids5Layout, oauthKey, oauthSecret, oauthRequestTokenURL,
						oauthAccessTokenURL, oauthAuthorizeURL);
			} else if ("auth".equals(identityType)) {
				// 不做处理
			}
		}
		// Recycled after the last read, because a TypedArray must not be used after recycle.
		style.recycle();
	}

	/**
	 * 获得用来做外部登陆验证的辅助类。
	 * 
	 * @return 辅助类实例。
	 */
	public synchronized static AuthHelper getInstance(Context context) {
		// A helper built with enable on is cached; without it, the attributes are read again on
		// each call.
		if (authHelper == null || !enableAttibute)
			authHelper = new AuthHelper(context);
		return authHelper;
	}

	/**
	 * 用户登陆请求，携带缓存的用户名打开登陆页面。
	 * 
	 * @param context
	 *            需要登陆的页面。
	 */
	public final void login(Context context, OnLoginListener listener) {
		Bundle bundle = new Bundle();
		// username
		String username = application.getUsername();
		Log.v("AuthHelper", "username:" + username);
		// Key read by NormalIdentity.findView to prefill the username field.
		bundle.putString("EXTRA_USERNAME", application.getUsername());

		login(context, bundle, listener);
	}

	/**
	 * 用户登陆请求，记录登陆回调并打开登陆页面。
	 * 
	 * @param context
	 *            需要登陆的页面。
	 */
	public final void login(Context context, Bundle bundle, OnLoginListener listener) {
		// Must be stored before the activity starts, because the page's later login(context,
		// credential) call takes this listener.
		this.onLoginListener = listener;

		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtras(bundle);

		context.startActivity(intent);
	}

	/**
	 * 用户登陆请求，使用已记录的登陆回调进行验证。
	 * 
	 * @param context
	 *            需要登陆的页面。
	 */
	public final void login(Context context, TCredential credential) {
		// The listener is null if no earlier login request stored one, and the callbacks below
		// then skip it.
		login(context, credential, onLoginListener);
	}

	/**
	 * 用户登陆请求，使用凭证向服务器进行验证。
	 * 
	 * @param context
	 *            需要登陆的页面。
	 */
	public final void login(final Context context, final TCredential credential, final OnLoginListener listener) {
		// The username overload sets a null type when no strategy exists, so such credentials end
		// up as CAS here.
		if (credential.getType() == null)
			credential.setType(TCredentialType.CAS);
		// Without a strategy, or when isAuth is false, the result goes to the listener; otherwise
		// it is broadcast to the requesting app.
		if (identity == null || !identity.isAuth()) {
			if (listener != null) {
				listener.onLoginStart(context);
			}

			Exec.exe(new Task<String>() {
				@Override
				public String call() throws Exception {
					return session.login(credential, ttl);
				}

				@Override
				public void onComplete(String result) {
					if (listener != null) {
						// The credential's name and value are reported as username and password;
						// for IDS5 both hold the ticket.
						listener.onLoginSuccessfully(context, credential.getName(), credential.getValue());
					}
					// Closes the login page, if that page is the strategy's context.
					if (identity != null)
						identity.finish();
				}

				@Override
				public void onError(Exception ex) {
					if (listener != null) {
						listener.onLoginFailed(ex);
					}
					// For IDS5 this clears the WebView's session cookies; NormalIdentity and
					// IDSIdentity do nothing.
					if (identity != null)
						identity.resetCache();
				}
			});
		} else {
			Exec.exe(new Task<OUser>() {

				@Override
				public OUser call() throws Exception {
					// The user is fetched right after login in the same task, so a failure in
					// either call ends in onError.
					session.login(credential, ttl);
					return session.getUser();
				}

				@Override
				public void onComplete(OUser result) {
					String token = session.getToken();
					// The broadcast also clears isAuth and closes the login page.
					getIdentity().sendAuthResultBroadcast(token);
				}

				@Override
				public void onError(Exception ex) {
					// A null token makes AuthReceiver call onAuthFail.
					getIdentity().sendAuthResultBroadcast(null);
					identity.resetCache();
				}

			});
		}
	}

	/**
	 * 用户登陆请求，使用用户名和密码向服务器进行验证。
	 * 
	 * @param context
	 *            需要登陆的页面。
	 */
	public final void login(final Context context, String username, String password, final OnLoginListener listener) {
		final TCredential credential = new TCredential();
		credential.setName(username);
		credential.setValue(password);
		// The type comes from the active strategy, or null, which the next call turns into CAS.
		credential.setType(identity == null ? null : identity.getCredentialType());

		login(context, credential, listener);
	}

	/**
	 * 用户登出请求。
	 * 
	 * @param listener
	 *            登出回调方法。
	 */
	public final void logout(final OnLogoutListener listener) {
		if (listener != null) {
			// Called before the task is queued, so the start callback always comes before success
			// or failure.
			listener.onLogoutStart();
		}

		// remote thread
		Exec.exe(new Task<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return session.logout();
			}

			@Override
			public void onComplete(Boolean result) {
				if (listener != null) {
					listener.onLogoutSuccessfully();
				}
			}

			@Override
			public void onError(Exception ex) {
				if (listener != null) {
					listener.onLogoutFailed(ex);
				}
			}
		});
	}

	/**
	 * 添加认证信息到请求Intent中，主要用于扩展外部智慧校园应用外挂身份认证功能。
	 * 
	 * @param intent
	 *            需要添加认证的请求Intent。
	 */
	public final void authIntent(Intent intent) {
		if (intent != null) {
			// Attaches the cached token under the same key that AuthReceiver reads; a null intent
			// is ignored.
			intent.putExtra(Identity.EXTRA_ST, getToken());
			intent.putExtra("com.belnevia.sso.SHOW_BACK", showBack);
		}
	}

	/**
	 * 用户是否为游客，如果用户未登陆则为游客，如果用户已经登陆则不是为游客。
	 * 
	 * @return 游客为true，非游客为false。
	 */
	public boolean isVisitor() {
		// A visitor is anyone without a logged-in session.
		return !session.isLogin();
	}

	/**
	 * 返回缓存中的Token，Token为用户在通过服务器端验证后返回的凭证，每个请求都需要携带Token信息，以保证服务器端依据Token获取正确的用户信息。
	 * 
	 * @return Token信息。
	 */
	public String getToken() {
		return session.getToken();
	}

	/**
	 * 返回缓存中的用户信息。
	 * 
	 * @return 用户信息。
	 */
	public OUser getUser() {
		return session.getUser();
	}

	/**
	 * 异步获取用户信息。
	 * 
	 * @param resultHandler
	 *            获取用户信息后的回调函数。
	 */
	public void getAsyncUser(AsyncMethodCallback<OUser> resultHandler) {
		session.getAsyncUser(resultHandler);
	}

	/**
	 * 记住登录状态，身份验证登录帐号
	 */
	public void identityApp(final Context context) {
		// For a visitor nothing happens and no broadcast is sent.
		if (!isVisitor()) {
			// 给用户一些提示
			application.showProgressDialog(context, context.getString(R.string.identity_validate, identity.getAuthAppname()), false);
			Exec.exe(new Task<String>() {
				@Override
				public String call() throws Exception {
					// Waits two seconds while the progress dialog is shown, then reads the cached
					// token.
					Thread.sleep(2000);
					return session.getToken();
				}

				@Override
				public void onComplete(String result) {
					application.dismissProgressDialog();
					// The dialog is dismissed before the broadcast, which closes the login page.
					getIdentity().sendAuthResultBroadcast(result);
				}

				@Override
				public void onError(Exception ex) {
					ex.printStackTrace();
					application.dismissProgressDialog();
					getIdentity().sendAuthResultBroadcast(null);
				}
			});
		}
	}

	/**
	 * Null when no strategy was assigned by the constructors.
	 */
	public Identity getIdentity() {
		return identity;
	}
}
