/*
 * Shows every score of the bound account and offers pull-to-refresh and logout. Data comes either
 * from the intent's "DATA" extra or from a listAllScores request. Refresh and logout are further
 * posts to the score service, and their replies are told apart by URL in onSuccess and onFailed. A
 * theme attribute decides whether the logout button appears at all, and a successful logout
 * reopens the login screen and closes every activity.
 */
package com.belnevia.mark.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.belnevia.mark.R;
import com.belnevia.mark.entity.AllMark;
import com.belnevia.mark.logic.Adapter;
import com.belnevia.mark.logic.ICallback;
import com.belnevia.mark.util.ExceptionUtils;
import com.belnevia.mark.util.SharedPreferencesUtils;
import com.belnevia.mark.util.Utils;
import com.belnevia.mark.view.ElasticScrollView;
import com.belnevia.mark.view.HeadView;
import com.belnevia.mark.view.MarkDetailContainer;
import com.belnevia.mark.view.TitleBar;
import com.belnevia.widget.utils.ProgressUtils;

public class MarkDetailActivity extends BaseActivity implements View.OnClickListener, ICallback, ElasticScrollView.OnRefreshListener, TitleBar.OnActionChangedListener {

	private HeadView mHeadView;
	private Button mMarkLogout;
	private MarkDetailContainer mMarkDetailContainer;
	private ElasticScrollView mElasticScrollView;
	private TitleBar mTitleBar;

	/**
	 * Read from the Mark_login theme attribute and true when the theme does not set it. When
	 * false, the logout button is hidden.
	 */
	private boolean mLogin;

	private AllMark mAllMark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mark_detail_activity);
		findView();
		load();
	}

	private void findView() {
		mHeadView = (HeadView) findViewById(R.id.headView);
		mMarkDetailContainer = (MarkDetailContainer) findViewById(R.id.markDetailContainer);
		mElasticScrollView = (ElasticScrollView) findViewById(R.id.scrollView);
		mMarkLogout = (Button) findViewById(R.id.markLogout);
		mTitleBar.setOnActionChangedListener(this);
		mElasticScrollView.setonRefreshListener(this);
		mMarkLogout.setOnClickListener(this);
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		mTitleBar = titleBar;
		titleBar.setMode(3);
		mTitleBar.setTitleName(R.string.mark_student_mark);
	}

	private void load() {
		// The attribute comes from the style referenced by markModeStyle in the current theme, and
		// the TypedArray is recycled at once after the single read.
		TypedArray typedArray = obtainStyledAttributes(null, R.styleable.Mark, R.attr.markModeStyle, 0);
		mLogin = typedArray.getBoolean(R.styleable.Mark_login, true);
		typedArray.recycle();
		if (!mLogin) {
			mMarkLogout.setVisibility(View.GONE);
		}
		// The intent path also sets the title with the user's name, which the listAllScores path
		// leaves at the plain title set in initTitleBar.
		if (null != getIntent().getSerializableExtra("DATA")) {
			AllMark allMark = (AllMark) getIntent().getSerializableExtra("DATA");
			mAllMark = allMark;
			mTitleBar.setTitleName(getString(R.string.mark_student_mark, allMark.getUser()));
			mHeadView.setAllMark(allMark);
			mMarkDetailContainer.setAllMark(allMark);
		} else {
			ProgressUtils.showProgress(this);
			mMarkManager.post("/oScoreService?_m=listAllScores", this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onLeftActionChanged() {
		onBackPressed();
	}

	@Override
	public void onRightActionChanged() {
		onShareActionChanged(getString(R.string.mark_share_message, Utils.getApplicationName(getApplicationContext())));
	}

	protected void onShareActionChanged(String content) {

	}

	/**
	 * Only the logout button registers this listener here, so every click is treated as a logout
	 * request.
	 */
	@Override
	public void onClick(View v) {
		ProgressUtils.showProgress(this, R.string.mark_unbind_service);
		mMarkManager.post("/oScoreService?_m=logout", this);
	}

	@Override
	public void onRefresh() {
		// No progress dialog is shown, since the scroll view's own refresh indicator stays until
		// onRefreshComplete is called in onSuccess or onFailed.
		mMarkManager.post("/oScoreService?_m=refresh", this);
	}

	@Override
	public void onSuccess(String url, String data, Object... objs) {
		Log.v("MarkDetailActivity", "onSuccess url=" + url + " data=" + data);
		if ("/oScoreService?_m=listAllScores".equals(url)) {
			AllMark allMark = Adapter.obtainAllMark(data);
			mAllMark = allMark;
			mHeadView.setAllMark(allMark);
			mMarkDetailContainer.setAllMark(allMark);
		} else if ("/oScoreService?_m=logout".equals(url)) {
			// The login screen receives this class as "ACTION", so a new login leads back to the
			// detail view.
			Intent intent = new Intent(this, MarkLoginActivity.class);
			intent.putExtra("ACTION", this.getClass());
			startActivity(intent);
			// Clears the saved password before all activities are finished, so the login form
			// opens without one.
			SharedPreferencesUtils.savePassword(this, "");
			finishAllActivity();
		} else if ("/oScoreService?_m=refresh".equals(url)) {
			AllMark allMark = Adapter.obtainAllMark(data);
			// The extra true argument marks this update as a refresh, and mAllMark is not replaced
			// here, unlike in the listAllScores branch.
			mHeadView.setAllMark(allMark, true);
			mMarkDetailContainer.setAllMark(allMark);
			mElasticScrollView.onRefreshComplete();
		}
		ProgressUtils.hideProgress();
	}

	@Override
	public void onFailed(String url, int state, String msg, Object... objs) {
		Log.v("MarkDetailActivity", "onFailed url=" + url + " state=" + state);
		if ("/oScoreService?_m=listAllScores".equals(url)) {
			ExceptionUtils.processException(this, String.valueOf(state), msg);
		} else if ("/oScoreService?_m=logout".equals(url)) {
			ExceptionUtils.processException(this, String.valueOf(state), msg);
		} else if ("/oScoreService?_m=refresh".equals(url)) {
			ExceptionUtils.processException(this, String.valueOf(state), msg);
			// Ends the pull-to-refresh animation on failure too, so the scroll view is not left in
			// its refreshing state.
			mElasticScrollView.onRefreshComplete();
		}
		ProgressUtils.hideProgress();
	}
}
