/*
 * Blocking Thrift RPC client for seventeen remote calls on posts, users, shares, crawl users and
 * Tencent or Sina account lookups, with the call contracts declared twice: Iface returns results
 * directly and AsyncIface hands them to a callback and a Future. Client implements Iface. Each
 * Client method writes its non-null arguments as tagged fields between sendBegin and sendEnd. It
 * then reads the reply field by field: it returns field 0 where the call has a result, throws a
 * TSccException decoded from field 1 for the fourteen calls that declare it, and skips anything
 * else. The wire type and id of every argument come from the shared static _META table, one row
 * per call.
 */
package com.belnevia.scc.api.open.weibo;

import com.belnevia.scc.api.internal.weibo.TWboCrawluser;
import com.belnevia.scc.api.internal.weibo.TWboCrawluserDataOptions;
import com.belnevia.scc.api.internal.weibo.TWboCrawluserQuery;
import com.belnevia.scc.api.internal.weibo.TWboPostDataOptions;
import com.belnevia.scc.api.internal.weibo.TWboPostPage;
import com.belnevia.scc.api.internal.weibo.TWboPostQuery;
import com.belnevia.scc.api.internal.weibo.TWboPostStatus;
import com.belnevia.scc.api.internal.weibo.TWboShare;
import com.belnevia.scc.api.internal.weibo.TWboType;
import com.belnevia.scc.api.internal.weibo.TWboUser;
import com.belnevia.scc.api.internal.weibo.TWboUserDataOptions;
import com.belnevia.scc.api.internal.weibo.TWboUserDefault;
import com.belnevia.scc.api.internal.weibo.TWboUserDetail;
import com.belnevia.scc.api.internal.weibo.TWboUserPage;
import com.belnevia.scc.api.internal.weibo.TWboUserQuery;
import com.belnevia.scc.api.internal.weibo.TWboUserStatus;
import com.belnevia.scc.api.type.TSccException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Holds no instance state; the nested types share only the static _META table, which only Client
 * reads.
 */
public class OWeiboService {
  /**
   * Each method mirrors an Iface method with the same arguments and adds an AsyncMethodCallback
   * typed like the result. It returns a Future of that type, with Void for calls that return
   * nothing, and TSccException is absent from every throws clause here.
   */
  public interface AsyncIface {
    public Future<WeiboIndex> queryWeiboPost(TWboPostQuery query, TWboPostDataOptions options, AsyncMethodCallback<WeiboIndex> resultHandler) throws TException;
    public Future<List<TWboUser>> queryWeiboUser(TWboUserQuery query, TWboUserDataOptions options, AsyncMethodCallback<List<TWboUser>> resultHandler) throws TException;
    public Future<List<TWboUser>> queryDefaultWeiboUser(TWboUserDataOptions options, AsyncMethodCallback<List<TWboUser>> resultHandler) throws TException;
    public Future<Void> updateSubscribeUser(Long userId, Short subedTimes, AsyncMethodCallback<Void> resultHandler) throws TException;
    public Future<List<TWboShare>> queryWeiboShare(Long userId, TWboType type, AsyncMethodCallback<List<TWboShare>> resultHandler) throws TException;
    public Future<Void> boundShareUser(TWboShare tWboShare, AsyncMethodCallback<Void> resultHandler) throws TException;
    public Future<TWboUserPage> queryWeiboUserForCtl(TWboUserQuery query, TWboUserDataOptions options, AsyncMethodCallback<TWboUserPage> resultHandler) throws TException;
    public Future<TWboPostPage> queryWeiboPostForCtl(TWboPostQuery query, TWboPostDataOptions options, AsyncMethodCallback<TWboPostPage> resultHandler) throws TException;
    public Future<Void> saveWboUserForCtl(TWboUserDetail wboUser, AsyncMethodCallback<Void> resultHandler) throws TException;
    public Future<TWboCrawluser> queryWboCrawluserForCtl(TWboCrawluserQuery query, TWboCrawluserDataOptions options, AsyncMethodCallback<TWboCrawluser> resultHandler) throws TException;
    public Future<Void> updateWeiboUserStatusForCtl(Long tenantId, Long userId, TWboUserStatus status, AsyncMethodCallback<Void> resultHandler) throws TException;
    public Future<Void> updateWeiboPostStatusForCtl(Long tenantId, Long postId, TWboPostStatus status, AsyncMethodCallback<Void> resultHandler) throws TException;
    public Future<Void> delWeiboUserForCtl(Long tenantId, Long userId, AsyncMethodCallback<Void> resultHandler) throws TException;
    public Future<Void> updateWeiboUserFlagDefaultForCtl(Long tenantId, Long userId, TWboUserDefault wboFlag, AsyncMethodCallback<Void> resultHandler) throws TException;
    public Future<Map<String, String>> getUserByUidForTencent(String accessToken, String openid, String clientId, String name, AsyncMethodCallback<Map<String, String>> resultHandler) throws TException;
    public Future<Map<String, String>> getUserByUidForSina(String accessToken, String id, AsyncMethodCallback<Map<String, String>> resultHandler) throws TException;
    public Future<Void> updateFriendshipsForSina(String accessToken, String weiboUserId, Integer weiboUserType, AsyncMethodCallback<Void> resultHandler) throws TException;

  }

