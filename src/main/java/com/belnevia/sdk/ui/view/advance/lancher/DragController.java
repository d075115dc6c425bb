package com.belnevia.sdk.ui.view.advance.lancher;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries one drag at a time from its DragSource over the drop targets: the touch events of the
 * drag (handed on by the target that receives them) move it over the target under the pointer,
 * the release drops it there.
 */
public class DragController {

	public static final int DRAG_ACTION_MOVE = 0;

	private final List<DropableGridView> mDropTargets = new ArrayList<DropableGridView>();
	/**
	 * Scratch space: findDropTarget leaves the pointer here in the found target's own coordinates.
	 */
	private final int[] mLocation = new int[2];

	private boolean mDragging;
	private DragSource mDragSource;
	private Object mDragInfo;

	public void addDropTarget(DropableGridView target) {
		mDropTargets.add(target);
	}

	/** Starts dragging dragInfo from v's place; the parents stop taking the touch events. */
	public void startDrag(View v, DragSource source, Object dragInfo, int dragAction) {
		mDragging = true;
		mDragSource = source;
		mDragInfo = dragInfo;
		if (v.getParent() != null) {
			// Keeps a scrolling parent from taking the following move events as its own scroll.
			v.getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	public boolean isDragging() {
		return mDragging;
	}

	/** A touch event of the drag; answers whether it was taken. */
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mDragging) {
			return false;
		}
		// Raw coordinates are screen coordinates, matching getLocationOnScreen in findDropTarget.
		DropableGridView target = findDropTarget((int) ev.getRawX(), (int) ev.getRawY());
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (target != null) {
					// mLocation was set for this target by findDropTarget on this same event.
					target.onDragOver(mLocation[0], mLocation[1], mDragInfo);
				}
				break;
			case MotionEvent.ACTION_UP:
				endDrag(target);
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancel drops nowhere, so the source is told the drop failed.
				endDrag(null);
				break;
		}
		// While dragging, every event is taken, even over no target.
		return true;
	}

	private void endDrag(DropableGridView target) {
		// State is cleared before the source is called, so a startDrag made from onDropCompleted
		// stays in effect.
		DragSource source = mDragSource;
		mDragging = false;
		mDragSource = null;
		mDragInfo = null;
		source.onDropCompleted(target, target != null);
	}

	/** The target under the screen point; mLocation gets the point in its coordinates. */
	private DropableGridView findDropTarget(int x, int y) {
		for (DropableGridView target : mDropTargets) {
			target.getLocationOnScreen(mLocation);
			int left = x - mLocation[0];
			int top = y - mLocation[1];
			// Targets are tried in the order added; the first shown one holding the point wins.
			// Right and bottom edges are outside.
			if (target.isShown() && left >= 0 && top >= 0 && left < target.getWidth() && top < target.getHeight()) {
				mLocation[0] = left;
				mLocation[1] = top;
				return target;
			}
		}
		return null;
	}
}
