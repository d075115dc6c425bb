/*
 * Settings are kept in the app's default SharedPreferences, with one shared instance per Context.
 * loadConfig must run before any get or set, because mPrefs stays null until then.
 */
package com.belnevia.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * IConfig kept in the app's default SharedPreferences.
 */
public class PreferenceConfig implements IConfig {

	private static PreferenceConfig sConfig;

	private final Context mContext;
	private SharedPreferences mPrefs;

	private PreferenceConfig(Context context) {
		mContext = context;
	}

	public static synchronized PreferenceConfig getPreferenceConfig(Context context) {
		// A different Context object replaces the shared instance, and the new one must be loaded
		// again.
		if (sConfig == null || sConfig.mContext != context) {
			sConfig = new PreferenceConfig(context);
		}
		return sConfig;
	}

	@Override
	public void loadConfig() {
		mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
	}

	@Override
	public Boolean isLoadConfig() {
		return mPrefs != null;
	}

	@Override
	public void setBoolean(String key, Boolean value) {
		// commit writes synchronously, so each set blocks the caller until the value is stored.
		mPrefs.edit().putBoolean(key, value).commit();
	}

	@Override
	public void setString(String key, String value) {
		mPrefs.edit().putString(key, value).commit();
	}

	@Override
	public void setLong(String key, long value) {
		mPrefs.edit().putLong(key, value).commit();
	}

	@Override
	public boolean getBoolean(String key, Boolean defValue) {
		// defValue is unboxed, so it must not be null.
		return mPrefs.getBoolean(key, defValue);
	}

	@Override
	public long getLong(String key, Long defValue) {
		return mPrefs.getLong(key, defValue);
	}

	@Override
	public String getString(String key, String defValue) {
		return mPrefs.getString(key, defValue);
	}
}
