/*
 * Decides whether newVersionName is higher than oldVersionName by comparing dot-separated parts as
 * integers from the left. An empty old version counts as newer, an empty new one does not, and
 * equal versions give false. A part that is not an integer throws NumberFormatException out of the
 * method.
 */
package com.belnevia.sdk.utils;

import android.text.TextUtils;

public class VersionUtils {

	public static boolean checkVersion(String oldVersionName, String newVersionName) {
		boolean res = true;
		if (!TextUtils.isEmpty(oldVersionName)) {
			if (!TextUtils.isEmpty(newVersionName)) {
				String[] newVersionArray = newVersionName.split("\\.");
				String[] oldVersinoArray = oldVersionName.split("\\.");
				for (int i = 0; i < newVersionArray.length; i++) {
					try {
						if (Integer.valueOf(newVersionArray[i]) > Integer
								.valueOf(oldVersinoArray[i])) {
							return res;
						} else if (Integer.valueOf(newVersionArray[i]) < Integer
								.valueOf(oldVersinoArray[i])) {
							return false;
						} else
							continue;
					} catch (ArrayIndexOutOfBoundsException e) {
						if (Integer.valueOf(newVersionArray[i]) > 0) {
							return res;
						} else
							return false;
					}
				}
				// Reached when every part of the new version equals the old, including an old
				// version with extra parts, such as new "1.2" against old "1.2.5".
				return false;

			}else {
				res = false;
			}
		}
		return res;
	}
}
