/*
 * Reads the app's configuration without failing on missing data. getMetaString reads the
 * manifest's application meta-data. getConfigArr finds the string array "App_" plus the name at
 * run time, and getConfigMap splits each of its items into a key and a value. The device helpers
 * return null rather than throw.
 */
package com.belnevia.sdk.model.guice.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the app's configuration: manifest meta-data, and the config arrays App_<name>
 * (res/values/config.xml; a map's items are "key=value").
 */
public final class AppUtils {

	private AppUtils() {
	}

	public static String getMetaString(Context context, String name) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// meta is null when the manifest has no meta-data; getString gives null for a missing
			// key.
			return meta == null ? null : meta.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String[] getConfigArr(Context context, String name) {
		int id = context.getResources().getIdentifier("App_" + name, "array", context.getPackageName());
		// getIdentifier returns 0 for a missing resource, which yields an empty array and so an
		// empty map.
		return id == 0 ? new String[0] : context.getResources().getStringArray(id);
	}

	public static Map<String, String> getConfigMap(Context context, String name) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String item : getConfigArr(context, name)) {
			// Splits at the first '=': "host = a=b" gives the key "host" and the value "a=b". Each
			// item must contain '='. A repeated key keeps its first position but takes the last
			// value.
			int eq = item.indexOf('=');
			map.put(item.substring(0, eq).trim(), item.substring(eq + 1).trim());
		}
		return map;
	}

	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return tm.getDeviceId();
		} catch (SecurityException e) {
			// Android 10 and later give the IMEI to privileged apps only
			return null;
		}
	}

	public static String getClientVersion(Context context) {
		try {
			// This is the manifest's versionName, which may itself be null.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
