/*
 * Stand-in for the Thrift dialect: a transport over a Java stream.
 */
package org.apache.thrift.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads from or writes to the stream given to its constructor; unlike the library, close drops the
 * streams without closing them.
 */
public class TIOStreamTransport extends TTransport {
  private InputStream in;
  private OutputStream out;

  public TIOStreamTransport(InputStream in) {
    this.in = in;
  }

  public TIOStreamTransport(OutputStream out) {
    this.out = out;
  }

  public boolean isOpen() {
    return in != null || out != null;
  }

  public void open() {
  }

  public void close() {
    in = null;
    out = null;
  }

  public int read(byte[] buf, int off, int len) throws TTransportException {
    try {
      return in.read(buf, off, len);
    } catch (IOException e) {
      throw new TTransportException(e);
    }
  }

  public void write(byte[] buf, int off, int len) throws TTransportException {
    try {
      out.write(buf, off, len);
    } catch (IOException e) {
      throw new TTransportException(e);
    }
  }

  public void flush() throws TTransportException {
    try {
      out.flush();
    } catch (IOException e) {
      throw new TTransportException(e);
    }
  }
}
