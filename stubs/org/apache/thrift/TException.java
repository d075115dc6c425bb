/*
 * Stand-in for the Thrift dialect that the generated API code is written against (no registry
 * serves it). Unchecked, as the code calls Thrift methods in places that declare nothing.
 */
package org.apache.thrift;

public class TException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public TException() {
  }

  public TException(String message) {
    super(message);
  }

  public TException(Throwable cause) {
    super(cause);
  }
}
