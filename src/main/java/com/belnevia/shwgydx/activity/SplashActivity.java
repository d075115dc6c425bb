package com.belnevia.shwgydx.activity;

import com.belnevia.jslibrary.AbsSplashActivity;
import com.belnevia.shwgydx.application.LauncherApplication;

/**
 * The start: once the JS assets are in place, the home.
 */
public class SplashActivity extends AbsSplashActivity {

	@Override
	public void initSplashActivity() {
		LauncherApplication.toHome(this);
		// Finished, so back from the home does not return here.
		finish();
	}
}
