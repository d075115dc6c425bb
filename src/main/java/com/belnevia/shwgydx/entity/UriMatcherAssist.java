package com.belnevia.shwgydx.entity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.util.Log;

import com.belnevia.shwgydx.activity.xml.XMLSaxParseUtil;

import java.util.List;

/**
 * Opens a link of the app: the link mapping (XMLSaxParseUtil) names the screen or action for the
 * app's own links; any other link goes to Android as ACTION_VIEW.
 */
public class UriMatcherAssist {

	private static final String TAG = "UriMatcherAssist";

	public void startActvity(Context context, String url, long appId) {
		Log.d(TAG, "startActvity url:" + url + " appId:" + appId);
		Uri uri = Uri.parse(url);
		XMLSaxParseUtil mapping = XMLSaxParseUtil.getInstance();
		List<XMLSaxParseUtil.UriMapping> mappings = mapping.getMappings();

		// Only links of the mapping's scheme are matched. The match code of a mapping is its index
		// in the list, so code i means mappings.get(i).
		int code = UriMatcher.NO_MATCH;
		if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(mapping.getScheme())) {
			// Built anew on every call from the current mappings.
			UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
			for (int i = 0; i < mappings.size(); i++) {
				matcher.addURI(mappings.get(i).host, mappings.get(i).path, i);
			}
			code = matcher.match(uri);
		}

		Intent intent;
		if (code == UriMatcher.NO_MATCH && uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(mapping.getScheme())) {
			// Android would hand a link of our own scheme back to ControlActvity, and so on without end
			Log.e(TAG, "no screen for " + url);
			return;
		} else if (code == UriMatcher.NO_MATCH) {
			intent = new Intent(Intent.ACTION_VIEW, uri);
		} else if (mappings.get(code).className != null) {
			intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setClassName(context, mappings.get(code).className);
		} else {
			intent = new Intent(mappings.get(code).action);
			intent.setPackage(context.getPackageName());
		}
		// Starting from a service, receiver or application context needs a new task, or
		// startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "no screen for " + url, e);
		}
	}
}
