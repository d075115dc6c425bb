/*
 * Holds a captcha image url and the cookies that go with it, and converts itself to and from
 * Thrift fields. Field 1 is the url string and field 2 is a string-to-string cookie map. Fields
 * left null are not written, and unknown fields are skipped on read. The same Thrift read and
 * write also back Java serialization, through a binary protocol over the object stream.
 */
package com.belnevia.scc.api.open.score;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 
 * 验证码url，及其cookie
 */
public class TCaptcha implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Field descriptors used by write: index 0 is the url as STRING id 1, and index 1 is the cookies
   * as a MAP with id 2.
   */
  public static TField[] _META = new TField[] {
    new TField(TType.STRING, 1),
    new TField(TType.MAP, 2)
  };

  private String url;

  /**
   * 验证码url
   */
  public String getUrl()
  {
    return url;
  }

  /**
   * 验证码url
   */
  public void setUrl(String url)
  {
    this.url = url;
  }

  /**
   * setCookies stores the given map reference and getCookies returns it, so changes made by
   * callers show up in later writes.
   */
  private Map<String, String> cookies;

  /**
   * 验证码cookie
   */
  public Map<String, String> getCookies()
  {
    return cookies;
  }

  /**
   * 验证码cookie
   */
  public void setCookies(Map<String, String> cookies)
  {
    this.cookies = cookies;
  }

  public void read(TProtocol iprot) throws TException
  {
    String key;
    String value;
    TField __field;
    // Reads fields until STOP. A field whose type does not match the one expected for its id is
    // skipped, leaving that property unchanged.
    while (true)
    {
      __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP) { 
        break;
      }
      switch (__field.id)
      {
        case 1:
          if (__field.type == TType.STRING) {
            this.url = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.MAP) {
            TMap map = iprot.readMapBegin();
            // LinkedHashMap keeps cookies in wire order, sized at twice the count. If a key
            // repeats, the later value replaces the earlier one.
            this.cookies = new LinkedHashMap<String, String>(2*map.size);
            for (int i = 0; i < map.size; ++i)
            {
              key = iprot.readString();
              value = iprot.readString();
              cookies.put(key, value);
            }
            iprot.readMapEnd();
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

    // validate has an empty body, so neither field is required after reading.
    validate();
  }

  public void write(TProtocol oprot) throws TException
  {
    validate();

    // Null fields are left out rather than written empty, so a read gives null back for them,
    // while an empty map is written as a map with 0 entries.
    if (this.url != null) {
      oprot.writeFieldBegin(_META[0]); 
      oprot.writeString(this.url);
      oprot.writeFieldEnd();
    }
    if (this.cookies != null) {
      oprot.writeFieldBegin(_META[1]); 
      {
        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.cookies.size()));
        for (Map.Entry<String, String> entry : this.cookies.entrySet())
        {
          oprot.writeString(entry.getKey());
          oprot.writeString(entry.getValue());
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

  public void validate() throws TException
  {
  }

  /**
   * Java serialization writes the object as Thrift binary fields. A TException becomes an
   * IOException that carries only its message.
   */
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
