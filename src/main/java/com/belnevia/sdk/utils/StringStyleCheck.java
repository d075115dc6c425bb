/*
 * Matches the whole string against the regex style, and a null string gives false; the pattern is
 * compiled first, so an invalid style throws even then.
 */
package com.belnevia.sdk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringStyleCheck {
	public static boolean checkStringStyle(String sourceString, String style) {
		Pattern pattern = Pattern.compile(style);
		boolean matches;
		if (sourceString == null) {
			matches = false;
		} else {
			Matcher m = pattern.matcher(sourceString);
			matches = m.matches();
		}
		return matches;
	}
}
