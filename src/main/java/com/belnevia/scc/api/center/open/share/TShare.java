/*
 * Describes one share with five optional strings and an optional integer type, and moves it to and
 * from a Thrift field stream or through Java serialization using the binary protocol. Fields 1 to
 * 6 follow declaration order, and type is the only I32 field. Null members are skipped on write,
 * and members absent from the stream keep their values on read.
 */
package com.belnevia.scc.api.center.open.share;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class TShare implements TBase
{

  private static final long serialVersionUID = 1L;

  /**
   * Private hook called by Java serialization that decodes through the Thrift binary protocol. Any
   * TException is rethrown as an IOException with its message.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Uses the same protocol as readObject so that the bytes it produces can be read back.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException{
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Entry 4 is the only I32 descriptor and belongs to type, while the other entries are strings.
   * write picks these entries by position.
   */
  public static TField[] _META = {
    new TField(org.apache.thrift.protocol.TType.STRING, 1),
    new TField(org.apache.thrift.protocol.TType.STRING, 2),
    new TField(org.apache.thrift.protocol.TType.STRING, 3),
    new TField(org.apache.thrift.protocol.TType.STRING, 4),
    new TField(org.apache.thrift.protocol.TType.I32, 5),
    new TField(org.apache.thrift.protocol.TType.STRING, 6)
  };

  private String content;

  public String getContent()
  {
    return content;
  }

  public void setContent(final String content)
  {
    this.content = content;
  }

  private String url;

  public String getUrl()
  {
    return url;
  }

  public void setUrl(final String url)
  {
    this.url = url;
  }

  private String imageUrl;

  public String getImageUrl()
  {
    return imageUrl;
  }

  public void setImageUrl(final String imageUrl)
  {
    this.imageUrl = imageUrl;
  }

  private String owner;

  public String getOwner()
  {
    return owner;
  }

  public void setOwner(final String owner)
  {
    this.owner = owner;
  }

  /**
   * Boxed so that an unset type can be told apart from 0 and left out of the encoding.
   */
  private Integer type;

  public Integer getType()
  {
    return type;
  }

  public void setType(final Integer type)
  {
    this.type = type;
  }

  private String userId;

  public String getUserId()
  {
    return userId;
  }

  public void setUserId(final String userId)
  {
    this.userId = userId;
  }

  /**
   * Reads until STOP without resetting any fields, and a repeated id overwrites the earlier value.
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
          String elem6 = iprot.readString();
          this.content = elem6;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        case 2:
        if (field.type == org.apache.thrift.protocol.TType.STRING) {
          String elem7 = iprot.readString();
          this.url = elem7;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        case 3:
        if (field.type == org.apache.thrift.protocol.TType.STRING) {
          String elem8 = iprot.readString();
          this.imageUrl = elem8;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        case 4:
        if (field.type == org.apache.thrift.protocol.TType.STRING) {
          String elem9 = iprot.readString();
          this.owner = elem9;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        case 5:
        // Field 5 is accepted only as I32. The int is boxed into type, so a received 0 is stored
        // as Integer 0 rather than null.
        if (field.type == org.apache.thrift.protocol.TType.I32) {
          int elem10 = iprot.readI32();
          this.type = elem10;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
        case 6:
        if (field.type == org.apache.thrift.protocol.TType.STRING) {
          String elem11 = iprot.readString();
          this.userId = elem11;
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
   * validate runs first but checks nothing. Each non-null member is then written in id order, and
   * a stop marker closes the struct.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
  {
    validate();

    if (content != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeString(content);
      oprot.writeFieldEnd();
    }
    if (url != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(url);
      oprot.writeFieldEnd();
    }
    if (imageUrl != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeString(imageUrl);
      oprot.writeFieldEnd();
    }
    if (owner != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeString(owner);
      oprot.writeFieldEnd();
    }
    // A null type is left out. A set type is unboxed for writeI32, so after setType(7) the output
    // holds an I32 field with id 5 and value 7.
    if (type != null) {
      oprot.writeFieldBegin(_META[4]);
      oprot.writeI32(type);
      oprot.writeFieldEnd();
    }
    if (userId != null) {
      oprot.writeFieldBegin(_META[5]);
      oprot.writeString(userId);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

}
