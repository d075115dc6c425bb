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

	/**
	 * Synchronized: concurrent callers bind once, and later calls reuse the bound server.
	 */
	public static synchronized StandInServer start() {
		// Another test run on this machine may hold the port: wait for it to end.
		for (int tries = 0; server == null; tries++) {
			try {
				server = StandInServer.start(8765);
			} catch (java.net.BindException e) {
				// 601 failed binds, each followed by 2 s, give up after about 20 minutes.
				if (tries > 600) {
					throw new IllegalStateException(e);
				}
				try {
					Thread.sleep(2000);
				} catch (InterruptedException ie) {
					throw new IllegalStateException(ie);
				}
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
