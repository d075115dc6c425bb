/*
 * Builds a NoticeLayout in code with one 300px panel and drags the panel up with synthetic
 * touches. It then steps the settle animation until the layout reports the panel collapsed, and
 * checks that the panel sits fully above the top.
 */
package com.belnevia.widget.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belnevia.widget.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class NoticeLayoutTest {

	private boolean collapsed;

	@Test
	public void thePanelDraggedUpCollapses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NoticeLayout layout = new NoticeLayout(activity);
		View panel = new View(layout.getContext());
		panel.setId(R.id.dragLayout);
		layout.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
		// Called by hand because nothing is inflated here; the panel and its id are in place
		// before the call.
		layout.onFinishInflate();
		activity.setContentView(layout);
		shadowOf(Looper.getMainLooper()).idle();
		layout.setPanelSlideListener(new NoticeLayout.PanelSlideListener() {
			public void onPanelCollapsed() {
				collapsed = true;
			}
		});

		long down = SystemClock.uptimeMillis();
		touch(layout, down, MotionEvent.ACTION_DOWN, 150);
		for (int i = 1; i <= 5; i++) {
			// Five moves of 40px each, upward: y goes 110, 70, 30, -10, then -50.
			touch(layout, down + i * 10, MotionEvent.ACTION_MOVE, 150 - i * 40);
		}
		touch(layout, down + 60, MotionEvent.ACTION_UP, -50);
		// The panel followed the finger from y 150 to -50, so its top is 200px up.
		assertEquals(-200, panel.getTop());

		for (int i = 0; i < 100 && !collapsed; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			// Each pass advances the looper 16ms and runs one settle step; 100 passes cap the
			// wait.
			layout.computeScroll();
		}
		assertTrue(collapsed);
		assertEquals(-300, panel.getTop());
	}

	private static void touch(View view, long downTime, int action, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, downTime, action, 240, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
