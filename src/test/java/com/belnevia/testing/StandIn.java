package com.belnevia.testing;

import standin.StandInServer;

/**
 * The server stand-in for the tests: started once per JVM on 127.0.0.1:8765, where the manifest's
 * apiUrl points.
 */
public final class StandIn {

	private static StandInServer server;

	private StandIn() {
	}

	public static synchronized StandInServer start() {
		if (server == null) {
			try {
				server = StandInServer.start(8765);
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	public static StandInServer server() {
		return start();
	}
}
