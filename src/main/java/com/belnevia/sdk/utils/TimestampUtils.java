/*
 * Formats epoch-millisecond times with the default locale and time zone, with or without the year;
 * each call builds its own SimpleDateFormat, so no instance is shared between threads.
 */
package com.belnevia.sdk.utils;

import java.text.SimpleDateFormat;

public class TimestampUtils {

	// 格式化时间
	public static String compareTime(final long l) {
		final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf2.format(l);
	}

	// 省略年份的时间格式化
	public static String compareTimeNoYear(final long l) {
		final SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
		return sdf2.format(l);
	}
}
