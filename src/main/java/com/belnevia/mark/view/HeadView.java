package com.belnevia.mark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.mark.R;
import com.belnevia.mark.entity.AllMark;

/**
 * The head over the scores: who or which year they are, the total credit and the comment.
 */
public class HeadView extends LinearLayout {

	private TextView mPrefix;
	private TextView mName;
	private TextView mSuffix;
	private TextView mComment;

	public HeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.mark_head_bar, this);
		mPrefix = (TextView) findViewById(R.id.headPrefix);
		mName = (TextView) findViewById(R.id.headName);
		mSuffix = (TextView) findViewById(R.id.headSuffix);
		mComment = (TextView) findViewById(R.id.headComment);
	}

	/** The head of the newest scores: their year. */
	public void setYearMark(AllMark allMark) {
		mPrefix.setText(R.string.mark_head_last_prefix);
		// Takes the first year as the newest, so an empty year list throws here.
		mName.setText(allMark.getYearMarks().get(0).getYear());
		mSuffix.setText(R.string.mark_head_last_suffix);
		mComment.setText(allMark.getComment());
	}

	public void setAllMark(AllMark allMark) {
		setAllMark(allMark, false);
	}

	/** The head of all scores: the student and the total credit; refreshed ones fade in. */
	public void setAllMark(AllMark allMark, boolean refreshed) {
		mPrefix.setText(R.string.mark_head_detail_prefix);
		mName.setText(allMark.getUser());
		// The credit fills the suffix string's format argument.
		mSuffix.setText(getContext().getString(R.string.mark_head_detail_suffix, allMark.getCredit()));
		mComment.setText(allMark.getComment());
		if (refreshed) {
			// Only refreshed data fades in, so a first load shows at once. The animation covers
			// the whole head.
			startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
		}
	}
}
