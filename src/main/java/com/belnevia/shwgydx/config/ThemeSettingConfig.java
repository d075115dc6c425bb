package com.belnevia.shwgydx.config;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The home screen's theme, kept in the default preferences: 0 the plain home (MainActivity),
 * 1 and 2 the tab styles (StyleTabMainActivity).
 */
public final class ThemeSettingConfig {

	private static final String KEY_THEME = "theme_setting";

	private ThemeSettingConfig() {
	}

	public static int getTheme(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_THEME, 0);
	}
}
