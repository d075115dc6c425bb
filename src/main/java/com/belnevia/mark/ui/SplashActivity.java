/*
 * Launch screen that waits one second, then picks a score request from the first path segment of
 * the launching intent's data URI and posts it through mMarkManager with itself as the callback.
 * onSuccess parses the reply into an AllMark and opens the next screen, while onFailed hands the
 * status code to ExceptionUtils.processException; both then finish this activity. The next screen
 * defaults to LastMarkActivity for the new-scores request and MarkDetailActivity for the
 * all-scores request, but a class name in the "data" extra overrides it.
 */
package com.belnevia.mark.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.belnevia.mark.R;
import com.belnevia.mark.entity.AllMark;
import com.belnevia.mark.logic.Adapter;
import com.belnevia.mark.logic.ICallback;
import com.belnevia.mark.util.ExceptionUtils;
import com.belnevia.mark.view.TitleBar;

public class SplashActivity extends BaseActivity implements ICallback {

	/**
	 * The message contents are ignored: any message triggers sendRequest, so the delayed empty
	 * message posted by load is what starts the request.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			sendRequest();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);
		findView();
		load();
	}

	private void findView() {
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setVisibility(View.GONE);
	}

	private void load() {
		mHandler.sendEmptyMessageDelayed(0, 1000);// 延时1秒进行下一步操作
	}

	/**
	 * Resolves the screen to open next: a non-empty "data" extra is loaded with Class.forName, and
	 * if loading fails the stack trace is printed and the given default comes back unchanged; with
	 * no extra the default is returned.
	 */
	private Class<?> getDefualtClass(Class<?> defaultCls) {
		String goal = getIntent().getStringExtra("data");
		if (!TextUtils.isEmpty(goal)) {
			try {
				defaultCls = Class.forName(goal);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return defaultCls;
	}

	private void sendRequest() {
		Uri uri = getIntent().getData();
		// Only the first path segment selects the request; a path of /score-new/... posts
		// listNewScores, and any other segment posts nothing.
		String page = uri.getPathSegments().get(0);
		if ("score".equals(page)) {
			mMarkManager.post("/oScoreService?_m=listAllScores", this);
		} else if ("score-new".equals(page)) {
			mMarkManager.post("/oScoreService?_m=listNewScores", this);
		}
	}

	@Override
	public void onSuccess(String url, String data, Object... objs) {
		Log.v("SplashActivity", "onSuccess url=" + url + " data=" + data);

		// The url handed back is matched against the exact strings posted in sendRequest, so the
		// two must stay identical.
		if ("/oScoreService?_m=listNewScores".equals(url)) {
			AllMark allMark = Adapter.obtainAllMark(data);
			mMarkManager.startActivity(this, getDefualtClass(LastMarkActivity.class), allMark);
		} else if ("/oScoreService?_m=listAllScores".equals(url)) {
			AllMark allMark = Adapter.obtainAllMark(data);
			mMarkManager.startActivity(this, getDefualtClass(MarkDetailActivity.class), allMark);
		}

		this.finish();
	}

	@Override
	public void onFailed(String url, int state, String msg, Object... objs) {
		Log.v("SplashActivity", "onFailed url=" + url + " state=" + state);

		if ("/oScoreService?_m=listNewScores".equals(url)) {
			// The default class becomes the ACTION extra when processException redirects to the
			// login screen.
			ExceptionUtils.processException(this, String.valueOf(state), msg, getDefualtClass(LastMarkActivity.class));
		} else if ("/oScoreService?_m=listAllScores".equals(url)) {
			ExceptionUtils.processException(this, String.valueOf(state), msg, getDefualtClass(MarkDetailActivity.class));
		}

		this.finish();
	}

}
