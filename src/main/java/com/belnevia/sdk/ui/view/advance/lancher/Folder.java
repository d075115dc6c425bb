/*
 * Wraps a DropableGridView, its first child, so that a long press on a grid item starts a move
 * drag through the DragController and puts the folder into its own edit mode. The folder is also
 * the drag source. onDropCompleted clears the pre-Honeycomb drag marker that the long press set on
 * the adapter. setDragController, setScrollView and the listener setters use the grid, so they
 * must be called after inflation has finished. While in edit mode, a release on empty space or on
 * an ignored item is reported to OnSpaceAreaListener, and onBackPressed leaves edit mode.
 */
package com.belnevia.sdk.ui.view.advance.lancher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.belnevia.sdk.utils.AndroidVersionCheckUtils;

@SuppressLint("NewApi")
public class Folder extends LinearLayout implements View.OnTouchListener, DragSource {

	private Context mContext;
	/**
	 * Backs the isInEditMode override below, so it reports the folder's drag-edit state instead of
	 * View's layout-editor flag; long press sets it and back clears it.
	 */
	private boolean mIsEditMode = false;

	private DragController mDragController;

	private DropableGridView mGridView;
	
	/**
	 * Stays null until setAdapter succeeds; it is used to mark the dragged position before
	 * Honeycomb and to check ignored items on release.
	 */
	private ArrayAdapter mAdapter;

    private AdapterView.OnItemClickListener mUserItemClickListener;
    private AdapterView.OnItemLongClickListener mUserLongClickListener;
	
	/**
	 * Reused by touch() for the grid's hit rect, so no Rect is allocated on each release.
	 */
	private Rect mTmpRect = new Rect();
	
    private OnSpaceAreaListener mSpaceAreaListener;
	
	public Folder(Context context) {
		super(context);
		init(context, null, 0);
	}

	public Folder(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public Folder(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		mContext = context;
	}
	
	@Override
	public boolean isInEditMode() {
		return mIsEditMode;
	}
	
	public void setEditMode(boolean isEditMode) {
		mIsEditMode = isEditMode;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
    	Log.v("ddd", "init:");
		// The grid must be the first child or this cast fails; the folder listens to its touches
		// so that onTouch sees every release.
		mGridView = (DropableGridView) getChildAt(0);
		mGridView.setOnTouchListener(this);
	}
	
	public GridView getGridView() {
		return mGridView;
	}
	
	public void setScrollView(ScrollView scrollView) {
		mGridView.setScrollView(scrollView);
	}
	
	/**
	 * Hands the controller to the grid and registers the grid as a drop target, so dragged items
	 * can land back in it.
	 */
	public void setDragController(DragController dragger) {
		mDragController = dragger;
		mGridView.setDragController(dragger);
		dragger.addDropTarget(mGridView);
	}

	/**
	 * Only before Honeycomb is there anything to undo: the -1 clears the position marked at long
	 * press, and the adapter is redrawn.
	 */
	public void onDropCompleted(View target, boolean success) {

		Log.v("ddd", "onDropCompleted:" + target + " success:" + success);

		if(!AndroidVersionCheckUtils.hasHoneycomb()) {
			mAdapter.setMovePosition(-1);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * Only the grid's children are cleared; the folder keeps the grid itself.
	 */
	@Override
	public void removeAllViewsInLayout() {
		if(mGridView != null)
			mGridView.removeAllViewsInLayout();
	}

	/**
	 * Returns true only when back was used to leave edit mode, so the caller can skip its own
	 * handling.
	 */
	public boolean onBackPressed() {
		boolean handle = false;
		
		if(isInEditMode()){
			setEditMode(false);
			mGridView.stopEditMode();
			handle = true;
		}
		
		return handle;
	}

    /**
     * The grid always gets this wrapper, so a null user listener simply means clicks are ignored.
     */
    private AdapterView.OnItemClickListener mLocalItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(mUserItemClickListener != null)
            	mUserItemClickListener.onItemClick(parent, view, position, id);
        }
    };
    
    
    
    private AdapterView.OnItemLongClickListener mLocalLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
	    	Log.v("ddd", "onItemLongClick:");
	    	
			// The user listener gets the first chance; if it returns true, no drag or edit mode
			// follows. Otherwise haptic feedback plays regardless of the view setting, and the
			// item's tag is dragged as a move.
			if(mUserLongClickListener == null || !mUserLongClickListener.onItemLongClick(parent, view, pos, id)){
				performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
				mDragController.startDrag(view, Folder.this, view.getTag(), DragController.DRAG_ACTION_MOVE);
				
				// before Honeycomb the adapter marks the dragged item itself
				if(!AndroidVersionCheckUtils.hasHoneycomb()) {
					mAdapter.setMovePosition(pos);
					mAdapter.notifyDataSetChanged();
				}
				
				// Edit mode is started only on the first drag, so later long presses don't restart
				// it on the grid.
				if(!isInEditMode()){
					setEditMode(true);

					mGridView.startEditMode();
				}
			}

            // Always consumed, so the grid sends no item click after a long press.
            return true;
        }
    };

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    	mUserItemClickListener = listener;

        mGridView.setOnItemClickListener(mLocalItemClickListener);
	}
	
	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener){
		mUserLongClickListener = listener;
		
		mGridView.setOnItemLongClickListener(mLocalLongClickListener);
	}
	
	/**
	 * Before inflation the grid is null and the adapter is dropped without being stored.
	 */
	public void setAdapter(ArrayAdapter<?> adapter){
		if(mGridView != null){
			mAdapter = adapter;
			mGridView.setAdapter(adapter);
		}
	}
	
	public void setOnSpaceAreaListener(OnSpaceAreaListener onSpaceAreaListener) {
		mSpaceAreaListener = onSpaceAreaListener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Only releases matter; down and move events pass through untouched.
		if(event.getAction() == MotionEvent.ACTION_UP){
			int x = (int) event.getX();
			int y = (int) event.getY();

			if(mGridView != null){
				int pos = mGridView.pointToPosition(x, y);
				
				Log.v("sss", "-pos-:" + pos);
				
				// in edit mode, a release on empty space or on an ignored item is reported
				if(isInEditMode() && ((pos == AdapterView.INVALID_POSITION || (mAdapter != null && mAdapter.isIgnore(mAdapter.getItem(pos)))))){
					if(mSpaceAreaListener != null)
						mSpaceAreaListener.onSpaceAreaChanged();
				}
			}
		}
		// Returning false lets the grid still process the event, so clicks and long presses keep
		// working.
		return false;
	}
	
	/**
	 * The release must be in the folder's coordinates, because it is compared with the grid's hit
	 * rect, which is in its parent's space.
	 */
	public void touch(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP){
			int x = (int) event.getX();
			int y = (int) event.getY();
			
			// releases outside the grid are handled like releases on its empty space
			mGridView.getHitRect(mTmpRect);
			if(!mTmpRect.contains(x, y)){
				Log.v("sss", "-touch-");
				// A null view is fine because onTouch never reads it.
				onTouch(null, event);
			}
		}
	}
	
	/**
	 * Notified when, in edit mode, a release lands outside any regular item.
	 */
	public static interface OnSpaceAreaListener {
		
		void onSpaceAreaChanged();

	}

}
