package com.belnevia.providers.downloads;

import android.net.Uri;

/**
 * The public face of the downloads provider: its authority and content Uri.
 */
public final class Downloads {

	/**
	 * Must equal the provider's declared authority, or CONTENT_URI reaches no provider.
	 */
	public static final String AUTHORITY = "com.belnevia.providers.downloads";

	/** All downloads of this app; observers of it hear every change. */
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");

	private Downloads() {
	}
}
