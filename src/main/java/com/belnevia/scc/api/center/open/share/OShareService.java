/*
 * Blocking RPC client for a share service: each Client method writes its non-null arguments as
 * numbered fields of one request, sends it, then reads the reply field by field until a stop
 * marker. A reply field with id 1 and struct type is decoded as a TSccException and thrown, and
 * every other reply field is skipped, so a successful call returns nothing. The type and id of
 * each argument field come from the shared _META table, one row per method. Iface is the blocking
 * contract that Client implements, and AsyncIface declares the same four operations in
 * callback-and-Future form.
 */
package com.belnevia.scc.api.center.open.share;

import com.belnevia.scc.api.type.TSccException;

import java.util.concurrent.Future;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;

public class OShareService {

  /**
   * Each operation either completes or throws, and TSccException carries an error decoded from the
   * reply.
   */
  public interface Iface {

    public void bound(TThirdparty thirdparty, TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth) throws TSccException, org.apache.thrift.TException;

    public void shareToRenren(TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, TShare share) throws TSccException, org.apache.thrift.TException;

    public void recordShare(TThirdparty thirdparty, TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, TShare share) throws TSccException, org.apache.thrift.TException;

    public void putWeibo(TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, TShare share) throws TSccException, org.apache.thrift.TException;

  }

  /**
   * Declares the same four operations as Iface, but each takes an AsyncMethodCallback and returns
   * a Future<Void>. TSccException is not among the declared exceptions here.
   */
  public interface AsyncIface {

