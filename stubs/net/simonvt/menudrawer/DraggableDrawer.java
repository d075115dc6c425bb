/*
 * Stand-in for menudrawer's net.simonvt.menudrawer.DraggableDrawer (the served aar lacks
 * setMenuSizeWithoutRefresh, which the code calls): the drawer that follows a vertical drag
 * (touch mode full screen) and settles open or closed when let go.
 */
package net.simonvt.menudrawer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class DraggableDrawer extends MenuDrawer {

    private final int touchSlop;
    private float downX;
    private float downY;
    private int downOffset;

    DraggableDrawer(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Changes the menu's size as setMenuSize does, only laying out again, without a redraw. */
    public void setMenuSizeWithoutRefresh(int size) {
        menuSize = size;
        if (drawerState == STATE_OPEN) {
            offsetPixels = size;
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchMode == TOUCH_MODE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offsetPixels;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // only a vertical drag that can move the drawer is taken from the children
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && ((dy > 0 && offsetPixels < menuSize) || (dy < 0 && offsetPixels > 0))) {
                    setDrawerState(STATE_DRAGGING);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offsetPixels;
                return touchMode != TOUCH_MODE_NONE;
            case MotionEvent.ACTION_MOVE:
                setDrawerState(STATE_DRAGGING);
                setOffsetPixels(downOffset + (int) (ev.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles by position alone, opening past half the menu size; the library's drawer
                // also weighs the speed of the release.
                if (offsetPixels > menuSize / 2) {
                    openMenu(true);
                } else {
                    closeMenu(true);
                }
                return true;
            default:
                return false;
        }
    }
}
