package com.belnevia.shwgydx.activity;

import android.net.Uri;
import android.os.Bundle;

import com.belnevia.identity.AuthHelper;
import com.belnevia.scc.android.sdk.client.Session;
import com.belnevia.scc.android.sdk.util.Exec;
import com.belnevia.scc.android.sdk.util.Task;
import com.belnevia.sdk.android.AbsActivity;
import com.belnevia.shwgydx.application.LauncherApplication;
import com.belnevia.shwgydx.config.ThemeSettingConfig;
import com.belnevia.shwgydx.entity.PushEntity;
import com.belnevia.shwgydx.entity.UriMatcherAssist;
import com.belnevia.shwgydx.log.LogUtil;

import javax.inject.Inject;

/**
 * A single activity that handles the login action and intents from the push
 * or with a uri, then finishes.
 */
public class ControlActvity extends AbsActivity {

	private PushEntity mPushEntity;
	@Inject
	private UriMatcherAssist mUriMatcherAssist;

	@Inject
	private Session session;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String action = getIntent().getAction();

		// The login action logs out any current session in the background, clears the stored
		// password and only then starts login, so the old logout cannot undo the new login.
		if ("belnevia.intent.action.LOGIN".equals(action)) {
			boolean isLogin = session.isLogin();
			LogUtil.getLogger().d("--------ACTION_LOGIN=" + isLogin);
			if (isLogin)
				Exec.exe(new Task<Boolean>() {

					@Override
					public Boolean call() throws Exception {

						return session.logout();
					}

					@Override
					public void onComplete(Boolean result) {
						LogUtil.getLogger().d("-----result----" + result);
						getConfig().setString(
								"shwgydxsmcp_user_password_key", "");
						AuthHelper.getInstance(ControlActvity.this).login(ControlActvity.this,
								((LauncherApplication) getApplicationZ()).getLoginListener());
					}

					@Override
					public void onError(Exception ex) {
						LogUtil.getLogger().e(ex);
						AuthHelper.getInstance(ControlActvity.this).login(ControlActvity.this,
								((LauncherApplication) getApplicationZ()).getLoginListener());
					}
				});
			else
				AuthHelper.getInstance(this).login(this,
						((LauncherApplication) getApplicationZ()).getLoginListener());
		} else {
			Uri uri = null;
			Bundle bundle = getIntent().getExtras();
			// A push entity's url comes first, else the intent data.
			if (bundle != null) {
				// from notice
				mPushEntity = (PushEntity) bundle.getSerializable("EXTRA_NOTICE");
				if (mPushEntity != null) {
					uri = Uri.parse(mPushEntity.getUrl());
				}

			}
			if (uri == null) {
				// from intent data
				uri = getIntent().getData();
			}
			LogUtil.getLogger().d("toMatcher uri:" + uri);

			if (uri != null) {
				mUriMatcherAssist.startActvity(this, uri.toString(), -1L);
			}
		}

		// The activity always finishes, so it never stays on screen.
		this.finish();

	}

	@Override
	public int returnTitlteBackground() {
		return ThemeSettingConfig.getThemeTitleId(this);
	}
}
