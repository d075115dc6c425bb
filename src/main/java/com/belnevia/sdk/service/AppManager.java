/*
 * Tracks activities in two lists: created until destroyed, and started until stopped. Every method
 * is synchronized on the single instance.
 */
package com.belnevia.sdk.service;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities: those created and not yet destroyed, and those started and not yet
 * stopped (on screen).
 */
public final class AppManager {

	private static final AppManager INSTANCE = new AppManager();

	private final List<Activity> mActivities = new ArrayList<Activity>();
	private final List<Activity> mStarted = new ArrayList<Activity>();

	private AppManager() {
	}

	public static AppManager getAppManager() {
		return INSTANCE;
	}

	public synchronized void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		mActivities.remove(activity);
		// Also dropping the activity from mStarted keeps a destroyed activity from ever counting
		// as on screen.
		mStarted.remove(activity);
	}

	public synchronized void startActivity(Activity activity) {
		// The check keeps one entry when a start is reported twice. addActivity has no such check,
		// and remove drops only the first match.
		if (!mStarted.contains(activity)) mStarted.add(activity);
	}

	public synchronized void stopActivity(Activity activity) {
		mStarted.remove(activity);
	}
}
