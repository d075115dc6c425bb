/*
 * Turns a Serializable object into Base64 text through Java serialization and back, returning null
 * instead of throwing on any failure.
 */
package com.belnevia.scc.android.sdk.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A Serializable object as Base64 text and back; null when it fails.
 */
public final class Base64 {

	private Base64() {
	}

	public static String encodeObject(Serializable object) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			// Closing flushes the object stream's buffer into the byte array before it is read.
			out.close();
			return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (Exception e) {
			return null;
		}
	}

	public static Object decodeToObject(String encoded) {
		try {
			ObjectInputStream in = new ObjectInputStream(
					new ByteArrayInputStream(java.util.Base64.getDecoder().decode(encoded)));
			try {
				return in.readObject();
			} finally {
				// The stream is closed even when readObject throws; the outer catch then turns the
				// error into null.
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
