/*
 * Query criteria for messages, made of seven optional fields, each converted to and from the
 * Thrift wire format. Every field uses a boxed type, so null means "not set" and is kept apart
 * from zero or false. read accepts fields in any order until the stop marker and skips unknown ids
 * or mismatched types. write sends only the non-null fields, in id order, through the _META
 * descriptors. status travels as an i32, converted with getValue on write and findByValue on read.
 * Java serialization goes through the same Thrift binary form.
 */
package com.belnevia.scc.api.open.message;

import com.belnevia.scc.api.internal.message.TMessageStatus;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

@SuppressWarnings("all") public class OMessageQuery implements TBase   {
  private String bizKey;
  private String catalog;
  private TMessageStatus status;
  /**
   * This is a Boolean that may be null. A caller that writes if (q.isReaded()) on an unset query
   * unboxes null and throws NullPointerException.
   */
  private Boolean readed;
  private Long cursor;
  private Integer offset;
  private Integer limit;

  /**
   * Entry i describes field id i+1, so index 2 is status as I32 and index 4 is cursor as I64. Each
   * type here must match the type that read checks for the same id, or the value is skipped on
   * arrival.
   */
  public static TField[] _META = {      new TField(TType.STRING,1),      new TField(TType.STRING,2),      new TField(TType.I32,3),      new TField(TType.BOOL,4),      new TField(TType.I64,5),      new TField(TType.I32,6),      new TField(TType.I32,7)    };

  public OMessageQuery() {
  }


  public String getBizKey() {
    return bizKey;
  }
  public String getCatalog() {
    return catalog;
  }

  public void setBizKey(String bizKey) {
    this.bizKey = bizKey;
  }
  public void setCatalog(String catalog) {
    this.catalog = catalog;
  }
  public TMessageStatus getStatus() {
    return this.status;
  }


  public void setStatus(TMessageStatus status) {
    this.status = status;
  }
  /**
   * This returns the raw Boolean, and null means field 4 was never set or never received.
   */
  public Boolean isReaded() {
    return this.readed;
  }


  public void setReaded(Boolean readed) {
    this.readed = readed;
  }
  public Long getCursor() {
    return cursor;
  }
  public Integer getOffset() {
    return offset;
  }
  public Integer getLimit() {
    return limit;
  }
  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }
  public void setOffset(Integer offset) {
    this.offset = offset;
  }
  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  public void read (TProtocol _iprot) throws TException {
    TField _field;
    while (true) {
      _field = _iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (_field.type == TType.STOP) { 
        break;
      }
      // Each case overwrites its field, so if an id appears twice in one stream, the later value
      // wins.
      switch (_field.id) {
        case 1:
          if (_field.type == TType.STRING) {
            this.bizKey = _iprot.readString();
          } else { 
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 2:
          if (_field.type == TType.STRING) {
            this.catalog = _iprot.readString();
          } else { 
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 3:
          if (_field.type == TType.I32) {
            // The enum is rebuilt from its integer form, the inverse of the getValue call in
            // write.
            this.status = TMessageStatus.findByValue(_iprot.readI32());
          } else { 
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 4:
          if (_field.type == TType.BOOL) {
            // readBool returns a primitive, which is boxed into the Boolean field.
            this.readed = _iprot.readBool();
          } else { 
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 5:
          if (_field.type == TType.I64) {
            this.cursor = _iprot.readI64();
          } else { 
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 6:
          if (_field.type == TType.I32) {
            this.offset = _iprot.readI32();
          } else { 
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 7:
          if (_field.type == TType.I32) {
            this.limit = _iprot.readI32();
          } else { 
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        // Unknown ids are skipped whole, so a newer sender's extra fields do not break this
        // reader.
        default:
          TProtocolUtil.skip(_iprot, _field.type);
          break;
      }
      _iprot.readFieldEnd();
    }
    // validate runs only after the whole struct has been consumed, so it sees every field that was
    // read.
    validate();
  }

  /**
   * Only set fields are sent. A query with only bizKey "a" and limit 20 writes field 1 as a
   * string, field 7 as I32 20, and then the stop marker. A reader of that stream leaves the other
   * five fields null.
   */
  public void write(TProtocol _oprot) throws TException {
    validate();

    if (this.bizKey != null) {
      _oprot.writeFieldBegin(_META[0]);
      _oprot.writeString(this.bizKey);
      _oprot.writeFieldEnd();
    }
    if (this.catalog != null) {
      _oprot.writeFieldBegin(_META[1]);
      _oprot.writeString(this.catalog);
      _oprot.writeFieldEnd();
    }
    if (this.status != null) {
      _oprot.writeFieldBegin(_META[2]);
      // The enum's integer value goes on the wire. It must be a value that findByValue maps back
      // on the reading side.
      _oprot.writeI32(this.status.getValue());
      _oprot.writeFieldEnd();
    }
    if (this.readed != null) {
      _oprot.writeFieldBegin(_META[3]);
      // The Boolean is unboxed, and the null check above keeps this from throwing.
      _oprot.writeBool(this.readed);
      _oprot.writeFieldEnd();
    }
    if (this.cursor != null) {
      _oprot.writeFieldBegin(_META[4]);
      _oprot.writeI64(this.cursor);
      _oprot.writeFieldEnd();
    }
    if (this.offset != null) {
      _oprot.writeFieldBegin(_META[5]);
      _oprot.writeI32(this.offset);
      _oprot.writeFieldEnd();
    }
    if (this.limit != null) {
      _oprot.writeFieldBegin(_META[6]);
      _oprot.writeI32(this.limit);
      _oprot.writeFieldEnd();
    }
    // The stop marker ends the field loop in read. Without it, the reader would consume unrelated
    // bytes.
    _oprot.writeFieldStop();
  }

  public void validate() throws TException {
  }

  /**
   * Java deserialization reads the Thrift binary form instead of the default field layout. A
   * TException is turned into an IOException that carries only its message.
   */
  private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(stream)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * This writes the same Thrift binary form that readObject expects, so the two must stay
   * symmetric.
   */
  private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
    try {
      write(new TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(stream)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private static final long serialVersionUID = 1L;
}
