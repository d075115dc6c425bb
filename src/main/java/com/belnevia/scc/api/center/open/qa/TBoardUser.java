/*
 * Holds a board user's id, idsNo, nickname, avatar id, gender and department name as a Thrift
 * struct, which TPost reads and writes nested as its field 2. read() consumes field headers up to
 * the stop marker, stores a value only when both the id and the wire type match its case, skips
 * anything else, and then calls validate(). write() calls validate(), writes each non-null field
 * in id order using the _META entry at index id minus one, and closes with a stop marker. Java
 * serialization is routed through the same two methods over a binary protocol.
 */
package com.belnevia.scc.api.center.open.qa;

import com.belnevia.scc.api.internal.standard.TGender;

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

public class TBoardUser
  implements TBase
{
  private static final long serialVersionUID = 1L;
  private Long id;
  private String idsNo;
  private String nickname;
  private Long avatar;
  private TGender gender;
  private String departmentName;
  /**
   * The gender enum goes as i32. Positions must line up with the
   * _META indices used in write().
   */
  public static TField[] _META = { new TField(TType.I64, 1), new TField(TType.STRING, 2), new TField(TType.STRING, 3), new TField(TType.I64, 4), new TField(TType.I32, 5), new TField(TType.STRING, 6) };

  // Java serialization goes through the Thrift binary protocol
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Protocol failures surface to Java serialization as an IOException with the TException's
    // message.
    try {
      read(new TBinaryProtocol(
        new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(
        new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  public Long getAvatar()
  {
    return this.avatar;
  }

  public String getDepartmentName() {
    return this.departmentName;
  }

  public TGender getGender() {
    return this.gender;
  }

  public Long getId() {
    return this.id;
  }

  public String getIdsNo() {
    return this.idsNo;
  }

  public String getNickname() {
    return this.nickname;
  }

  public void read(TProtocol iprot)
    throws TException
  {
    while (true) {
      TField __field = iprot.readFieldBegin();
      // A stop header has no payload, so the loop ends here before any readFieldEnd call.
      if (__field.type == TType.STOP)
      {
        break;
      }switch (__field.id) {
      case 1:
        if (__field.type == TType.I64) {
          this.id = Long.valueOf(iprot.readI64()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 2:
        // A type mismatch, such as field 2 arriving as i64, is skipped rather than read, leaving
        // idsNo unchanged.
        if (__field.type == TType.STRING) {
          this.idsNo = iprot.readString(); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 3:
        if (__field.type == TType.STRING) {
          this.nickname = iprot.readString(); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 4:
        if (__field.type == TType.I64) {
          this.avatar = Long.valueOf(iprot.readI64()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 5:
        if (__field.type == TType.I32) {
          // The gender arrives as an i32 code and is turned into a TGender by its findByValue.
          this.gender = TGender.findByValue(iprot.readI32()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 6:
        if (__field.type == TType.STRING) {
          this.departmentName = iprot.readString(); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      // Ids outside 1 to 6 are skipped with their full payload, so the following fields stay
      // aligned.
      default:
        TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }
    validate();
  }

  public void setAvatar(Long avatar) {
    this.avatar = avatar;
  }

  public void setDepartmentName(String departmentName) {
    this.departmentName = departmentName;
  }

  public void setGender(TGender gender) {
    this.gender = gender;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setIdsNo(String idsNo) {
    this.idsNo = idsNo;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void validate()
    throws TException
  {
  }

  public void write(TProtocol oprot)
    throws TException
  {
    validate();
    // Each field has its own null check, so an object with only id 7 set writes one i64 field and
    // then the stop marker.
    if (this.id != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(this.id.longValue());
      oprot.writeFieldEnd();
    }
    if (this.idsNo != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(this.idsNo);
      oprot.writeFieldEnd();
    }
    if (this.nickname != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeString(this.nickname);
      oprot.writeFieldEnd();
    }
    if (this.avatar != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeI64(this.avatar.longValue());
      oprot.writeFieldEnd();
    }
    if (this.gender != null) {
      oprot.writeFieldBegin(_META[4]);
      // Gender goes out as its int code, the inverse of the findByValue call in read().
      oprot.writeI32(this.gender.getValue());
      oprot.writeFieldEnd();
    }
    if (this.departmentName != null) {
      oprot.writeFieldBegin(_META[5]);
      oprot.writeString(this.departmentName);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }
}
