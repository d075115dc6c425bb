/*
 * Heading row for a day in the week list. bindView reads the subtitle from the model's "value"
 * entry and splits it at the first space into date and weekday.
 */
package com.belnevia.jinzhiws.activity.calendar.app.weekview.modelandview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;
import com.belnevia.jinzhiws.activity.calendar.util.MapHelper;

import java.util.Map;

/**
 * A day's heading in the week list, from a subtitle such as "2014年03月05日 周三": the date and,
 * after the space, the weekday.
 */
public class SubTitleModelAndView extends BaseModelAndView {

    private final TextView dayText;
    private final TextView weekText;

    public SubTitleModelAndView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.calendar_item_view_week_subtitle, this);
        dayText = (TextView) findViewById(R.id.day_text);
        weekText = (TextView) findViewById(R.id.week_text);
    }

    @Override
    public void bindView() {
        // The model must be a Map; the subtitle string sits under "value".
        String subTitle = MapHelper.getString((Map) model, "value");
        // For "2014年03月05日 周三" the space is at index 11, so dayText gets "2014年03月05日" and
        // weekText gets "周三".
        int space = subTitle == null ? -1 : subTitle.indexOf(' ');
        // Without a space the whole string goes to dayText and weekText is cleared; a null
        // subtitle takes the same path.
        dayText.setText(space < 0 ? subTitle : subTitle.substring(0, space));
        weekText.setText(space < 0 ? "" : subTitle.substring(space + 1));
    }
}
