/*
 * Maps the integer row type in each list model to a widget class and to a recycling view type, as
 * a lazily created singleton shared by MonthViewAdapter and PinnedSwingInAdapter. Row types 2, 3,
 * 4, 6 and 7 build head, alarm, new, tag and loading widgets.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview.modelandview;

import android.content.Context;

import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;
import com.belnevia.jinzhiws.activity.calendar.common.view.LoadingModelAndView;

public class ModelAndViewFactory {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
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

    /**
     * Any other type returns null, and getView would then fail on it.
     */
    public BaseModelAndView create(Context context, int type) {
        BaseModelAndView view = null;

        switch (type) {
            case 2:
                view = new HeadModelAndView(context);
                break;
            case 3:
                view = new AlarmModelAndView(context);
                break;
            case 4:
                view = new NewModelAndView(context);
                break;
            case 6:
                view = new TagModelAndView(context);
                break;
            case 7:
                view = new LoadingModelAndView(context);
                break;
        }

        return view;
    }

    public int getViewCount() {
        // Must equal the number of distinct values getViewType returns, 0 through 4, or the list's
        // recycler index goes out of range.
        return 5;
    }

    public int getViewType(int type) {
        // Type 3 and any unlisted type fall to view type 0, so alarm rows recycle in bucket 0.
        int viewType = 0;

        switch (type) {
            case 2:
                viewType = 2;
                break;
            case 4:
                viewType = 1;
                break;
            case 6:
                viewType = 3;
                break;
            case 7:
                viewType = 4;
                break;
        }

        return viewType;
    }

    public boolean checkPinned(int viewType) {
        // Only head rows (type 2) get view type 2, so they alone pin.
        return viewType == 2;
    }
}
