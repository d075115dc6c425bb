/*
 * Turns each row map into a view. The map's "type" integer, passed through the shared
 * ModelAndViewFactory, picks both the view created and the view type reported to the list, and the
 * whole map becomes that view's model.
 */
package com.belnevia.jinzhiws.activity.calendar.app.weekview.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belnevia.jinzhiws.activity.calendar.app.weekview.modelandview.ModelAndViewFactory;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseListAdapter;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

import java.util.Map;

public class WeekViewAdapter extends BaseListAdapter<Map<String, Object>> {
    public static String TAG = "WeekViewAdapter";

    public WeekViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d(TAG, "getView:" + position);
        // "type" must be present as an Integer; a missing key fails when unboxed.
        int type = (Integer) getItem(position).get("type");
        // A new view is made only when nothing is recycled. A recycled view matches the type
        // because getItemViewType uses the same mapping, and the cast below needs the factory to
        // return a BaseModelAndView.
        if (convertView == null) {
            convertView = ModelAndViewFactory.getInstance().create(getContext(), type);
        }
        ((BaseModelAndView) convertView).setModel(getItem(position));
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        int type = (Integer) getItem(position).get("type");
        return ModelAndViewFactory.getInstance().getViewType(type);
    }

    @Override
    public int getViewTypeCount() {
        return ModelAndViewFactory.getInstance().getViewCount();
    }
}
