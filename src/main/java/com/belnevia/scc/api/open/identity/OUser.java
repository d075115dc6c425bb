package com.belnevia.scc.api.open.identity;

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

import com.belnevia.scc.api.internal.standard.TGender;

/**
 * The signed-in user as the open identity service returns it.
 */
public class OUser implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Field ids 1..4 in declaration order; read and write must keep these ids.
   */
  public static TField[] _META = new TField[] {
    new TField(TType.I64, 1),
    new TField(TType.I64, 2),
    new TField(TType.I32, 3),
    new TField(TType.STRING, 4)
  };

  private Long id;

  public Long getId()
  {
    return id;
  }

  public void setId(Long id)
  {
    this.id = id;
  }

  private Long avatar;

  /**
   * 头像文件id，0表示未设置
   */
  public Long getAvatar()
  {
    return avatar;
  }

  /**
   * 头像文件id，0表示未设置
   */
  public void setAvatar(Long avatar)
  {
    this.avatar = avatar;
  }

  private TGender gender;

  public TGender getGender()
  {
    return gender;
  }

  public void setGender(TGender gender)
  {
    this.gender = gender;
  }

  private String nickname;

  public String getNickname()
  {
    return nickname;
  }

  public void setNickname(String nickname)
  {
    this.nickname = nickname;
  }

  public void read(TProtocol iprot) throws TException
  {
    TField __field;
    while (true)
    {
      __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP) {
        break;
      }
      switch (__field.id)
      {
        case 1:
          if (__field.type == TType.I64) {
            this.id = iprot.readI64();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if (__field.type == TType.I64) {
            this.avatar = iprot.readI64();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3:
          if (__field.type == TType.I32) {
            this.gender = TGender.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 4:
          if (__field.type == TType.STRING) {
            this.nickname = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, __field.type);
          break;
      }
      iprot.readFieldEnd();
    }

    validate();
  }

  public void write(TProtocol oprot) throws TException
  {
    validate();

    // Null fields are left out of the output, so a reader of this struct leaves them null as well.
    if (this.id != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(this.id);
      oprot.writeFieldEnd();
    }
    if (this.avatar != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeI64(this.avatar);
      oprot.writeFieldEnd();
    }
    if (this.gender != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeI32(this.gender.getValue());
      oprot.writeFieldEnd();
    }
    if (this.nickname != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeString(this.nickname);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

  public void validate() throws TException
  {
  }

  /**
   * Java serialization goes through the Thrift binary form; a TException is rewrapped as an
   * IOException with only its message kept.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
