/*
 * Record of one word entry: id, word, title, url and the id of the list it belongs to, carried as
 * Thrift fields 1 to 5. write emits each non-null member in id order using _META indexes 0 to 4,
 * then ends with a stop field. read walks the incoming fields until stop, fills members whose id
 * and type match and skips the rest. Java serialization runs through the same methods using the
 * binary protocol.
 */
package com.belnevia.scc.api.center.open.words;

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

public class TWordItem
  implements TBase
{
  private static final long serialVersionUID = 1L;
  /**
   * Index order here is wire order: id (i64, 1), word (2), title (3), url (4), listId (i64, 5).
   * The members below are declared alphabetically, so the two orders differ.
   */
  public static TField[] _META = { new TField(TType.I64, 1), new TField(TType.STRING, 2), new TField(TType.STRING, 3), new TField(TType.STRING, 4), new TField(TType.I64, 5) };

  /**
   * Wrapper types let null mean "not present", which write uses to leave the field out.
   */
  private Long id;
  private Long listId;
  private String title;
  private String url;
  private String word;

  /**
   * Restores the instance by parsing Thrift binary fields from the object stream; a TException
   * becomes an IOException with only its message.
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
   * Encodes through write so the bytes match what readObject expects.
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

  public Long getId()
  {
    return this.id;
  }

  public Long getListId()
  {
    return this.listId;
  }

  public String getTitle()
  {
    return this.title;
  }

  public String getUrl()
  {
    return this.url;
  }

  public String getWord()
  {
    return this.word;
  }

  /**
   * Members missing from the input are not cleared, so reading into an existing instance keeps
   * their earlier values.
   */
  public void read(TProtocol protocol)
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
        // The 64-bit value is boxed so that an unset id stays null. A field 1 of any other type is
        // skipped, and id keeps its prior value.
        if (field.type == TType.I64)
          this.id = Long.valueOf(protocol.readI64());
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 2:
        if (field.type == TType.STRING)
          this.word = protocol.readString();
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 3:
        if (field.type == TType.STRING)
          this.title = protocol.readString();
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 4:
        if (field.type == TType.STRING)
          this.url = protocol.readString();
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 5:
        if (field.type == TType.I64)
          this.listId = Long.valueOf(protocol.readI64());
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      // Unknown field ids are skipped, so extra fields from a newer sender are ignored.
      default:
        TProtocolUtil.skip(protocol, field.type);
      }
      protocol.readFieldEnd();
    }
    validate();
  }

  public void setId(Long id)
  {
    this.id = id;
  }

  public void setListId(Long listId)
  {
    this.listId = listId;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public void setWord(String word)
  {
    this.word = word;
  }

  public void validate()
    throws TException
  {
  }

  public void write(TProtocol protocol)
    throws TException
  {
    validate();
    // Each block writes only when its member is set; an item with only word set produces field 2
    // followed by stop.
    if (this.id != null)
    {
      protocol.writeFieldBegin(_META[0]);
      protocol.writeI64(this.id.longValue());
      protocol.writeFieldEnd();
    }
    if (this.word != null)
    {
      protocol.writeFieldBegin(_META[1]);
      protocol.writeString(this.word);
      protocol.writeFieldEnd();
    }
    if (this.title != null)
    {
      protocol.writeFieldBegin(_META[2]);
      protocol.writeString(this.title);
      protocol.writeFieldEnd();
    }
    if (this.url != null)
    {
      protocol.writeFieldBegin(_META[3]);
      protocol.writeString(this.url);
      protocol.writeFieldEnd();
    }
    if (this.listId != null)
    {
      protocol.writeFieldBegin(_META[4]);
      protocol.writeI64(this.listId.longValue());
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
  }
}
