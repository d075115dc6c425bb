/*
 * An exception that carries an integer code and a message and encodes itself as a Thrift struct.
 * read takes fields until STOP and keeps field 1 (I32) as the code and field 2 (STRING) as the
 * message. write always sends the code, sends the message only when it is set, then sends STOP.
 * Java serialization goes through the same two methods over TBinaryProtocol, so both serial forms
 * hold the same bytes.
 */
package com.belnevia.scc.api.type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Error reported by the server: a code and a message. Unchecked like TException, and a struct
 * so that the generated clients can read it from the reply and throw it.
 */
public class TSccException extends TException implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Field ids 1..2 in declaration order; read and write must keep these ids.
   */
  public static TField[] _META = new TField[] {
    new TField(TType.I32, 1),
    new TField(TType.STRING, 2)
  };

  public TSccException()
  {
  }

  public TSccException(int code, String message)
  {
    this.code = code;
    this.message = message;
  }

  /**
   * Stays 0 when the struct has no field 1 or when the no-argument constructor is used.
   */
  private int code;

  /**
   * 错误码
   */
  public int getCode()
  {
    return code;
  }

  /**
   * 错误码
   */
  public void setCode(int code)
  {
    this.code = code;
  }

  /**
   * Kept here instead of in Throwable, because neither constructor passes it to super; getMessage
   * is overridden to return this field.
   */
  private String message;

  /**
   * 错误信息
   */
  @Override
  public String getMessage()
  {
    return message;
  }

  /**
   * 错误信息
   */
  public void setMessage(String message)
  {
    this.message = message;
  }

  public void read(TProtocol iprot) throws TException
  {
    TField __field;
    while (true)
    {
      __field = iprot.readFieldBegin();
      // Fields may arrive in any order; only STOP ends the struct.
      if (__field.type == TType.STOP) {
        break;
      }
      switch (__field.id)
      {
        case 1:
          // A known id with an unexpected wire type is skipped, not rejected, so the field keeps
          // its current value.
          if (__field.type == TType.I32) {
            this.code = iprot.readI32();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.STRING) {
            this.message = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default:
          // Skipping unknown ids lets a peer send fields this class does not know without breaking
          // the read.
          TProtocolUtil.skip(iprot, __field.type);
          break;
      }
      iprot.readFieldEnd();
    }

    validate();
  }

  public void write(TProtocol oprot) throws TException
  {
    validate();

    oprot.writeFieldBegin(_META[0]);
    oprot.writeI32(this.code);
    oprot.writeFieldEnd();
    // The message is optional on the wire: a null message writes field 1 alone, and reading that
    // back leaves message null.
    if (this.message != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(this.message);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

  public void validate() throws TException
  {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // Only the Thrift error's text survives; its cause is dropped.
      throw new IOException(te.getMessage());
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Must stay the mirror of writeObject's protocol, or serialized objects cannot be read back.
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
