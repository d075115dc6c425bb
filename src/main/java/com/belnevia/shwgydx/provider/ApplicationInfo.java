package com.belnevia.shwgydx.provider;

import android.graphics.Bitmap;

/**
 * One app on the home grid: its favorites row (id, -1 for a placeholder cell), its index on the
 * grid, and the server's app (appId, title, icon, link, unread count).
 */
public class ApplicationInfo {

	/**
	 * Stays -1 until the app has a favorites row; a placeholder cell keeps -1.
	 */
	public long id = -1L;
	public int index;
	public long appId;
	public String title;
	public Bitmap iconBitmap;
	public String iconUrl;
	public String url;
	public int unReadNum;
}
