package com.belnevia.sdk.config;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Shared constants of the framework.
 */
public final class Define {

	/** Image loading for lists and posters: kept in the memory and disc caches. */
	public static final DisplayImageOptions NORMAL_OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();

	/**
	 * No instances; the class holds constants only.
	 */
	private Define() {
	}
}
