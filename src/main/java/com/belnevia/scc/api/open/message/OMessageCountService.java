/*
 * Client side of a Thrift service with one call, clickMessage, which sends up to six optional
 * arguments and returns nothing on success. Client writes each non-null argument under its field
 * id, 1 to 6, from _META[0], sending the two enums as their integer values. It then reads the
 * reply fields until the stop marker. A TSccException struct found in reply field 1 is thrown to
 * the caller. Iface is the blocking contract that Client implements, and AsyncIface declares a
 * Future-and-callback form that Client does not implement.
 */
package com.belnevia.scc.api.open.message;

import com.belnevia.scc.api.type.TSccException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

@SuppressWarnings("all") public class OMessageCountService {
  // argument fields of clickMessage
  public static TField[][] _META = {{      new TField(TType.I32,1),      new TField(TType.I32,2),      new TField(TType.STRING,3),      new TField(TType.STRING,4),      new TField(TType.STRING,5),      new TField(TType.I32,6)    }};

  public static class Client extends TServiceClient implements Iface {
    public Client(TProtocol prot)
    {
      // One protocol object serves as both writer and reader, so the request and its reply share a
      // transport.
      super(prot, prot);
    }

    /**
     * Arguments are written between sendBegin and sendEnd, and the reply is read between
     * receiveBegin and receiveEnd. That order must be kept within a call.
     */
    public void clickMessage(TMessageSource source,TMessageType type,String bizKey,String userId,String catalog,Integer category) throws TSccException,TException
    {
      sendBegin("clickMessage");
      // A null argument is left out entirely, so the server sees the field as absent rather than
      // as a default. For example, clickMessage(s, null, "k", null, null, 5) writes only fields 1,
      // 3 and 6.
      if (source != null) {
        oprot_.writeFieldBegin(OMessageCountService._META[0][0]);
        oprot_.writeI32(source.getValue());
        oprot_.writeFieldEnd();
      }
      if (type != null) {
        oprot_.writeFieldBegin(OMessageCountService._META[0][1]);
        oprot_.writeI32(type.getValue());
        oprot_.writeFieldEnd();
      }
      if (bizKey != null) {
        oprot_.writeFieldBegin(OMessageCountService._META[0][2]);
        oprot_.writeString(bizKey);
        oprot_.writeFieldEnd();
      }
      if (userId != null) {
        oprot_.writeFieldBegin(OMessageCountService._META[0][3]);
        oprot_.writeString(userId);
        oprot_.writeFieldEnd();
      }
      if (catalog != null) {
        oprot_.writeFieldBegin(OMessageCountService._META[0][4]);
        oprot_.writeString(catalog);
        oprot_.writeFieldEnd();
      }
      if (category != null) {
        oprot_.writeFieldBegin(OMessageCountService._META[0][5]);
        // category is unboxed here, and the null check above guarantees that unboxing cannot fail.
        oprot_.writeI32(category);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      while (true) {
        TField _field = iprot_.readFieldBegin();
        // type 0 marks the end of the result
        if (_field.type == TType.STOP) {
          break;
        }
        switch (_field.id) {
          case 1:
            // field 1 carries a TSccException struct
            if (_field.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              // An error struct in result field 1 is rethrown to the caller once the rest of the
              // reply is read.
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, _field.type);
            }
            break;
          // Unknown reply fields are skipped, so a reply with extra fields still completes
          // normally.
          default:
            TProtocolUtil.skip(iprot_, _field.type);
            break;
        }
        iprot_.readFieldEnd();
      }
      // Reaching this point means no error field arrived, and the call returns normally because
      // its result is void.
      receiveEnd();
    }

  }
  public interface AsyncIface
  {
    /**
     * This returns a Future and also takes a callback, and no class shown here implements it.
     */
    public Future<Void> clickMessage(TMessageSource source,TMessageType type,String bizKey,String userId,String catalog,Integer category,AsyncMethodCallback<Void> callback) throws TException;

  }
  public interface Iface
  {
    public void clickMessage(TMessageSource source,TMessageType type,String bizKey,String userId,String catalog,Integer category) throws TSccException,TException;

  }

}
