/*
 * Announcement record that nests other Thrift structs. Its fields are id (1), base info (2),
 * detail info (3), admin audit times (4), a list of TFile attachments (5) and a status enum sent
 * as a 32-bit integer (6). write emits each non-null member in id order, hands nested structs and
 * list elements to their own write, and ends with a stop field. read loops to the stop field,
 * builds a new nested object or list for each matching field and skips mismatches. Java
 * serialization goes through the same pair with the binary protocol.
 */
package com.belnevia.scc.api.internal.announcement;

import com.belnevia.scc.api.internal.fs.TFile;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public final class TAnnouncement
  implements TBase
{
  private static final long serialVersionUID = 1L;
  /**
   * Entries follow wire ids 1 to 6 in order; index 4 is the attachment list and index 5 is the
   * status integer.
   */
  public static TField[] _META = { new TField(TType.I64, 1), new TField(TType.STRUCT, 2), new TField(TType.STRUCT, 3), new TField(TType.STRUCT, 4), new TField(TType.LIST, 5), new TField(TType.I32, 6) };

  private TAdminTime adminTime;
  /**
   * The getter and setter hand over this list by reference, so changes a caller makes after
   * setAttachment or getAttachment show up in the next write.
   */
  private List<TFile> attachment;
  private TAnnouncementBase baseInfo;
  private TAnnouncementDetail detailInfo;
  private Long id;
  /**
   * Travels as the integer from getValue and is mapped back on read through
   * TAnnouncementStatus.findByValue.
   */
  private TAnnouncementStatus status;

  /**
   * Rebuilds the object by parsing Thrift binary fields from the stream; a TException becomes an
   * IOException with only its message.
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
   * Encodes with write so the bytes are the ones readObject parses.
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

  public final TAdminTime getAdminTime()
  {
    return this.adminTime;
  }

  public final List<TFile> getAttachment()
  {
    return this.attachment;
  }

  public final TAnnouncementBase getBaseInfo()
  {
    return this.baseInfo;
  }

  public final TAnnouncementDetail getDetailInfo()
  {
    return this.detailInfo;
  }

  public final Long getId()
  {
    return this.id;
  }

  public final TAnnouncementStatus getStatus()
  {
    return this.status;
  }

  /**
   * Members whose field is missing from the input keep their earlier values, since read clears
   * nothing first.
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
        if (field.type == TType.STRUCT)
        {
          this.baseInfo = new TAnnouncementBase();
          this.baseInfo.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 3:
        if (field.type == TType.STRUCT)
        {
          this.detailInfo = new TAnnouncementDetail();
          this.detailInfo.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 4:
        if (field.type == TType.STRUCT)
        {
          this.adminTime = new TAdminTime();
          this.adminTime.read(protocol);
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 5:
        // Each list field replaces the attachment member with a new ArrayList sized from the
        // header, then decodes that many TFile structs in order; for a size of 2, two files are
        // read. An empty list yields an empty member, not a null one. The element type in the
        // header is not checked.
        if (field.type == TType.LIST)
        {
          TList list = protocol.readListBegin();
          this.attachment = new ArrayList<TFile>(list.size);
          for (int i = 0; i < list.size; i++)
          {
            TFile file = new TFile();
            file.read(protocol);
            this.attachment.add(file);
          }
          protocol.readListEnd();
        }
        else
        {
          TProtocolUtil.skip(protocol, field.type);
        }
        break;
      case 6:
        // The integer is converted through the enum's lookup, and whatever findByValue returns for
        // that number is stored as is.
        if (field.type == TType.I32)
          this.status = TAnnouncementStatus.findByValue(protocol.readI32());
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      // Ids outside 1 to 6 are skipped, so additional fields are tolerated.
      default:
        TProtocolUtil.skip(protocol, field.type);
      }
      protocol.readFieldEnd();
    }
    validate();
  }

  public final void setAdminTime(TAdminTime adminTime)
  {
    this.adminTime = adminTime;
  }

  public final void setAttachment(List<TFile> attachment)
  {
    this.attachment = attachment;
  }

  public final void setBaseInfo(TAnnouncementBase baseInfo)
  {
    this.baseInfo = baseInfo;
  }

  public final void setDetailInfo(TAnnouncementDetail detailInfo)
  {
    this.detailInfo = detailInfo;
  }

  public final void setId(Long id)
  {
    this.id = id;
  }

  public final void setStatus(TAnnouncementStatus status)
  {
    this.status = status;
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
    if (this.baseInfo != null)
    {
      protocol.writeFieldBegin(_META[1]);
      this.baseInfo.write(protocol);
      protocol.writeFieldEnd();
    }
    if (this.detailInfo != null)
    {
      protocol.writeFieldBegin(_META[2]);
      this.detailInfo.write(protocol);
      protocol.writeFieldEnd();
    }
    if (this.adminTime != null)
    {
      protocol.writeFieldBegin(_META[3]);
      this.adminTime.write(protocol);
      protocol.writeFieldEnd();
    }
    // A null list leaves out field 5 entirely, while an empty list is written with size 0, so the
    // reader can tell the two apart.
    if (this.attachment != null)
    {
      protocol.writeFieldBegin(_META[4]);
      // The header declares struct elements and the list's current size, which must equal the
      // number of elements written next.
      protocol.writeListBegin(new TList(TType.STRUCT, this.attachment.size()));
      Iterator<TFile> iterator = this.attachment.iterator();
      while (iterator.hasNext())
      {
        TFile file = iterator.next();
        file.write(protocol);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
    }
    if (this.status != null)
    {
      protocol.writeFieldBegin(_META[5]);
      // Sends the number from getValue, the same number findByValue maps back on read.
      protocol.writeI32(this.status.getValue());
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
  }
}
