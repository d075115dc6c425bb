/*
 * List adapter whose items are maps holding a "type" and a "value"; the type picks both the row
 * view built by ModelAndViewFactory and the recycling slot reported to the ListView. Rows are
 * reused by view type and then rebound with setModel for the current item.
 */
package com.belnevia.jinzhiws.activity.calendar.app.detail.adpater;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belnevia.jinzhiws.activity.calendar.app.detail.modelandview.ModelAndViewFactory;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseListAdapter;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

import java.util.Map;

public class DetailAdapter extends BaseListAdapter<Map<String, Object>> {
    public static String TAG = "WeekViewAdapter";

    public DetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d(TAG, "getView:" + position);

        // The "type" entry must be an Integer; a missing entry fails when unboxed.
        int type = (Integer) this.getItem(position).get("type");
        if (null == convertView) {
            // Built only when the list has no recycled view; recycled views match this row's class
            // because getItemViewType splits rows by type.
            convertView = ModelAndViewFactory.getInstance().create(getContext(), type);
        }

        ((BaseModelAndView) convertView).setModel(this.getItem(position));

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        int type = (Integer) this.getItem(position).get("type");
        // Type 2 maps to slot 1 and every other type to slot 0, within the count of 2 from
        // getViewTypeCount.
        return ModelAndViewFactory.getInstance().getViewType(type);
    }

    @Override
    public int getViewTypeCount() {
        return ModelAndViewFactory.getInstance().getViewCount();
    }
}
