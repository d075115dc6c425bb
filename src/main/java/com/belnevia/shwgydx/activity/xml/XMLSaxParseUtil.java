package com.belnevia.shwgydx.activity.xml;

/**
 * Parses the app's link mapping once at start-up. Minimal for start-up: the links part adds the
 * mapping file and its parse; until then the mapping is empty.
 */
public final class XMLSaxParseUtil {

	private static final XMLSaxParseUtil INSTANCE = new XMLSaxParseUtil();

	private XMLSaxParseUtil() {
	}

	public static XMLSaxParseUtil getInstance() {
		return INSTANCE;
	}

	public void mappingParseXml() {
	}
}
