package com.belnevia.jinzhiws.activity.calendar.app.weekview.modelandview;

import android.content.Context;

import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

/**
 * Row views of the week list by row type: 1 an event, 2 the week's title, 3 a day's subtitle
 * (pinned while its day scrolls), 4 a day without events.
 */
public class ModelAndViewFactory {
    /**
     * volatile makes the double-checked creation in getInstance safe across threads.
     */
    private static volatile ModelAndViewFactory instance = null;

    private ModelAndViewFactory() {
    }

    public static ModelAndViewFactory getInstance() {
        if (instance == null) {
            synchronized (ModelAndViewFactory.class) {
                if (instance == null) {
                    instance = new ModelAndViewFactory();
                }
            }
        }
        return instance;
    }

    public BaseModelAndView create(Context context, int type) {
        switch (type) {
            case 2:
                return new TitleModelAndView(context);
            case 3:
                return new SubTitleModelAndView(context);
            case 4:
                return new EmptyModelAndView(context);
            default:
                // Row type 1, and any unknown type, gives an event row.
                return new AlarmModelAndView(context);
        }
    }

    public int getViewCount() {
        // Must equal the number of view types getViewType can return, 0 to 3.
        return 4;
    }

    /** The view type of a row type: 1 gives 0, 2 gives 1, 3 gives 2, 4 gives 3. */
    public int getViewType(int type) {
        return type >= 2 && type <= 4 ? type - 1 : 0;
    }

    /**
     * Takes a view type, not a row type: view type 2 is row type 3, the day subtitle.
     */
    public boolean checkPinned(int viewType) {
        return viewType == 2;
    }
}
