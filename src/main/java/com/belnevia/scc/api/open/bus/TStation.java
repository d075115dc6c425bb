/*
 * Holds a station as a Thrift struct: an i64 id, a name, two doubles for longtitude and latitude,
 * and an arrival-time string, with ids 1 to 5 in that order. write sends each non-null field in id
 * order and then a stop marker. read takes fields until stop and accepts one only when both its id
 * and its wire type match. The Java serialization hooks reuse the same binary encoding.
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

public class TStation
  implements TBase
{
  private static final long serialVersionUID = 1L;
  private Long id;
  private String stationName;
  private Double longtitude;
  private Double latitude;
  private String arrivalTime;
  /**
   * Indexed by field id minus one. longtitude is id 3 and latitude is id 4, so swapping them here
   * or in read would silently swap the coordinates between peers.
   */
  public static TField[] _META = { new TField(TType.I64, 1), new TField(TType.STRING, 2), new TField(TType.DOUBLE, 3), new TField(TType.DOUBLE, 4), new TField(TType.STRING, 5) };

  public TStation()
  {
  }

  /**
   * Replaces default Java deserialization with a Thrift binary read from the object stream; a
   * failure loses its original exception and keeps only the message.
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

  public String getArrivalTime()
  {
    return this.arrivalTime;
  }

  public Long getId()
  {
    return this.id;
  }

  public Double getLatitude()
  {
    return this.latitude;
  }

  public Double getLongtitude()
  {
    return this.longtitude;
  }

  public String getStationName()
  {
    return this.stationName;
  }

  /**
   * Fields missing from the stream keep whatever value they held, and a field with the right id
   * but the wrong type is skipped. For example, id 3 sent as STRING leaves longtitude untouched.
   */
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
        if (field.type == TType.I64)
          this.id = Long.valueOf(iprot.readI64());
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 2:
        if (field.type == TType.STRING)
          this.stationName = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 3:
        // The boxed Double lets null stand for a coordinate that was not sent, as opposed to a
        // real 0.0.
        if (field.type == TType.DOUBLE)
          this.longtitude = Double.valueOf(iprot.readDouble());
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 4:
        if (field.type == TType.DOUBLE)
          this.latitude = Double.valueOf(iprot.readDouble());
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 5:
        if (field.type == TType.STRING)
          this.arrivalTime = iprot.readString();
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

  public void setArrivalTime(String arrivalTime) {
    this.arrivalTime = arrivalTime;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongtitude(Double longtitude) {
    this.longtitude = longtitude;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  /**
   * Empty, so coordinates are not range-checked and any field may be null.
   */
  public void validate()
    throws TException
  {
  }

  /**
   * Writes each non-null field with its _META descriptor and then the stop marker; a null
   * coordinate is left out rather than sent as zero.
   */
  public void write(TProtocol oprot)
    throws TException
  {
    validate();
    if (this.id != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(this.id.longValue());
      oprot.writeFieldEnd();
    }
    if (this.stationName != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(this.stationName);
      oprot.writeFieldEnd();
    }
    if (this.longtitude != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeDouble(this.longtitude.doubleValue());
      oprot.writeFieldEnd();
    }
    if (this.latitude != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeDouble(this.latitude.doubleValue());
      oprot.writeFieldEnd();
    }
    if (this.arrivalTime != null) {
      oprot.writeFieldBegin(_META[4]);
      oprot.writeString(this.arrivalTime);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }
}
