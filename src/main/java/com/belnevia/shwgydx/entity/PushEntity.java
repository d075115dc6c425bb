package com.belnevia.shwgydx.entity;

import java.io.Serializable;

/**
 * What a push notice's tap hands to ControlActvity (EXTRA_NOTICE): the url to open.
 */
public class PushEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
