/*
 * A title bar whose title and left and right icons come from a Builder. Each constructor stores a
 * builder, then inflates the layout, finds the views and binds the builder's values, in that
 * order. The builder stays attached, so updateTitleText changes both the builder and the shown
 * text. The getters expose the views so callers can attach their own click handlers.
 */
package com.belnevia.jinzhiws.activity.calendar.common.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseModelAndView;

public class CustomActionBarView extends BaseModelAndView{

	/**
	 * This must be assigned before onFinishInflate runs, because bindView reads it; both
	 * constructors set it first.
	 */
	private Builder builder;
	public ImageView getLeftImageView() {
		return leftImageView;
	}

	public ImageView getRightImageView() {
		return rightImageView;
	}

	public TextView getTitleTextView() {
		return titleTextView;
	}

	public ImageView getRightExtraImageView() {
		return rightExtraImageView;
	}

	private ImageView leftImageView;
	
	private ImageView rightImageView;
	
	private TextView titleTextView;
	
	private ImageView rightExtraImageView;
	
	/**
	 * With this constructor the bar starts from an empty Builder: no title and no right icons.
	 */
	public CustomActionBarView(Context context) {
		super(context);
		this.builder = new Builder(context);
		onFinishInflate();
	}
	
	public CustomActionBarView(Context context, Builder builder) {
		super(context);
		this.builder = builder;
		// The view is created in code, so onFinishInflate is called here rather than by the
		// inflater.
		onFinishInflate();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(R.layout.calendar_title_bar, this);
		findView();
		bindView();
	}
	
	private void findView() {
		leftImageView = (ImageView) findViewById(R.id.action_left);
		rightImageView = (ImageView) findViewById(R.id.action_right);
		titleTextView = (TextView) findViewById(R.id.title_name);
		rightExtraImageView = (ImageView) findViewById(R.id.action_right_extra);
	}
	
	@Override
	public void bindView() {
		Log.d("CustomActionBarView", "bindView");
		// A null title keeps whatever text the layout gives the title view.
		if (builder.getTitleText() != null) {
			titleTextView.setText(builder.getTitleText());
		}
		// The right icons are set even when their id is 0, which leaves those image views empty;
		// the left icon is changed only for a non-zero id, so the layout's default stays
		// otherwise.
		rightExtraImageView.setImageResource(builder.getRightIconExtra());
		rightImageView.setImageResource(builder.getRightIcon());
		if (builder.getLeftIcon() != 0) {
			leftImageView.setImageResource(builder.getLeftIcon());
		}
	}
	
	/**
	 * Holds the bar's configuration; the setters return this for chaining, and unset icons stay 0
	 * and the title stays null.
	 */
	public static class Builder {
		private Context context;

		private int leftIcon;
		
		private int rightIcon;
		
		private String titleText;
		
		private int rightIconExtra;

		public int getLeftIcon() {
			return leftIcon;
		}
		public Builder setLeftIcon(int leftIcon) {
			this.leftIcon = leftIcon;
			return this;
		}
		public int getRightIcon() {
			return rightIcon;
		}
		public Builder setRightIcon(int rightIcon) {
			this.rightIcon = rightIcon;
			return this;
		}
		public String getTitleText() {
			return titleText;
		}
		public Builder setTitleText(String titleText) {
			this.titleText = titleText;
			return this;
		}
		public int getRightIconExtra() {
			return rightIconExtra;
		}
		public Builder setRightIconExtra(int rightIconExtra) {
			this.rightIconExtra = rightIconExtra;
			return this;
		}
		
		public Builder(Context context) {
			this.context = context;
		}
		
		public CustomActionBarView build() {
			// The new view keeps this builder, so later changes to the builder affect what a later
			// bindView shows.
			return new CustomActionBarView(context, this);
		}
	}


	public void updateTitleText(String titleText) {
		// Updating the builder as well keeps a later bindView from restoring the old title.
		this.builder.setTitleText(titleText);
		titleTextView.setText(titleText);
	}
	
	
	
}
