package com.belnevia.sdk.service;

import android.content.Context;

/**
 * The media policy object bound in Guice, one per application context; no part reads anything
 * from it yet.
 */
public final class MediaPolicy {

	private static MediaPolicy sInstance;

	private final Context mContext;

	private MediaPolicy(Context context) {
		mContext = context;
	}

	public static synchronized MediaPolicy getInstance(Context context) {
		// Another Context, compared by identity, replaces the instance, and the earlier one is
		// dropped.
		if (sInstance == null || sInstance.mContext != context) {
			sInstance = new MediaPolicy(context);
		}
		return sInstance;
	}
}
