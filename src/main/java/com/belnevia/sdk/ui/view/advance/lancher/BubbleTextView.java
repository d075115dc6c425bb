package com.belnevia.sdk.ui.view.advance.lancher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A grid cell's label with its icon above (set as the top compound drawable).
 */
public class BubbleTextView extends TextView {

	/**
	 * Only the inflating constructor exists, so the view needs attrs to be built.
	 */
	public BubbleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
