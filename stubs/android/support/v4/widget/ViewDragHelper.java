/*
 * Stand-in for support-v4's ViewDragHelper, which r7 (the only version served) lacks: drags a
 * child of a ViewGroup with the finger and settles it where the callback asks, with the members
 * NoticeLayout calls. Vertical drags only, as NoticeLayout's callback clamps only vertically.
 */
package android.support.v4.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ViewDragHelper {

	public static final int STATE_IDLE = 0;
	public static final int STATE_DRAGGING = 1;
	public static final int STATE_SETTLING = 2;

	public static abstract class Callback {

		public abstract boolean tryCaptureView(View child, int pointerId);

		public void onViewDragStateChanged(int state) {
		}

		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		}

		public void onViewReleased(View releasedChild, float xvel, float yvel) {
		}

		public int getViewVerticalDragRange(View child) {
			return 0;
		}

		public int clampViewPositionVertical(View child, int top, int dy) {
			return 0;
		}
	}

	private final ViewGroup mParent;
	private final Callback mCallback;
	private final Scroller mScroller;
	private final float mMaxVelocity;
	private final int mTouchSlop;
	private float mMinVelocity;

	private int mDragState = STATE_IDLE;
	private View mCapturedView;
	private View mDownView;
	private int mPointerId;
	private float mDownY;
	private float mLastY;
	private VelocityTracker mVelocityTracker;

	/** A higher sensitivity starts a drag after less movement. */
	private ViewDragHelper(ViewGroup forParent, float sensitivity, Callback cb) {
		mParent = forParent;
		mCallback = cb;
		ViewConfiguration vc = ViewConfiguration.get(forParent.getContext());
		// Rounds the scaled slop, where the library's helper truncates it with an int cast.
		mTouchSlop = Math.round(vc.getScaledTouchSlop() / sensitivity);
		mMaxVelocity = vc.getScaledMaximumFlingVelocity();
		mMinVelocity = vc.getScaledMinimumFlingVelocity();
		mScroller = new Scroller(forParent.getContext());
	}

	public static ViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
		return new ViewDragHelper(forParent, sensitivity, cb);
	}

	public void setMinVelocity(float minVel) {
		mMinVelocity = minVel;
	}

	public boolean shouldInterceptTouchEvent(MotionEvent ev) {
		track(ev);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				down(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				if (mDragState != STATE_DRAGGING && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
					tryCapture(mDownView);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				cancel();
				break;
		}
		return mDragState == STATE_DRAGGING;
	}

	public void processTouchEvent(MotionEvent ev) {
		track(ev);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				down(ev);
				tryCapture(mDownView);
				break;
			case MotionEvent.ACTION_MOVE:
				if (mDragState == STATE_DRAGGING) {
					dragBy((int) (ev.getY() - mLastY));
				} else if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
					tryCapture(mDownView);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mDragState == STATE_DRAGGING) {
					mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
					release(mVelocityTracker.getXVelocity(mPointerId), mVelocityTracker.getYVelocity(mPointerId));
				}
				cancel();
				break;
			case MotionEvent.ACTION_CANCEL:
				if (mDragState == STATE_DRAGGING) release(0, 0);
				cancel();
				break;
		}
		mLastY = ev.getY();
	}

	/** Animates the captured view to (left, top); false when it is there already. */
	public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
		int startLeft = mCapturedView.getLeft();
		int startTop = mCapturedView.getTop();
		int dx = finalLeft - startLeft;
		int dy = finalTop - startTop;
		if (dx == 0 && dy == 0) {
			mScroller.abortAnimation();
			setDragState(STATE_IDLE);
			return false;
		}
		// Uses the Scroller's default duration, where the library derives it from distance and
		// release velocity. The library also throws when this is called outside onViewReleased,
		// which this stub does not check.
		mScroller.startScroll(startLeft, startTop, dx, dy);
		setDragState(STATE_SETTLING);
		return true;
	}

	/**
	 * Moves a settling view one animation step; true while there is more to do. With
	 * deferCallbacks the idle state is reported from a later message, outside of drawing.
	 */
	public boolean continueSettling(boolean deferCallbacks) {
		if (mDragState != STATE_SETTLING) return false;
		boolean keepGoing = mScroller.computeScrollOffset();
		int x = mScroller.getCurrX();
		int y = mScroller.getCurrY();
		int dx = x - mCapturedView.getLeft();
		int dy = y - mCapturedView.getTop();
		mCapturedView.offsetLeftAndRight(dx);
		mCapturedView.offsetTopAndBottom(dy);
		if (dx != 0 || dy != 0) mCallback.onViewPositionChanged(mCapturedView, x, y, dx, dy);
		if (!keepGoing) {
			if (deferCallbacks) {
				mParent.post(() -> setDragState(STATE_IDLE));
			} else {
				setDragState(STATE_IDLE);
			}
		}
		return mDragState == STATE_SETTLING && keepGoing;
	}

	private void down(MotionEvent ev) {
		mPointerId = ev.getPointerId(0);
		mDownY = ev.getY();
		mLastY = mDownY;
		mDownView = childAt((int) ev.getX(), (int) ev.getY());
	}

	private void tryCapture(View child) {
		// A capture here needs a vertical drag range above zero, even on processTouchEvent's down
		// event. On down, the library's helper asks only tryCaptureView and checks the drag range
		// during slop detection.
		if (child != null && mCallback.getViewVerticalDragRange(child) > 0 && mCallback.tryCaptureView(child, mPointerId)) {
			mScroller.abortAnimation();
			mCapturedView = child;
			setDragState(STATE_DRAGGING);
		}
	}

	private void dragBy(int dy) {
		int oldTop = mCapturedView.getTop();
		int top = mCallback.clampViewPositionVertical(mCapturedView, oldTop + dy, dy);
		mCapturedView.offsetTopAndBottom(top - oldTop);
		if (top != oldTop) mCallback.onViewPositionChanged(mCapturedView, mCapturedView.getLeft(), top, 0, top - oldTop);
	}

	private void release(float xvel, float yvel) {
		mCallback.onViewReleased(mCapturedView, clamp(xvel), clamp(yvel));
		// The callback settles the view or leaves it where it is.
		if (mDragState == STATE_DRAGGING) setDragState(STATE_IDLE);
	}

	private float clamp(float velocity) {
		return Math.abs(velocity) < mMinVelocity ? 0 : velocity;
	}

	private void cancel() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	private void track(MotionEvent ev) {
		if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
		mVelocityTracker.addMovement(ev);
	}

	private void setDragState(int state) {
		if (mDragState != state) {
			mDragState = state;
			mCallback.onViewDragStateChanged(state);
			if (state == STATE_IDLE) mCapturedView = null;
		}
	}

	/** The child drawn on top at a point of the parent, or null. */
	private View childAt(int x, int y) {
		Rect bounds = new Rect();
		View found = null;
		for (int i = 0; i < mParent.getChildCount(); i++) {
			mParent.getChildAt(i).getHitRect(bounds);
			if (bounds.contains(x, y)) {
				found = mParent.getChildAt(i);
			}
		}
		return found;
	}
}
