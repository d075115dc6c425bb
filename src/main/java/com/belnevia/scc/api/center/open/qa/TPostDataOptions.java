/*
 * Carries three optional flags, all, user and tags, as a Thrift struct of bools. read() reads
 * field headers until the stop marker and stores a flag only when its id is 1 to 3 and its wire
 * type is BOOL. write() emits each non-null flag and then the stop marker. A flag left null is
 * absent on the wire, so the reader keeps that flag's prior value, which is null on a fresh
 * object; Java serialization runs through the same read and write.
 */
package com.belnevia.scc.api.center.open.qa;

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

public class TPostDataOptions
  implements TBase
{
  private static final long serialVersionUID = 1L;
  private Boolean all;
  private Boolean user;
  private Boolean tags;
  /**
   * All three fields are bools with ids 1 to 3, matching the cases in read().
   */
  public static TField[] _META = { new TField(TType.BOOL, 1), new TField(TType.BOOL, 2), new TField(TType.BOOL, 3) };

  // Java serialization goes through the Thrift binary protocol
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // A TException is rethrown as an IOException with its message.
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

  /**
   * Null means the flag was neither sent nor set, so callers that unbox it must check first.
   */
  public Boolean isAll()
  {
    return this.all;
  }

  public Boolean isTags() {
    return this.tags;
  }

  public Boolean isUser() {
    return this.user;
  }

  public void read(TProtocol iprot)
    throws TException
  {
    while (true) {
      TField __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP)
      {
        break;
      }switch (__field.id) {
      case 1:
        // A flag sent with another wire type, such as i32, is skipped and the field stays as it
        // was.
        if (__field.type == TType.BOOL) {
          this.all = Boolean.valueOf(iprot.readBool()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 2:
        if (__field.type == TType.BOOL) {
          this.user = Boolean.valueOf(iprot.readBool()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 3:
        if (__field.type == TType.BOOL) {
          this.tags = Boolean.valueOf(iprot.readBool()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      default:
        TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }
    validate();
  }

  public void setAll(Boolean all) {
    this.all = all;
  }

  public void setTags(Boolean tags) {
    this.tags = tags;
  }

  public void setUser(Boolean user) {
    this.user = user;
  }

  public void validate()
    throws TException
  {
  }

  public void write(TProtocol oprot)
    throws TException
  {
    validate();
    // Example: all true, user null and tags false write field 1 as true, field 3 as false and then
    // the stop marker; field 2 is not written.
    if (this.all != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeBool(this.all.booleanValue());
      oprot.writeFieldEnd();
    }
    if (this.user != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeBool(this.user.booleanValue());
      oprot.writeFieldEnd();
    }
    if (this.tags != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeBool(this.tags.booleanValue());
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }
}
