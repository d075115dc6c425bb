package com.belnevia.jslibrary.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File work of the hybrid apps: unpacks a downloaded app's zip.
 */
public class FileManager {

	private static FileManager instance;

	/**
	 * Synchronized, so two threads never create two managers.
	 */
	public static synchronized FileManager getInstance() {
		if (instance == null) {
			instance = new FileManager();
		}
		return instance;
	}

	/** Unpacks every entry of the zip under the folder; a file that is no zip throws. */
	public void unZipFolder(String zipFileString, String outPathString) throws IOException {
		ZipFile zipFile = new ZipFile(zipFileString);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Entry names are paths under outPathString, so the zip's folders keep their
				// layout.
				File file = new File(outPathString, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// A file entry can come before its folder entry, or without one, so the parent is
				// made first.
				file.getParentFile().mkdirs();
				InputStream in = zipFile.getInputStream(entry);
				// An existing file of the same name is overwritten.
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				} finally {
					// Each entry's streams are closed before the next entry is opened.
					out.close();
					in.close();
				}
			}
		} finally {
			// The zip is closed even when an entry fails.
			zipFile.close();
		}
	}
}
