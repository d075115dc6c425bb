/*
 * Client stub for a remote call that takes no arguments and returns one TImageItem.
 * querySplashImageItem sends the call name with an empty argument struct, then scans the reply
 * fields: id 0 carries the result and id 1 carries a TSccException, which is thrown. The Iface and
 * AsyncIface interfaces declare the blocking and callback forms of the same call.
 */
package com.belnevia.scc.api.center.open.splash;

import com.belnevia.scc.api.center.open.imagelist.TImageItem;
import com.belnevia.scc.api.type.TSccException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class OSplashService
{
  /**
   * Holds one argument-field array per method; the single empty array matches querySplashImageItem
   * taking no parameters.
   */
  public static TField[][] _META = { new TField[0] };

  public static class Client extends TServiceClient
    implements OSplashService.Iface
  {
    public Client(TProtocol protocol)
    {
      // The same protocol is used for both sending and receiving.
      super(protocol, protocol);
    }

    public TImageItem querySplashImageItem()
      throws TSccException, TException
    {
      sendBegin("querySplashImageItem");
      // No argument fields are written, only the stop marker that closes the empty argument
      // struct.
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
          if (field.type == TType.STRUCT)
          {
            TImageItem item = new TImageItem();
            item.read(this.iprot_);
            return receiveEnd(item);
          }
          TProtocolUtil.skip(this.iprot_, field.type);
          break;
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
      // Reached when the reply ends with neither field 0 nor field 1 of struct type, for example a
      // reply whose field 0 is a string. The call then returns null.
      receiveEnd();
      return null;
    }
  }

  public static abstract interface AsyncIface
  {
    public abstract Future<TImageItem> querySplashImageItem(AsyncMethodCallback<TImageItem> callback)
      throws TException;
  }

  public static abstract interface Iface
  {
    public abstract TImageItem querySplashImageItem()
      throws TSccException, TException;
  }
}
