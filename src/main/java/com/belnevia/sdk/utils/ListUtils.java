/*
 * Counts a null list and a list of size zero alike as empty.
 */
package com.belnevia.sdk.utils;

import java.util.List;

public class ListUtils {

	public static <V> boolean isEmpty(List<V> sourceList) {
		if (sourceList == null || sourceList.size() == 0) {
			return true;
		} else
			return false;
	}
}
