/*
 * Username and password form strategy that inflates its layout into the login page and prefills
 * the username from the bundle's EXTRA_USERNAME. On submit it checks that both fields are
 * non-blank, then passes a credential of credentialType to AuthHelper.login(context, credential),
 * which uses the listener stored earlier. resetCache does nothing.
 */
package com.belnevia.identity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.identity.TCredentialType;
import com.belnevia.sdk.utils.StringUtils;
import com.belnevia.sdk.utils.ToastUtils;

public class NormalIdentity extends Identity implements View.OnClickListener {

	private TextView mTvUsername;
	private TextView mTvPassword;
	private Button mBtnSubmit;
	private InputMethodManager mInputManager = null;

	/**
	 * Subclasses overwrite this in their constructor, as IDSIdentity does with IDS.
	 */
	protected TCredentialType credentialType = TCredentialType.OTHER;

	public NormalIdentity(AuthHelper authHelper, int backLayout, int contentLayout) {
		super(authHelper, backLayout, contentLayout);
	}

	@Override
	public void findView(final Context context, Bundle bundle, ViewGroup parentView) {
		super.findView(context, bundle, parentView);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(getContentLayout(), null);
		parentView.addView(view);

		mTvUsername = (TextView) view.findViewById(R.id.identity_username);
		mTvPassword = (TextView) view.findViewById(R.id.identity_password);
		mBtnSubmit = (Button) view.findViewById(R.id.identity_submit);
		mBtnSubmit.setOnClickListener(this);
		// Obtained from the username field's context, so it can only run after the views are
		// found.
		mInputManager = (InputMethodManager) mTvUsername.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

		if (bundle != null) {
			String username = bundle.getString("EXTRA_USERNAME");
			mTvUsername.setText(username);
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.identity_submit) {
			checkInput();
		}

	}

	private void checkInput() {
		// 隐藏软键盘
		mInputManager.hideSoftInputFromWindow(mTvUsername.getWindowToken(), 0);
		// Username is checked first, so when both fields are blank only the username hint is
		// shown.
		if (StringUtils.isBlank(mTvUsername.getText().toString())) {
			ToastUtils.showToast(context, R.string.identity_username_hint);
		} else if (StringUtils.isBlank(mTvPassword.getText().toString())) {
			ToastUtils.showToast(context, R.string.identity_password_hint);
		} else {
			// 进行验证用户身份
			TCredential credential = new TCredential();
			credential.setName(mTvUsername.getText().toString());
			credential.setValue(mTvPassword.getText().toString());
			credential.setType(credentialType);
			// The context is the one stored by findView, so findView must run before submit.
			authHelper.login(context, credential);
		}
	}

	@Override
	public TCredentialType getCredentialType() {
		return credentialType;
	}

	@Override
	public void resetCache() {
	}
}
