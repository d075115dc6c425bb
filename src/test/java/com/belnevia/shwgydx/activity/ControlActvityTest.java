/*
 * Robolectric tests that ControlActvity routes a VIEW link or a push notice's URL to the matching
 * screen, carries the URI along as the started intent's data, and finishes itself whether or not
 * it starts anything.
 */
package com.belnevia.shwgydx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.belnevia.shwgydx.entity.PushEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlActvityTest {

	/**
	 * A shwgydx link that routes to SplashActivity, shared by three tests.
	 */
	private static final String SCORES = "shwgydx://mark/score";

	/** Runs ControlActvity on the intent; it always finishes; returns the screen it started. */
	private static Intent startedFrom(Intent intent) {
		// Only create is run; routing, the start and finish all happen in onCreate.
		ControlActvity activity = Robolectric.buildActivity(ControlActvity.class, intent).create().get();
		assertTrue(activity.isFinishing());
		// Null when nothing was started, which noDataJustFinishes checks.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void aScoresLinkOpensSplashActivityWithThatUri() {
		Intent started = startedFrom(new Intent(Intent.ACTION_VIEW, Uri.parse(SCORES)));
		assertEquals("com.belnevia.mark.ui.SplashActivity", started.getComponent().getClassName());
		assertEquals(Uri.parse(SCORES), started.getData());
	}

	@Test
	public void aCalendarLinkOpensIndexActivity() {
		Intent started = startedFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("shwgydx://calendar")));
		assertEquals("com.belnevia.jinzhiws.activity.calendar.entry.IndexActivity",
				started.getComponent().getClassName());
	}

	@Test
	public void aLinkWithOtherExtrasStillOpensItsUri() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SCORES));
		// An unrelated extra must not stop the data URI from being routed.
		intent.putExtra("from", "browser");
		Intent started = startedFrom(intent);
		assertEquals(Uri.parse(SCORES), started.getData());
	}

	@Test
	public void aNoticeOpensItsUrl() {
		PushEntity notice = new PushEntity();
		notice.setUrl(SCORES);
		Intent intent = new Intent();
		// The notice carries its URL inside the PushEntity extra; the intent has no data URI of
		// its own.
		intent.putExtra("EXTRA_NOTICE", notice);
		Intent started = startedFrom(intent);
		assertEquals("com.belnevia.mark.ui.SplashActivity", started.getComponent().getClassName());
		assertEquals(Uri.parse(SCORES), started.getData());
	}

	@Test
	public void noDataJustFinishes() {
		assertNull(startedFrom(new Intent()));
	}
}
