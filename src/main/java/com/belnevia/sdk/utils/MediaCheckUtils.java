/*
 * True only when the external storage state equals MEDIA_MOUNTED; read-only or absent storage
 * gives false.
 */
package com.belnevia.sdk.utils;

import android.os.Environment;

public class MediaCheckUtils {

	public static boolean checkSDCard() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
			return true;
		else
			return false;
	}

}