    public Future<Void> bound(TThirdparty thirdparty, TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

    public Future<Void> shareToRenren(TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, TShare share, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

    public Future<Void> recordShare(TThirdparty thirdparty, TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, TShare share, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

    public Future<Void> putWeibo(TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, TShare share, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

  }

  /**
   * Each method writes a full request on the inherited oprot_ and then reads the full reply on
   * iprot_ before it returns.
   */
  public static class Client extends org.apache.thrift.TServiceClient implements Iface {

    public Client(org.apache.thrift.protocol.TProtocol prot) {
      // The same protocol object is passed to the base class as both input and output, so requests
      // and replies share one protocol.
      super(prot, prot);
    }

    /**
     * Sends thirdparty as an I32 field holding its enum number (for example, RENREN is sent as 3),
     * followed by the three authorization structs as fields 2 to 4, using row 0 of _META.
     */
    public void bound(TThirdparty thirdparty, TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth) throws TSccException, org.apache.thrift.TException
    {
      sendBegin("bound");
      // A null argument is left out of the request entirely, so the receiver sees that field as
      // absent rather than empty.
      if (thirdparty != null) {
        oprot_.writeFieldBegin(_META[0][0]);
        oprot_.writeI32(thirdparty.getValue());
        oprot_.writeFieldEnd();
      }
      if (appAuth != null) {
        oprot_.writeFieldBegin(_META[0][1]);
        appAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (userAuth != null) {
        oprot_.writeFieldBegin(_META[0][2]);
        userAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (sccAuth != null) {
        oprot_.writeFieldBegin(_META[0][3]);
        sccAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      // The stop marker ends the argument struct, so it has to come after the last field and
      // before sendEnd.
      oprot_.writeFieldStop();
      sendEnd();
      // The reply carries no success value, so this loop only looks for an exception field.
      receiveBegin();
      while (true)
      {
        TField field = iprot_.readFieldBegin();
        // STOP is the only normal way out of the loop, so a reply with no exception field returns
        // normally after receiveEnd.
        if (field.type == org.apache.thrift.protocol.TType.STOP) { break; }
        switch (field.id)
        {
          // Field id 1 holding a struct is the service error, and it is decoded and thrown at
          // once.
          case 1:
            if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw e;
            }
            // If id 1 arrives with a type other than struct, its value is skipped so that the next
            // field header is read from the right position.
            TProtocolUtil.skip(iprot_, field.type);
          break;
          // Unknown field ids are skipped, which lets a reply with extra fields still be read.
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    /**
     * Follows the same request and reply pattern as bound but sends no thirdparty field. The three
     * authorization structs and the share go out as fields 1 to 4 from _META row 2.
     */
    public void shareToRenren(TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, TShare share) throws TSccException, org.apache.thrift.TException
    {
      sendBegin("shareToRenren");
      if (appAuth != null) {
        oprot_.writeFieldBegin(_META[2][0]);
        appAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (userAuth != null) {
        oprot_.writeFieldBegin(_META[2][1]);
        userAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (sccAuth != null) {
        oprot_.writeFieldBegin(_META[2][2]);
        sccAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (share != null) {
        oprot_.writeFieldBegin(_META[2][3]);
        share.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField field = iprot_.readFieldBegin();
        if (field.type == org.apache.thrift.protocol.TType.STOP) { break; }
        switch (field.id)
        {
          case 1:
            if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw e;
            }
            TProtocolUtil.skip(iprot_, field.type);
          break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    /**
     * Sends what bound sends plus the share struct as field 5, and it is the only method here
     * whose request has five fields (_META row 1).
     */
    public void recordShare(TThirdparty thirdparty, TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, TShare share) throws TSccException, org.apache.thrift.TException
    {
      sendBegin("recordShare");
      if (thirdparty != null) {
        oprot_.writeFieldBegin(_META[1][0]);
        oprot_.writeI32(thirdparty.getValue());
        oprot_.writeFieldEnd();
      }
      if (appAuth != null) {
        oprot_.writeFieldBegin(_META[1][1]);
        appAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (userAuth != null) {
        oprot_.writeFieldBegin(_META[1][2]);
        userAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (sccAuth != null) {
        oprot_.writeFieldBegin(_META[1][3]);
        sccAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (share != null) {
        oprot_.writeFieldBegin(_META[1][4]);
        share.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField field = iprot_.readFieldBegin();
        if (field.type == org.apache.thrift.protocol.TType.STOP) { break; }
        switch (field.id)
        {
          case 1:
            if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw e;
            }
            TProtocolUtil.skip(iprot_, field.type);
          break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    /**
     * Uses the same four-field layout as shareToRenren but takes its descriptors from _META row 3,
     * which holds the same types and ids as row 2.
     */
    public void putWeibo(TAppAuthorize appAuth, TUserAuthorize userAuth, TSccAuthorize sccAuth, TShare share) throws TSccException, org.apache.thrift.TException
    {
      sendBegin("putWeibo");
      if (appAuth != null) {
        oprot_.writeFieldBegin(_META[3][0]);
        appAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (userAuth != null) {
        oprot_.writeFieldBegin(_META[3][1]);
        userAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (sccAuth != null) {
        oprot_.writeFieldBegin(_META[3][2]);
        sccAuth.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (share != null) {
        oprot_.writeFieldBegin(_META[3][3]);
        share.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField field = iprot_.readFieldBegin();
        if (field.type == org.apache.thrift.protocol.TType.STOP) { break; }
        switch (field.id)
        {
          case 1:
            if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw e;
            }
            TProtocolUtil.skip(iprot_, field.type);
          break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

  }

  /**
   * Each row holds the field types and ids for one method's arguments. The row order is bound,
   * recordShare, shareToRenren, putWeibo, and it must stay in step with the indexes used in
   * Client.
   */
  public static TField[][] _META = {
  {
    new TField(org.apache.thrift.protocol.TType.I32, 1),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 2),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 3),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 4)
  }
  ,
  {
    new TField(org.apache.thrift.protocol.TType.I32, 1),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 2),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 3),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 4),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 5)
  }
  ,
  {
    new TField(org.apache.thrift.protocol.TType.STRUCT, 1),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 2),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 3),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 4)
  }
  ,
  {
    new TField(org.apache.thrift.protocol.TType.STRUCT, 1),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 2),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 3),
    new TField(org.apache.thrift.protocol.TType.STRUCT, 4)
  }
  };

}
