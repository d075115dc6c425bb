/*
 * Robolectric tests of the photo flow in AbsActivity: taking a picture or picking one, cropping it
 * on the CropImage screen, and getting back its URI and decoded bitmap. The test answers each
 * started activity itself, writing a JPEG where the camera or gallery would have produced it, then
 * drives the crop screen's save button and hands its result back. PhotoActivity records each
 * returned URI and decodes it; the bitmap arrives later, so awaitBitmap polls for it.
 */
package com.belnevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.belnevia.sdk.android.AbsActivity;
import com.belnevia.sdk.ui.view.advance.crop.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoCropTest {

	/** A screen that decodes each image it gets back. */
	public static class PhotoActivity extends AbsActivity {
		/**
		 * URIs in the order they are returned; index 0 is the one that follows the crop.
		 */
		final List<String> uris = new ArrayList<String>();
		Bitmap bitmap;
		File bitmapFile;

		public int returnTitlteBackground() {
			return 0;
		}

		@Override
		public void onReturnImageUri(String imageUri) {
			uris.add(imageUri);
			// The bitmap comes back later through onReturnBitmap, which awaitBitmap waits for.
			decodeBitmap(imageUri, null);
		}

		@Override
		public void onReturnBitmap(String strUri, ImageView imageView, Bitmap bitmap, File tmpFile) {
			this.bitmap = bitmap;
			bitmapFile = tmpFile;
		}
	}

	private PhotoActivity activity;

	@Before
	public void setUp() {
		// Set before the activity is built, so any external storage check during setup or in
		// doCamera sees storage as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
	}

	@Test
	public void aPhotoTakenComesBackCroppedAndDecoded() throws Exception {
		// With true the returned photo goes on to the crop screen, as cropAndReturn expects.
		activity.doCamera(true);
		ShadowActivity shadow = shadowOf(activity);
		Intent camera = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// A 640 by 480 JPEG is written to the camera's output path before the result is delivered.
		writePicture(new File(photo.getPath()), 640, 480);
		// The camera result carries no data intent; the activity relies on the output URI it
		// chose.
		shadow.receiveResult(camera, Activity.RESULT_OK, null);

		// cropped in place: the photo's own file
		cropAndReturn(shadow);
		assertEquals(photo.toString(), activity.uris.get(0));
		// The 640 by 480 photo is cropped to a 160 by 160 square in its own file.
		assertSize(new File(photo.getPath()), 160, 160);
		awaitBitmap();
		assertEquals(160, activity.bitmap.getWidth());
		assertEquals(160, activity.bitmap.getHeight());
		assertNotNull(activity.bitmapFile);
	}

	@Test
	public void aPickedPictureIsCroppedIntoANewFile() throws Exception {
		activity.doGallery(true);
		ShadowActivity shadow = shadowOf(activity);
		Intent gallery = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		File picked = new File(activity.getCacheDir(), "picked.jpg");
		writePicture(picked, 300, 500);
		// The gallery result carries the picked file's URI as its data.
		shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		cropAndReturn(shadow);
		String cropped = activity.uris.get(0);
		assertNotEquals(Uri.fromFile(picked).toString(), cropped);
		assertSize(new File(Uri.parse(cropped).getPath()), 160, 160);
		// The picked file keeps its 300 by 500 size, so the crop wrote only to the new file.
		assertSize(picked, 300, 500);
	}

	/** Runs the crop screen the activity started, saves, and hands its result back. */
	private void cropAndReturn(ShadowActivity shadow) {
		// The crop screen is the next activity started for a result, after the camera or gallery
		// intent already taken.
		Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
		assertEquals(CropImage.class.getName(), cropIntent.getComponent().getClassName());
		// Built with the crop intent so the screen reads the source and output settings it was
		// given.
		CropImage crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
		// Save sets the screen's result, which is read from its shadow and delivered back to the
		// activity.
		crop.findViewById(R.id.crop_save).performClick();
		ShadowActivity cropShadow = shadowOf(crop);
		assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
		shadow.receiveResult(cropIntent, Activity.RESULT_OK, cropShadow.getResultIntent());
	}

	private void awaitBitmap() throws InterruptedException {
		// At most 250 rounds of 20 ms, about 5 s, idling the main looper so a posted
		// onReturnBitmap can run.
		for (int i = 0; i < 250 && activity.bitmap == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(activity.bitmap);
	}

	private static void writePicture(File file, int width, int height) throws Exception {
		// Parent directories are created because the cache or output folder may not exist yet.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	private static void assertSize(File file, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are decoded, so no pixels are allocated and outWidth and outHeight are
		// filled.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		// Width and height are compared as one string so a failure shows both.
		assertEquals(width + "x" + height, options.outWidth + "x" + options.outHeight);
	}
}
