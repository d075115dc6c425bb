/*
 * Stand-in for support-v7 appcompat's android.support.v7.app.ActionBar (not served by any
 * registry): the bar at the top of an ActionBarActivity, holding the custom view the calendar
 * screens set. Only the members the code calls.
 */
package android.support.v7.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ActionBar {

    public static final int DISPLAY_SHOW_CUSTOM = 16;

    private final FrameLayout bar;
    private View customView;
    private int options;

    ActionBar(FrameLayout bar) {
        this.bar = bar;
    }

    public void setCustomView(View view) {
        bar.removeAllViews();
        customView = view;
        bar.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        showOptions();
    }

    public void setDisplayOptions(int options) {
        this.options = options;
        showOptions();
    }

    private void showOptions() {
        if (customView != null) {
            customView.setVisibility((options & DISPLAY_SHOW_CUSTOM) != 0 ? View.VISIBLE : View.GONE);
        }
    }
}
