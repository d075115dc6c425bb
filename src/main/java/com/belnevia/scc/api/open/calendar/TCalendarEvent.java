/*
 * Holds one calendar event as twelve nullable fields and converts it to and from the Thrift wire
 * format by numbered field. write emits each non-null field with its descriptor from _META, where
 * entry i describes field id i + 1, and then a stop marker. read walks incoming fields until the
 * stop marker and assigns each one whose id and type both match, skipping everything else. Java
 * serialization goes through the same read and write by wrapping the object streams in a binary
 * protocol. validate, which has an empty body, runs after read and before write.
 */
package com.belnevia.scc.api.open.calendar;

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
 * @Description : 日历事件
 */
public class TCalendarEvent
        implements TBase
{

    /**
     * Indexed by field id minus one: _META[4] is id 5, BOOL, used for remindFlag. Its types must
     * agree with the type checks in read, or a field written here would be skipped when read back.
     */
    public static TField[] _META;
    private static final long serialVersionUID = 1L;
    /**
     * Sent as the I32 from getValue and rebuilt with TEventType.findByValue; what an unrecognised
     * number turns into is decided by TEventType.
     */
    private com.belnevia.scc.api.open.calendar.TEventType eventType;
    private Boolean remindFlag;
    private String title;
    private Integer calendarType;
    private String date;
    private Long id;
    private Integer remindMinutes;
    private String description;
    /**
     * Text on this struct, field 4 as STRING, whereas endTime is a 64-bit value.
     */
    private String time;
    private String week;
    private String day;
    private Long endTime;

    /**
     * Deserialization hook: it fills the fields from the stream with the binary protocol. A
     * TException is rethrown as an IOException that carries only its message text.
     */
    private void readObject(ObjectInputStream iprot)
            throws IOException, ClassNotFoundException
    {
        try
        {
            read(new TBinaryProtocol(new TIOStreamTransport(iprot)));
        }
        catch (TException te)
        {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirror of readObject. Both go through TBinaryProtocol, so the bytes written here are in the
     * layout readObject expects.
     */
    private void writeObject(ObjectOutputStream oprot)
            throws IOException
    {
        try
        {
            write(new TBinaryProtocol(new TIOStreamTransport(oprot)));
        }
        catch (TException te)
        {
            throw new IOException(te.getMessage());
        }
    }

    public Integer getCalendarType()
    {
        return calendarType;
    }

    public String getDate()
    {
        return date;
    }

    public String getDay()
    {
        return day;
    }

    public String getDescription()
    {
        return description;
    }

    public Long getEndTime()
    {
        return endTime;
    }

    public com.belnevia.scc.api.open.calendar.TEventType getEventType()
    {
        return eventType;
    }

    public Long getId()
    {
        return id;
    }

    public Integer getRemindMinutes()
    {
        return remindMinutes;
    }

    public String getTime()
    {
        return time;
    }

    public String getTitle()
    {
        return title;
    }

    public String getWeek()
    {
        return week;
    }

    /**
     * Returns the Boolean itself, which is null when field 5 was never set or read; unboxing that
     * directly would throw a NullPointerException.
     */
    public Boolean isRemindFlag()
    {
        return remindFlag;
    }

    /**
     * Assigns only the fields present in the input. Fields not sent keep their current values, so
     * reading into an object that already holds data leaves those values unchanged, while on a new
     * object they stay null.
     */
    public void read(TProtocol iprot)
            throws TException
    {
        // Loops until the stop marker; no field count is read, so the input must end with one.
        do
        {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP)
                break;
            switch (field.id)
            {
                case 1:
                    // If id arrives with another type, for example I32, it is skipped and id keeps
                    // its previous value instead of being converted.
                    if (field.type == TType.I64)
                    {
                        // Id 1 maps to id.
                        id = Long.valueOf(iprot.readI64());
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRING)
                    {
                        title = iprot.readString();
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.STRING)
                    {
                        description = iprot.readString();
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 4:
                    if (field.type == TType.STRING)
                    {
                        time = iprot.readString();
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 5:
                    // Id 5 maps to remindFlag.
                    if (field.type == TType.BOOL)
                    {
                        remindFlag = Boolean.valueOf(iprot.readBool());
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 6:
                    if (field.type == TType.I32)
                    {
                        remindMinutes = Integer.valueOf(iprot.readI32());
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 7:
                    if (field.type == TType.STRING)
                    {
                        day = iprot.readString();
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 8:
                    if (field.type == TType.STRING)
                    {
                        date = iprot.readString();
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 9:
                    if (field.type == TType.STRING)
                    {
                        week = iprot.readString();
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 10:
                    if (field.type == TType.I32)
                    {
                        calendarType = Integer.valueOf(iprot.readI32());
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 11:
                    if (field.type == TType.I32)
                    {
                        // findByValue receives the raw int, and the field holds whatever
                        // TEventType returns for it.
                        eventType = com.belnevia.scc.api.open.calendar.TEventType.findByValue(iprot.readI32());
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 12:
                    if (field.type == TType.I64)
                    {
                        endTime = Long.valueOf(iprot.readI64());
                    } else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                // Unknown ids are skipped according to their type, so extra fields from the sender
                // do not break decoding.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        } while (true);
        // Runs after every field has been consumed; with its empty body, any combination of
        // fields, including none at all, is accepted.
        validate();
    }

    public void setCalendarType(Integer calendarType)
    {
        this.calendarType = calendarType;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setDay(String day)
    {
        this.day = day;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setEndTime(Long endTime)
    {
        this.endTime = endTime;
    }

    public void setEventType(com.belnevia.scc.api.open.calendar.TEventType eventType)
    {
        this.eventType = eventType;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setRemindFlag(Boolean remindFlag)
    {
        this.remindFlag = remindFlag;
    }

    public void setRemindMinutes(Integer remindMinutes)
    {
        this.remindMinutes = remindMinutes;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setWeek(String week)
    {
        this.week = week;
    }

    public void validate()
            throws TException
    {
    }

    /**
     * Emits fields in id order 1 to 12, each only when non-null, so an all-null event writes just
     * the stop marker. The descriptor index is the id minus one; for example endTime uses
     * _META[11] for id 12.
     */
    public void write(TProtocol oprot)
            throws TException
    {
        validate();
        if (id != null)
        {
            oprot.writeFieldBegin(_META[0]);
            oprot.writeI64(id.longValue());
            oprot.writeFieldEnd();
        }
        if (title != null)
        {
            oprot.writeFieldBegin(_META[1]);
            oprot.writeString(title);
            oprot.writeFieldEnd();
        }
        if (description != null)
        {
            oprot.writeFieldBegin(_META[2]);
            oprot.writeString(description);
            oprot.writeFieldEnd();
        }
        if (time != null)
        {
            oprot.writeFieldBegin(_META[3]);
            oprot.writeString(time);
            oprot.writeFieldEnd();
        }
        if (remindFlag != null)
        {
            oprot.writeFieldBegin(_META[4]);
            oprot.writeBool(remindFlag.booleanValue());
            oprot.writeFieldEnd();
        }
        if (remindMinutes != null)
        {
            oprot.writeFieldBegin(_META[5]);
            oprot.writeI32(remindMinutes.intValue());
            oprot.writeFieldEnd();
        }
        if (day != null)
        {
            oprot.writeFieldBegin(_META[6]);
            oprot.writeString(day);
            oprot.writeFieldEnd();
        }
        if (date != null)
        {
            oprot.writeFieldBegin(_META[7]);
            oprot.writeString(date);
            oprot.writeFieldEnd();
        }
        if (week != null)
        {
            oprot.writeFieldBegin(_META[8]);
            oprot.writeString(week);
            oprot.writeFieldEnd();
        }
        if (calendarType != null)
        {
            oprot.writeFieldBegin(_META[9]);
            oprot.writeI32(calendarType.intValue());
            oprot.writeFieldEnd();
        }
        if (eventType != null)
        {
            oprot.writeFieldBegin(_META[10]);
            // Writes the enum's numeric value, which read turns back into a TEventType with
            // findByValue.
            oprot.writeI32(eventType.getValue());
            oprot.writeFieldEnd();
        }
        if (endTime != null)
        {
            oprot.writeFieldBegin(_META[11]);
            oprot.writeI64(endTime.longValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
    }

    /**
     * Leaves every field null; fill the object with setters or with read.
     */
    public TCalendarEvent()
    {
    }

    /**
     * Runs when the class loads, so _META is set before any write can index it.
     */
    static
    {
        _META = (new TField[]{new TField(TType.I64, 1), new TField(TType.STRING, 2), new TField(TType.STRING, 3), new TField(TType.STRING, 4), new TField(TType.BOOL, 5), new TField(TType.I32, 6), new TField(TType.STRING, 7), new TField(TType.STRING, 8), new TField(TType.STRING, 9), new TField(TType.I32, 10), new TField(TType.I32, 11), new TField(TType.I64, 12)});
    }
}
