/*
 * Starts one prosody XMPP server per JVM for the push tests, or reuses one already listening on
 * the port, and opens plain connections to it. start must run before register or login. register
 * creates an account and treats an existing one as success; login returns a connected, logged-in
 * XMPPConnection that the caller must disconnect.
 */
package com.belnevia.testing;

import java.io.File;
import java.net.Socket;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

/**
 * The push server for the tests: prosody with the project's config (target/test-classes/prosody),
 * started once per JVM on 127.0.0.1:5335 unless one already listens there, and stopped at exit.
 * Accounts are made by in-band registration.
 */
public final class PushServer {

	public static final String DOMAIN = "push.service.example";
	public static final int PORT = 5335;
	/**
	 * Read and written only inside the synchronized start, so it is guarded by the class lock.
	 */
	private static boolean started;

	private PushServer() {
	}

	public static synchronized void start() throws Exception {
		// A server that already listens is reused; no process is started and no shutdown hook is
		// added for it.
		if (started || listening()) {
			started = true;
			return;
		}
		File data = new File("target/prosody");
		data.mkdirs();
		File config = new File(PushServer.class.getResource("/prosody/prosody.cfg.lua").toURI());
		// -F keeps prosody in the foreground as this JVM's child process, so destroying it in the
		// shutdown hook stops the server.
		final Process p = new ProcessBuilder("prosody", "--config", config.getPath(), "-F")
				.redirectErrorStream(true).redirectOutput(new File(data, "prosody.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
		// Polls at most 100 times 100 ms, about 10 s, failing at once if the process has exited.
		for (int i = 0; i < 100 && !listening(); i++) {
			if (!p.isAlive()) {
				throw new IllegalStateException("prosody did not start, see target/prosody/prosody.log");
			}
			Thread.sleep(100);
		}
		if (!listening()) {
			throw new IllegalStateException("prosody is not listening, see target/prosody/prosody.log");
		}
		started = true;
	}

	private static boolean listening() {
		// The probe socket is opened and closed right away; any connect failure counts as not
		// listening.
		try (Socket s = new Socket("127.0.0.1", PORT)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Creates the account unless it exists. */
	public static void register(String user, String password) throws Exception {
		XMPPConnection c = new XMPPConnection(config());
		c.connect();
		try {
			new AccountManager(c).createAccount(user, password);
		} catch (XMPPException e) {
			// An error with code 409 or condition "conflict" means the account exists; every other
			// error is rethrown.
			if (e.getXMPPError() == null || (e.getXMPPError().getCode() != 409 && !"conflict".equals(e.getXMPPError().getCondition()))) {
				throw e;
			}
		} finally {
			c.disconnect();
		}
	}

	public static XMPPConnection login(String user, String password) throws Exception {
		XMPPConnection c = new XMPPConnection(config());
		c.connect();
		// The resource name is "test"; the connection stays open for the caller.
		c.login(user, password, "test");
		return c;
	}

	private static ConnectionConfiguration config() {
		ConnectionConfiguration cc = new ConnectionConfiguration("127.0.0.1", PORT, DOMAIN);
		cc.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		// With reconnection off, a dropped connection stays dropped instead of reconnecting during
		// a test.
		cc.setReconnectionAllowed(false);
		return cc;
	}
}
