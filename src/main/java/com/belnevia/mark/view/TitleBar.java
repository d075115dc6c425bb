/*
 * Inflates a fixed title layout holding two action views and sets it up from styled attributes: a
 * mode bit mask, a title text and an optional background drawable for each action. Clicks on
 * either action reach this view's single onClick, which forwards them to the one registered
 * OnActionChangedListener; while none is registered, clicks are ignored.
 */
package com.belnevia.mark.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevia.mark.R;

/**
 * The scores screens' title bar: a title between a left (back) and a right (share) action.
 * The mode's bit 1 shows the left action, bit 2 the right one.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

	private TextView mTitleName;
	private View mLeftAction;
	private View mRightAction;
	private OnActionChangedListener mListener;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.mark_title_bar, this);
		mTitleName = (TextView) findViewById(R.id.titleName);
		mLeftAction = findViewById(R.id.action_back);
		mRightAction = findViewById(R.id.action_go);
		mLeftAction.setOnClickListener(this);
		mRightAction.setOnClickListener(this);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
		// A missing mode attribute defaults to 0, which hides both actions.
		setMode(a.getInt(R.styleable.TitleBar_markMode, 0));
		mTitleName.setText(a.getText(R.styleable.TitleBar_titleName));
		Drawable left = a.getDrawable(R.styleable.TitleBar_leftActionImg);
		Drawable right = a.getDrawable(R.styleable.TitleBar_rightActionImg);
		if (left != null) {
			mLeftAction.setBackgroundDrawable(left);
		}
		if (right != null) {
			mRightAction.setBackgroundDrawable(right);
		}
		a.recycle();
	}

	public void setMode(int mode) {
		// Hidden actions become INVISIBLE rather than GONE, so they keep their space in the
		// layout; mode 3 shows both, mode 2 only the right one.
		mLeftAction.setVisibility((mode & 1) != 0 ? VISIBLE : INVISIBLE);
		mRightAction.setVisibility((mode & 2) != 0 ? VISIBLE : INVISIBLE);
	}

	public void setTitleName(int resId) {
		mTitleName.setText(resId);
	}

	public void setTitleName(String name) {
		mTitleName.setText(name);
	}

	public void setOnActionChangedListener(OnActionChangedListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (mListener == null) {
			return;
		}
		if (v == mLeftAction) {
			mListener.onLeftActionChanged();
		} else {
			mListener.onRightActionChanged();
		}
	}

	public interface OnActionChangedListener {
		public void onLeftActionChanged();

		public void onRightActionChanged();
	}
}
