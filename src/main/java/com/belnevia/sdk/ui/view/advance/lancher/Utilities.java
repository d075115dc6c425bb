package com.belnevia.sdk.ui.view.advance.lancher;

import android.content.Context;
import android.graphics.Bitmap;

import com.belnevia.sdk.utils.ScreenUtils;

/**
 * Icon helpers of the launcher grid.
 */
public final class Utilities {

	/** The grid's icon side, in dp. */
	private static final int ICON_SIZE_DP = 48;

	/**
	 * Returns the bitmap scaled to the grid's icon size, or the bitmap itself when it already has
	 * that size (or is null).
	 */
	public static Bitmap resampleIconBitmap(Bitmap bitmap, Context context) {
		// Rounded, since a bitmap side must be a whole number of pixels.
		int size = Math.round(ScreenUtils.dpToPx(context, ICON_SIZE_DP));
		if (bitmap == null || (bitmap.getWidth() == size && bitmap.getHeight() == size)) {
			return bitmap;
		}
		// The result is always square, so a non-square icon is stretched; true smooths the
		// scaling.
		return Bitmap.createScaledBitmap(bitmap, size, size, true);
	}
}
