/*
 * Keeps a generic key-value map across restarts by storing it, serialized and Base64-encoded, as
 * one string in a private SharedPreferences file. The map is loaded once in the constructor, and
 * each accepted put rewrites the whole stored string.
 */
package com.belnevia.sdk.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.belnevia.scc.android.sdk.util.Base64;
import com.belnevia.sdk.log.L;
import com.belnevia.sdk.utils.StringUtils;

import java.util.HashMap;

@Singleton
public class MapSerializableProvider<Key, Value> {

	private static final String TAG = "MapSerializableProvider";
	private static final String SHARE_NAME = "MapSerializable";
	private static final String KEY = "DecodeMap";

	private SharedPreferences sharedPrefs;
	
	private HashMap<Key, Value> map;
	
	@Inject
	public MapSerializableProvider(Context context) {
		sharedPrefs = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
		String encodedObject = sharedPrefs.getString(KEY, null);
		L.d(TAG, "MapSerializableProvider encodedObject:" + encodedObject);
		// A blank stored string, or a decode that returns null, both start with an empty map.
		if(StringUtils.isBlank(encodedObject)) {
			map = new HashMap<Key, Value>();
		} else {
			map = (HashMap<Key, Value>) Base64.decodeToObject(encodedObject);
			if(null == map) {
				map = new HashMap<Key, Value>();
			}
		}
		L.d(TAG, "MapSerializableProvider:" + map);
	}
	
	public boolean contain(Key key) {
		return map.containsKey(key);
	}
	
	public Value get(Key key) {
		return map.get(key);
	}
	
	public Value get(Key key, Value defaultValue) {
		L.d(TAG, "get key:" + key + " defaultValue:" + defaultValue);
		// A null key, a missing key or a null stored value all return defaultValue.
		return key != null && map.get(key) != null ? map.get(key) : defaultValue; 
	}
	
	public void put(Key key, Value value) {
		L.d(TAG, "put key:" + key + " value:" + value);
		if(key != null && value != null)
		{
			// A null key or value is ignored. The entry is replaced only when the value differs by
			// equals, yet every accepted put still commits the whole map; for example, putting a
			// value equal to the stored one rewrites the unchanged data.
			if(null == map.get(key) || !map.get(key).equals(value)) {
				L.d(TAG, "save...");
				map.put(key, value);
			}
			//commit
			sharedPrefs.edit().putString(KEY, Base64.encodeObject(map)).commit();
		}
	}
}
