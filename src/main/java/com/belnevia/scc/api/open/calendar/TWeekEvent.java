/*
 * Holds a title and two integer-keyed maps, one from a key to a label string and one from a key to
 * a list of calendar events, and converts them to and from the Thrift wire format as fields 1, 2
 * and 3. read consumes fields until STOP and keeps only id and type matches. Field 3 is decoded as
 * a map whose values are each a nested list of event structs. write emits only the non-null fields
 * in id order, then STOP. Java serialization goes through the same read and write over a binary
 * protocol.
 */
package com.belnevia.scc.api.open.calendar;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TWeekEvent implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Index 0 is string field 1, and indexes 1 and 2 are map fields 2 and 3; both maps share the MAP
   * type, so read tells them apart only by id.
   */
  public static TField[] _META =
  new TField[] {
    new TField(TType.STRING,1), new TField(TType.MAP,2), new TField(TType.MAP,3)
  };

  private String title;

  /** 周次与周标记 key:周次 value:周标记 */
  private Map<Integer,String> subTitles;

  /** 周:事件 key:周次 value:事件列表 */
  private Map<Integer,List<TCalendarEvent>> events;

  /**
   * A TException during Java deserialization becomes an IOException that carries only its message.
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

  public Map<Integer,List<TCalendarEvent>> getEvents()
  {
    return events;
  }

  public Map<Integer,String> getSubTitles()
  {
    return subTitles;
  }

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
      // STOP ends the struct; each other field goes to exactly one branch and is then closed by
      // readFieldEnd.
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
          if (__field.type == TType.MAP) {
            {
              TMap _map54 = iprot.readMapBegin();
              // Capacity is twice the declared count, so 4 entries give 8; LinkedHashMap keeps
              // wire order for a later write, and a repeated key keeps only its last label.
              subTitles = new LinkedHashMap<Integer,String>(2*_map54.size);
              for (int _i55 = 0; _i55 < _map54.size; ++_i55)
              {
                int _key56;
                String _val57;
                _key56 = iprot.readI32();
                _val57 = iprot.readString();
                subTitles.put(_key56, _val57);
              }
              iprot.readMapEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3:
          if (__field.type == TType.MAP) {
            {
              TMap _map58 = iprot.readMapBegin();
              // A new map replaces any earlier events map instead of merging into it.
              events = new LinkedHashMap<Integer,List<TCalendarEvent>>(2*_map58.size);
              for (int _i59 = 0; _i59 < _map58.size; ++_i59)
              {
                int _key60;
                List<TCalendarEvent> _val61;
                // Each entry is read as its integer key followed by the whole nested list, the
                // same order write produces.
                _key60 = iprot.readI32();
                {
                  TList _list62 = iprot.readListBegin();
                  // A nested list with a declared size of 0 gives an empty list for that key, not
                  // null.
                  _val61 = new ArrayList<TCalendarEvent>(_list62.size);
                  for (int _i63 = 0; _i63 < _list62.size; ++_i63)
                  {
                    TCalendarEvent _elem64;
                    _elem64 = new TCalendarEvent();
                    // Each event reads its own fields up to its STOP marker, so the next element
                    // starts right after it.
                    _elem64.read(iprot);
                    _val61.add(_elem64);
                  }
                  iprot.readListEnd();
                }
                // A key that appears twice keeps only the list read last.
                events.put(_key60, _val61);
              }
              iprot.readMapEnd();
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

    // validate has no checks, so no field is required.
    validate();
  }

  public void setEvents(Map<Integer,List<TCalendarEvent>> events)
  {
    this.events = events;
  }

  public void setSubTitles(Map<Integer,String> subTitles)
  {
    this.subTitles = subTitles;
  }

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

    // Null fields are omitted, and a reader keeps its current value for them, which is null on a
    // new instance.
    if (title != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeString(title);
      oprot.writeFieldEnd();
    }
    if (subTitles != null) {
      oprot.writeFieldBegin(_META[1]);
      {
        // Keys are written as I32 and labels as STRING, matching what read expects for field 2.
        oprot.writeMapBegin(new TMap(TType.I32, TType.STRING, subTitles.size()));
        for (Map.Entry<Integer, String> _iter65 : subTitles.entrySet())
        {
          oprot.writeI32((Integer)(_iter65.getKey()));
          oprot.writeString((String)(_iter65.getValue()));
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    if (events != null) {
      oprot.writeFieldBegin(_META[2]);
      {
        // The outer header declares LIST as the value type and events.size() as the entry count,
        // and each value then carries its own list header.
        oprot.writeMapBegin(new TMap(TType.I32, TType.LIST, events.size()));
        for (Map.Entry<Integer, List<TCalendarEvent>> _iter66 : events.entrySet())
        {
          oprot.writeI32((Integer)(_iter66.getKey()));
          {
            // The inner header gives STRUCT as the element type and that list's size, followed by
            // exactly that many events.
            oprot.writeListBegin(new TList(TType.STRUCT, ((List<TCalendarEvent>)(_iter66.getValue())).size()));
            for (TCalendarEvent _iter67 : (List<TCalendarEvent>)(_iter66.getValue()))
            {
              _iter67.write(oprot);
            }
            oprot.writeListEnd();
          }
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    // The STOP marker lets a reader's field loop end after the last present field.
    oprot.writeFieldStop();
  }

}
