/*
 * Builds explicit intents for PushService and starts it with them; the integer under EXTRA_CODE
 * picks what the service does.
 */
package org.elderen.push;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import org.elderen.push.config.Configurations;

/**
 * Hands instructions to PushService: 1 start, 2 stop (with a Configurations), 3 send a message,
 * 4 sync key (with named string extras).
 */
public final class ServiceUtils {

	public static final String EXTRA_CODE = "EXTRA_CODE";
	public static final String EXTRA_CONFIGURATIONS = "EXTRA_CONFIGURATIONS";

	private ServiceUtils() {
	}

	public static void startToService(Context context, int code, Configurations configurations) {
		Intent intent = new Intent(context, PushService.class);
		intent.putExtra(EXTRA_CODE, code);
		// The cast selects the Parcelable overload of putExtra, which PushService reads back with
		// getParcelableExtra.
		intent.putExtra(EXTRA_CONFIGURATIONS, (Parcelable) configurations);
		context.startService(intent);
	}

	public static void sendInstruction(Context context, int code, String[] names, String[] values) {
		Intent intent = new Intent(context, PushService.class);
		intent.putExtra(EXTRA_CODE, code);
		// Names and values pair up by index, so values needs at least as many entries as names.
		for (int i = 0; i < names.length; i++) {
			intent.putExtra(names[i], values[i]);
		}
		context.startService(intent);
	}
}
