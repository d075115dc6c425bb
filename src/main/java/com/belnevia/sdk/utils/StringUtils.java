package com.belnevia.sdk.utils;

public final class StringUtils {

	private StringUtils() {
	}

	/** True for null or "". */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** True for null, "" or only whitespace. */
	public static boolean isBlank(String str) {
		// trim removes only chars up to U+0020, so a non-breaking space is not blank.
		return str == null || str.trim().length() == 0;
	}
}
