/*
 * Stand-in for the Thrift dialect: a transport failure.
 */
package org.apache.thrift.transport;

import org.apache.thrift.TException;

public class TTransportException extends TException {
  private static final long serialVersionUID = 1L;

  public TTransportException(String message) {
    super(message);
  }

  public TTransportException(Throwable cause) {
    super(cause);
  }
}
