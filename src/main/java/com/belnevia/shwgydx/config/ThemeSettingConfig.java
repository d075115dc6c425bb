package com.belnevia.shwgydx.config;

import android.content.Context;
import android.preference.PreferenceManager;

import com.belnevia.shwgydx.R;

/**
 * The home screen's theme, kept in the default preferences: 0 the plain home (MainActivity),
 * 1 and 2 the tab styles (StyleTabMainActivity).
 */
public final class ThemeSettingConfig {

	private static final String KEY_THEME = "theme_setting";

	private ThemeSettingConfig() {
	}

	/**
	 * A theme never stored reads as 0, the plain home.
	 */
	public static int getTheme(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_THEME, 0);
	}

	/** The title bar's background for the home theme: one colour per theme. */
	public static int getThemeTitleId(Context context) {
		switch (getTheme(context)) {
		case 1:
			return R.color.theme_title_1;
		case 2:
			return R.color.theme_title_2;
		// Any value other than 1 and 2, including 0, gets theme 0's colour.
		default:
			return R.color.theme_title_0;
		}
	}
}
