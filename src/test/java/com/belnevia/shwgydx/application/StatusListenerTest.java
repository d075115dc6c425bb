/*
 * A Robolectric test that a change notified under the downloads content URI reaches a registered
 * LauncherApplication.StatusListener as a download change only.
 */
package com.belnevia.shwgydx.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnevia.providers.downloads.Downloads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusListenerTest {

	/** Counts what it hears. */
	public static class Heard implements LauncherApplication.StatusListener {
		public int downloads;
		public int installs;

		@Override
		public void onDownloadStatusChanged() {
			downloads++;
		}

		@Override
		public void onInstallStatusChanged() {
			installs++;
		}
	}

	@Test
	public void aChangeUnderDownloadsReachesOnDownloadStatusChanged() {
		LauncherApplication app = LauncherApplication.getInstance();
		Heard heard = new Heard();
		app.registerDownloadStatusListener(heard);

		// A child URI with an extra path segment still reaches the listener, so the observer must
		// hear changes below the downloads URI.
		app.getContentResolver().notifyChange(Downloads.CONTENT_URI.buildUpon().appendPath("7").build(), null);
		// Observer callbacks are posted to the main looper, so it is idled before counting.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, heard.downloads);
		assertEquals(0, heard.installs);
	}
}
