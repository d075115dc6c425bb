/*
 * Holds a login name, a value and a credential kind, and converts them to and from Thrift field
 * ids 1, 2 and 3. read dispatches each incoming header by id and accepts a value only when its
 * wire type matches the expected one. write emits just the fields that are set. Java serialization
 * goes through the same binary encoding, so the serialized form carries these three fields and
 * nothing else.
 */
package com.belnevia.scc.api.internal.identity;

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
 * Login credential: a name and value checked according to its type.
 */
public class TCredential implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Field ids 1..3 in declaration order; read and write must keep these ids.
   */
  public static TField[] _META = new TField[] {
    new TField(TType.STRING, 1),
    new TField(TType.STRING, 2),
    new TField(TType.I32, 3)
  };

  private String name;

  /**
   * 用户名或票据
   */
  public String getName()
  {
    return name;
  }

  /**
   * 用户名或票据
   */
  public void setName(String name)
  {
    this.name = name;
  }

  private String value;

  /**
   * 密码或票据
   */
  public String getValue()
  {
    return value;
  }

  /**
   * 密码或票据
   */
  public void setValue(String value)
  {
    this.value = value;
  }

  private TCredentialType type;

  public TCredentialType getType()
  {
    return type;
  }

  public void setType(TCredentialType type)
  {
    this.type = type;
  }

  public void read(TProtocol iprot) throws TException
  {
    TField __field;
    while (true)
    {
      __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP) {
        break;
      }
      // Ids outside 1..3 fall to default and are skipped, so extra fields from the peer do not
      // break decoding.
      switch (__field.id)
      {
        case 1:
          if (__field.type == TType.STRING) {
            this.name = iprot.readString();
          } else {
            // A type mismatch, such as id 1 arriving as an i32, leaves name as it was instead of
            // failing.
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.STRING) {
            this.value = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3:
          if (__field.type == TType.I32) {
            // An i32 with no matching constant, such as 7, sets type to null, so a later write
            // leaves out field 3.
            this.type = TCredentialType.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default:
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

    // Null fields are left out entirely; a fresh instance writes only the STOP marker.
    if (this.name != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeString(this.name);
      oprot.writeFieldEnd();
    }
    if (this.value != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(this.value);
      oprot.writeFieldEnd();
    }
    if (this.type != null) {
      oprot.writeFieldBegin(_META[2]);
      // For CAS this writes the i32 3 under id 3, which findByValue maps back to CAS on read.
      oprot.writeI32(this.type.getValue());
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
      // Only the message is kept; the TException is not attached as the cause.
      throw new IOException(te.getMessage());
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
