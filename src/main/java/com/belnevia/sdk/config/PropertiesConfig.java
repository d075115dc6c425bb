/*
 * Settings are kept as text in config.properties in the app's files directory, with one shared
 * instance per Context. loadConfig reads the file once into mProps. Reads are served from memory,
 * and each set rewrites the whole file. Every value is stored as a string and parsed again on
 * read.
 */
package com.belnevia.sdk.config;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * IConfig kept as java.util.Properties in the app's file "config.properties"; each set writes
 * the file.
 */
public class PropertiesConfig implements IConfig {

	private static final String TAG = "PropertiesConfig";

	private static PropertiesConfig sConfig;

	private final Context mContext;
	private final Properties mProps = new Properties();
	private boolean mLoaded;

	private PropertiesConfig(Context context) {
		mContext = context;
	}

	public static synchronized PropertiesConfig getPropertiesConfig(Context context) {
		if (sConfig == null || sConfig.mContext != context) {
			sConfig = new PropertiesConfig(context);
		}
		return sConfig;
	}

	private File file() {
		return new File(mContext.getFilesDir(), "config.properties");
	}

	@Override
	public synchronized void loadConfig() {
		File file = file();
		// A missing file means no settings yet; it still counts as loaded. A read error is logged,
		// and whatever was read before it is kept.
		if (file.exists()) {
			try {
				InputStream in = new FileInputStream(file);
				try {
					mProps.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				Log.e(TAG, "cannot read " + file, e);
			}
		}
		mLoaded = true;
	}

	@Override
	public Boolean isLoadConfig() {
		return mLoaded;
	}

	/**
	 * Synchronized with loadConfig, so a write and a load never touch mProps at the same time.
	 * Memory is updated first, so a failed write keeps the value in memory for this process only.
	 */
	private synchronized void set(String key, String value) {
		// Properties rejects a null value, so setString needs a non-null value. A null Boolean
		// becomes the text "null", which reads back as false.
		mProps.setProperty(key, value);
		try {
			OutputStream out = new FileOutputStream(file());
			try {
				mProps.store(out, null);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "cannot write " + file(), e);
		}
	}

	@Override
	public void setBoolean(String key, Boolean value) {
		set(key, String.valueOf(value));
	}

	@Override
	public void setString(String key, String value) {
		set(key, value);
	}

	@Override
	public void setLong(String key, long value) {
		set(key, String.valueOf(value));
	}

	@Override
	public boolean getBoolean(String key, Boolean defValue) {
		String v = mProps.getProperty(key);
		// Any text other than "true", in any case, reads as false.
		return v == null ? defValue : Boolean.parseBoolean(v);
	}

	@Override
	public long getLong(String key, Long defValue) {
		String v = mProps.getProperty(key);
		// Text that is not a number throws NumberFormatException; a missing key unboxes defValue,
		// which must then be non-null.
		return v == null ? defValue : Long.parseLong(v);
	}

	@Override
	public String getString(String key, String defValue) {
		return mProps.getProperty(key, defValue);
	}
}
