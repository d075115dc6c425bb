package com.belnevia.providers.downloads;

/**
 * Contains the internal constants that are used in the download
 * implementation.
 */
public class Constants {
	/**
	 * Both flags are false, so code guarded by them never runs.
	 */
	public static final boolean LOGV = false;
	public static final boolean LOGVV = false;
}
