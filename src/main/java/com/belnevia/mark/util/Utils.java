package com.belnevia.mark.util;

import android.content.Context;

public class Utils {

	/** The application's label, as the launcher shows it. */
	public static String getApplicationName(Context context) {
		// The launcher label, or the package name when no label is set.
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}
}
