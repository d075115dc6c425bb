/*
 * Section header row: bindView reads the "value" string from the model map and splits it into a
 * weekday part and a number. The two parts are shown in two text views, with the number formatted
 * through the num_day string resource. This is the only view type the list pins.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview.modelandview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;
import com.belnevia.jinzhiws.activity.calendar.util.MapHelper;
import com.belnevia.jinzhiws.activity.calendar.util.StringUtils;

import java.util.Map;

public class HeadModelAndView extends BaseModelAndView {

    private View container;
    private TextView weekTextView;
    private TextView numTextView;

    public HeadModelAndView(Context context) {
        super(context);

        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_view_month_head, this);

        container = findViewById(R.id.container);
        weekTextView = (TextView) findViewById(R.id.week_text);
        numTextView = (TextView) findViewById(R.id.num_text);
    }

    @Override
    public void bindView() {
        String title = MapHelper.getString((Map<String, Object>) model, "value");
      
        setWeekName(title);
    }
    
    // title has the form "week(num)"
    private void setWeekName(String title) {
    	// A null or empty title returns early and leaves the text views as they were.
    	if(StringUtils.isEmpty(title))
    		return;
    	
    	int sPosition = title.indexOf("(");
    	int ePosition = title.indexOf(")");
    	
    	// Example: "Tue(5)" gives week "Tue" and num "5". Both parentheses must be present with
    	// "(" first, or substring throws StringIndexOutOfBoundsException.
    	String week = title.substring(0, sPosition);
    	String num = title.substring(sPosition + 1, ePosition);
    	
    	weekTextView.setText(week);
    	numTextView.setText(getResources().getString(R.string.num_day, num));
    	
    }
}
