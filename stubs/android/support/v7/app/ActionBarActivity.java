/*
 * Stand-in for support-v7 appcompat's android.support.v7.app.ActionBarActivity (not served by any
 * registry): a support-v4 FragmentActivity whose window shows an ActionBar above the content.
 * Only the members the code calls.
 */
package android.support.v7.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionBarActivity extends FragmentActivity {

    private ActionBar actionBar;
    private FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the bar is drawn by this activity, not by the window
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    /**
     * Always builds and returns a bar, where the library returns null when the activity's theme
     * has no action bar.
     */
    public ActionBar getSupportActionBar() {
        ensureBar();
        return actionBar;
    }

    private void ensureBar() {
        if (actionBar != null) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content = new FrameLayout(this);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        actionBar = new ActionBar(bar);
        super.setContentView(root);
    }

    @Override
    public void setContentView(int layoutResID) {
        ensureBar();
        content.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ensureBar();
        content.removeAllViews();
        content.addView(view, params);
    }
}
