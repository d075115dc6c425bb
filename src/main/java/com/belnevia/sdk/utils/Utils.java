package com.belnevia.sdk.utils;

public final class Utils {

	private Utils() {
	}

	/** True for null or "". */
	public static boolean isNullOrEmpty(String str) {
		// Same rule as StringUtils.isEmpty: a whitespace-only string is not empty.
		return StringUtils.isEmpty(str);
	}
}
