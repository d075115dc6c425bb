package com.belnevia.sdk.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files of the camera, gallery and crop paths.
 */
public final class BitmapUtils {

	private static final String TAG = "BitmapUtils";

	private BitmapUtils() {
	}

	/** A new, not yet written JPEG file among the app's pictures, as a file Uri. */
	public static Uri getImageFileUri(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// Falls back to internal storage when external storage is not available.
		if (dir == null) dir = context.getFilesDir();
		dir.mkdirs();
		// Names differ only by the millisecond of the call.
		return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
	}

	/** Writes the bitmap as JPEG into the app's cache; null when it cannot be written. */
	public static File saveBitmap(Context context, Bitmap bitmap) {
		File file = new File(context.getCacheDir(), "bitmap_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Quality 90 of 100; JPEG keeps no alpha, so transparent pixels lose their
				// transparency.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				// Closed in finally, so a failed write still releases the file before the catch
				// below returns null.
				out.close();
			}
			return file;
		} catch (IOException e) {
			Log.e(TAG, "cannot write " + file, e);
			return null;
		}
	}
}
