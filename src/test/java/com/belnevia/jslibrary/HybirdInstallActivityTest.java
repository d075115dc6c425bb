/*
 * Robolectric tests for HybirdInstallActivity. Each test writes a file into a temporary folder and
 * opens the activity with a VIEW intent whose data is that file and whose install name is "demo".
 * It then polls until the activity finishes. A real zip must be unpacked under the js/apps path,
 * broadcast the install action, reach a registered status listener once and leave no worker thread
 * behind. A non-zip file must end in the zip_err toast.
 */
package com.belnevia.jslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.belnevia.shwgydx.application.LauncherApplication;
import com.belnevia.shwgydx.application.StatusListenerTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HybirdInstallActivityTest {

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards, so the zips never
	 * outlive a test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void mountSdCard() {
		// Runs before every test, so each one starts with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Launches the install and waits for it to end. It returns only once the activity is
	 * finishing, for success and failure alike.
	 */
	private HybirdInstallActivity install(File zip) throws Exception {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(zip));
		intent.putExtra(MyConstant.EXTRA_INSTALL_NAME, "demo");
		// Only the create step of the lifecycle is driven; the test relies on that being enough to
		// start the install.
		HybirdInstallActivity activity = Robolectric.buildActivity(HybirdInstallActivity.class, intent)
				.create().get();
		// the unzip runs on its own thread, a second late, then hands back to the main looper
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(100);
			// Runs whatever the background thread has posted to the main looper. Without this the
			// hand-back never runs and isFinishing stays false, so the loop would run its full 100
			// rounds.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// After 100 rounds of 100 ms, about ten seconds, an install that never finished fails
		// here.
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void unpacksTheZipUnderJsAppsAndTheListenersHearTheInstall() throws Exception {
		File zip = tmp.newFile("demo.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// Entries sit under "demo/" and are expected back at js/apps/demo/..., so the paths inside
		// the zip are kept relative to the apps folder.
		out.putNextEntry(new ZipEntry("demo/index.html"));
		out.write("<html></html>".getBytes("UTF-8"));
		out.putNextEntry(new ZipEntry("demo/app.js"));
		out.write("var a = 1;".getBytes("UTF-8"));
		out.close();

		StatusListenerTest.Heard heard = new StatusListenerTest.Heard();
		// The listener is registered before the install so that its notification cannot be missed.
		LauncherApplication.getInstance().registerDownloadStatusListener(heard);

		HybirdInstallActivity activity = install(zip);
		// One more pass, so work posted to the main looper after the activity began finishing has
		// run before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		String apps = FilePathManager.getFileJsAppPath(activity);
		assertTrue(apps.endsWith("/js/apps"));
		assertEquals("<html></html>", read(new File(apps, "demo/index.html")));
		assertEquals("var a = 1;", read(new File(apps, "demo/app.js")));
		// Takes the first broadcast the application sent, so any earlier broadcast would make this
		// check fail.
		Intent sent = shadowOf(RuntimeEnvironment.getApplication())
				.getBroadcastIntents().get(0);
		assertEquals(MyConstant.HYBIRD_INSTALL_ACTION, sent.getAction());
		// Exactly one install notification: a duplicate delivery would also fail.
		assertEquals(1, heard.installs);
		// the unzip's thread ends once it has handed back
		for (int i = 0; i < 50 && unzipThreadRuns(); i++) {
			Thread.sleep(100);
		}
		// Waits up to 50 rounds of 100 ms for the thread to end before failing.
		assertFalse(unzipThreadRuns());
	}

	/**
	 * Recognises the unzip's thread by any stack frame whose class is nested in
	 * HybirdInstallActivity (name starting with its name plus "$"). A frame of that kind in any
	 * live thread counts as running.
	 */
	private static boolean unzipThreadRuns() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().startsWith(HybirdInstallActivity.class.getName() + "$")) return true;
			}
		}
		return false;
	}

	@Test
	public void aBrokenZipShowsZipErr() throws Exception {
		File zip = tmp.newFile("broken.zip");
		FileOutputStream out = new FileOutputStream(zip);
		// Plain text with no zip structure, so reading it as a zip has to fail.
		out.write("no zip at all".getBytes("UTF-8"));
		out.close();

		// install still asserts that the activity finishes, so a failed unzip must close the
		// screen too.
		HybirdInstallActivity activity = install(zip);

		assertEquals(activity.getString(R.string.zip_err), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Reads the whole file and decodes it as UTF-8, matching how the zip entries were written.
	 */
	private static String read(File file) throws Exception {
		return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
