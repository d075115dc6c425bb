package com.belnevia.sdk.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Decodes the image at a Uri in the background and hands it to the listener on the main thread
 * (null when it cannot be read). Minimal for start-up: decodes at full size.
 */
public class DecodeBitmapAsync extends AsyncTask<Uri, Void, Bitmap> {

	public interface FinishListener {
		void onFinish(Uri uri, Bitmap bitmap);
	}

	private final Context mContext;
	private final FinishListener mListener;
	private Uri mUri;

	public DecodeBitmapAsync(Context context, ImageView imageView, FinishListener listener) {
		mContext = context.getApplicationContext();
		mListener = listener;
	}

	@Override
	protected Bitmap doInBackground(Uri... uris) {
		mUri = uris[0];
		try {
			InputStream in = mContext.getContentResolver().openInputStream(mUri);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e("DecodeBitmapAsync", "cannot decode " + mUri, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		mListener.onFinish(mUri, bitmap);
	}
}
