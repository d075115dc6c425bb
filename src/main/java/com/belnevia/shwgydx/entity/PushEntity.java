package com.belnevia.shwgydx.entity;

import java.io.Serializable;

/**
 * A push notice, carried to ControlActvity in the extra EXTRA_NOTICE; its url is the link it opens.
 */
public class PushEntity implements Serializable {

	/**
	 * Kept fixed so a notice serialized into a pending notification still reads back after this
	 * class changes.
	 */
	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
