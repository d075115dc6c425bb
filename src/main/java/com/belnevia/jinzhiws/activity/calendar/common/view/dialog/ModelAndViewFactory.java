/*
 * Singleton factory that builds one text row view per call for the dialogs' lists.
 */
package com.belnevia.jinzhiws.activity.calendar.common.view.dialog;

import android.content.Context;

import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

/**
 * Makes the rows of the dialogs' lists: one text row each.
 */
public class ModelAndViewFactory {
    private static volatile ModelAndViewFactory instance = null;

    private ModelAndViewFactory() {
    }

    /**
     * Double-checked locking on the volatile field creates one instance even when threads race.
     */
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

    public BaseModelAndView create(Context context) {
        // A new view is made on every call; nothing is cached.
        return new TextModelAndView(context);
    }
}
