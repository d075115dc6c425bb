/*
 * Builds the login screen by getting an identity component from the auth helper singleton, setting
 * the layout and letting the component fill the container with its views. When the launching
 * intent carries the fixed auth URI as its data, the component is put into auth mode with the
 * caller's package, app name and SDK version, and the helper is asked to identify the app;
 * otherwise auth mode is cleared. Title-bar callbacks read the back layout from the same
 * component, so init must run before findView and before those callbacks.
 */
package com.belnevia.identity.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.belnevia.identity.AuthHelper;
import com.belnevia.identity.Identity;
import com.belnevia.identity.R;
import com.belnevia.sdk.android.AbsActivity;

public class LoginActivity extends AbsActivity {
	
	// 账户登录组件
	private Identity mIdentity;
	private ViewGroup mVgContainer;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must follow init: findView and returnBackView dereference mIdentity, which is only set
		// there, and findViewById needs the content view already set.
		init();
		
		findView();
	}
	
	private void init() {
		mIdentity = AuthHelper.getInstance(this).getIdentity();
		
		setContentView(R.layout.login_activity);
	}
	
	private void findView() {
		// 获取根容器，并调用组件构建View组件
		mVgContainer = (ViewGroup) findViewById(R.id.login_container);
		mIdentity.findView(this, getIntent().getExtras(), mVgContainer);
		

		
		// 获取auth app  认证所需要的参数
		int authVersionSdk = getIntent().getIntExtra("com.belnevia.sso.SDK_VERSION", 0);
		String authPackagename = getIntent().getStringExtra("com.belnevia.sso.PACKAGE_NAME");
		String authAppname = getIntent().getStringExtra("com.belnevia.sso.APP_NAME");
		
		Uri uri = this.getIntent().getData();
		// Only an exact, case-sensitive match of the whole URI string enables auth mode; any other
		// or missing data resets it to false.
		if (uri != null && "BelneviaAuth://app".equals(uri.toString())) {
			mIdentity.setAuth(true);
			mIdentity.setAuthPackagename(authPackagename);
			mIdentity.setAuthAppname(authAppname);
			mIdentity.setAuthVersionSdk(authVersionSdk);
			
			AuthHelper.getInstance(this).identityApp(this);
		} else {
			mIdentity.setAuth(false);
		}
		
	}

	@Override
	public int returnTitlteBackground() {
		return 0;
	}

	/**
	 * 3 sets both bits, so the title bar shows the back view and the title.
	 */
	@Override
	public int getTitleOperation() {
		// TitleBar bits: 1 the back view, 2 the title.
		return 3;
	}

	@Override
	public int returnBackView() {
		// Valid only after init has set mIdentity.
		return mIdentity.getBackLayout();
	}

	@Override
	public CharSequence returnTitleName() {
		return getString(R.string.identity_login);
	}
	
	@Override
	public void onBackAction() {
		super.onBackAction();
		// The activity finishes after the base back handling on every back action.
		finish();
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
