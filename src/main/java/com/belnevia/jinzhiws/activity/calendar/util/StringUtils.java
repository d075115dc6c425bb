/*
 * A null-safe emptiness check. A whitespace-only string such as " " counts as non-empty.
 */
package com.belnevia.jinzhiws.activity.calendar.util;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
