/*
 * Stand-in for com.hb.views.PinnedSectionListView (not served by any registry): a ListView that
 * keeps the section row the list is scrolled into drawn at its top. The adapter says which view
 * types are sections. Only the members the code calls.
 */
package com.hb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private boolean shadowVisible = true;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no shadow under the pinned row either way. */
    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int section = findSection(getFirstVisiblePosition());
        if (section < 0 || getChildCount() == 0
                || (section == getFirstVisiblePosition() && getChildAt(0).getTop() >= 0)) {
            return;
        }
        // The pinned row is built anew each frame and only drawn. A tap on it reaches the row
        // beneath, whereas the library's list hands it to the pinned section.
        View pinnedView = getAdapter().getView(section, null, this);
        pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        // the next section pushes the pinned one up
        int top = 0;
        int next = findNextSection(getFirstVisiblePosition() + 1);
        if (next >= 0 && next - getFirstVisiblePosition() < getChildCount()) {
            top = Math.min(0, getChildAt(next - getFirstVisiblePosition()).getTop() - pinnedView.getHeight());
        }
        canvas.save();
        canvas.translate(0, top);
        pinnedView.draw(canvas);
        canvas.restore();
    }

    private boolean isSection(int position) {
        ListAdapter adapter = getAdapter();
        return adapter instanceof PinnedSectionListAdapter
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private int findSection(int from) {
        if (getAdapter() == null) {
            return -1;
        }
        for (int i = Math.min(from, getAdapter().getCount() - 1); i >= 0; i--) {
            if (isSection(i)) {
                return i;
            }
        }
        return -1;
    }

    private int findNextSection(int from) {
        if (getAdapter() == null) {
            return -1;
        }
        for (int i = from; i < getAdapter().getCount(); i++) {
            if (isSection(i)) {
                return i;
            }
        }
        return -1;
    }
}
