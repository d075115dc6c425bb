/*
 * Carries a user's page of applications as a Thrift struct whose one field, id 1, is a list of
 * TApplication structs. Each list element is decoded by TApplication.read and encoded by
 * TApplication.write, so the per-app encoding lives there. A null items field is absent on the
 * wire, while an empty list is sent and read back as an empty, non-null list.
 */
package com.belnevia.scc.api.internal.application;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * One page of user application results.
 */
public class TUserApplicationPage implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Field id 1: the page's apps, in the user's order.
   */
  public static TField[] _META = new TField[] {
    new TField(TType.LIST, 1)
  };

  private List<TApplication> items;

  /**
   * Returns the stored list itself, so changes a caller makes to it show up in this page and in
   * the next write.
   */
  public List<TApplication> getItems()
  {
    return items;
  }

  public void setItems(List<TApplication> items)
  {
    this.items = items;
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
      // Only id 1 typed LIST is decoded; any other id, or id 1 with another type, is skipped
      // whole.
      if (__field.id == 1 && __field.type == TType.LIST) {
        TList _list = iprot.readListBegin();
        // A new list replaces any earlier one, so if id 1 appears twice the last one wins.
        this.items = new ArrayList<TApplication>(_list.size);
        for (int _i = 0; _i < _list.size; ++_i) {
          TApplication _elem = new TApplication();
          // Each element read consumes its fields through its own stop marker, leaving the stream
          // at the next element or the list end.
          _elem.read(iprot);
          this.items.add(_elem);
        }
        iprot.readListEnd();
      } else {
        TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }

    validate();
  }

  public void write(TProtocol oprot) throws TException
  {
    validate();

    if (this.items != null) {
      oprot.writeFieldBegin(_META[0]);
      // For two apps the header is (STRUCT, 2), followed by two struct bodies that each end in a
      // stop byte.
      oprot.writeListBegin(new TList(TType.STRUCT, this.items.size()));
      for (TApplication _elem : this.items) {
        _elem.write(oprot);
      }
      oprot.writeListEnd();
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
