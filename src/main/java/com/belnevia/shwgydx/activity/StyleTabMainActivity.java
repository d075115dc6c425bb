/*
 * Picks the home's content by the stored theme. In theme 2 it inflates home_grid itself on a dark
 * background and drives its own HomeGrid; any other theme gets MainFragment. mGrid is set only in
 * theme 2, and resume, back and upload all branch on it.
 */
package com.belnevia.shwgydx.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.belnevia.shwgydx.R;
import com.belnevia.shwgydx.application.LauncherApplication;
import com.belnevia.shwgydx.config.ThemeSettingConfig;
import com.belnevia.shwgydx.provider.ApplicationInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * The home of themes 1 and 2 (LauncherApplication.toHome): theme 1 shows MainFragment's grid,
 * theme 2 its own grid on a dark background, with white labels.
 */
public class StyleTabMainActivity extends FragmentActivity {

	private HomeGrid mGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (ThemeSettingConfig.getTheme(this) == 2) {
			View root = getLayoutInflater().inflate(R.layout.home_grid, null);
			root.setBackgroundResource(R.color.home_bg_dark);
			setContentView(root);
			mGrid = new HomeGrid(this, root, new IconsAdapter(this, this, new ArrayList<ApplicationInfo>(),
					LauncherApplication.getInstance().getIconCache()));
		} else if (savedInstanceState == null) {
			// Only on a first start; after recreation the fragment manager restores the fragment.
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The fragment reloads in its own onResume, so only the activity's own grid is loaded
		// here.
		if (mGrid != null) {
			mGrid.load();
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes first to whichever grid is on screen; the activity handles it only when that
		// grid was not in edit mode.
		boolean handled = mGrid != null ? mGrid.onBackPressed() : fragmentBackPressed();
		if (!handled) {
			super.onBackPressed();
		}
	}

	private boolean fragmentBackPressed() {
		MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
		return fragment != null && fragment.onBackPressed();
	}

	public void uploadLartest(Map<Short, Map<Long, Short>> appsOrder) {
		// Uses the activity's own grid, which exists only in theme 2.
		mGrid.uploadLartest(appsOrder);
	}
}
