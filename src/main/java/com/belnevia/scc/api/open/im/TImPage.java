/*
 * Holds one page of IM messages together with a sync key, and converts it to and from the Thrift
 * wire format. read loops over incoming fields until the stop marker. It fills messages from field
 * 1, a list of structs each parsed by TImMessage.read, and syncKey from field 2, and skips
 * anything else. write emits only the non-null fields, in id order, using the _META descriptors.
 * Java serialization is routed through the same read and write over a binary protocol.
 */
package com.belnevia.scc.api.open.im;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * IM 消息
 */
@SuppressWarnings("all") public class TImPage implements TBase  {
  /**
   * Null means field 1 is absent. write then omits the field, while an empty list is still
   * written, with zero elements.
   */
  private List<TImMessage> messages;
  private String syncKey;

  /**
   * Index 0 describes field 1, the list, and index 1 describes field 2, the string. write picks
   * them by index, so reordering this array changes the ids sent on the wire.
   */
  public static TField[] _META = {      new TField(TType.LIST,1),      new TField(TType.STRING,2)    };

  public TImPage() {
  }


  public List<TImMessage> getMessages() {
    return messages;
  }

  public void setMessages(List<TImMessage> messages) {
    this.messages = messages;
  }

  public String getSyncKey() {
    return syncKey;
  }

  public void setSyncKey(String syncKey) {
    this.syncKey = syncKey;
  }


  public void read (TProtocol _iprot) throws TException {
    TField _field;
    while (true) {
      _field = _iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (_field.type == TType.STOP) { 
        break;
      }
      // Fields may arrive in any order. A known id carrying an unexpected type is skipped rather
      // than rejected, so the rest of the struct still parses.
      switch (_field.id) {
        case 1:
          if (_field.type == TType.LIST) {
            {
              TList _list0 = _iprot.readListBegin();
              // The list is preallocated from the header count. For a header of size 3, three
              // TImMessage objects are created and each consumes one nested struct from the
              // stream.
              this.messages = new ArrayList<TImMessage>(_list0.size);
              for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
                TImMessage _elem2;
                _elem2 = new TImMessage();
                _elem2.read(_iprot);
                this.messages.add(_elem2);
              }
              _iprot.readListEnd();
            }
          } else { 
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 2:
          if (_field.type == TType.STRING) {
            this.syncKey = _iprot.readString();
          } else { 
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        default:
          TProtocolUtil.skip(_iprot, _field.type);
          break;
      }
      _iprot.readFieldEnd();
    }
    validate();
  }

  public void write(TProtocol _oprot) throws TException {
    validate();

    // A null list is not written, so the reader leaves messages null. An empty list round-trips as
    // an empty ArrayList.
    if (this.messages != null) {
      _oprot.writeFieldBegin(_META[0]);
      {
        // list elements are structs (type 12)
        _oprot.writeListBegin(new TList(TType.STRUCT, this.messages.size()));
        for (TImMessage _iter3 : this.messages) {
          _iter3.write(_oprot);
        }
        _oprot.writeListEnd();
      }
      _oprot.writeFieldEnd();
    }
    if (this.syncKey != null) {
      _oprot.writeFieldBegin(_META[1]);
      _oprot.writeString(this.syncKey);
      _oprot.writeFieldEnd();
    }
    // The stop marker ends the reader's field loop. Without it, read would run on into whatever
    // bytes follow.
    _oprot.writeFieldStop();
  }

  public void validate() throws TException {
  }

  /**
   * Java deserialization parses the stream as Thrift binary. A TException becomes an IOException
   * that keeps only its message.
   */
  private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(stream)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
    try {
      write(new TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(stream)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  private static final long serialVersionUID = 1L;
}
