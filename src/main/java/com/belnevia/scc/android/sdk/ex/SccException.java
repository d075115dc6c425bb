/*
 * Unchecked exception that can carry an integer code next to its message and optional cause.
 */
package com.belnevia.scc.android.sdk.ex;

public class SccException extends RuntimeException {

    private static final long serialVersionUID = 5052516665736233092L;

    /**
     * Stays -1 unless a code-taking constructor sets it, so -1 from getCode means no code was
     * given.
     */
    private int code = -1;

    public SccException() {
        super();
    }

    public SccException(int code, String message) {
        super(message);
        this.code = code;
    }

    public SccException(int code, String message, Throwable e) {
        super(message, e);
        this.code = code;
    }

    public SccException(String message) {
        super(message);
    }

    public SccException(String message, Throwable e) {
        super(message, e);
    }

    public int getCode() {
        return code;
    }
}
