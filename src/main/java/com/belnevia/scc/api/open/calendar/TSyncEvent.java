/*
 * Pairs a 64-bit value named lastUpdateTimeStamp with a list of calendar events and moves them
 * over the Thrift wire format as field 1 (I64) and field 2 (list of structs). read consumes fields
 * until STOP, stores those whose id and type match and skips the others, then calls validate,
 * which has no checks. write calls validate first, emits the non-null fields in id order and ends
 * with STOP. Java serialization is delegated to the same two methods over a binary protocol.
 */
package com.belnevia.scc.api.open.calendar;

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

public class TSyncEvent implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Index 0 describes I64 field 1 and index 1 describes list field 2.
   */
  public static TField[] _META =
  new TField[] {
    new TField(TType.I64,1), new TField(TType.LIST,2)
  };

  private Long lastUpdateTimeStamp;

  /** 事件 */
  private List<TCalendarEvent> events;

  /**
   * A TException during Java deserialization is rethrown as an IOException carrying only its
   * message.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  { try {
    read(new TBinaryProtocol(new TIOStreamTransport(stream)));
  } catch (TException te) {
    throw new IOException(te.getMessage());
  } }

  private void writeObject(ObjectOutputStream stream)
    throws IOException
  { try {
    write(new TBinaryProtocol(new TIOStreamTransport(stream)));
  } catch (TException te) {
    throw new IOException(te.getMessage());
  } }

  public List<TCalendarEvent> getEvents()
  {
    return events;
  }

  public Long getLastUpdateTimeStamp()
  {
    return lastUpdateTimeStamp;
  }

  public void read(TProtocol iprot) throws TException
  {
    TField __field;
    label:
    while (true)
    {
      __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP) { 
        break label;
      }
      switch (__field.id)
      {
        case 1:
          // A field 1 sent with another type, such as I32, is skipped and leaves
          // lastUpdateTimeStamp unchanged.
          if (__field.type == TType.I64) {
            lastUpdateTimeStamp = iprot.readI64();
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.LIST) {
            {
              TList _list13 = iprot.readListBegin();
              // A new list replaces any earlier one, and a declared count of 0 yields an empty
              // list, not null.
              events = new ArrayList<TCalendarEvent>(_list13.size);
              for (int _i14 = 0; _i14 < _list13.size; ++_i14)
              {
                TCalendarEvent _elem15;
                // Each event reads itself up to its own STOP marker before the next element
                // starts.
                _elem15 = new TCalendarEvent();
                _elem15.read(iprot);
                events.add(_elem15);
              }
              iprot.readListEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }

    validate();
  }

  public void setEvents(List<TCalendarEvent> events)
  {
    this.events = events;
  }

  public void setLastUpdateTimeStamp(Long lastUpdateTimeStamp)
  {
    this.lastUpdateTimeStamp = lastUpdateTimeStamp;
  }

  public void validate() throws TException
  {
  }

  public void write(TProtocol oprot) throws TException
  {
    validate();

    // Only non-null fields are written, so a reader sees the same set of present fields.
    if (lastUpdateTimeStamp != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(lastUpdateTimeStamp);
      oprot.writeFieldEnd();
    }
    if (events != null) {
      oprot.writeFieldBegin(_META[1]);
      {
        // The count written here is events.size() at this moment, and exactly that many elements
        // follow.
        oprot.writeListBegin(new TList(TType.STRUCT, events.size()));
        for (TCalendarEvent _iter16 : events)
        {
          _iter16.write(oprot);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

}
