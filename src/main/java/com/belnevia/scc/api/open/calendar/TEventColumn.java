/*
 * Carries a title string and a list of calendar events and converts them to and from the Thrift
 * wire format, with field 1 as the title and field 2 as a list of nested event structs. read loops
 * over incoming fields until STOP, keeps those whose id and type match and skips the rest; write
 * emits only the non-null fields and ends with STOP. Each event encodes and decodes itself through
 * its own read and write, so this class only frames the list.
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

public class TEventColumn implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Index 0 is string field 1 and index 1 is list field 2; read matches incoming fields against
   * the same pairs.
   */
  public static TField[] _META =
  new TField[] {
    new TField(TType.STRING,1), new TField(TType.LIST,2)
  };

  /** 标题 */
  private String title;

  /** 事件 */
  private List<TCalendarEvent> events;

  /**
   * Java serialization reuses the Thrift binary encoding, and a TException surfaces as an
   * IOException with only its message.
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

  /**
   * 标题
   */
  public String getTitle()
  {
    return title;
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
          if (__field.type == TType.STRING) {
            title = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.LIST) {
            {
              TList _list2 = iprot.readListBegin();
              // A new list sized from the declared count replaces any earlier value; a count of 0
              // gives an empty list rather than null, which write then sends back as an empty
              // list.
              events = new ArrayList<TCalendarEvent>(_list2.size);
              for (int _i3 = 0; _i3 < _list2.size; ++_i3)
              {
                TCalendarEvent _elem4;
                // Each element is a new instance that reads its own fields up to its STOP marker,
                // so elements keep wire order.
                _elem4 = new TCalendarEvent();
                _elem4.read(iprot);
                events.add(_elem4);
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

  /**
   * 标题
   */
  public void setTitle(String title)
  {
    this.title = title;
  }

  public void validate() throws TException
  {
  }

  public void write(TProtocol oprot) throws TException
  {
    validate();

    // A null title or list is omitted, so an instance with both fields null writes only the STOP
    // marker.
    if (title != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeString(title);
      oprot.writeFieldEnd();
    }
    if (events != null) {
      oprot.writeFieldBegin(_META[1]);
      {
        // The header announces the element type STRUCT and the count before any element is
        // written.
        oprot.writeListBegin(new TList(TType.STRUCT, events.size()));
        for (TCalendarEvent _iter5 : events)
        {
          _iter5.write(oprot);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

}
