/*
 * A ListView adapter for option maps. It reuses a recycled row or asks ModelAndViewFactory for a
 * new one, then sets that row's model to the item at the position.
 */
package com.belnevia.jinzhiws.activity.calendar.common.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belnevia.jinzhiws.activity.calendar.common.base.BaseListAdapter;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

import java.util.Map;

public class NoticeItemDialogAdapter extends BaseListAdapter<Map<String, Object>>{

	public NoticeItemDialogAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BaseModelAndView v = null;
		if (view == null) {
			v = ModelAndViewFactory.getInstance().create(getContext());
		}else{
			// The cast assumes any recycled view was created by this adapter.
			v = (BaseModelAndView)view;
		}
		v.setModel(getItem(position));
		return v;
	}
}
