package com.belnevia.scc.android.sdk.terminal;

/**
 * The device's IMEI and the client version, sent with the terminal.
 */
public class TerminalParam {

	/**
	 * Both stay null until set; neither setter checks its value.
	 */
	private String imei;
	private String version;

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
