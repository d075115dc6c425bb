/*
 * Carries one reservation record as a Thrift struct with twelve nullable fields, and encodes it
 * both for Thrift transports and for Java object serialization. write sends each non-null field in
 * field-id order, using the descriptors in _META, and then a stop marker. read takes field headers
 * until that stop marker and fills each matching field. The Java serialization hooks wrap the
 * object streams in a binary protocol, so both paths share one encoding. The getters and setters
 * hold no logic, and validate checks nothing, so any mix of null fields round-trips.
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

public class TReservation
  implements TBase
{
  private static final long serialVersionUID = 1L;
  /**
   * Thrift ids follow declaration order: id is 1, lineName is 2, and so on through distance at 12.
   * id, iconId and lineId are the i64 fields, star is the only i32, and every other field is a
   * string.
   */
  private Long id;
  private String lineName;
  private String reservateTime;
  private String getonTime;
  private String stationName;
  private String no;
  private String driverName;
  private String driverTel;
  private Long iconId;
  private Long lineId;
  private Integer star;
  private String distance;
  /**
   * Field descriptors in write order, indexed by position. Each pairs a Thrift wire type with a
   * field id. The type and id must match the corresponding case in read, or a peer skips the field.
   */
  public static TField[] _META = { new TField(TType.I64, 1), new TField(TType.STRING, 2), new TField(TType.STRING, 3), new TField(TType.STRING, 4), new TField(TType.STRING, 5), new TField(TType.STRING, 6), new TField(TType.STRING, 7), new TField(TType.STRING, 8), new TField(TType.I64, 9), new TField(TType.I64, 10), new TField(TType.I32, 11), new TField(TType.STRING, 12) };

  public TReservation()
  {
  }

  /**
   * Java deserialization hook that reads Thrift binary data straight from the object stream
   * instead of restoring fields the default way, so the bytes must have been produced by
   * writeObject. A TException is rethrown as an IOException that carries only its message, not the
   * original exception as cause.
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
   * Counterpart of readObject: it puts the same encoding that write produces into the object
   * stream, so a field left null sends no bytes and stays null when read back.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    }
    catch (TException e) {
      throw new IOException(e.getMessage());
    }
  }

  public String getDistance()
  {
    return this.distance;
  }

  public String getDriverName()
  {
    return this.driverName;
  }

  public String getDriverTel()
  {
    return this.driverTel;
  }

  public String getGetonTime()
  {
    return this.getonTime;
  }

  public Long getIconId()
  {
    return this.iconId;
  }

  public Long getId()
  {
    return this.id;
  }

  public Long getLineId()
  {
    return this.lineId;
  }

  public String getLineName()
  {
    return this.lineName;
  }

  public String getNo()
  {
    return this.no;
  }

  public String getReservateTime()
  {
    return this.reservateTime;
  }

  public Integer getStar()
  {
    return this.star;
  }

  public String getStationName()
  {
    return this.stationName;
  }

  /**
   * Reads fields until a STOP header. Each field is matched by id and accepted only when its wire
   * type also matches; otherwise its bytes are skipped so the stream stays aligned. For example, a
   * STRING header with id 9 does not match the I64 that iconId expects, so the string is skipped
   * and iconId keeps its prior value. Fields missing from the stream are not reset, so reading
   * into a reused instance can leave old values in place.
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
          this.lineName = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 3:
        if (field.type == TType.STRING)
          this.reservateTime = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 4:
        if (field.type == TType.STRING)
          this.getonTime = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 5:
        if (field.type == TType.STRING)
          this.stationName = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 6:
        if (field.type == TType.STRING)
          this.no = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 7:
        if (field.type == TType.STRING)
          this.driverName = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 8:
        if (field.type == TType.STRING)
          this.driverTel = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 9:
        if (field.type == TType.I64)
          this.iconId = Long.valueOf(iprot.readI64());
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 10:
        if (field.type == TType.I64)
          this.lineId = Long.valueOf(iprot.readI64());
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 11:
        if (field.type == TType.I32)
          this.star = Integer.valueOf(iprot.readI32());
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      case 12:
        if (field.type == TType.STRING)
          this.distance = iprot.readString();
        else
          TProtocolUtil.skip(iprot, field.type);
        break;
      // Ids with no case here, such as ones added by a newer peer, are skipped rather than
      // rejected.
      default:
        TProtocolUtil.skip(iprot, field.type);
      }

      // Runs after every field, whether it was matched or skipped, to pair with readFieldBegin.
      iprot.readFieldEnd();
    }
    // Runs once after the stop marker; since validate has an empty body, it accepts any resulting
    // state.
    validate();
  }

  public void setDistance(String distance)
  {
    this.distance = distance;
  }

  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }

  public void setDriverTel(String driverTel) {
    this.driverTel = driverTel;
  }

  public void setGetonTime(String getonTime) {
    this.getonTime = getonTime;
  }

  public void setIconId(Long iconId) {
    this.iconId = iconId;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setLineId(Long lineId) {
    this.lineId = lineId;
  }

  public void setLineName(String lineName) {
    this.lineName = lineName;
  }

  public void setNo(String no) {
    this.no = no;
  }

  public void setReservateTime(String reservateTime) {
    this.reservateTime = reservateTime;
  }

  public void setStar(Integer star) {
    this.star = star;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  /**
   * Has an empty body, so neither read nor write rejects a record with missing fields.
   */
  public void validate()
    throws TException
  {
  }

  /**
   * Writes only non-null fields, each with its descriptor from _META, in ascending id order. The
   * _META index is the field id minus one, so star with id 11 uses _META[10]. A null field
   * produces no bytes at all, so a reader cannot tell a null field from one that was never sent.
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
    if (this.lineName != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(this.lineName);
      oprot.writeFieldEnd();
    }
    if (this.reservateTime != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeString(this.reservateTime);
      oprot.writeFieldEnd();
    }
    if (this.getonTime != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeString(this.getonTime);
      oprot.writeFieldEnd();
    }
    if (this.stationName != null) {
      oprot.writeFieldBegin(_META[4]);
      oprot.writeString(this.stationName);
      oprot.writeFieldEnd();
    }
    if (this.no != null) {
      oprot.writeFieldBegin(_META[5]);
      oprot.writeString(this.no);
      oprot.writeFieldEnd();
    }
    if (this.driverName != null) {
      oprot.writeFieldBegin(_META[6]);
      oprot.writeString(this.driverName);
      oprot.writeFieldEnd();
    }
    if (this.driverTel != null) {
      oprot.writeFieldBegin(_META[7]);
      oprot.writeString(this.driverTel);
      oprot.writeFieldEnd();
    }
    if (this.iconId != null) {
      oprot.writeFieldBegin(_META[8]);
      oprot.writeI64(this.iconId.longValue());
      oprot.writeFieldEnd();
    }
    if (this.lineId != null) {
      oprot.writeFieldBegin(_META[9]);
      oprot.writeI64(this.lineId.longValue());
      oprot.writeFieldEnd();
    }
    if (this.star != null) {
      oprot.writeFieldBegin(_META[10]);
      oprot.writeI32(this.star.intValue());
      oprot.writeFieldEnd();
    }
    if (this.distance != null) {
      oprot.writeFieldBegin(_META[11]);
      oprot.writeString(this.distance);
      oprot.writeFieldEnd();
    }
    // read relies on this marker to end its loop; without it, the reader would treat the following
    // bytes as field headers.
    oprot.writeFieldStop();
  }
}
