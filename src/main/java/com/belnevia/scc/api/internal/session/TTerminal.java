/*
 * Holds a terminal's device kind, model string, OS kind and two screen dimensions, and converts
 * them to and from a Thrift protocol. read walks field headers until the stop marker and stores
 * each known id whose wire type matches, skipping everything else. write emits only the non-null
 * fields in id order, then the stop marker. Enum fields cross the wire as integers through
 * getValue and findByValue, and Java serialization reuses the same binary encoding.
 */
package com.belnevia.scc.api.internal.session;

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

import com.belnevia.scc.api.internal.standard.TDeviceType;
import com.belnevia.scc.api.internal.standard.TOSType;

/**
 * The device a session runs on.
 */
public class TTerminal implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Field ids 1..5 in declaration order; read and write must keep these ids.
   */
  public static TField[] _META = new TField[] {
    new TField(TType.I32, 1),
    new TField(TType.STRING, 2),
    new TField(TType.I32, 3),
    new TField(TType.I32, 4),
    new TField(TType.I32, 5)
  };

  /**
   * Null means the field is absent; it also stays null when read meets an integer that
   * TDeviceType.findByValue does not know.
   */
  private TDeviceType deviceType;

  public TDeviceType getDeviceType()
  {
    return deviceType;
  }

  public void setDeviceType(TDeviceType deviceType)
  {
    this.deviceType = deviceType;
  }

  private String deviceModel;

  public String getDeviceModel()
  {
    return deviceModel;
  }

  public void setDeviceModel(String deviceModel)
  {
    this.deviceModel = deviceModel;
  }

  private TOSType osType;

  public TOSType getOsType()
  {
    return osType;
  }

  public void setOsType(TOSType osType)
  {
    this.osType = osType;
  }

  /**
   * Boxed so that null can mean not sent; write omits fields 4 and 5 while they are null.
   */
  private Integer screenX;

  public Integer getScreenX()
  {
    return screenX;
  }

  public void setScreenX(Integer screenX)
  {
    this.screenX = screenX;
  }

  private Integer screenY;

  public Integer getScreenY()
  {
    return screenY;
  }

  public void setScreenY(Integer screenY)
  {
    this.screenY = screenY;
  }

  /**
   * Fields missing from the input keep whatever value this object already held, so read into a
   * fresh instance to get only the decoded values.
   */
  public void read(TProtocol iprot) throws TException
  {
    TField __field;
    while (true)
    {
      __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP) {
        break;
      }
      // Both id and wire type must match: a field 4 that arrives as STRING is skipped whole and
      // screenX is left unchanged.
      switch (__field.id)
      {
        case 1:
          if (__field.type == TType.I32) {
            // An unknown integer, for example 7, maps to null, so the device kind is dropped
            // rather than failing the read.
            this.deviceType = TDeviceType.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.STRING) {
            this.deviceModel = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3:
          if (__field.type == TType.I32) {
            this.osType = TOSType.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 4:
          if (__field.type == TType.I32) {
            this.screenX = iprot.readI32();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 5:
          if (__field.type == TType.I32) {
            this.screenY = iprot.readI32();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        // Unknown ids are skipped with their full value, so input carrying newer fields still
        // decodes.
        default:
          TProtocolUtil.skip(iprot, __field.type);
          break;
      }
      // readFieldEnd follows every field, stored or skipped, keeping the protocol's field
      // bookkeeping balanced.
      iprot.readFieldEnd();
    }

    validate();
  }

  public void write(TProtocol oprot) throws TException
  {
    validate();

    if (this.deviceType != null) {
      // _META index i holds field id i+1, so index 0 writes id 1; changing array order changes the
      // ids on the wire.
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI32(this.deviceType.getValue());
      oprot.writeFieldEnd();
    }
    if (this.deviceModel != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(this.deviceModel);
      oprot.writeFieldEnd();
    }
    if (this.osType != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeI32(this.osType.getValue());
      oprot.writeFieldEnd();
    }
    if (this.screenX != null) {
      oprot.writeFieldBegin(_META[3]);
      // The Integer is unboxed here; the null check above is what keeps this from throwing.
      oprot.writeI32(this.screenX);
      oprot.writeFieldEnd();
    }
    if (this.screenY != null) {
      oprot.writeFieldBegin(_META[4]);
      oprot.writeI32(this.screenY);
      oprot.writeFieldEnd();
    }
    // The stop marker ends the struct; a reader of this struct loops until it sees it.
    oprot.writeFieldStop();
  }

  public void validate() throws TException
  {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  /**
   * Decodes with the binary protocol from the object stream; a TException surfaces as an
   * IOException holding only its message.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
