package com.belnevia.jinzhiws.activity.calendar.common.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A row or bar view bound to a model: setModel keeps it and calls bindView.
 */
public abstract class BaseModelAndView extends FrameLayout {

    /**
     * Kept for subclasses to use when binding.
     */
    protected Context context;
    protected Object model;

    public BaseModelAndView(Context context) {
        super(context);
        this.context = context;
    }

    public void setModel(Object model) {
        // Set before bindView, because subclasses read model there.
        this.model = model;
        bindView();
    }

    public abstract void bindView();
}
