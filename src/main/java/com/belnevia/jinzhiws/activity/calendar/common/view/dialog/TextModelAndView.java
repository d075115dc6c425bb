/*
 * One option row. It shows the map's "value" text and uses the c4dbffd colour when "check" is
 * true, or the c454545 colour otherwise.
 */
package com.belnevia.jinzhiws.activity.calendar.common.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;
import com.belnevia.jinzhiws.activity.calendar.util.MapHelper;

import java.util.Map;

public class TextModelAndView extends BaseModelAndView {
	
	private TextView textview;
	
	public TextModelAndView(Context context) {
		super(context);
		onFinishInflate();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_view_text, this);
		textview = (TextView) findViewById(R.id.textview);
	}

	@Override
	public void bindView() {
		// A missing "check" entry counts as false, so the row gets the c454545 colour.
		Map<String,Object> map = (Map<String, Object>) model;
		String value = MapHelper.getString(map, "value");
		boolean check = MapHelper.getBoolean(map, "check", false);
		textview.setText(value);
		if (check) {
			textview.setTextColor(getContext().getResources().getColor(R.color.c4dbffd));
		}else{
			textview.setTextColor(getContext().getResources().getColor(R.color.c454545));
		}
	}
}
