/*
 * Stand-in for the Thrift dialect: the standard binary protocol, strict message headers
 * (version 0x80010000 | type, name, seqid), big-endian numbers, UTF-8 strings.
 */
package org.apache.thrift.protocol;

import java.nio.charset.StandardCharsets;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransport;

public class TBinaryProtocol extends TProtocol {
  private static final int VERSION_1 = 0x80010000;
  private static final int VERSION_MASK = 0xffff0000;

  private final byte[] buf = new byte[8];

  public TBinaryProtocol(TTransport trans) {
    super(trans);
  }

  public void writeMessageBegin(String name, byte type, int seqid) throws TException {
    writeI32(VERSION_1 | type);
    writeString(name);
    writeI32(seqid);
  }

  public byte readMessageBegin() throws TException {
    int version = readI32();
    if ((version & VERSION_MASK) != VERSION_1) {
      throw new TException("Bad version in readMessageBegin");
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

  private void writeByte(byte b) throws TException {
    buf[0] = b;
    trans_.write(buf, 0, 1);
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
    trans_.write(buf, 0, count);
  }

  public void writeDouble(double dub) throws TException {
    writeI64(Double.doubleToLongBits(dub));
  }

  public void writeString(String str) throws TException {
    byte[] dat = str.getBytes(StandardCharsets.UTF_8);
    writeI32(dat.length);
    trans_.write(dat, 0, dat.length);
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

  public byte readByte() throws TException {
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
    trans_.readAll(buf, 0, count);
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
      throw new TException("Negative length: " + size);
    }
    byte[] dat = new byte[size];
    trans_.readAll(dat, 0, size);
    return new String(dat, StandardCharsets.UTF_8);
  }
}
