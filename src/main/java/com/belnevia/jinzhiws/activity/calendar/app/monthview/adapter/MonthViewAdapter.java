/*
 * Binds a list of map rows to month-view row widgets. Each map's "type" integer picks both the
 * widget class that ModelAndViewFactory builds and the recycling bucket reported to the list. A
 * recycled widget is kept and only receives the new model through setModel.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belnevia.jinzhiws.activity.calendar.app.monthview.modelandview.ModelAndViewFactory;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseListAdapter;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

import java.util.Map;

public class MonthViewAdapter extends BaseListAdapter<Map<String, Object>> {

    public static String TAG = "MonthViewAdapter";

    public MonthViewAdapter(Context context) {
        super(context);
    }

	@Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        BaseModelAndView view;
        // "type" must hold an Integer; a missing value makes the unboxing throw
        // NullPointerException.
        int type = (Integer) getItem(position).get("type");

        if (contentView == null) {
            view = ModelAndViewFactory.getInstance().create(getContext(), type);
        } else {
            // The list only returns a view from the bucket that getItemViewType gave, so this cast
            // relies on each bucket holding one widget class.
            view = (BaseModelAndView) contentView;
        }

        view.setModel(getItem(position));

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        int type = (Integer) getItem(position).get("type");

        type = ModelAndViewFactory.getInstance().getViewType(type);

        return type;
    }

    @Override
    public int getViewTypeCount() {
        return ModelAndViewFactory.getInstance().getViewCount();
    }
}
