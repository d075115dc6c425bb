package com.belnevia.shwgydx.provider;

import android.net.Uri;

/**
 * The launcher's settings provider (PlatformProvider): its authority and tables.
 */
public final class PlatformSettings {

	public static final String AUTHORITY = "com.belnevia.shwgydx.settings";

	private PlatformSettings() {
	}

	/** The apps placed on the home grid; observers of CONTENT_URI hear every change. */
	public static final class Favorites {

		public static final String TABLE = "favorites";

		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);

		/**
		 * Column names as PlatformProvider creates them; the grid place is stored in itemIndex.
		 */
		public static final String TITLE = "title";
		public static final String APP_ID = "appId";
		public static final String ICON_URL = "iconUrl";
		public static final String URL = "url";
		public static final String UNREAD_NUM = "unReadNum";
		/** the place on the grid */
		public static final String INDEX = "itemIndex";

		private Favorites() {
		}
	}
}
