/*
 * Holds four optional string settings for an application and converts them to and from a Thrift
 * field stream, and also through Java serialization using the binary protocol. The strings are
 * fields 1 to 4 in declaration order. A null value is left out on write, and read fills only the
 * fields present in the stream.
 */
package com.belnevia.scc.api.center.open.share;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class TAppAuthorize implements TBase
{

  private static final long serialVersionUID = 1L;

  /**
   * Java serialization hook that decodes the object from the Thrift binary encoding on the stream.
   * A TException is rethrown as an IOException that keeps only its message.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Counterpart of readObject, and both use the binary protocol so that a written object can be
   * read back.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException{
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Holds the descriptors for appId, appKey, appSecret and redirectUrl in that order. write
   * indexes this array by position, while read switches on the same ids.
   */
  public static TField[] _META = {
    new TField(org.apache.thrift.protocol.TType.STRING, 1),
    new TField(org.apache.thrift.protocol.TType.STRING, 2),
    new TField(org.apache.thrift.protocol.TType.STRING, 3),
    new TField(org.apache.thrift.protocol.TType.STRING, 4)
  };

  private String appId;

  public String getAppId()
  {
    return appId;
  }

  public void setAppId(final String appId)
  {
    this.appId = appId;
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

  private String appSecret;

  public String getAppSecret()
  {
    return appSecret;
  }

  public void setAppSecret(final String appSecret)
  {
    this.appSecret = appSecret;
  }

  private String redirectUrl;

  public String getRedirectUrl()
  {
    return redirectUrl;
  }

  public void setRedirectUrl(final String redirectUrl)
  {
    this.redirectUrl = redirectUrl;
  }

  /**
   * Reads fields until the STOP marker without clearing anything first. A field missing from the
   * stream keeps its earlier value, and if an id repeats, the last value wins.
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
          String elem0 = iprot.readString();
          this.appId = elem0;
        } else {
          // A known id that arrives with a non-string type is skipped rather than rejected, which
          // keeps the stream aligned.
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        case 2:
        if (field.type == org.apache.thrift.protocol.TType.STRING) {
          String elem1 = iprot.readString();
          this.appKey = elem1;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        case 3:
        if (field.type == org.apache.thrift.protocol.TType.STRING) {
          String elem2 = iprot.readString();
          this.appSecret = elem2;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        case 4:
        if (field.type == org.apache.thrift.protocol.TType.STRING) {
          String elem3 = iprot.readString();
          this.redirectUrl = elem3;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        default:
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }

    // validate contains no checks, so any combination of values passes, including all null.
    validate();
  }

  public void validate() throws org.apache.thrift.TException
  {
  }

  /**
   * Writes only field headers and values followed by a stop marker, and the caller adds any
   * surrounding field begin and end, as Client does. For example, with only appId set to "a", the
   * output is one STRING field with id 1 and then STOP.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
  {
    validate();

    if (appId != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeString(appId);
      oprot.writeFieldEnd();
    }
    if (appKey != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(appKey);
      oprot.writeFieldEnd();
    }
    if (appSecret != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeString(appSecret);
      oprot.writeFieldEnd();
    }
    if (redirectUrl != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeString(redirectUrl);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

}
