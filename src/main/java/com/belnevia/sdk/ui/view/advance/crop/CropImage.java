package com.belnevia.sdk.ui.view.advance.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.belnevia.sdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen that WindowWrapper.startPhotoCrop opens (request 222) and CommonActivity reaches
 * by the action android.intent.action.CROP_IMAGE. It shows the picture of "image-path"; saving
 * cuts the centre of it to the aspectX:aspectY ratio, scales that to outputX by outputY and writes
 * it to "output" in "outputFormat" (with "return-data" the bitmap also comes back as "data").
 */
public class CropImage extends Activity {

	private static final String TAG = "CropImage";

	private Bitmap mBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		// A missing "image-path" or an unreadable picture cancels and closes the screen.
		mBitmap = decode(toUri(getIntent().getStringExtra("image-path")));
		if (mBitmap == null) {
			Log.e(TAG, "no picture at " + getIntent().getStringExtra("image-path"));
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		((ImageView) findViewById(R.id.crop_view)).setImageBitmap(mBitmap);
		findViewById(R.id.crop_save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
		findViewById(R.id.crop_discard).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	private void save() {
		Intent extras = getIntent();
		// 0 means the extra was not given.
		int outputX = extras.getIntExtra("outputX", 0);
		int outputY = extras.getIntExtra("outputY", 0);
		int aspectX = extras.getIntExtra("aspectX", 0);
		int aspectY = extras.getIntExtra("aspectY", 0);
		// Without a ratio, the output size serves as the ratio, or else the picture's own size. In
		// the last case the whole picture is kept.
		if (aspectX <= 0 || aspectY <= 0) {
			aspectX = outputX > 0 ? outputX : mBitmap.getWidth();
			aspectY = outputY > 0 ? outputY : mBitmap.getHeight();
		}
		// the largest centred part of the picture with the asked ratio
		int width = mBitmap.getWidth();
		// For a 1000x800 picture at 1:1: height 1000 exceeds 800, so the crop is 800x800 at x 100,
		// y 0. Integer division truncates.
		int height = width * aspectY / aspectX;
		if (height > mBitmap.getHeight()) {
			height = mBitmap.getHeight();
			width = height * aspectX / aspectY;
		}
		Bitmap cropped = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - width) / 2,
				(mBitmap.getHeight() - height) / 2, width, height);
		if (outputX > 0 && outputY > 0) {
			// Scaled to exactly outputX by outputY, and only when both are given.
			cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
		}

		Intent result = new Intent();
		String output = extras.getStringExtra("output");
		if (output != null) {
			String format = extras.getStringExtra("outputFormat");
			Bitmap.CompressFormat compressFormat = format == null
					? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format);
			Uri outUri = toUri(output);
			try {
				// File uris are written directly; other uris go through the ContentResolver.
				OutputStream out = "file".equals(outUri.getScheme())
						? new FileOutputStream(outUri.getPath()) : getContentResolver().openOutputStream(outUri);
				try {
					cropped.compress(compressFormat, 90, out);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				// A write failure cancels the result, even when return-data was asked for.
				Log.e(TAG, "cannot write " + output, e);
				setResult(RESULT_CANCELED);
				finish();
				return;
			}
			// The result carries the output uri only once the file is written.
			result.setData(outUri);
		}
		if (extras.getBooleanExtra("return-data", false)) {
			result.putExtra("data", cropped);
		}
		setResult(RESULT_OK, result);
		finish();
	}

	/** A uri string as it is, a plain path as a file uri. */
	private static Uri toUri(String path) {
		if (path == null) return null;
		Uri uri = Uri.parse(path);
		return uri.getScheme() == null ? Uri.fromFile(new File(path)) : uri;
	}

	private Bitmap decode(Uri uri) {
		if (uri == null) return null;
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			try {
				// Returns null for data that is not an image, which ends the screen like a missing
				// picture.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure, such as a missing file or no provider, is logged and gives null.
			Log.e(TAG, "cannot read " + uri, e);
			return null;
		}
	}
}
