/*
 * Shows the latest scores and sends the user on to getGoal() when there is nothing to show. The
 * AllMark comes from the launching intent's "DATA" extra or, if that is absent, from a
 * listNewScores request answered through the ICallback methods. Either way, an empty year list
 * makes the activity start the getGoal() activity and finish itself. The detail button does the
 * same forward without checking anything.
 */
package com.belnevia.mark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.belnevia.mark.R;
import com.belnevia.mark.entity.AllMark;
import com.belnevia.mark.logic.Adapter;
import com.belnevia.mark.logic.ICallback;
import com.belnevia.mark.util.ExceptionUtils;
import com.belnevia.mark.util.Utils;
import com.belnevia.mark.view.HeadView;
import com.belnevia.mark.view.MarkDetailContainer;
import com.belnevia.mark.view.TitleBar;
import com.belnevia.widget.utils.ProgressUtils;

public class LastMarkActivity extends BaseActivity implements View.OnClickListener, ICallback, TitleBar.OnActionChangedListener {

	private HeadView mHeadView;
	private MarkDetailContainer mMarkDetailContainer;
	private Button mMarkDetail;

	private TitleBar mTitleBar;

	/**
	 * Holds the last AllMark shown, whether it came from the intent or from the service reply.
	 */
	private AllMark mAllMark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.last_mark_activity);
		findView();
		load();
	}

	private void findView() {
		mHeadView = (HeadView) findViewById(R.id.headView);
		mMarkDetailContainer = (MarkDetailContainer) findViewById(R.id.markViewContainer);
		mMarkDetail = (Button) findViewById(R.id.markDetail);
		// Needs mTitleBar, which initTitleBar assigns, to be set before findView runs, or this
		// line throws.
		mTitleBar.setOnActionChangedListener(this);
		mMarkDetail.setOnClickListener(this);
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		mTitleBar = titleBar;
		titleBar.setMode(3);
		titleBar.setTitleName(R.string.mark_last_mark);
	}

	private void load() {
		// Data passed in by the login screen skips the network request, and the same empty check
		// then runs on the passed data.
		if (null != getIntent().getSerializableExtra("DATA")) {
			AllMark allMark = (AllMark) getIntent().getSerializableExtra("DATA");
			// A null or zero-size year list counts as having no new scores.
			if (null == allMark.getYearMarks() || 0 == allMark.getYearMarks().size()) {
				Intent intent = new Intent(this, getGoal());
				startActivity(intent);
				Log.v("mark", "to detail!");
				finish();
			} else {
				mAllMark = allMark;
				mHeadView.setYearMark(allMark);
				mMarkDetailContainer.setAllMark(allMark);
			}
		} else {
			ProgressUtils.showProgress(this);
			// The progress dialog opened here is closed in onSuccess or onFailed.
			mMarkManager.post("/oScoreService?_m=listNewScores", this);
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

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.markDetail) {
			Intent intent = new Intent(this, getGoal());
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onSuccess(String url, String data, Object... objs) {
		// Replies are matched by URL, so only the listNewScores reply updates the views, while any
		// other reply just closes the progress dialog below.
		if ("/oScoreService?_m=listNewScores".equals(url)) {
			AllMark allMark = Adapter.obtainAllMark(data);
			if (null == allMark.getYearMarks() || 0 == allMark.getYearMarks().size()) {
				Intent intent = new Intent(this, getGoal());
				startActivity(intent);
				Log.v("mark", "to detail!!");
				// The progress dialog has to be hidden here because the return skips the shared
				// hideProgress call at the end.
				ProgressUtils.hideProgress();
				finish();
				return;
			}
			mAllMark = allMark;
			mHeadView.setYearMark(allMark);
			mMarkDetailContainer.setAllMark(allMark);
		}
		ProgressUtils.hideProgress();
	}

	@Override
	public void onFailed(String url, int state, String msg, Object... objs) {
		if ("/oScoreService?_m=listNewScores".equals(url)) {
			// The HTTP state is passed on as a string, together with the message, to the shared
			// error handler.
			ExceptionUtils.processException(this, String.valueOf(state), msg);
		}
		ProgressUtils.hideProgress();
	}
}