  /**
   * Each method returns only after the reply has been read; fourteen of the seventeen can also
   * throw the service's TSccException.
   */
  public interface Iface {
    public WeiboIndex queryWeiboPost(TWboPostQuery query, TWboPostDataOptions options) throws TSccException, TException;
    public List<TWboUser> queryWeiboUser(TWboUserQuery query, TWboUserDataOptions options) throws TSccException, TException;
    public List<TWboUser> queryDefaultWeiboUser(TWboUserDataOptions options) throws TSccException, TException;
    public void updateSubscribeUser(Long userId, Short subedTimes) throws TSccException, TException;
    public List<TWboShare> queryWeiboShare(Long userId, TWboType type) throws TSccException, TException;
    public void boundShareUser(TWboShare tWboShare) throws TSccException, TException;
    public TWboUserPage queryWeiboUserForCtl(TWboUserQuery query, TWboUserDataOptions options) throws TSccException, TException;
    public TWboPostPage queryWeiboPostForCtl(TWboPostQuery query, TWboPostDataOptions options) throws TSccException, TException;
    public void saveWboUserForCtl(TWboUserDetail wboUser) throws TSccException, TException;
    public TWboCrawluser queryWboCrawluserForCtl(TWboCrawluserQuery query, TWboCrawluserDataOptions options) throws TSccException, TException;
    public void updateWeiboUserStatusForCtl(Long tenantId, Long userId, TWboUserStatus status) throws TSccException, TException;
    public void updateWeiboPostStatusForCtl(Long tenantId, Long postId, TWboPostStatus status) throws TSccException, TException;
    public void delWeiboUserForCtl(Long tenantId, Long userId) throws TSccException, TException;
    public void updateWeiboUserFlagDefaultForCtl(Long tenantId, Long userId, TWboUserDefault wboFlag) throws TSccException, TException;
    /**
     * These three declare only TException, matching Client, whose receive code for them has no
     * branch for an exception in field 1.
     */
    public Map<String, String> getUserByUidForTencent(String accessToken, String openid, String clientId, String name) throws TException;
    public Map<String, String> getUserByUidForSina(String accessToken, String id) throws TException;
    public void updateFriendshipsForSina(String accessToken, String weiboUserId, Integer weiboUserType) throws TException;

  }

  /**
   * Every public method is a send_ call followed by the matching recv_ call, so the reply it reads
   * is the one for the request just written.
   */
  public static class Client extends TServiceClient implements Iface {
    /**
     * The same protocol object is passed as input and output, so requests and replies share one
     * transport; because each call writes and then reads on it, overlapping calls on one Client
     * would mix their messages.
     */
    public Client(TProtocol prot) {
      super(prot,prot);
    }

    /**
     * Blocks for a WeiboIndex; a TSccException from the service is rethrown here, and a reply
     * without a usable field 0 yields null.
     */
    public WeiboIndex queryWeiboPost(TWboPostQuery query, TWboPostDataOptions options) throws TSccException, TException
    {
      send_queryWeiboPost(query, options);
      return recv_queryWeiboPost();
    }

