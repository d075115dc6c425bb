package com.belnevia.shwgydx.config;

import android.content.Context;

import com.belnevia.sdk.model.guice.GuicerLoader;

import org.elderen.push.ServiceManager;

/**
 * Starts the push service at start-up, with the configuration the application binds
 * (LauncherApplication.getPushConfigurations); PushService then logs in to the push server.
 */
public final class PushAssist {

	private PushAssist() {
	}

	public static void startPushRequest(Context context) {
		// The ServiceManager comes from the injector, so the application's bindings must be in
		// place before this runs.
		GuicerLoader.getInjector().getInstance(ServiceManager.class).startService();
	}
}
