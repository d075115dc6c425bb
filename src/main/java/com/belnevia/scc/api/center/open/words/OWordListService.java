/*
 * Client stub for a remote getItems call that sends an optional key string and count and gets back
 * a list of TWordItem. The arguments go out as fields 1 and 2 taken from _META[0], and each one is
 * left out when null. The reply is scanned for field 0, which holds the list, or field 1, which
 * holds a TSccException to throw. Iface and AsyncIface declare the blocking and callback forms of
 * the call.
 */
package com.belnevia.scc.api.center.open.words;

import com.belnevia.scc.api.type.TSccException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class OWordListService
{
  /**
   * Row 0 lists the argument fields of getItems: the key as string id 1 and the count as 32-bit
   * integer id 2.
   */
  public static TField[][] _META = { { new TField(TType.STRING, 1), new TField(TType.I32, 2) } };

  public static class Client extends TServiceClient
    implements OWordListService.Iface
  {
    public Client(TProtocol protocol)
    {
      super(protocol, protocol);
    }

    public List<TWordItem> getItems(String key, Integer count)
      throws TSccException, TException
    {
      sendBegin("getItems");
      // A null key or count is not sent at all, so the server receives it as absent.
      if (key != null)
      {
        this.oprot_.writeFieldBegin(OWordListService._META[0][0]);
        this.oprot_.writeString(key);
        this.oprot_.writeFieldEnd();
      }
      if (count != null)
      {
        this.oprot_.writeFieldBegin(OWordListService._META[0][1]);
        this.oprot_.writeI32(count.intValue());
        this.oprot_.writeFieldEnd();
      }
      this.oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField field = this.iprot_.readFieldBegin();
        if (field.type == TType.STOP)
          break;
        switch (field.id)
        {
        case 0:
          // The list header's size sets both the ArrayList capacity and how many TWordItem structs
          // are read; for a header size of 3, three items are decoded in order. The element type
          // in the header is not checked.
          if (field.type == TType.LIST)
          {
            TList list = this.iprot_.readListBegin();
            ArrayList<TWordItem> items = new ArrayList<TWordItem>(list.size);
            for (int i = 0; i < list.size; i++)
            {
              TWordItem item = new TWordItem();
              item.read(this.iprot_);
              items.add(item);
            }
            this.iprot_.readListEnd();
            return receiveEnd(items);
          }
          TProtocolUtil.skip(this.iprot_, field.type);
          break;
        // Field 1 of struct type is decoded as the service exception and thrown instead of
        // returning a result.
        case 1:
          if (field.type == TType.STRUCT)
          {
            TSccException e = new TSccException();
            e.read(this.iprot_);
            throw receiveEnd(e);
          }
          TProtocolUtil.skip(this.iprot_, field.type);
          break;
        default:
          TProtocolUtil.skip(this.iprot_, field.type);
        }
        this.iprot_.readFieldEnd();
      }
      // Control falls through here when the reply holds no usable result or exception field, and
      // the caller gets null.
      receiveEnd();
      return null;
    }
  }

  public static abstract interface AsyncIface
  {
    public abstract Future<List<TWordItem>> getItems(String key, Integer count, AsyncMethodCallback<List<TWordItem>> callback)
      throws TException;
  }

  public static abstract interface Iface
  {
    public abstract List<TWordItem> getItems(String key, Integer count)
      throws TSccException, TException;
  }
}
