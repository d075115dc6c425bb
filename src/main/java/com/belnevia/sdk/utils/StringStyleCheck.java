package com.belnevia.sdk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringStyleCheck {
	/**
	 * The whole string must match, not just a part of it. A null string gives false, and the
	 * pattern is compiled again on every call.
	 */
	public static boolean checkStringStyle(String sourceString, String style) {
		Pattern REGEX;
		REGEX = Pattern.compile(style);
		boolean b;
		if (sourceString == null) {
			b = false;
		} else {
			Matcher m = REGEX.matcher(sourceString);
			b = m.matches();
		}
		return b;
	}
}
