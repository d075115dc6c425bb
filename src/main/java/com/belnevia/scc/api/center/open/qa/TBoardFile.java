/*
 * Carries one attachment's kind, id, length and size between Thrift peers, and lets Java
 * serialization reuse the same bytes. read() pulls field headers off a protocol until the stop
 * marker, keeps values whose id and wire type both match, and skips the rest. write() runs
 * validate() and then emits each non-null field through the _META descriptors before a stop
 * marker. A null field is left off the wire, and read() leaves any field absent from the stream as
 * it was.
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

/**
 * Thrift struct for one file attached to a post; write() emits only the fields that are set.
 */
public class TBoardFile
  implements TBase
{
  private static final long serialVersionUID = 1L;
  private TBoardFileType type;
  private Long fileId;
  private Long length;
  private Long size;
  /**
   * Field descriptors in write order, the enum as i32; ids 1 to 4 must
   * match the ids switched on in read().
   */
  public static TField[] _META = { new TField(TType.I32, 1), new TField(TType.I64, 2), new TField(TType.I64, 3), new TField(TType.I64, 4) };

  // Java serialization goes through the Thrift binary protocol
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // A TException from the protocol is rethrown as an IOException carrying its message, because
    // these hooks declare IOException and not TException.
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

  public Long getFileId()
  {
    return this.fileId;
  }

  public Long getLength() {
    return this.length;
  }

  public Long getSize() {
    return this.size;
  }

  public TBoardFileType getType() {
    return this.type;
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
        if (__field.type == TType.I32) {
          // An i32 outside 0 to 3 makes findByValue return null, so type stays null and write()
          // will then leave field 1 out.
          this.type = TBoardFileType.findByValue(iprot.readI32()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 2:
        if (__field.type == TType.I64) {
          this.fileId = Long.valueOf(iprot.readI64()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 3:
        if (__field.type == TType.I64) {
          this.length = Long.valueOf(iprot.readI64()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 4:
        if (__field.type == TType.I64) {
          this.size = Long.valueOf(iprot.readI64()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      // Unknown ids are skipped with their whole payload, so data from a peer that sends extra
      // fields still parses and the next header lines up.
      default:
        TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }
    validate();
  }

  public void setFileId(Long fileId) {
    this.fileId = fileId;
  }

  public void setLength(Long length) {
    this.length = length;
  }

  public void setSize(Long size) {
    this.size = size;
  }

  public void setType(TBoardFileType type) {
    this.type = type;
  }

  public void validate()
    throws TException
  {
  }

  public void write(TProtocol oprot)
    throws TException
  {
    validate();

    // Example: type VIDEO, fileId 42, length null and size 1024 write field 1 as i32 2, field 2 as
    // i64 42 and field 4 as i64 1024, then the stop marker; field 3 is absent.
    if (this.type != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI32(this.type.getValue());
      oprot.writeFieldEnd();
    }
    if (this.fileId != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeI64(this.fileId.longValue());
      oprot.writeFieldEnd();
    }
    if (this.length != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeI64(this.length.longValue());
      oprot.writeFieldEnd();
    }
    if (this.size != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeI64(this.size.longValue());
      oprot.writeFieldEnd();
    }
    // The stop marker ends the struct; read() loops until it sees one, so without it a reader
    // would run on into whatever data follows.
    oprot.writeFieldStop();
  }
}
