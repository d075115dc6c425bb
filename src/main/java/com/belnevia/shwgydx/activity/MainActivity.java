/*
 * Hosts MainFragment in the content area and lets it take the back key first, so back ends the
 * grid's edit mode before it leaves the activity.
 */
package com.belnevia.shwgydx.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The home of theme 0 (LauncherApplication.toHome): MainFragment's grid.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores the fragment, so it is added only on a
		// fresh start.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
		}
	}

	@Override
	public void onBackPressed() {
		MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
		if (fragment == null || !fragment.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
