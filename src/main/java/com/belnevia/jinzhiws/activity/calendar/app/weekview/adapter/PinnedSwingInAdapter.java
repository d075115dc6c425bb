/*
 * Wraps a list adapter so rows animate in from the bottom, and tells the pinned-section list which
 * view types stick to the top, leaving that decision to ModelAndViewFactory.checkPinned.
 */
package com.belnevia.jinzhiws.activity.calendar.app.weekview.adapter;

import android.widget.BaseAdapter;

import com.hb.views.PinnedSectionListView;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.belnevia.jinzhiws.activity.calendar.app.weekview.modelandview.ModelAndViewFactory;

public class PinnedSwingInAdapter extends SwingBottomInAnimationAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    public PinnedSwingInAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return ModelAndViewFactory.getInstance().checkPinned(viewType);
    }
}
