package com.belnevia.shwgydx.application;

import android.content.Context;

import com.belnevia.sdk.ui.view.advance.lancher.IconCache;

import java.lang.ref.WeakReference;

/**
 * The home grid's model: the icon cache and the screen (Callbacks) it loads the favorites for.
 * Minimal for start-up: the launcher part writes the loading and the callbacks.
 */
public class LauncherModel {

	public interface Callbacks {
	}

	private final IconCache mIconCache;
	private WeakReference<Callbacks> mCallbacks;

	public LauncherModel(IconCache iconCache) {
		mIconCache = iconCache;
	}

	public void initialize(Callbacks callbacks) {
		mCallbacks = new WeakReference<Callbacks>(callbacks);
	}

	public void startLoader(Context context, boolean isLaunching, boolean loadAll) {
	}
}
