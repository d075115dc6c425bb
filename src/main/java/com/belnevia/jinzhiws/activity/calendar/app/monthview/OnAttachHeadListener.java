/*
 * Callbacks a day's list uses to report being at its top or scrolled.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview;

public interface OnAttachHeadListener {
	public void onAttach();
	public void onScroll();
}
