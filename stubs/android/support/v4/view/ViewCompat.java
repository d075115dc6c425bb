/*
 * Stand-in for support-v4's ViewCompat: r7 (the only version served) lacks resolveSizeAndState
 * and postInvalidateOnAnimation, which NoticeLayout calls. This class replaces r7's one, so it
 * also keeps the two members r7's own ViewPager calls (canScrollHorizontally,
 * getOverScrollMode). Each passes to the platform View, which has them all.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

	public static boolean canScrollHorizontally(View v, int direction) {
		return v.canScrollHorizontally(direction);
	}

	public static int getOverScrollMode(View v) {
		return v.getOverScrollMode();
	}

	public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
		return View.resolveSizeAndState(size, measureSpec, childMeasuredState);
	}

	public static void postInvalidateOnAnimation(View view) {
		view.postInvalidateOnAnimation();
	}
}