    /**
     * Builds the request: sendBegin names the remote method, the arguments follow as fields typed
     * and numbered by _META row 0, and a stop marker ends the argument struct before sendEnd.
     */
    private void send_queryWeiboPost(TWboPostQuery query, TWboPostDataOptions options) throws TException
    {
      sendBegin("queryWeiboPost");
      // A null argument is left out of the message entirely rather than written as an empty
      // struct, so the server sees that field as unset.
      if (query != null) {
        oprot_.writeFieldBegin(_META[0][0]);
        // The struct serialises its own fields inside this outer field, nesting it within the
        // argument struct.
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (options != null) {
        // Options go out as field id 2, the second entry of row 0; the id has to stay in step with
        // what the server expects for this argument.
        oprot_.writeFieldBegin(_META[0][1]);
        options.write(oprot_);
        oprot_.writeFieldEnd();
      }
      // Without the stop marker the receiver could not tell where the argument struct ends.
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Reads the reply struct one field at a time until a stop marker, dispatching on field id: 0
     * carries the result, 1 carries a declared exception, and anything else is skipped.
     */
    private WeiboIndex recv_queryWeiboPost() throws TSccException, TException
    {
      receiveBegin();
      // Stays null unless a well-typed field 0 is read, and that null is what comes back when the
      // reply holds neither a result nor an exception.
      WeiboIndex result=null;
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        // A stop field means the reply struct is exhausted; the loop then falls through to the
        // receiveEnd call after it.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          // The result is returned once field 0 is decoded and the rest of the reply is read.
          case 0:
            // Field 0 is decoded only when its wire type is STRUCT; any other type is skipped so a
            // mismatched reply does not throw the read position off.
            if (schemeField.type == TType.STRUCT)
            {
              result  = new WeiboIndex();
              result.read(iprot_);
              return receiveEnd(result);
            }
            else
            {
              // Skipping consumes the whole value of the unexpected type, leaving the stream at
              // the next field header.
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              // A fresh exception instance is filled from the wire with whatever fields the server
              // set.
              TSccException e = new TSccException();
              e.read(iprot_);
              // The decoded exception goes through receiveEnd the same way a result does, and
              // whatever receiveEnd returns is thrown.
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            // Field ids this client has no case for are skipped rather than treated as an error.
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        // Reached only for skipped fields, because a decoded result or exception leaves the method
        // before this point.
        iprot_.readFieldEnd();
      }
      // Reached only when the stop marker arrives before any usable field 0 or field 1.
      receiveEnd();
      return result;
    }

    /**
     * Same request shape as queryWeiboPost, but it uses row 1 and expects a list of users back.
     */
    public List<TWboUser> queryWeiboUser(TWboUserQuery query, TWboUserDataOptions options) throws TSccException, TException
    {
      send_queryWeiboUser(query, options);
      return recv_queryWeiboUser();
    }

    private void send_queryWeiboUser(TWboUserQuery query, TWboUserDataOptions options) throws TException
    {
      sendBegin("queryWeiboUser");
      if (query != null) {
        oprot_.writeFieldBegin(_META[1][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (options != null) {
        oprot_.writeFieldBegin(_META[1][1]);
        options.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decodes a list reply: on a field 0 of type LIST it reads a count header, then that many
     * TWboUser structs in order.
     */
    private List<TWboUser> recv_queryWeiboUser() throws TSccException, TException
    {
      receiveBegin();
      List<TWboUser> result=null;
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 0:
            if (schemeField.type == TType.LIST)
            {
              {
                // The header gives element type and count; only the count is used, and each
                // element is read as a TWboUser struct.
                TList _list0 = iprot_.readListBegin();
                // The list is presized to the header count; a count of 0 gives an empty list,
                // which differs from the null returned when field 0 is absent.
                result = new ArrayList<TWboUser>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  // Each element gets a fresh struct that reads itself from the stream, so the
                  // list holds distinct objects in wire order.
                  TWboUser _elem2;
                  _elem2 = new TWboUser();
                  _elem2.read(iprot_);
                  result.add(_elem2);
                }
                // readListEnd pairs with readListBegin before the reply is closed.
                iprot_.readListEnd();
              }
              return receiveEnd(result);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      // Null here means field 0 never arrived; a result with zero users still comes back as an
      // empty ArrayList.
      receiveEnd();
      return result;
    }

    /**
     * Only options are sent; this call has no query argument.
     */
    public List<TWboUser> queryDefaultWeiboUser(TWboUserDataOptions options) throws TSccException, TException
    {
      send_queryDefaultWeiboUser(options);
      return recv_queryDefaultWeiboUser();
    }

    private void send_queryDefaultWeiboUser(TWboUserDataOptions options) throws TException
    {
      sendBegin("queryDefaultWeiboUser");
      if (options != null) {
        // Row 3 is this call's entry although it is the third method; row 2 belongs to
        // updateSubscribeUser.
        oprot_.writeFieldBegin(_META[3][0]);
        options.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decodes exactly as recv_queryWeiboUser does: a TWboUser list from field 0 or a TSccException
     * from field 1.
     */
    private List<TWboUser> recv_queryDefaultWeiboUser() throws TSccException, TException
    {
      receiveBegin();
      List<TWboUser> result=null;
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 0:
            if (schemeField.type == TType.LIST)
            {
              {
                TList _list3 = iprot_.readListBegin();
                result = new ArrayList<TWboUser>(_list3.size);
                for (int _i4 = 0; _i4 < _list3.size; ++_i4)
                {
                  TWboUser _elem5;
                  _elem5 = new TWboUser();
                  _elem5.read(iprot_);
                  result.add(_elem5);
                }
                iprot_.readListEnd();
              }
              return receiveEnd(result);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return result;
    }

    /**
     * Void call that still waits for the reply, so a TSccException from the service is raised
     * here.
     */
    public void updateSubscribeUser(Long userId, Short subedTimes) throws TSccException, TException
    {
      send_updateSubscribeUser(userId, subedTimes);
      recv_updateSubscribeUser();
    }

    private void send_updateSubscribeUser(Long userId, Short subedTimes) throws TException
    {
      sendBegin("updateSubscribeUser");
      // Both arguments are optional on the wire; either can be sent without the other.
      if (userId != null) {
        oprot_.writeFieldBegin(_META[2][0]);
        // The Long is unboxed to long for writeI64; the null check above keeps that from throwing
        // NullPointerException.
        oprot_.writeI64(userId);
        oprot_.writeFieldEnd();
      }
      if (subedTimes != null) {
        // subedTimes is sent with field id 3, not 2, per row 2 of _META, and as an i16 matching
        // the Short parameter.
        oprot_.writeFieldBegin(_META[2][1]);
        oprot_.writeI16(subedTimes);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * A void reply has no result to read: field 1 raises TSccException and every other field, a
     * stray field 0 included, is skipped.
     */
    private void recv_updateSubscribeUser() throws TSccException, TException
    {
      receiveBegin();
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      // Returning normally means the reply carried no struct-typed field 1.
      receiveEnd();
    }

    /**
     * The parameter is contentId here while both interfaces call it userId; either way it goes out
     * as i64 field 1 of row 5.
     */
    public List<TWboShare> queryWeiboShare(Long contentId, TWboType type) throws TSccException, TException
    {
      send_queryWeiboShare(contentId, type);
      return recv_queryWeiboShare();
    }

    private void send_queryWeiboShare(Long contentId, TWboType type) throws TException
    {
      sendBegin("queryWeiboShare");
      if (contentId != null) {
        oprot_.writeFieldBegin(_META[5][0]);
        oprot_.writeI64(contentId);
        oprot_.writeFieldEnd();
      }
      if (type != null) {
        oprot_.writeFieldBegin(_META[5][1]);
        // Enum arguments travel as their i32 code from getValue(), not as names, so the server
        // decodes them by number.
        oprot_.writeI32(type.getValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Same list decoding as the user queries, but with TWboShare elements.
     */
    private List<TWboShare> recv_queryWeiboShare() throws TSccException, TException
    {
      receiveBegin();
      List<TWboShare> result=null;
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 0:
            if (schemeField.type == TType.LIST)
            {
              {
                TList _list6 = iprot_.readListBegin();
                // With a header count of 3, three TWboShare structs are read back to back and the
                // returned list has size 3.
                result = new ArrayList<TWboShare>(_list6.size);
                for (int _i7 = 0; _i7 < _list6.size; ++_i7)
                {
                  TWboShare _elem8;
                  _elem8 = new TWboShare();
                  _elem8.read(iprot_);
                  result.add(_elem8);
                }
                iprot_.readListEnd();
              }
              // The decoded list is passed through receiveEnd and returned at once.
              return receiveEnd(result);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return result;
    }

    /**
     * Sends one TWboShare struct and waits only for success or a TSccException.
     */
    public void boundShareUser(TWboShare tWboShare) throws TSccException, TException
    {
      send_boundShareUser(tWboShare);
      recv_boundShareUser();
    }

    private void send_boundShareUser(TWboShare tWboShare) throws TException
    {
      sendBegin("boundShareUser");
      if (tWboShare != null) {
        // Row 4 holds a single STRUCT field with id 1.
        oprot_.writeFieldBegin(_META[4][0]);
        tWboShare.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    private void recv_boundShareUser() throws TSccException, TException
    {
      receiveBegin();
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    /**
     * Paged counterpart of queryWeiboUser: it takes the same argument types and uses row 6, but
     * returns a single TWboUserPage struct instead of a list.
     */
    public TWboUserPage queryWeiboUserForCtl(TWboUserQuery query, TWboUserDataOptions options) throws TSccException, TException
    {
      send_queryWeiboUserForCtl(query, options);
      return recv_queryWeiboUserForCtl();
    }

    private void send_queryWeiboUserForCtl(TWboUserQuery query, TWboUserDataOptions options) throws TException
    {
      sendBegin("queryWeiboUserForCtl");
      if (query != null) {
        oprot_.writeFieldBegin(_META[6][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (options != null) {
        oprot_.writeFieldBegin(_META[6][1]);
        options.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Follows the struct-result pattern of recv_queryWeiboPost with TWboUserPage as the type.
     */
    private TWboUserPage recv_queryWeiboUserForCtl() throws TSccException, TException
    {
      receiveBegin();
      TWboUserPage result=null;
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 0:
            if (schemeField.type == TType.STRUCT)
            {
              result  = new TWboUserPage();
              result.read(iprot_);
              return receiveEnd(result);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return result;
    }

    /**
     * Paged counterpart of queryWeiboPost, using row 7 and returning a TWboPostPage.
     */
    public TWboPostPage queryWeiboPostForCtl(TWboPostQuery query, TWboPostDataOptions options) throws TSccException, TException
    {
      send_queryWeiboPostForCtl(query, options);
      return recv_queryWeiboPostForCtl();
    }

    private void send_queryWeiboPostForCtl(TWboPostQuery query, TWboPostDataOptions options) throws TException
    {
      sendBegin("queryWeiboPostForCtl");
      if (query != null) {
        oprot_.writeFieldBegin(_META[7][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (options != null) {
        oprot_.writeFieldBegin(_META[7][1]);
        options.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * A TWboPostPage in field 0 is returned at once; null comes back if no such field arrived.
     */
    private TWboPostPage recv_queryWeiboPostForCtl() throws TSccException, TException
    {
      receiveBegin();
      TWboPostPage result=null;
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 0:
            if (schemeField.type == TType.STRUCT)
            {
              result  = new TWboPostPage();
              result.read(iprot_);
              return receiveEnd(result);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return result;
    }

    /**
     * Sends a TWboUserDetail and returns nothing; row 9 holds its single field.
     */
    public void saveWboUserForCtl(TWboUserDetail wboUser) throws TSccException, TException
    {
      send_saveWboUserForCtl(wboUser);
      recv_saveWboUserForCtl();
    }

    private void send_saveWboUserForCtl(TWboUserDetail wboUser) throws TException
    {
      sendBegin("saveWboUserForCtl");
      if (wboUser != null) {
        oprot_.writeFieldBegin(_META[9][0]);
        wboUser.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    private void recv_saveWboUserForCtl() throws TSccException, TException
    {
      receiveBegin();
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    /**
     * Uses row 8, which comes before saveWboUserForCtl's row 9 even though this method follows it.
     */
    public TWboCrawluser queryWboCrawluserForCtl(TWboCrawluserQuery query, TWboCrawluserDataOptions options) throws TSccException, TException
    {
      send_queryWboCrawluserForCtl(query, options);
      return recv_queryWboCrawluserForCtl();
    }

    private void send_queryWboCrawluserForCtl(TWboCrawluserQuery query, TWboCrawluserDataOptions options) throws TException
    {
      sendBegin("queryWboCrawluserForCtl");
      if (query != null) {
        oprot_.writeFieldBegin(_META[8][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (options != null) {
        oprot_.writeFieldBegin(_META[8][1]);
        options.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    private TWboCrawluser recv_queryWboCrawluserForCtl() throws TSccException, TException
    {
      receiveBegin();
      TWboCrawluser result=null;
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 0:
            if (schemeField.type == TType.STRUCT)
            {
              // The crawl-user result is one struct, not a list.
              result  = new TWboCrawluser();
              result.read(iprot_);
              return receiveEnd(result);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return result;
    }

    /**
     * Three scalar arguments from row 11: tenantId and userId as i64 fields 1 and 2, status as i32
     * field 3.
     */
    public void updateWeiboUserStatusForCtl(Long tenantId, Long userId, TWboUserStatus status) throws TSccException, TException
    {
      send_updateWeiboUserStatusForCtl(tenantId, userId, status);
      recv_updateWeiboUserStatusForCtl();
    }

    private void send_updateWeiboUserStatusForCtl(Long tenantId, Long userId, TWboUserStatus status) throws TException
    {
      sendBegin("updateWeiboUserStatusForCtl");
      // Each id is written only when non-null, so a call with only status set sends one field.
      if (tenantId != null) {
        oprot_.writeFieldBegin(_META[11][0]);
        oprot_.writeI64(tenantId);
        oprot_.writeFieldEnd();
      }
      if (userId != null) {
        oprot_.writeFieldBegin(_META[11][1]);
        oprot_.writeI64(userId);
        oprot_.writeFieldEnd();
      }
      if (status != null) {
        oprot_.writeFieldBegin(_META[11][2]);
        // status is written as its getValue() code; a null status leaves field 3 out while the ids
        // may still be sent.
        oprot_.writeI32(status.getValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    private void recv_updateWeiboUserStatusForCtl() throws TSccException, TException
    {
      receiveBegin();
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    /**
     * Same layout as the user-status update, but keyed by postId, carrying a TWboPostStatus and
     * using row 12.
     */
    public void updateWeiboPostStatusForCtl(Long tenantId, Long postId, TWboPostStatus status) throws TSccException, TException
    {
      send_updateWeiboPostStatusForCtl(tenantId, postId, status);
      recv_updateWeiboPostStatusForCtl();
    }

    private void send_updateWeiboPostStatusForCtl(Long tenantId, Long postId, TWboPostStatus status) throws TException
    {
      sendBegin("updateWeiboPostStatusForCtl");
      if (tenantId != null) {
        oprot_.writeFieldBegin(_META[12][0]);
        oprot_.writeI64(tenantId);
        oprot_.writeFieldEnd();
      }
      if (postId != null) {
        oprot_.writeFieldBegin(_META[12][1]);
        oprot_.writeI64(postId);
        oprot_.writeFieldEnd();
      }
      if (status != null) {
        oprot_.writeFieldBegin(_META[12][2]);
        oprot_.writeI32(status.getValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    private void recv_updateWeiboPostStatusForCtl() throws TSccException, TException
    {
      receiveBegin();
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    /**
     * Two i64 arguments from row 10; the reply carries nothing but a possible TSccException.
     */
    public void delWeiboUserForCtl(Long tenantId, Long userId) throws TSccException, TException
    {
      send_delWeiboUserForCtl(tenantId, userId);
      recv_delWeiboUserForCtl();
    }

    private void send_delWeiboUserForCtl(Long tenantId, Long userId) throws TException
    {
      sendBegin("delWeiboUserForCtl");
      if (tenantId != null) {
        oprot_.writeFieldBegin(_META[10][0]);
        oprot_.writeI64(tenantId);
        oprot_.writeFieldEnd();
      }
      if (userId != null) {
        oprot_.writeFieldBegin(_META[10][1]);
        oprot_.writeI64(userId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    private void recv_delWeiboUserForCtl() throws TSccException, TException
    {
      receiveBegin();
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    /**
     * Row 13 gives the same i64, i64, i32 layout, with wboFlag sent as its enum code.
     */
    public void updateWeiboUserFlagDefaultForCtl(Long tenantId, Long userId, TWboUserDefault wboFlag) throws TSccException, TException
    {
      send_updateWeiboUserFlagDefaultForCtl(tenantId, userId, wboFlag);
      recv_updateWeiboUserFlagDefaultForCtl();
    }

    private void send_updateWeiboUserFlagDefaultForCtl(Long tenantId, Long userId, TWboUserDefault wboFlag) throws TException
    {
      sendBegin("updateWeiboUserFlagDefaultForCtl");
      if (tenantId != null) {
        oprot_.writeFieldBegin(_META[13][0]);
        oprot_.writeI64(tenantId);
        oprot_.writeFieldEnd();
      }
      if (userId != null) {
        oprot_.writeFieldBegin(_META[13][1]);
        oprot_.writeI64(userId);
        oprot_.writeFieldEnd();
      }
      if (wboFlag != null) {
        oprot_.writeFieldBegin(_META[13][2]);
        oprot_.writeI32(wboFlag.getValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    private void recv_updateWeiboUserFlagDefaultForCtl() throws TSccException, TException
    {
      receiveBegin();
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 1:
            if (schemeField.type == TType.STRUCT)
            {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    /**
     * Declares only TException: a TSccException sent in field 1 would be skipped by the receive
     * code, not thrown.
     */
    public Map<String, String> getUserByUidForTencent(String accessToken, String openid, String clientId, String name) throws TException
    {
      send_getUserByUidForTencent(accessToken, openid, clientId, name);
      return recv_getUserByUidForTencent();
    }

    /**
     * Row 16 is the last in _META and the only one with four fields, all strings, with ids 1 to 4
     * in parameter order.
     */
    private void send_getUserByUidForTencent(String accessToken, String openid, String clientId, String name) throws TException
    {
      sendBegin("getUserByUidForTencent");
      // Tokens and ids are sent as plain Thrift strings, and a null one is simply left out.
      if (accessToken != null) {
        oprot_.writeFieldBegin(_META[16][0]);
        oprot_.writeString(accessToken);
        oprot_.writeFieldEnd();
      }
      if (openid != null) {
        oprot_.writeFieldBegin(_META[16][1]);
        oprot_.writeString(openid);
        oprot_.writeFieldEnd();
      }
      if (clientId != null) {
        oprot_.writeFieldBegin(_META[16][2]);
        oprot_.writeString(clientId);
        oprot_.writeFieldEnd();
      }
      if (name != null) {
        oprot_.writeFieldBegin(_META[16][3]);
        oprot_.writeString(name);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decodes a string-to-string map from field 0; this method has no case for field 1, so the
     * default branch skips it.
     */
    private Map<String, String> recv_getUserByUidForTencent() throws TException
    {
      receiveBegin();
      Map<String, String> result=null;
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 0:
            if (schemeField.type == TType.MAP)
            {
              {
                TMap _map9 = iprot_.readMapBegin();
                // Capacity is twice the entry count so the map does not resize while filling at
                // the default 0.75 load factor: for 6 entries the requested capacity is 12, and 6
                // stays below 0.75 of that. LinkedHashMap keeps the entries in the order they
                // arrived.
                result = new LinkedHashMap<String, String>(2*_map9.size);
                for (int _i10 =0; _i10 < _map9.size; ++_i10)
                {
                  String _key11;
                  String _val12;
                  // Each entry is read key first, then value; a repeated key overwrites the
                  // earlier value, leaving fewer entries than the header count.
                  _key11 = iprot_.readString();
                  _val12 = iprot_.readString();
                  result.put(_key11, _val12);
                }
                iprot_.readMapEnd();
              }
              return receiveEnd(result);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          // Field 1 lands here too, since these calls have no exception branch.
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      // With no field 0 the result is null rather than an empty map.
      receiveEnd();
      return result;
    }

    /**
     * Uses row 14, sending the access token and id as string fields 1 and 2; like the Tencent
     * call, it never throws TSccException.
     */
    public Map<String, String> getUserByUidForSina(String accessToken, String id) throws TException
    {
      send_getUserByUidForSina(accessToken, id);
      return recv_getUserByUidForSina();
    }

    private void send_getUserByUidForSina(String accessToken, String id) throws TException
    {
      sendBegin("getUserByUidForSina");
      if (accessToken != null) {
        oprot_.writeFieldBegin(_META[14][0]);
        oprot_.writeString(accessToken);
        oprot_.writeFieldEnd();
      }
      if (id != null) {
        oprot_.writeFieldBegin(_META[14][1]);
        oprot_.writeString(id);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Same map decoding as recv_getUserByUidForTencent, including skipping field 1.
     */
    private Map<String, String> recv_getUserByUidForSina() throws TException
    {
      receiveBegin();
      Map<String, String> result=null;
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          case 0:
            if (schemeField.type == TType.MAP)
            {
              {
                TMap _map13 = iprot_.readMapBegin();
                result = new LinkedHashMap<String, String>(2*_map13.size);
                for (int _i14 =0; _i14 < _map13.size; ++_i14)
                {
                  String _key15;
                  String _val16;
                  _key15 = iprot_.readString();
                  _val16 = iprot_.readString();
                  result.put(_key15, _val16);
                }
                iprot_.readMapEnd();
              }
              return receiveEnd(result);
            }
            else
            {
              TProtocolUtil.skip(iprot_, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return result;
    }

    /**
     * Returns nothing and declares no service exception, so the reply is read only to consume it.
     */
    public void updateFriendshipsForSina(String accessToken, String weiboUserId, Integer weiboUserType) throws TException
    {
      send_updateFriendshipsForSina(accessToken, weiboUserId, weiboUserType);
      recv_updateFriendshipsForSina();
    }

    private void send_updateFriendshipsForSina(String accessToken, String weiboUserId, Integer weiboUserType) throws TException
    {
      sendBegin("updateFriendshipsForSina");
      if (accessToken != null) {
        oprot_.writeFieldBegin(_META[15][0]);
        oprot_.writeString(accessToken);
        oprot_.writeFieldEnd();
      }
      if (weiboUserId != null) {
        oprot_.writeFieldBegin(_META[15][1]);
        oprot_.writeString(weiboUserId);
        oprot_.writeFieldEnd();
      }
      if (weiboUserType != null) {
        oprot_.writeFieldBegin(_META[15][2]);
        // weiboUserType is unboxed to an i32; row 15 gives it field id 3 after the two string
        // fields.
        oprot_.writeI32(weiboUserType);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * No field id is handled: every field up to the stop marker is skipped, so any reply content
     * is discarded and the call returns once the reply is consumed.
     */
    private void recv_updateFriendshipsForSina() throws TException
    {
      receiveBegin();
      while (true)
      {
        TField schemeField = iprot_.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id)
        {
          default:
            TProtocolUtil.skip(iprot_, schemeField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

  }

  /**
   * Argument field descriptors indexed as [call][argument], each giving the wire type and field id
   * that a send_ method writes for that argument. Rows are not in method order: row 2 is
   * updateSubscribeUser, row 3 queryDefaultWeiboUser and row 16 getUserByUidForTencent, so each
   * send_ method names its row explicitly. Each entry's type has to agree with the write call
   * after it, such as I16 with writeI16. The array is public and mutable, and every Client reads
   * it.
   */
  public static TField[][] _META = {
      new TField[]{ new TField(TType.STRUCT,1), new TField(TType.STRUCT,2), },
      new TField[]{ new TField(TType.STRUCT,1), new TField(TType.STRUCT,2), },
      new TField[]{ new TField(TType.I64,1), new TField(TType.I16,3), },
      new TField[]{ new TField(TType.STRUCT,1), },
      new TField[]{ new TField(TType.STRUCT,1), },
      new TField[]{ new TField(TType.I64,1), new TField(TType.I32,2), },
      new TField[]{ new TField(TType.STRUCT,1), new TField(TType.STRUCT,2), },
      new TField[]{ new TField(TType.STRUCT,1), new TField(TType.STRUCT,2), },
      new TField[]{ new TField(TType.STRUCT,1), new TField(TType.STRUCT,2), },
      new TField[]{ new TField(TType.STRUCT,1), },
      new TField[]{ new TField(TType.I64,1), new TField(TType.I64,2), },
      new TField[]{ new TField(TType.I64,1), new TField(TType.I64,2), new TField(TType.I32,3), },
      new TField[]{ new TField(TType.I64,1), new TField(TType.I64,2), new TField(TType.I32,3), },
      new TField[]{ new TField(TType.I64,1), new TField(TType.I64,2), new TField(TType.I32,3), },
      new TField[]{ new TField(TType.STRING,1), new TField(TType.STRING,2), },
      new TField[]{ new TField(TType.STRING,1), new TField(TType.STRING,2), new TField(TType.I32,3), },
      new TField[]{ new TField(TType.STRING,1), new TField(TType.STRING,2), new TField(TType.STRING,3), new TField(TType.STRING,4), },
  };
}
