package com.belnevia.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Robolectric's paused main looper, for tests whose calls answer on it from other threads. */
public final class MainLooper {

	private MainLooper() {
	}

	/**
	 * Runs the main looper, its clock going on (pagers scroll, long presses fire), until the
	 * condition holds; fails after 10 s.
	 */
	public static void waitFor(BooleanSupplier condition) {
		// the deadline is wall time, because the condition may wait on other threads
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// 50 ms of looper time per pass, so delayed messages fire too
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				// gives real time to threads the condition waits on
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// BooleanSupplier callers do not declare InterruptedException, so it is rethrown
				// unchecked
				throw new IllegalStateException(e);
			}
		}
	}
}
