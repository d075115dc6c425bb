/*
 * Adds pull-to-refresh to a ScrollView by inserting a measured header as the first child of its
 * single content child, then driving that header's top padding from touch moves. A pull starts
 * only while the view is scrolled to the top, and the drag distance is divided by RATIO, so the
 * header is fully open once the finger has travelled twice its height. Releasing past that point
 * sets mRefreshing, which turns off all pull handling until onRefreshComplete clears it.
 */
package com.belnevia.mark.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnevia.mark.R;

import java.util.Date;

/**
 * A ScrollView that refreshes when pulled down at its top: the head (pull_head) opens above the
 * content while pulling; let go past the head's height, it shows loading and calls
 * OnRefreshListener.onRefresh until onRefreshComplete.
 */
public class ElasticScrollView extends ScrollView {

	/**
	 * With a 60 px header, a 120 px drag gives padding 120 / 2 - 60 = 0, which is fully shown.
	 */
	private static final int RATIO = 2;

	private View mHead;
	private View mArrow;
	private ProgressBar mProgress;
	private TextView mTips;
	private TextView mLastUpdated;
	private CharSequence mPullTips;
	private int mHeadHeight;
	/**
	 * The Y where the pull began, or -1 while no pull is in progress.
	 */
	private float mStartY = -1;
	private boolean mRefreshing;
	private OnRefreshListener mListener;

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ViewGroup content = (ViewGroup) getChildAt(0);
		mHead = LayoutInflater.from(getContext()).inflate(R.layout.pull_head, content, false);
		content.addView(mHead, 0);
		mArrow = mHead.findViewById(R.id.head_arrowImageView);
		mProgress = (ProgressBar) mHead.findViewById(R.id.head_progressBar);
		mTips = (TextView) mHead.findViewById(R.id.head_tipsTextView);
		mLastUpdated = (TextView) mHead.findViewById(R.id.head_lastUpdatedTextView);
		mPullTips = mTips.getText();
		// Measuring with unspecified specs gives the header's natural height before any layout
		// pass.
		mHead.measure(0, 0);
		mHeadHeight = mHead.getMeasuredHeight();
		mHead.setVisibility(GONE);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mListener != null && !mRefreshing) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mStartY = getScrollY() == 0 ? ev.getY() : -1;
					break;
				case MotionEvent.ACTION_MOVE:
					if (mStartY < 0 && getScrollY() == 0) {
						mStartY = ev.getY();
					}
					if (mStartY >= 0 && ev.getY() > mStartY) {
						mHead.setVisibility(VISIBLE);
						// Negative top padding hides the upper part of the header: a 40 px drag
						// with a 60 px header gives 20 - 60 = -40.
						mHead.setPadding(0, (int) (ev.getY() - mStartY) / RATIO - mHeadHeight, 0, 0);
						return true;
					}
					break;
				case MotionEvent.ACTION_UP:
					if (mStartY >= 0 && (ev.getY() - mStartY) / RATIO >= mHeadHeight) {
						mRefreshing = true;
						mHead.setPadding(0, 0, 0, 0);
						mArrow.setVisibility(GONE);
						mProgress.setVisibility(VISIBLE);
						mTips.setText(R.string.mark_loding);
						mListener.onRefresh();
						return true;
					}
					// A short release hides the header and forgets the start, so the next pull
					// begins fresh.
					mHead.setVisibility(GONE);
					mStartY = -1;
					break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/** Closes the head after a refresh and notes the time. */
	public void onRefreshComplete() {
		mRefreshing = false;
		mStartY = -1;
		mHead.setVisibility(GONE);
		mArrow.setVisibility(VISIBLE);
		mProgress.setVisibility(GONE);
		mTips.setText(mPullTips);
		mLastUpdated.setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
	}

	public interface OnRefreshListener {
		public void onRefresh();
	}
}
