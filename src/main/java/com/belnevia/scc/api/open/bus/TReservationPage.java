/*
 * Carries a list of TReservation records plus an i64 total as a Thrift struct. The list is written
 * as a Thrift list of structs, each element encoded by TReservation.write and ended by its own
 * stop marker. That marker is what lets TReservation.read find where each element ends. total is a
 * separate field and is never computed from the list, so the two can differ.
 */
package com.belnevia.scc.api.open.bus;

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

public class TReservationPage
  implements TBase
{
  private static final long serialVersionUID = 1L;
  private List<TReservation> items;
  private Long total;
  public static TField[] _META = { new TField(TType.LIST, 1), new TField(TType.I64, 2) };

  public TReservationPage()
  {
  }

  /**
   * Reads the binary encoding from the object stream; a TException surfaces as an IOException that
   * keeps only its message.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    }
    catch (TException e) {
      throw new IOException(e.getMessage());
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    }
    catch (TException e) {
      throw new IOException(e.getMessage());
    }
  }

  public List<TReservation> getItems()
  {
    return this.items;
  }

  public Long getTotal()
  {
    return this.total;
  }

  public void read(TProtocol iprot)
    throws TException
  {
    while (true)
    {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id)
      {
      case 1:
        if (field.type == TType.LIST) {
          TList list = iprot.readListBegin();
          // The declared size sets the ArrayList capacity and bounds the loop. If field 1 appears
          // again, the whole list is replaced rather than appended to.
          this.items = new ArrayList<TReservation>(list.size);
          for (int i = 0; i < list.size; i++) {
            TReservation reservation = new TReservation();
            // Each element reads up to its own stop marker, which leaves the protocol positioned
            // at the next element.
            reservation.read(iprot);
            this.items.add(reservation);
          }
          iprot.readListEnd();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }break;
      case 2:
        if (field.type == TType.I64)
          this.total = Long.valueOf(iprot.readI64());
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      default:
        TProtocolUtil.skip(iprot, field.type);
      }

      iprot.readFieldEnd();
    }
    validate();
  }

  public void setItems(List<TReservation> items) {
    this.items = items;
  }

  public void setTotal(Long total) {
    this.total = total;
  }

  public void validate()
    throws TException
  {
  }

  public void write(TProtocol oprot)
    throws TException
  {
    validate();
    if (this.items != null) {
      oprot.writeFieldBegin(_META[0]);
      // The count is taken from items.size() before iterating, so the list must not change during
      // write, or the header and the elements would disagree.
      oprot.writeListBegin(new TList(TType.STRUCT, this.items.size()));
      for (TReservation elem : this.items)
        elem.write(oprot);
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    if (this.total != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeI64(this.total.longValue());
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }
}
