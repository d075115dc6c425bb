/*
 * Stand-in for the Thrift dialect: the reads and writes that the generated code makes.
 */
package org.apache.thrift.protocol;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransport;

/**
 * The calls that structs make on a protocol; unlike the library's, it has no struct-begin,
 * message-end, byte or binary calls, and readMessageBegin gives a type byte rather than a
 * TMessage.
 */
public abstract class TProtocol {
  protected final TTransport transport;

  protected TProtocol(TTransport transport) {
    this.transport = transport;
  }

  public TTransport getTransport() {
    return transport;
  }

  public abstract void writeMessageBegin(String name, byte type, int seqid) throws TException;

  /** Reads a message header and answers its type. */
  public abstract byte readMessageBegin() throws TException;

  public abstract void writeFieldBegin(TField field) throws TException;

  public void writeFieldEnd() throws TException {
  }

  public abstract void writeFieldStop() throws TException;

  public abstract void writeListBegin(TList list) throws TException;

  public void writeListEnd() throws TException {
  }

  public abstract void writeMapBegin(TMap map) throws TException;

  public void writeMapEnd() throws TException {
  }

  public abstract void writeSetBegin(TSet set) throws TException;

  public void writeSetEnd() throws TException {
  }

  public abstract void writeBool(boolean b) throws TException;

  public abstract void writeI16(short i16) throws TException;

  public abstract void writeI32(int i32) throws TException;

  public abstract void writeI64(long i64) throws TException;

  public abstract void writeDouble(double value) throws TException;

  public abstract void writeString(String str) throws TException;

  public abstract TField readFieldBegin() throws TException;

  public void readFieldEnd() throws TException {
  }

  public abstract TList readListBegin() throws TException;

  public void readListEnd() throws TException {
  }

  public abstract TMap readMapBegin() throws TException;

  public void readMapEnd() throws TException {
  }

  public abstract TSet readSetBegin() throws TException;

  public void readSetEnd() throws TException {
  }

  public abstract boolean readBool() throws TException;

  public abstract short readI16() throws TException;

  public abstract int readI32() throws TException;

  public abstract long readI64() throws TException;

  public abstract double readDouble() throws TException;

  public abstract String readString() throws TException;
}
