package com.belnevia.scc.android.sdk.ex;

import com.belnevia.scc.api.type.TSccException;

public final class ExceptionUtils {

	private ExceptionUtils() {
	}

	/**
	 * The server's error as the SccException the app handles, with its code and message.
	 */
	public static SccException recreate(TSccException e) {
		// The Thrift exception stays as the cause, which keeps its stack trace.
		return new SccException(e.getCode(), e.getMessage(), e);
	}
}
