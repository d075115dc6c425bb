/*
 * Stand-in for menudrawer's net.simonvt.menudrawer.MenuDrawer (the served aar lacks
 * DraggableDrawer.setMenuSizeWithoutRefresh, which the code calls): a drawer attached to an
 * activity, holding a menu view above the content; only the members the code calls.
 */
package net.simonvt.menudrawer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the menu above the content and sets offsetPixels from openMenu, closeMenu and setMenuSize,
 * then lays both containers out from it; unlike the library, it has no touch handling or
 * animation, so the menu is never dragged.
 */
public abstract class MenuDrawer extends ViewGroup {

    public static final int TOUCH_MODE_NONE = 0;
    public static final int TOUCH_MODE_FULLSCREEN = 2;

    public static final int STATE_CLOSED = 0;
    public static final int STATE_DRAGGING = 2;
    public static final int STATE_OPEN = 8;

    public interface OnDrawerStateChangeListener {
        void onDrawerStateChange(int oldState, int newState);

        void onDrawerSlide(float openRatio, int offsetPixels);
    }

    protected final FrameLayout menuContainer;
    protected final FrameLayout contentContainer;
    protected int menuSize;
    protected int offsetPixels;
    protected int touchMode = TOUCH_MODE_FULLSCREEN;
    protected int drawerState = STATE_CLOSED;
    protected boolean dropShadowEnabled = true;
    protected OnDrawerStateChangeListener stateListener;

    MenuDrawer(Context context) {
        super(context);
        menuContainer = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        addView(contentContainer);
        addView(menuContainer);
    }

    /** Puts a drawer opening from the given edge in place of the activity's content. */
    public static MenuDrawer attach(Activity activity, Position position) {
        // The position is ignored and the drawer always opens from the top, whereas the library
        // picks its drawer by position.
        MenuDrawer drawer = new DraggableDrawer(activity);
        activity.setContentView(drawer);
        return drawer;
    }

    public void setContentView(int layoutResId) {
        contentContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, contentContainer, true);
    }

    public void setMenuView(View view) {
        menuContainer.removeAllViews();
        menuContainer.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public void setTouchMode(int mode) {
        touchMode = mode;
    }

    public int getTouchMode() {
        return touchMode;
    }

    /**
     * Only stored here; nothing draws a shadow.
     */
    public void setDropShadowEnabled(boolean enabled) {
        dropShadowEnabled = enabled;
    }

    public void setMenuSize(int size) {
        menuSize = size;
        if (drawerState == STATE_OPEN) {
            setOffsetPixels(size);
        }
        requestLayout();
        invalidate();
    }

    /**
     * animate is ignored and the menu jumps open at once, whereas the library animates it.
     */
    public void openMenu(boolean animate) {
        setOffsetPixels(menuSize);
        setDrawerState(STATE_OPEN);
    }

    public void closeMenu(boolean animate) {
        setOffsetPixels(0);
        setDrawerState(STATE_CLOSED);
    }

    public boolean isMenuVisible() {
        return drawerState != STATE_CLOSED;
    }

    public void setOnDrawerStateChangeListener(OnDrawerStateChangeListener listener) {
        stateListener = listener;
    }

    protected void setDrawerState(int state) {
        if (state != drawerState) {
            int old = drawerState;
            drawerState = state;
            if (stateListener != null) {
                stateListener.onDrawerStateChange(old, state);
            }
        }
    }

    protected void setOffsetPixels(int offset) {
        offsetPixels = Math.max(0, Math.min(offset, menuSize));
        requestLayout();
        if (stateListener != null) {
            stateListener.onDrawerSlide(menuSize == 0 ? 0 : offsetPixels / (float) menuSize, offsetPixels);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        menuContainer.measure(exactWidth, MeasureSpec.makeMeasureSpec(menuSize, MeasureSpec.EXACTLY));
        contentContainer.measure(exactWidth,
                MeasureSpec.makeMeasureSpec(Math.max(0, height - offsetPixels), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // the menu slides down from above the top edge; the content sits below it
        menuContainer.layout(0, offsetPixels - menuSize, width, offsetPixels);
        contentContainer.layout(0, offsetPixels, width, offsetPixels + contentContainer.getMeasuredHeight());
    }
}
