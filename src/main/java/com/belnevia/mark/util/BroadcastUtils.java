package com.belnevia.mark.util;

import android.content.Context;
import android.content.Intent;

public class BroadcastUtils {

	/** Sends a broadcast with the given action to every screen that listens for it. */
	public static void sendBroadcast(Context context, String action) {
		// The Intent carries only the action, with no extras and no target package.
		context.sendBroadcast(new Intent(action));
	}
}
