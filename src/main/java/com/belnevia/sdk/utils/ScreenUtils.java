/*
 * Scales dp by display density, so 40 dp at density 2.0 gives 80 px; a null context returns -1.
 */
package com.belnevia.sdk.utils;

import android.content.Context;

public class ScreenUtils {
	public static float dpToPx(Context context, float dp) {
		if (context == null) {
			return -1;
		}
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
