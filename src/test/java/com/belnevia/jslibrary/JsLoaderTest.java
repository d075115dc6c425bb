/*
 * Tests the copying of bundled JS assets into the app's JS path. JsLoader.load is called directly
 * and awaited through its callback. It must copy on the first call, skip a repeat of the same
 * version string and copy again for a new one. SplashActivity must do the copy on another thread,
 * then start MainActivity only from the main looper, and never write under the shared external
 * storage directory.
 */
package com.belnevia.jslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.belnevia.shwgydx.activity.MainActivity;
import com.belnevia.shwgydx.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsLoaderTest {

	@Test
	public void copiesTheAssetsOnceAndAgainOnlyForAnotherVersion() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		File common = new File(FilePathManager.getFileJsPath(context), "common/common.js");

		load(context, "1");
		assertTrue(common.isFile());
		// The copied file must match the asset byte for byte, decoded the same way on both sides.
		assertEquals(new String(context.getAssets().open("common/common.js").readAllBytes(), "UTF-8"),
				new String(Files.readAllBytes(common.toPath()), "UTF-8"));
		assertTrue(new File(FilePathManager.getFileJsPath(context), "plugin.apis/plugin.apis.js").isFile());

		assertTrue(common.delete());
		// The file is deleted and the same version is loaded again. It stays missing, so a
		// repeated version does not check for or restore individual files.
		load(context, "1");
		assertFalse("same version: not copied again", common.exists());

		// A different version string makes load copy everything again.
		load(context, "2");
		assertTrue(common.isFile());
	}

	@Test
	public void theSplashCopiesIntoTheAppsOwnStorageThenGoesHomeOnTheMainThread() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		// The test uses this file as the sign that the copy has got far enough. It polls up to 100
		// times at 50 ms for it.
		File last = new File(FilePathManager.getFileJsPath(app), "plugin.apis/plugin.apis.js");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
		for (int i = 0; i < 100 && !last.isFile(); i++) {
			Thread.sleep(50);
		}
		// Half a second more gives the copy thread time to post its hand-back. The next check then
		// shows that MainActivity is not started straight from that thread.
		Thread.sleep(500);
		// the copy runs on its own thread; the home is started from the main looper
		assertFalse("the home waits for the main looper", splash.isFinishing());
		// Only running the main looper's queued tasks lets the splash start the home screen and
		// finish.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		assertTrue(last.isFile());
		// Checks that no folder named after the package was made on shared storage.
		assertFalse("nothing on shared storage", new File(Environment.getExternalStorageDirectory(), app.getPackageName()).exists());
	}

	/**
	 * Blocks until onFinish runs or ten seconds pass. The latch works whichever thread calls
	 * onFinish, and a timeout fails the assertion.
	 */
	private static void load(Context context, String version) throws InterruptedException {
		final CountDownLatch finished = new CountDownLatch(1);
		JsLoader.load(context, new JsLoader.Callback() {
			@Override
			public void onFinish() {
				finished.countDown();
			}
		}, version);
		assertTrue(finished.await(10, TimeUnit.SECONDS));
	}
}
