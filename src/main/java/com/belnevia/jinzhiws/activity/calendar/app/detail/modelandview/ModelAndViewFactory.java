/*
 * Lazily created singleton that maps row type codes to detail row views and to list view-type
 * slots. Type 2 gives a head view in slot 1, type 1 an alarm view in slot 0, so DetailAdapter's
 * recycling stays within the two slots from getViewCount.
 */
package com.belnevia.jinzhiws.activity.calendar.app.detail.modelandview;

import android.content.Context;

import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

public class ModelAndViewFactory {
    private volatile static ModelAndViewFactory instance = null;

    public BaseModelAndView create(Context context, int viewType) {
        BaseModelAndView modelAndView = null;

        switch (viewType) {
            case 2:
                modelAndView = new HeadModelAndView(context);
                break;
            case 1:
                modelAndView = new AlarmModelAndView(context);
                break;
            default:
                break;
        }

        // Returns null for any type other than 1 and 2.
        return modelAndView;
    }

    public int getViewCount() {
        return 2;
    }

    public int getViewType(int type) {
        // Every type other than 2, unknown ones included, falls into slot 0, so results stay below
        // getViewCount.
        int position = 0;
        switch (type) {
            case 2:
                position = 1;
                break;
            default:
                position = 0;
                break;
        }
        return position;
    }

    private ModelAndViewFactory() {

    }

    public static ModelAndViewFactory getInstance() {
        // Double-checked locking: the outer check skips the lock once set, and volatile makes the
        // constructed instance visible to other threads.
        if (instance == null) {
            synchronized (ModelAndViewFactory.class) {
                if (instance == null) {

                    instance = new ModelAndViewFactory();
                }
            }
        }
        return instance;
    }
}
