/*
 * Builds the score tables from an AllMark. setAllMark drops any previous views, then inflates one
 * container per year and one row per course, in list order. Two styled attributes are read once in
 * the constructor, both defaulting to true: one decides whether each year's title shows, the other
 * whether low numeric scores are recoloured.
 */
package com.belnevia.mark.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.mark.R;
import com.belnevia.mark.entity.AllMark;
import com.belnevia.mark.entity.Mark;
import com.belnevia.mark.entity.YearMark;

/**
 * The scores, one table per year (mark_view_container) with a row per course (mark_view).
 * showTitle shows each table's year title, showfailed marks the scores under 60.
 */
public class MarkDetailContainer extends LinearLayout {

	private boolean mShowTitle;
	private boolean mShowFailed;

	public MarkDetailContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarkViewContainer);
		mShowTitle = a.getBoolean(R.styleable.MarkViewContainer_showTitle, true);
		mShowFailed = a.getBoolean(R.styleable.MarkViewContainer_showfailed, true);
		a.recycle();
	}

	public void setAllMark(AllMark allMark) {
		// Clearing first makes each call replace the tables instead of appending to them.
		removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (YearMark yearMark : allMark.getYearMarks()) {
			View container = inflater.inflate(R.layout.mark_view_container, this, false);
			container.findViewById(R.id.title).setVisibility(mShowTitle ? VISIBLE : GONE);
			((TextView) container.findViewById(R.id.title_name)).setText(yearMark.getYear());
			ViewGroup courses = (ViewGroup) container.findViewById(R.id.courseContainer);
			for (Mark mark : yearMark.getMarks()) {
				// Inflating against the parent without attaching keeps that parent's layout
				// params; addView attaches the row below.
				View row = inflater.inflate(R.layout.mark_view, courses, false);
				((TextView) row.findViewById(R.id.course)).setText(mark.getCourse());
				((TextView) row.findViewById(R.id.type)).setText(mark.getCourseType());
				((TextView) row.findViewById(R.id.credit)).setText(mark.getCredit());
				TextView score = (TextView) row.findViewById(R.id.mark);
				score.setText(mark.getScore());
				// Only plain numbers such as 59 or 59.5 reach parseFloat, so non-numeric scores
				// never throw; 59.5 is coloured, 60 is not.
				if (mShowFailed && mark.getScore().matches("\\d+(\\.\\d+)?") && Float.parseFloat(mark.getScore()) < 60) {
					score.setTextColor(getResources().getColor(R.color.mark_failed));
				}
				courses.addView(row);
			}
			addView(container);
		}
	}
}
