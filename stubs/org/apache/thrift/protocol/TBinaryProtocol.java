/*
 * Stand-in for the Thrift dialect: the standard binary protocol, strict message headers
 * (version 0x80010000 | type, name, seqid), big-endian numbers, UTF-8 strings.
 */
package org.apache.thrift.protocol;

import java.nio.charset.StandardCharsets;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransport;

/**
 * Reads and writes big-endian numbers, length-prefixed UTF-8 strings and container headers over
 * the transport, and accepts only strict message headers.
 */
public class TBinaryProtocol extends TProtocol {
  private static final int STRICT_HEADER = 0x80010000;
  private static final int HEADER_MASK = 0xffff0000;

  private final byte[] buf = new byte[8];

  public TBinaryProtocol(TTransport trans) {
    super(trans);
  }

  public void writeMessageBegin(String name, byte type, int seqid) throws TException {
    writeI32(STRICT_HEADER | type);
    writeString(name);
    writeI32(seqid);
  }

  /**
   * Answers only the type byte, reading past the name and seqid without returning them. It throws
   * on any header without the strict version, whereas the library's default protocol, which does
   * not read strictly, also accepts the older unversioned form.
   */
  public byte readMessageBegin() throws TException {
    int version = readI32();
    if ((version & HEADER_MASK) != STRICT_HEADER) {
      throw new TException("not a strict binary message");
    }
    readString();
    readI32();
    return (byte) (version & 0xff);
  }

  public void writeFieldBegin(TField field) throws TException {
    writeByte(field.type);
    writeI16((short) field.id);
  }

  public void writeFieldStop() throws TException {
    writeByte(TType.STOP);
  }

  public void writeListBegin(TList list) throws TException {
    writeByte(list.elemType);
    writeI32(list.size);
  }

  public void writeMapBegin(TMap map) throws TException {
    writeByte(map.keyType);
    writeByte(map.valueType);
    writeI32(map.size);
  }

  public void writeSetBegin(TSet set) throws TException {
    writeByte(set.elemType);
    writeI32(set.size);
  }

  public void writeBool(boolean b) throws TException {
    writeByte(b ? (byte) 1 : (byte) 0);
  }

  /**
   * Private here, unlike the library's public writeByte and readByte.
   */
  private void writeByte(byte b) throws TException {
    buf[0] = b;
    transport.write(buf, 0, 1);
  }

  public void writeI16(short i16) throws TException {
    writeBytes(i16, 2);
  }

  public void writeI32(int i32) throws TException {
    writeBytes(i32, 4);
  }

  public void writeI64(long i64) throws TException {
    writeBytes(i64, 8);
  }

  private void writeBytes(long value, int count) throws TException {
    for (int i = 0; i < count; i++) {
      buf[i] = (byte) (value >> (8 * (count - 1 - i)));
    }
    transport.write(buf, 0, count);
  }

  public void writeDouble(double value) throws TException {
    writeI64(Double.doubleToLongBits(value));
  }

  public void writeString(String str) throws TException {
    byte[] utf8 = str.getBytes(StandardCharsets.UTF_8);
    writeI32(utf8.length);
    transport.write(utf8, 0, utf8.length);
  }

  public TField readFieldBegin() throws TException {
    byte type = readByte();
    return new TField(type, type == TType.STOP ? 0 : readI16());
  }

  public TList readListBegin() throws TException {
    return new TList(readByte(), readI32());
  }

  public TMap readMapBegin() throws TException {
    return new TMap(readByte(), readByte(), readI32());
  }

  public TSet readSetBegin() throws TException {
    return new TSet(readByte(), readI32());
  }

  public boolean readBool() throws TException {
    return readByte() == 1;
  }

  private byte readByte() throws TException {
    return (byte) readBytes(1);
  }

  public short readI16() throws TException {
    return (short) readBytes(2);
  }

  public int readI32() throws TException {
    return (int) readBytes(4);
  }

  public long readI64() throws TException {
    return readBytes(8);
  }

  private long readBytes(int count) throws TException {
    transport.readAll(buf, 0, count);
    long value = 0;
    for (int i = 0; i < count; i++) {
      value = (value << 8) | (buf[i] & 0xff);
    }
    return count < 8 ? (value << (64 - 8 * count)) >> (64 - 8 * count) : value;
  }

  public double readDouble() throws TException {
    return Double.longBitsToDouble(readI64());
  }

  public String readString() throws TException {
    int size = readI32();
    if (size < 0) {
      throw new TException("string of length " + size);
    }
    byte[] utf8 = new byte[size];
    transport.readAll(utf8, 0, size);
    return new String(utf8, StandardCharsets.UTF_8);
  }
}
