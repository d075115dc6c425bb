/*
 * Lets the user drag one child, the view with id dragLayout, vertically with ViewDragHelper. On
 * release the child settles either at the top padding (expanded) or fully above it (collapsed).
 * Touches go to the helper, which moves the child; onViewPositionChanged records the new top and
 * requests a layout, and onLayout places the child at that recorded top. When a settle ends idle
 * in the collapsed state, the PanelSlideListener is told.
 */
package com.belnevia.widget.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.belnevia.widget.R;

public class NoticeLayout extends FrameLayout {

    private enum PanelState {
        EXPANDED,
        COLLAPSED
    }

    private ViewDragHelper dragHelper;
    private View             dragLayout;
    /**
     * Container height, set on each layout; it is the divisor for dragOffset and the vertical
     * range reported to the helper.
     */
    private int              dragRange;
    /**
     * Current top of the dragged child, starting at 0; onLayout reads it so a relayout keeps the
     * child where it was dragged.
     */
    private int              top;
    /**
     * top divided by dragRange, negative when the child is dragged upward; for example, a top of
     * -100 in a 1000 px container gives -0.1.
     */
    private float            dragOffset;

    /**
     * Set in onViewReleased to the state the settle is heading for, and checked when dragging goes
     * idle.
     */
    private PanelState         panelState = PanelState.EXPANDED;
    private PanelSlideListener panelSlideListener;

    public NoticeLayout(Context context) {
        super(context);
        init(context);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoticeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        //暂时只支持纵向拖动
        dragHelper = ViewDragHelper.create(this, 1.f, new DragHelperCallback());
        // The helper reports release speeds below 400 dp/s as zero, so a slow release is decided
        // by dragOffset; at density 2 that threshold is 800 px/s.
        dragHelper.setMinVelocity(400 * density);
    }

    /**
     * 拖动容器里必须有id为 dragLayout的控件
     */
    @Override
    protected void onFinishInflate() {
        // onLayout and the drag callbacks use this view without null checks, so the inflated
        // layout must contain a child with id dragLayout.
        dragLayout = findViewById(R.id.dragLayout);
    }

    /**
     * 测量子控件
     * <p/>
     * 重置显示范围
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("NoticeLayout", "onMeasure" + widthMeasureSpec + "+" + heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The container takes the full size it is offered; for example, an AT_MOST spec of 800
        // yields 800, not the content height.
        setMeasuredDimension(
                ViewCompat.resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
                ViewCompat.resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        dragRange = getHeight();
        // Only the drag child is positioned here, from x 0 to right at its measured height,
        // starting at the recorded top.
        dragLayout.layout(0, this.top, right, this.top + dragLayout.getMeasuredHeight());
    }

    /**
     * 动画
     */
    @Override
    public void computeScroll() {
        // Advances a running settle by one frame and schedules the next frame until the helper
        // reports that it has finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture, so the helper sees the
        // moves and the release.
        return true;
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View view, int pointerId) {
            // Only the dragLayout child can be grabbed; touches on other children start no drag.
            return view == dragLayout;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            NoticeLayout.this.top = top;
            // The float cast avoids integer division, which would give 0 for any top strictly
            // between -dragRange and dragRange.
            dragOffset = (float) top / dragRange;

            Log.i("NoticeLayout", "onViewPositionChanged:" + "left:" + left + ",top:" + top + ",dx:" + dx + ",dy:" + dy + ",dragOffset:" + dragOffset);

            requestLayout();
        }

        @Override
        public int clampViewPositionVertical(View child, final int top, int dy) {
            //强制不会出现在parent的padding范围内
            final int topBound = getHeight() - dragLayout.getHeight() - dragLayout.getPaddingBottom();
            // Only a lower limit is applied, so upward moves pass through unchanged; for example,
            // a 1000 px container with a 300 px child that has 20 px bottom padding stops the
            // child at a top of 680.
            return Math.min(top, topBound);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            //这里还控制了松开手展开到最终位置时的状态
            Log.i("NoticeLayout", "onViewReleased:" + "xvel:" + xvel + ",yvel:" + yvel + ",dragOffset:" + dragOffset);
            // The default target is fully above the top padding. A downward fling expands the
            // panel, and so does a release with no fling after less than 20% upward drag. For
            // example, dragOffset -0.1 with yvel 0 expands, -0.3 collapses, and any upward fling
            // collapses.
            int top = getPaddingTop() - dragLayout.getHeight();
            panelState = PanelState.COLLAPSED;
            if (yvel > 0 || (yvel == 0 && dragOffset > -0.2f)) {
                panelState = PanelState.EXPANDED;
                top = getPaddingTop();
            }
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top);
            // Invalidating triggers computeScroll, which drives the settle frame by frame.
            postInvalidate();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Reports the container height recorded in onLayout; it stays 0 until the first
            // layout.
            return dragRange;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            Log.d("NoticeLayout", "onViewDragStateChanged:" + state);
            // The listener fires only once the settle has fully stopped and only after a collapse;
            // an expansion reports nothing.
            if (state == ViewDragHelper.STATE_IDLE && panelSlideListener != null && panelState == PanelState.COLLAPSED) {
                panelSlideListener.onPanelCollapsed();
            }
            super.onViewDragStateChanged(state);
        }

    }

    public void setPanelSlideListener(PanelSlideListener panelSlideListener) {
        this.panelSlideListener = panelSlideListener;
    }

    /**
     * 收起的监听
     */
    public interface PanelSlideListener {
        /**
         * Called when a release has settled the panel at the collapsed position above the top
         * padding.
         */
        public void onPanelCollapsed();
    }
}
