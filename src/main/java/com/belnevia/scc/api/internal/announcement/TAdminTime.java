/*
 * Audit record with an id, who created and who last updated an entry, and when, carried as Thrift
 * fields 1 to 5. The creator and updator are nested TUser structs whose own read and write handle
 * their contents, while this class writes the surrounding field headers. write emits only non-null
 * members in id order and closes with a stop field. read loops to the stop field, dispatches by id
 * and type, and skips mismatches. Java serialization reuses the same methods over the binary
 * protocol.
 */
package com.belnevia.scc.api.internal.announcement;

import com.belnevia.scc.api.internal.identity.TUser;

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

public final class TAdminTime
  implements TBase
{
  private static final long serialVersionUID = 1L;
  /**
   * Indexes 0 to 4 follow wire ids 1 to 5: id, creator, createTime, updator, updateTime. Both
   * times are 64-bit integers and both people are structs.
   */
  public static TField[] _META = { new TField(TType.I64, 1), new TField(TType.STRUCT, 2), new TField(TType.I64, 3), new TField(TType.STRUCT, 4), new TField(TType.I64, 5) };

  /**
   * The times are kept as raw Long values; this class does no unit conversion.
   */
  private Long createTime;
  private TUser creator;
  private Long id;
  private Long updateTime;
  private TUser updator;

  /**
   * Parses the object stream as Thrift binary fields via read; a TException is rethrown as an
   * IOException holding only its message.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
      return;
    }
    catch (TException e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Encodes via write so that readObject can parse the same bytes.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
      return;
    }
    catch (TException e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public final Long getCreateTime()
  {
    return this.createTime;
  }

  public final TUser getCreator()
  {
    return this.creator;
  }

  public final Long getId()
  {
    return this.id;
  }

  public final Long getUpdateTime()
  {
    return this.updateTime;
  }

  public final TUser getUpdator()
  {
    return this.updator;
  }

  /**
   * Nothing is reset before the loop, so in a reused instance any field missing from the input
   * keeps its previous value.
   */
  public final void read(TProtocol protocol)
    throws TException
  {
    while (true)
    {
      TField field = protocol.readFieldBegin();
      if (field.type == TType.STOP)
        break;
      switch (field.id)
      {
      case 1:
        if (field.type == TType.I64)
          this.id = Long.valueOf(protocol.readI64());
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 2:
        // A fresh TUser is created for each struct field 2 and fills itself from the protocol. Its
        // read consumes the nested struct up to its own stop field, so this loop resumes at the
        // next outer field.
        if (field.type == TType.STRUCT)
        {
          this.creator = new TUser();
          this.creator.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 3:
        if (field.type == TType.I64)
          this.createTime = Long.valueOf(protocol.readI64());
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 4:
        // Follows the same pattern as field 2, here for the updator; a non-struct field 4 is
        // skipped and the previous updator stays.
        if (field.type == TType.STRUCT)
        {
          this.updator = new TUser();
          this.updator.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 5:
        if (field.type == TType.I64)
          this.updateTime = Long.valueOf(protocol.readI64());
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      // Ids outside 1 to 5 are skipped.
      default:
        TProtocolUtil.skip(protocol, field.type);
      }
      protocol.readFieldEnd();
    }
    validate();
  }

  public final void setCreateTime(Long createTime)
  {
    this.createTime = createTime;
  }

  public final void setCreator(TUser creator)
  {
    this.creator = creator;
  }

  public final void setId(Long id)
  {
    this.id = id;
  }

  public final void setUpdateTime(Long updateTime)
  {
    this.updateTime = updateTime;
  }

  public final void setUpdator(TUser updator)
  {
    this.updator = updator;
  }

  public final void validate()
    throws TException
  {
  }

  public final void write(TProtocol protocol)
    throws TException
  {
    validate();
    if (this.id != null)
    {
      protocol.writeFieldBegin(_META[0]);
      protocol.writeI64(this.id.longValue());
      protocol.writeFieldEnd();
    }
    // The nested user writes its own fields and stop marker between this field's begin and end.
    if (this.creator != null)
    {
      protocol.writeFieldBegin(_META[1]);
      this.creator.write(protocol);
      protocol.writeFieldEnd();
    }
    if (this.createTime != null)
    {
      protocol.writeFieldBegin(_META[2]);
      protocol.writeI64(this.createTime.longValue());
      protocol.writeFieldEnd();
    }
    if (this.updator != null)
    {
      protocol.writeFieldBegin(_META[3]);
      this.updator.write(protocol);
      protocol.writeFieldEnd();
    }
    if (this.updateTime != null)
    {
      protocol.writeFieldBegin(_META[4]);
      protocol.writeI64(this.updateTime.longValue());
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
  }
}
