/*
 * Carries two optional strings, domainKey as field 1 and appKey as field 2. It encodes them as a
 * Thrift struct, or through Java serialization using the binary protocol. Null fields are left out
 * on write and left untouched on read.
 */
package com.belnevia.scc.api.center.open.share;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class TSccAuthorize implements TBase
{

  private static final long serialVersionUID = 1L;

  /**
   * Java serialization hands off to read through a binary-protocol wrapper around the object
   * stream. Decode errors come out as an IOException that carries only the message.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException{
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Index 0 is domainKey and index 1 is appKey, and write relies on this order.
   */
  public static TField[] _META = {
    new TField(org.apache.thrift.protocol.TType.STRING, 1),
    new TField(org.apache.thrift.protocol.TType.STRING, 2)
  };

  private String domainKey;

  public String getDomainKey()
  {
    return domainKey;
  }

  public void setDomainKey(final String domainKey)
  {
    this.domainKey = domainKey;
  }

  private String appKey;

  public String getAppKey()
  {
    return appKey;
  }

  public void setAppKey(final String appKey)
  {
    this.appKey = appKey;
  }

  /**
   * Loops until STOP and assigns each string field whose id and type match. Any other id or type
   * is skipped so that later fields still decode, and fields that are not present keep their
   * earlier values.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
  {
    while (true)
    {
      TField field = iprot.readFieldBegin();
      if (field.type == org.apache.thrift.protocol.TType.STOP) {
        break;
      }

      switch (field.id)
      {
        case 1:
        if (field.type == org.apache.thrift.protocol.TType.STRING) {
          String elem4 = iprot.readString();
          this.domainKey = elem4;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        case 2:
        if (field.type == org.apache.thrift.protocol.TType.STRING) {
          String elem5 = iprot.readString();
          this.appKey = elem5;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        default:
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }

    validate();
  }

  public void validate() throws org.apache.thrift.TException
  {
  }

  /**
   * Writes domainKey and then appKey when each is non-null, followed by the stop marker, so an
   * object with both fields null writes only STOP.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
  {
    validate();

    if (domainKey != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeString(domainKey);
      oprot.writeFieldEnd();
    }
    if (appKey != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(appKey);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

}
