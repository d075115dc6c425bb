/*
 * Wraps another adapter in a slide-in-from-bottom animation and tells PinnedSectionListView which
 * view types stay pinned. It defers to ModelAndViewFactory, so only view type 2, the head rows,
 * pin.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview.adapter;

import android.widget.BaseAdapter;

import com.hb.views.PinnedSectionListView;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.modelandview.ModelAndViewFactory;

public class PinnedSwingInAdapter extends SwingBottomInAnimationAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    public PinnedSwingInAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return ModelAndViewFactory.getInstance().checkPinned(viewType);
    }
}
