/*
 * Holds a date string, an i64 timestamp, a TReservationStatus and an i32 seat count as a Thrift
 * struct, with ids 1 to 4 in that order. write sends non-null fields in id order and then a stop
 * marker. read takes fields until stop and skips any field whose id is unknown or whose type does
 * not match. Status crosses the wire as a number, through getValue on write and findByValue on
 * read.
 */
package com.belnevia.scc.api.open.bus;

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

public class TReservationDate
  implements TBase
{
  private static final long serialVersionUID = 1L;
  private String date;
  private Long timestamp;
  private TReservationStatus status;
  private Integer seats;
  /**
   * Status travels as its enum i32 value.
   */
  public static TField[] _META = { new TField(TType.STRING, 1), new TField(TType.I64, 2), new TField(TType.I32, 3), new TField(TType.I32, 4) };

  public TReservationDate()
  {
  }

  /**
   * Reads Thrift binary data from the object stream instead of restoring fields the default Java
   * way. A TException becomes an IOException that keeps only the message.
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

  /**
   * Writes the same encoding as write into the object stream, so null fields are left out.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    }
    catch (TException e) {
      throw new IOException(e.getMessage());
    }
  }

  public String getDate()
  {
    return this.date;
  }

  public Integer getSeats()
  {
    return this.seats;
  }

  public TReservationStatus getStatus()
  {
    return this.status;
  }

  public Long getTimestamp()
  {
    return this.timestamp;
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
        if (field.type == TType.STRING)
          this.date = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 2:
        if (field.type == TType.I64)
          this.timestamp = Long.valueOf(iprot.readI64());
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 3:
        // A code outside 0 to 2 is still read, but findByValue returns null for it. For example,
        // an i32 of 5 sets status to null, overwriting any earlier value, and a later write then
        // leaves field 3 out.
        if (field.type == TType.I32)
          this.status = TReservationStatus.findByValue(iprot.readI32());
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 4:
        if (field.type == TType.I32)
          this.seats = Integer.valueOf(iprot.readI32());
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

  public void setDate(String date) {
    this.date = date;
  }

  public void setSeats(Integer seats) {
    this.seats = seats;
  }

  public void setStatus(TReservationStatus status) {
    this.status = status;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Empty, so a record with no fields set reads and writes without error.
   */
  public void validate()
    throws TException
  {
  }

  public void write(TProtocol oprot)
    throws TException
  {
    validate();
    if (this.date != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeString(this.date);
      oprot.writeFieldEnd();
    }
    if (this.timestamp != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeI64(this.timestamp.longValue());
      oprot.writeFieldEnd();
    }
    // A null status writes nothing; otherwise its numeric value is sent, so RESERVED goes out as
    // 1.
    if (this.status != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeI32(this.status.getValue());
      oprot.writeFieldEnd();
    }
    if (this.seats != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeI32(this.seats.intValue());
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }
}
