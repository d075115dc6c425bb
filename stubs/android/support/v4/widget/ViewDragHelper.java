/*
 * Stand-in for support-v4's ViewDragHelper, which r7 (the only version served) lacks: drags a
 * child of a ViewGroup with the finger and settles it where the callback asks, with the members
 * NoticeLayout calls. Vertical drags only, as NoticeLayout's callback clamps only vertically.
 */
package android.support.v4.widget;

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
	private int mTouchSlop;
	private float mMinVelocity;

	private int mDragState = STATE_IDLE;
	private View mCapturedView;
	private View mDownView;
	private int mPointerId;
	private float mDownY;
	private float mLastY;
	private VelocityTracker mVelocityTracker;

	private final Runnable mSetIdleRunnable = new Runnable() {
		public void run() {
			setDragState(STATE_IDLE);
		}
	};

	private ViewDragHelper(ViewGroup forParent, Callback cb) {
		mParent = forParent;
		mCallback = cb;
		ViewConfiguration vc = ViewConfiguration.get(forParent.getContext());
		mTouchSlop = vc.getScaledTouchSlop();
		mMaxVelocity = vc.getScaledMaximumFlingVelocity();
		mMinVelocity = vc.getScaledMinimumFlingVelocity();
		mScroller = new Scroller(forParent.getContext());
	}

	/** A higher sensitivity starts a drag after less movement. */
	public static ViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
		ViewDragHelper helper = new ViewDragHelper(forParent, cb);
		helper.mTouchSlop = (int) (helper.mTouchSlop * (1 / sensitivity));
		return helper;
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
		if (keepGoing && x == mScroller.getFinalX() && y == mScroller.getFinalY()) {
			mScroller.abortAnimation();
			keepGoing = false;
		}
		if (!keepGoing) {
			if (deferCallbacks) mParent.post(mSetIdleRunnable);
			else setDragState(STATE_IDLE);
		}
		return mDragState == STATE_SETTLING && keepGoing;
	}

	private void down(MotionEvent ev) {
		mPointerId = ev.getPointerId(0);
		mDownY = ev.getY();
		mLastY = mDownY;
		mDownView = findTopChildUnder((int) ev.getX(), (int) ev.getY());
	}

	private void tryCapture(View child) {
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

	private View findTopChildUnder(int x, int y) {
		for (int i = mParent.getChildCount() - 1; i >= 0; i--) {
			View child = mParent.getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}
}
