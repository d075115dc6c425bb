package com.belnevia.sdk.ui.view.advance.lancher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

/**
 * The home grid: a drop target of its DragController, where a dragged item moves to the cell under
 * the pointer (its ArrayAdapter reorders the items); in edit mode a tap opens nothing. Inside a ScrollView it shows all its rows and
 * scrolls that view while a drag is near its top or bottom.
 */
public class DropableGridView extends GridView {

	private DragController mDragController;
	private ScrollView mScrollView;
	private boolean mIsEditMode;

	public DropableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragController(DragController dragController) {
		mDragController = dragController;
	}

	public void setScrollView(ScrollView scrollView) {
		mScrollView = scrollView;
	}

	public void startEditMode() {
		mIsEditMode = true;
	}

	public void stopEditMode() {
		mIsEditMode = false;
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// In edit mode a tap is swallowed and reported as not handled.
		return !mIsEditMode && super.performItemClick(view, position, id);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mScrollView != null) {
			// A huge AT_MOST height makes the grid measure every row, leaving scrolling to the
			// ScrollView. The shift by 2 keeps the size clear of the top two bits, where
			// MeasureSpec keeps the mode.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mDragController != null && mDragController.isDragging()) {
			// While dragging, every touch goes to the controller and none to the grid's own
			// handling.
			return mDragController.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	/** The drag is at (x, y) of this view: its item takes the place of the cell there. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	void onDragOver(int x, int y, Object dragInfo) {
		ArrayAdapter adapter = (ArrayAdapter) getAdapter();
		int to = pointToPosition(x, y);
		int from = adapter.getPosition(dragInfo);
		// After a reorder the item sits at to, so further events over the same cell change
		// nothing.
		if (to != INVALID_POSITION && to != from && !adapter.isIgnore(adapter.getItem(to))) {
			adapter.reorderItems(from, to);
		}
		if (mScrollView != null) {
			// Takes getTop as the grid's place in the ScrollView's content, giving the pointer's
			// height within the visible area.
			int onScreen = getTop() + y - mScrollView.getScrollY();
			// The scroll zone is an eighth of the height at each end: in an 800 px view, within
			// 100 px of an edge each move scrolls 100 px.
			int edge = mScrollView.getHeight() / 8;
			if (onScreen < edge) {
				mScrollView.smoothScrollBy(0, -edge);
			} else if (onScreen > mScrollView.getHeight() - edge) {
				mScrollView.smoothScrollBy(0, edge);
			}
		}
	}
}
