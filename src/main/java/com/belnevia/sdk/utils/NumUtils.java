/*
 * Shortens counts for display: any value above 9 becomes "N", so 12 gives "N" and 7 gives "7".
 */
package com.belnevia.sdk.utils;

/**
 * 数字操作工具类
 */
public class NumUtils {
	public static String convertNum(long num) {
		String numString;
		if (num > 9) {
			numString = "N";
		} else {
			numString = String.valueOf(num);
		}
		return numString;
	}
}
