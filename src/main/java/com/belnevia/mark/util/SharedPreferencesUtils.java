/*
 * Stores and reads the saved username, password and score in the private "mark_config" preferences
 * file. Every method opens that file on first use and caches it in one static field shared by all
 * of them, so the Context passed on later calls is not used. Writes go through commit, which
 * writes synchronously on the calling thread.
 */
package com.belnevia.mark.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	private static SharedPreferences mSharedPreferences = null;

	public static void saveUsername(Context context, String username) {
		if (mSharedPreferences == null) {
			mSharedPreferences = context.getSharedPreferences("mark_config", Activity.MODE_PRIVATE);
		}

		mSharedPreferences.edit().putString("mark_username", username).commit();
	}

	public static String getUsername(Context context) {
		if (mSharedPreferences == null) {
			mSharedPreferences = context.getSharedPreferences("mark_config", Activity.MODE_PRIVATE);
		}

		// Returns an empty string when nothing has been saved; getPassword does the same, and
		// getScores returns 0.0f.
		return mSharedPreferences.getString("mark_username", "");
	}

	public static void savePassword(Context context, String password) {
		if (mSharedPreferences == null) {
			mSharedPreferences = context.getSharedPreferences("mark_config", Activity.MODE_PRIVATE);
		}

		mSharedPreferences.edit().putString("mark_password", password).commit();
	}

	public static String getPassword(Context context) {
		if (mSharedPreferences == null) {
			mSharedPreferences = context.getSharedPreferences("mark_config", Activity.MODE_PRIVATE);
		}

		return mSharedPreferences.getString("mark_password", "");
	}

	public static void saveScores(Context context, float scores) {
		if (mSharedPreferences == null) {
			mSharedPreferences = context.getSharedPreferences("mark_config", Activity.MODE_PRIVATE);
		}

		mSharedPreferences.edit().putFloat("mark_scores", scores).commit();
	}

	public static float getScores(Context context) {
		if (mSharedPreferences == null) {
			mSharedPreferences = context.getSharedPreferences("mark_config", Activity.MODE_PRIVATE);
		}

		return mSharedPreferences.getFloat("mark_scores", 0.0f);
	}
}
