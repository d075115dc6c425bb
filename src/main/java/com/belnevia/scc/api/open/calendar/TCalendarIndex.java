/*
 * Holds a calendar snapshot made of a 64-bit value, a map from integer keys to event types and one
 * nested event column, and converts it to and from the Thrift wire format. read walks incoming
 * fields until STOP and fills a field only when both its id and its wire type match, skipping
 * anything else, so unknown or mistyped fields are ignored rather than failing. write emits only
 * the non-null fields, in id order 1, 2, 3, using the descriptors in _META. Java serialization
 * goes through the same read and write over a binary protocol, so both paths share one encoding.
 */
package com.belnevia.scc.api.open.calendar;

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

public class TCalendarIndex implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Index 0, 1 and 2 describe ids 1, 2 and 3 with types I64, MAP and STRUCT, and read checks
   * incoming fields against these same id and type pairs.
   */
  public static TField[] _META =
  new TField[] {
    new TField(TType.I64,1), new TField(TType.MAP,2), new TField(TType.STRUCT,3)
  };

  private Long currentTimeStamp;

  /** 事件类型索引 */
  private Map<Integer,TEventType> calendar;

  /** 日历事件 */
  private TEventColumn eventColumn;

  /**
   * Replaces default Java field restoring with Thrift binary decoding; a TException becomes an
   * IOException that carries only its message, not the cause.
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

  public Map<Integer,TEventType> getCalendar()
  {
    return calendar;
  }

  public Long getCurrentTimeStamp()
  {
    return currentTimeStamp;
  }

  /**
   * 日历事件
   */
  public TEventColumn getEventColumn()
  {
    return eventColumn;
  }

  public void read(TProtocol iprot) throws TException
  {
    TField __field;
    label:
    while (true)
    {
      __field = iprot.readFieldBegin();
      // STOP ends this struct; every other field is consumed by one branch below and closed by
      // readFieldEnd.
      if (__field.type == TType.STOP) { 
        break label;
      }
      switch (__field.id)
      {
        case 1:
          if (__field.type == TType.I64) {
            currentTimeStamp = iprot.readI64();
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.MAP) {
            {
              TMap _map23 = iprot.readMapBegin();
              // Capacity is twice the declared count, so 5 entries give 10 and stay under the
              // default load threshold; LinkedHashMap keeps wire order, and a repeated key keeps
              // only its last value.
              calendar = new LinkedHashMap<Integer,TEventType>(2*_map23.size);
              for (int _i24 = 0; _i24 < _map23.size; ++_i24)
              {
                int _key25;
                TEventType _val26;
                _key25 = iprot.readI32();
                // findByValue returns null for integers outside 0 to 3, so such an entry is stored
                // with a null value.
                _val26 = TEventType.findByValue(iprot.readI32());
                calendar.put(_key25, _val26);
              }
              iprot.readMapEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3:
          if (__field.type == TType.STRUCT) {
            // A fresh column replaces any earlier one and reads its own nested fields up to its
            // own STOP marker.
            eventColumn = new TEventColumn();
          eventColumn.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }

    // validate has no checks, so no field is required after reading.
    validate();
  }

  public void setCalendar(Map<Integer,TEventType> calendar)
  {
    this.calendar = calendar;
  }

  public void setCurrentTimeStamp(Long currentTimeStamp)
  {
    this.currentTimeStamp = currentTimeStamp;
  }

  /**
   * 日历事件
   */
  public void setEventColumn(TEventColumn eventColumn)
  {
    this.eventColumn = eventColumn;
  }

  public void validate() throws TException
  {
  }

  public void write(TProtocol oprot) throws TException
  {
    validate();

    // Null fields are left out entirely, and a reader then keeps its current value for them, which
    // is null on a new instance.
    if (currentTimeStamp != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(currentTimeStamp);
      oprot.writeFieldEnd();
    }
    if (calendar != null) {
      oprot.writeFieldBegin(_META[1]);
      {
        // Both key and value are declared I32 because each enum travels as its getValue integer;
        // the header count comes from calendar.size().
        oprot.writeMapBegin(new TMap(TType.I32, TType.I32, calendar.size()));
        for (Map.Entry<Integer, TEventType> _iter31 : calendar.entrySet())
        {
          oprot.writeI32((Integer)(_iter31.getKey()));
          oprot.writeI32(((TEventType)(_iter31.getValue())).getValue());
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    if (eventColumn != null) {
      oprot.writeFieldBegin(_META[2]);
      eventColumn.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

}
