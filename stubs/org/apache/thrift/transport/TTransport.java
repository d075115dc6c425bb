/*
 * Stand-in for the Thrift dialect: a byte transport.
 */
package org.apache.thrift.transport;

/**
 * readAll repeats read until len bytes arrive and throws on any read that returns zero or less.
 */
public abstract class TTransport {
  public abstract boolean isOpen();

  public abstract void open() throws TTransportException;

  public abstract void close();

  public abstract int read(byte[] buf, int off, int len) throws TTransportException;

  /** Reads exactly len bytes. */
  public int readAll(byte[] buf, int off, int len) throws TTransportException {
    int got = 0;
    while (got < len) {
      int ret = read(buf, off + got, len - got);
      if (ret <= 0) {
        throw new TTransportException("short read: wanted " + len + " bytes, got " + got);
      }
      got += ret;
    }
    return got;
  }

  public abstract void write(byte[] buf, int off, int len) throws TTransportException;

  public void flush() throws TTransportException {
  }
}
