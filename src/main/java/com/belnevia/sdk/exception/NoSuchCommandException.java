package com.belnevia.sdk.exception;

/**
 * A command key that no command class is registered under.
 */
public class NoSuchCommandException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * This exception is checked, so callers of enqueueCommand must handle an unknown key.
	 */
	public NoSuchCommandException(String message) {
		super(message);
	}
}
