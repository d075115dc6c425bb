package com.belnevia.providers;

import android.content.ContentResolver;

/**
 * The app's handle on the downloads provider (Downloads.CONTENT_URI), for the given package.
 */
public class DownloadManager {

	private final ContentResolver mResolver;
	private final String mPackageName;

	/**
	 * Stores the resolver and package name as given, with no null check.
	 */
	public DownloadManager(ContentResolver resolver, String packageName) {
		mResolver = resolver;
		mPackageName = packageName;
	}
}
