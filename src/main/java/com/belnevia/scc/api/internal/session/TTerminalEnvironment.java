/*
 * Carries a nested terminal record plus two coordinate integers and four strings for a session,
 * and converts them to and from a Thrift protocol. read dispatches on field id, accepts a value
 * only when its wire type matches, and hands field 1 to a fresh TTerminal that consumes the nested
 * struct through its own stop marker. write emits each non-null field in id order, nesting the
 * terminal's own encoding, and ends with a stop marker. Java serialization goes through the same
 * binary encoding.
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

/**
 * The terminal and client environment logged for a session.
 */
public class TTerminalEnvironment implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Field ids 1..7 in declaration order; read and write must keep these ids.
   */
  public static TField[] _META = new TField[] {
    new TField(TType.STRUCT, 1),
    new TField(TType.I32, 2),
    new TField(TType.I32, 3),
    new TField(TType.STRING, 4),
    new TField(TType.STRING, 5),
    new TField(TType.STRING, 6),
    new TField(TType.STRING, 7)
  };

  /**
   * Encoded as a nested struct under id 1; null omits it entirely on write.
   */
  private TTerminal terminal;

  public TTerminal getTerminal()
  {
    return terminal;
  }

  public void setTerminal(TTerminal terminal)
  {
    this.terminal = terminal;
  }

  /**
   * Sent and stored as a plain 32-bit integer; no conversion is applied in this class.
   */
  private Integer latitude;

  public Integer getLatitude()
  {
    return latitude;
  }

  public void setLatitude(Integer latitude)
  {
    this.latitude = latitude;
  }

  /**
   * Same handling as latitude, under field id 3.
   */
  private Integer longtitude;

  public Integer getLongtitude()
  {
    return longtitude;
  }

  public void setLongtitude(Integer longtitude)
  {
    this.longtitude = longtitude;
  }

  private String imei;

  public String getImei()
  {
    return imei;
  }

  public void setImei(String imei)
  {
    this.imei = imei;
  }

  private String deviceToken;

  public String getDeviceToken()
  {
    return deviceToken;
  }

  public void setDeviceToken(String deviceToken)
  {
    this.deviceToken = deviceToken;
  }

  private String clientVersion;

  public String getClientVersion()
  {
    return clientVersion;
  }

  public void setClientVersion(String clientVersion)
  {
    this.clientVersion = clientVersion;
  }

  private String osVersion;

  public String getOsVersion()
  {
    return osVersion;
  }

  public void setOsVersion(String osVersion)
  {
    this.osVersion = osVersion;
  }

  /**
   * Fields absent from the input keep their earlier values; only ids 1 to 7 with the expected wire
   * type are stored.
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
      switch (__field.id)
      {
        case 1:
          // A new TTerminal replaces any existing one, and its read stops at the nested stop
          // marker so this loop resumes at the next outer field.
          if (__field.type == TType.STRUCT) {
            this.terminal = new TTerminal();
            this.terminal.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.I32) {
            this.latitude = iprot.readI32();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3:
          if (__field.type == TType.I32) {
            this.longtitude = iprot.readI32();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 4:
          // A field 4 sent with any type other than STRING, such as I32, is skipped and imei stays
          // as it was.
          if (__field.type == TType.STRING) {
            this.imei = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 5:
          if (__field.type == TType.STRING) {
            this.deviceToken = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 6:
          if (__field.type == TType.STRING) {
            this.clientVersion = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 7:
          if (__field.type == TType.STRING) {
            this.osVersion = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        // Unknown ids are skipped with their whole value so the stream stays aligned on the next
        // header.
        default:
          TProtocolUtil.skip(iprot, __field.type);
          break;
      }
      iprot.readFieldEnd();
    }

    validate();
  }

  /**
   * Fields go out in id order 1 to 7, each only when non-null, followed by the stop marker.
   */
  public void write(TProtocol oprot) throws TException
  {
    validate();

    if (this.terminal != null) {
      // The header uses _META[0], type STRUCT and id 1, and the nested write adds the terminal's
      // fields plus its own stop marker before writeFieldEnd.
      oprot.writeFieldBegin(_META[0]);
      this.terminal.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.latitude != null) {
      oprot.writeFieldBegin(_META[1]);
      // Unboxing is safe here only because of the null check just above.
      oprot.writeI32(this.latitude);
      oprot.writeFieldEnd();
    }
    if (this.longtitude != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeI32(this.longtitude);
      oprot.writeFieldEnd();
    }
    if (this.imei != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeString(this.imei);
      oprot.writeFieldEnd();
    }
    if (this.deviceToken != null) {
      oprot.writeFieldBegin(_META[4]);
      oprot.writeString(this.deviceToken);
      oprot.writeFieldEnd();
    }
    if (this.clientVersion != null) {
      oprot.writeFieldBegin(_META[5]);
      oprot.writeString(this.clientVersion);
      oprot.writeFieldEnd();
    }
    if (this.osVersion != null) {
      oprot.writeFieldBegin(_META[6]);
      oprot.writeString(this.osVersion);
      oprot.writeFieldEnd();
    }
    // This outer stop marker is separate from the one TTerminal writes for the nested struct.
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
   * Expects the binary encoding written by writeObject; a TException is rethrown as an IOException
   * with just its message.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
