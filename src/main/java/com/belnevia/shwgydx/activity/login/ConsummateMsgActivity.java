/*
 * Lets a user who has just logged in fill in a nickname, one of the offered avatars and a gender,
 * then stores them on the server. The user arrives as the "OUser" extra and is edited in place.
 * After a successful update that same object is saved in the session, a config entry is emptied
 * and the home opens. An error goes to ExceptionPolicy and leaves the form open.
 */
package com.belnevia.shwgydx.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.belnevia.scc.android.sdk.client.Session;
import com.belnevia.scc.android.sdk.util.Exec;
import com.belnevia.scc.android.sdk.util.Task;
import com.belnevia.scc.api.internal.standard.TGender;
import com.belnevia.scc.api.open.identity.OIdentityService;
import com.belnevia.scc.api.open.identity.OUser;
import com.belnevia.sdk.android.AbsActivity;
import com.belnevia.sdk.exception.ExceptionPolicy;
import com.belnevia.sdk.utils.StringUtils;
import com.belnevia.sdk.utils.ToastUtils;
import com.belnevia.shwgydx.R;
import com.belnevia.shwgydx.application.LauncherApplication;

import javax.inject.Inject;

/**
 * 完善资料：登陆后用户缺少头像、性别或昵称时打开，保存到服务器（updateSimpleUser），
 * 清空保存的密码后回到首页。
 */
public class ConsummateMsgActivity extends AbsActivity implements View.OnClickListener {

	@Inject
	private OIdentityService.Iface identityService;

	@Inject
	private Session session;

	private OUser mUser;
	private EditText mEtNickname;
	private RadioGroup mRgAvatar;
	private RadioGroup mRgGender;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consummate_msg_activity);

		// This extra must be present: the form is filled from it and the save writes into it.
		mUser = (OUser) getIntent().getSerializableExtra("OUser");
		mEtNickname = (EditText) findViewById(R.id.consummate_nickname);
		mRgAvatar = (RadioGroup) findViewById(R.id.consummate_avatar);
		mRgGender = (RadioGroup) findViewById(R.id.consummate_gender);
		findViewById(R.id.consummate_save).setOnClickListener(this);

		if (mUser.getNickname() != null) {
			mEtNickname.setText(mUser.getNickname());
		}
	}

	@Override
	public void onClick(View v) {
		String nickname = mEtNickname.getText().toString().trim();
		// The avatar is the position of the checked button within its group. With nothing checked
		// no child matches, so the index is -1.
		int avatar = mRgAvatar.indexOfChild(findViewById(mRgAvatar.getCheckedRadioButtonId()));
		int gender = mRgGender.getCheckedRadioButtonId();
		// All three fields are required; a nickname of only spaces counts as empty because it was
		// trimmed above.
		if (StringUtils.isBlank(nickname) || avatar < 0 || gender == View.NO_ID) {
			ToastUtils.showToast(this, R.string.consummate_incomplete);
			return;
		}
		mUser.setNickname(nickname);
		// 系统头像：文件id依次为1、2、3
		mUser.setAvatar(Long.valueOf(avatar + 1));
		// Any checked button other than the male one means female.
		mUser.setGender(gender == R.id.consummate_male ? TGender.MALE : TGender.FEMALE);

		showProgress();
		Exec.exe(new Task<Void>() {
			@Override
			public Void call() throws Exception {
				identityService.updateSimpleUser(mUser);
				return null;
			}

			@Override
			public void onComplete(Void result) {
				hideProgress();
				session.saveUser(mUser);
				getConfig().setString("shwgydxsmcp_user_password_key", "");
				LauncherApplication.toHome(ConsummateMsgActivity.this);
				finish();
			}

			@Override
			public void onError(Exception ex) {
				hideProgress();
				ExceptionPolicy.processException(ConsummateMsgActivity.this, ex);
			}
		});
	}

	@Override
	public int returnTitlteBackground() {
		return 0;
	}

	@Override
	public int getTitleOperation() {
		return 2;
	}

	@Override
	public CharSequence returnTitleName() {
		return getString(R.string.consummate_title);
	}
}
