/*
 * Shows a toast whose view is built in code: white 14sp text, centred, on a drawable background,
 * sized in dp through ScreenUtils. Both short overloads end in the four-argument method: the first
 * resolves a string resource, and the second defaults to bottom gravity and a short duration.
 */
package com.belnevia.sdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevia.sdk.R;

public class ToastUtils {

	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}

	public static void showToast(Context context, String str) {
		showToast(context, str, Gravity.BOTTOM, Toast.LENGTH_SHORT);
	}

	/**
	 * Only BOTTOM, CENTER, CENTER_VERTICAL and TOP change the position; any other gravity keeps
	 * the toast default. Toast.LENGTH_LONG means long and any other duration short.
	 */
	public static void showToast(Context context, String toastStr,
			int gravity, int duration) {
		
		LinearLayout toastLayout = new LinearLayout(context);
		
		TextView textView = new TextView(context);
		// Sizes are converted from dp and truncated to int, so 40 dp at density 1.5 gives 60 px.
		textView.setMinimumHeight((int) ScreenUtils.dpToPx(context, 40));
		textView.setMinWidth((int) ScreenUtils.dpToPx(context, 100));
		textView.setMaxWidth((int) ScreenUtils.dpToPx(context, 200));
		textView.setGravity(Gravity.CENTER);
		textView.setPadding((int) ScreenUtils.dpToPx(context, 15),
				(int) ScreenUtils.dpToPx(context, 5),
				(int) ScreenUtils.dpToPx(context, 15),
				(int) ScreenUtils.dpToPx(context, 5));
		textView.setTextColor(Color.parseColor("#ffffff"));
		textView.setTextSize(14);
		textView.setText(toastStr);

		toastLayout.addView(textView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		toastLayout.setBackgroundResource(R.drawable.circle_bg_hint);

		Toast toast = new Toast(context);

		switch (gravity) {
		case android.view.Gravity.BOTTOM:
			// Bottom toasts sit 100 dp above the bottom edge; the other gravities handled here use
			// no offset.
			toast.setGravity(android.view.Gravity.BOTTOM, 0,
					(int) ScreenUtils.dpToPx(context, 100));
			break;
		case android.view.Gravity.CENTER:
			toast.setGravity(android.view.Gravity.CENTER, 0, 0);
			break;
		case android.view.Gravity.CENTER_VERTICAL:
			toast.setGravity(android.view.Gravity.CENTER_VERTICAL, 0, 0);
			break;
		case android.view.Gravity.TOP:
			toast.setGravity(android.view.Gravity.TOP, 0, 0);
			break;
		}
		if (duration == Toast.LENGTH_LONG) {
			toast.setDuration(Toast.LENGTH_LONG);
		} else {
			toast.setDuration(Toast.LENGTH_SHORT);
		}

		toast.setView(toastLayout);
		// An empty string builds the toast but never shows it, and a null string throws at this
		// length() call.
		if (toastStr.length() > 0) {
			toast.show();
		}
	}

}
