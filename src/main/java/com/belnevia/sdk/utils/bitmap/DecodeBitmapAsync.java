package com.belnevia.sdk.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the image at a Uri in the background and hands it to the listener on the main thread
 * (null when it cannot be read), shrunk by powers of two to no more than twice the screen's size.
 */
public class DecodeBitmapAsync extends AsyncTask<Uri, Void, Bitmap> {

	public interface FinishListener {
		void onFinish(Uri uri, Bitmap bitmap);
	}

	private final Context mContext;
	private final FinishListener mListener;
	private Uri mUri;

	public DecodeBitmapAsync(Context context, ImageView imageView, FinishListener listener) {
		// The application context, so a task that outlives its activity does not hold on to it.
		mContext = context.getApplicationContext();
		mListener = listener;
	}

	@Override
	protected Bitmap doInBackground(Uri... uris) {
		// Only the first Uri is decoded, and it is kept for the listener.
		mUri = uris[0];
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// First pass: only outWidth and outHeight are read, no pixels.
			options.inJustDecodeBounds = true;
			decode(options);
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
			int max = 2 * Math.max(dm.widthPixels, dm.heightPixels);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			// Doubles until the longer side fits: a 4000 px image with max 2560 gets sample size
			// 2, giving 2000 px.
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > max) {
				options.inSampleSize *= 2;
			}
			return decode(options);
		} catch (Exception e) {
			Log.e("DecodeBitmapAsync", "cannot decode " + mUri, e);
			return null;
		}
	}

	private Bitmap decode(BitmapFactory.Options options) throws IOException {
		// Opened afresh on each pass, since the first pass has used up its stream.
		InputStream in = mContext.getContentResolver().openInputStream(mUri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		mListener.onFinish(mUri, bitmap);
	}
}
