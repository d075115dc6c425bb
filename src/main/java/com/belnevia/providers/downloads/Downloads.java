package com.belnevia.providers.downloads;

import android.net.Uri;

/**
 * The downloads provider's public face: the URI under which download rows change.
 */
public final class Downloads {

	public static final String AUTHORITY = "com.belnevia.providers.downloads";

	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");

	private Downloads() {
	}
}
