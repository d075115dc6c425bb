/*
 * Parses the mapping file found beside this class on the classpath with a SAX handler, on each
 * mappingParseXml call. The result is the scheme and one UriMapping per uri element. A single
 * shared instance holds it, and the getters return whatever the latest parse left.
 */
package com.belnevia.shwgydx.activity.xml;

import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the link mapping (uri_mapping.xml, shipped beside this class) with SAX: which screen or
 * action each of the app's links opens.
 */
public class XMLSaxParseUtil {

	private static final String TAG = "XMLSaxParseUtil";
	private static final String MAPPING_FILE = "uri_mapping.xml";

	private static XMLSaxParseUtil instance;

	private String mScheme;
	/**
	 * Starts empty and is replaced only by a parse that finishes, so a failed parse keeps the
	 * previous list.
	 */
	private List<UriMapping> mMappings = new ArrayList<UriMapping>();

	public static synchronized XMLSaxParseUtil getInstance() {
		if (instance == null) {
			instance = new XMLSaxParseUtil();
		}
		return instance;
	}

	public synchronized void mappingParseXml() {
		final List<UriMapping> mappings = new ArrayList<UriMapping>();
		InputStream in = XMLSaxParseUtil.class.getResourceAsStream(MAPPING_FILE);
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName,
						Attributes attributes) {
					if ("mapping".equals(qName)) {
						// Set during the parse, so a later mapping element overrides an earlier
						// one, and a failed parse may still have changed it.
						mScheme = attributes.getValue("scheme");
					} else if ("uri".equals(qName)) {
						UriMapping mapping = new UriMapping();
						// Attributes the element lacks come out null.
						mapping.host = attributes.getValue("host");
						mapping.path = attributes.getValue("path");
						mapping.className = attributes.getValue("class");
						mapping.action = attributes.getValue("action");
						mappings.add(mapping);
					}
				}
			});
			mMappings = mappings;
			Log.d(TAG, "mappingParseXml " + mappings.size() + " links of " + mScheme);
		} catch (Exception e) {
			Log.e(TAG, "mappingParseXml", e);
		} finally {
			try {
				// A missing resource leaves in null; the parse then fails, and the failure is only
				// logged.
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
	}

	public String getScheme() {
		return mScheme;
	}

	public List<UriMapping> getMappings() {
		return mMappings;
	}

	/** One link of the mapping: host and path as UriMatcher takes them; a class or an action. */
	public static class UriMapping {
		public String host;
		public String path;
		public String className;
		public String action;
	}
}
