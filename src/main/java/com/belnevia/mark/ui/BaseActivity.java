package com.belnevia.mark.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.belnevia.mark.MarkManager;
import com.belnevia.mark.R;
import com.belnevia.mark.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the scores screens: a title bar over the screen's own layout, and the shared
 * MarkManager. initTitleBar runs before the screen sets its layout.
 */
public class BaseActivity extends Activity {

	/**
	 * Holds every scores screen from onCreate to onDestroy, so finishAllActivity can reach them
	 * all.
	 */
	private static final List<BaseActivity> ACTIVITIES = new ArrayList<BaseActivity>();

	protected MarkManager mMarkManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMarkManager = MarkManager.getInstance(getApplicationContext());
		// Calls the superclass directly, since the override below needs this frame's mark_content
		// holder. It must run before initTitleBar, which looks up the bar in this frame.
		super.setContentView(R.layout.mark_screen_simple);
		initTitleBar((TitleBar) findViewById(R.id.mark_titlebar));
		ACTIVITIES.add(this);
	}

	/** The screen's layout goes below the title bar. */
	@Override
	public void setContentView(int layoutResID) {
		// Works only once onCreate has set the frame. A second call replaces the screen's earlier
		// layout.
		ViewGroup content = (ViewGroup) findViewById(R.id.mark_content);
		content.removeAllViews();
		getLayoutInflater().inflate(layoutResID, content);
	}

	@Override
	protected void onDestroy() {
		ACTIVITIES.remove(this);
		super.onDestroy();
	}

	protected void initTitleBar(TitleBar titleBar) {
	}

	/** Closes every open scores screen. */
	public void finishAllActivity() {
		// Loops over a copy in case onDestroy removes entries while the loop runs.
		for (BaseActivity activity : new ArrayList<BaseActivity>(ACTIVITIES)) {
			activity.finish();
		}
	}

	/** The screen to come back to after a records login. */
	public Class<?> getMe() {
		return getClass();
	}

	/** The screen with all scores. */
	protected Class<?> getGoal() {
		return MarkDetailActivity.class;
	}
}
