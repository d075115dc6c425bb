/*
 * Holds a list of subscribe sources and an announcement page, and converts them to and from Thrift
 * field-tagged form. read loops over incoming fields until STOP, fills a field only when its wire
 * type matches, skips anything else, then calls validate. write emits only non-null fields, using
 * the _META tags, so the ids and types there must stay in step with the read switch. Java
 * serialization goes through the same read and write over a binary protocol.
 */
package com.belnevia.scc.api.open.announcement;

import com.belnevia.scc.api.internal.announcement.TAnnouncementPage;
import com.belnevia.scc.api.internal.announcement.TSubscribeSource;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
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

public class AnnouncementIndex
  implements TBase
{
  private static final long serialVersionUID = 1L;
  private List<TSubscribeSource> subscribeSourceList;
  private TAnnouncementPage announcementPage;
  /**
   * Index 0 tags field 1 as a list and index 1 tags field 2 as a struct; write looks these up by
   * position.
   */
  public static TField[] _META = { new TField(TType.LIST, 1), new TField(TType.STRUCT, 2) };

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // TException is rewrapped as IOException keeping only its message, because readObject can
    // throw only the serialization exceptions it declares.
    try { read(new TBinaryProtocol(new TIOStreamTransport(stream))); } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }
  private void writeObject(ObjectOutputStream stream) throws IOException {
    try { write(new TBinaryProtocol(new TIOStreamTransport(stream)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  public TAnnouncementPage getAnnouncementPage()
  {
    return this.announcementPage;
  }

  public List<TSubscribeSource> getSubscribeSourceList()
  {
    return this.subscribeSourceList;
  }

  public void read(TProtocol _iprot) throws TException
  {
    while (true) {
      TField _field = _iprot.readFieldBegin();
      if (_field.type == TType.STOP) {
        break;
      }
      switch (_field.id)
      {
      case 1:
        if (_field.type == TType.LIST) {
          TList _list7 = _iprot.readListBegin();
          // The list is sized from the declared count, so a count of zero leaves an empty,
          // non-null list.
          this.subscribeSourceList = new ArrayList(_list7.size);
          for (int _i8 = 0; _i8 < _list7.size; _i8++) { TSubscribeSource _elem6 = null;
            _elem6 = new TSubscribeSource();
            _elem6.read(_iprot);
            this.subscribeSourceList.add(_elem6); }
          _iprot.readListEnd();
        } else {
          // A mismatched wire type is skipped rather than rejected, which leaves the field at its
          // previous value.
          TProtocolUtil.skip(_iprot, _field.type); } break;
      case 2:
        if (_field.type == TType.STRUCT) {
          this.announcementPage = new TAnnouncementPage();
          this.announcementPage.read(_iprot);
        } else {
          TProtocolUtil.skip(_iprot, _field.type); } break;
      default:
        TProtocolUtil.skip(_iprot, _field.type);
      }

      _iprot.readFieldEnd();
    }
    validate();
  }

  public void setAnnouncementPage(TAnnouncementPage announcementPage) {
    this.announcementPage = announcementPage;
  }

  public void setSubscribeSourceList(List<TSubscribeSource> subscribeSourceList) {
    this.subscribeSourceList = subscribeSourceList;
  }

  public void validate()
    throws TException
  {
  }

  public void write(TProtocol _oprot)
    throws TException
  {
    validate();

    if (this.subscribeSourceList != null) {
      _oprot.writeFieldBegin(_META[0]);
      // Elements are always declared as STRUCT, which matches what read expects for field 1.
      _oprot.writeListBegin(new TList(TType.STRUCT, this.subscribeSourceList.size()));
      for (TSubscribeSource _iter10 : this.subscribeSourceList) { _iter10.write(_oprot); }
      _oprot.writeListEnd();
      _oprot.writeFieldEnd();
    }
    if (this.announcementPage != null) {
      _oprot.writeFieldBegin(_META[1]);
      this.announcementPage.write(_oprot);
      _oprot.writeFieldEnd();
    }
    // The STOP marker ends the struct; without it, a reader would keep consuming fields from
    // whatever follows.
    _oprot.writeFieldStop();
  }
}
