/*
 * Reads typed values out of a raw Map and falls back instead of throwing when a value has the
 * wrong type.
 */
package com.belnevia.jinzhiws.activity.calendar.util;

import java.util.Map;

public class MapHelper {
	/**
	 * Returns null for a missing key, a non-String value, or a blank string. For example, " "
	 * gives null and " a" gives " a" without trimming.
	 */
	public static String getString(Map map, String key) {
		String strVal = null;
		Object map_value = map.get(key);
		if (map_value == null) {
			strVal = null;
		} else if (map_value instanceof String) {
			String obj = (String) map_value;
			if (obj.trim().equals(""))
				strVal = null;
			else
				strVal = obj;
		} else
			strVal = null;
		return strVal;
	}

	/**
	 * Returns the default when the key is absent, the value is null, or the value is not a
	 * Boolean. The String "true" gives the default.
	 */
	public static Boolean getBoolean(Map map, String key, boolean defaultvalue) {
		Boolean boolval = defaultvalue;
		if (!map.containsKey(key))
			boolval = defaultvalue;
		else {
			Object map_value = map.get(key);
			if (map_value == null)
				boolval = defaultvalue;
			else if (map_value instanceof Boolean)
				boolval = (Boolean) map_value;
			else
				boolval = defaultvalue;
		}
		return boolval;
	}

}
