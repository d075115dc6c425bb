/*
 * Holds one application's id, title, icon URL, link and unread count, mapped to Thrift field ids 1
 * to 5. read dispatches each incoming header by id and accepts a value only when its wire type
 * matches, skipping everything else. write sends the non-null fields in id order, then the stop
 * marker, taking headers from _META at index id minus one. The private stream hooks send object
 * streams through the same binary encoding.
 */
package com.belnevia.scc.api.internal.application;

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
 * Thrift struct TApplication.
 */
public class TApplication implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Field ids 1..5 in declaration order; read and write must keep these ids.
   */
  public static TField[] _META = new TField[] {
    new TField(TType.I64, 1),
    new TField(TType.STRING, 2),
    new TField(TType.STRING, 3),
    new TField(TType.STRING, 4),
    new TField(TType.I32, 5)
  };

  /**
   * Boxed so that null can mean absent: write leaves out a null id, and read leaves it null when
   * field 1 never arrives.
   */
  private Long id;

  public Long getId()
  {
    return id;
  }

  public void setId(Long id)
  {
    this.id = id;
  }

  private String title;

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  private String iconUrl;

  public String getIconUrl()
  {
    return iconUrl;
  }

  public void setIconUrl(String iconUrl)
  {
    this.iconUrl = iconUrl;
  }

  /**
   * the link the app opens
   */
  private String url;

  public String getUrl()
  {
    return url;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  /**
   * the user's unread messages of the app
   */
  private Integer unReadNum;

  public Integer getUnReadNum()
  {
    return unReadNum;
  }

  public void setUnReadNum(Integer unReadNum)
  {
    this.unReadNum = unReadNum;
  }

  /**
   * Decodes into the existing instance without clearing it, so fields missing from the input keep
   * their prior values; a fresh instance keeps them null.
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
      // Dispatch checks the id, then the type. For example, id 3 arriving as I32 is skipped and
      // iconUrl stays unchanged, rather than the value being read as a string.
      switch (__field.id)
      {
        case 1:
          if (__field.type == TType.I64) {
            this.id = iprot.readI64();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.STRING) {
            this.title = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3:
          if (__field.type == TType.STRING) {
            this.iconUrl = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 4:
          if (__field.type == TType.STRING) {
            this.url = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 5:
          if (__field.type == TType.I32) {
            this.unReadNum = iprot.readI32();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        // Ids outside 1..5 are skipped whole by their type, so decoding continues at the next
        // header.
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

    // Each field is written only when non-null. With id 7 set and the rest null, the output is an
    // I64 header for id 1, the value 7, then the stop marker. The check also keeps writeI64 from
    // unboxing a null.
    if (this.id != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(this.id);
      oprot.writeFieldEnd();
    }
    if (this.title != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(this.title);
      oprot.writeFieldEnd();
    }
    if (this.iconUrl != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeString(this.iconUrl);
      oprot.writeFieldEnd();
    }
    if (this.url != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeString(this.url);
      oprot.writeFieldEnd();
    }
    if (this.unReadNum != null) {
      // _META[4] is the I32 header for id 5; indices and ids must stay in step with read's cases.
      oprot.writeFieldBegin(_META[4]);
      oprot.writeI32(this.unReadNum);
      oprot.writeFieldEnd();
    }
    // Ends the struct; read loops until it sees this marker.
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

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
