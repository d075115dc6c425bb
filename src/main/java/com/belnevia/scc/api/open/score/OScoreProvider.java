/*
 * Defines how the score open API talks to a score provider, in both blocking and asynchronous
 * forms, plus a blocking Client that sends each call over Thrift. Each Client method writes the
 * call name and any argument struct, then reads reply fields until STOP. It keeps only field 0 as
 * the return value, so a reply without that field yields null. Every argument-taking method writes
 * a single STRUCT field with id 1, using a row of the shared _META table. Per the interface docs,
 * a provider is driven by initialContext and then repeated nextResult calls. In USER mode it uses
 * requestCaptcha, login, listScoreByUid and logout, with the returned session passed back in
 * unchanged.
 */
package com.belnevia.scc.api.open.score;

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

/**
 * 
 * 分数provider，为了实现openapi
 */
public class OScoreProvider {

  /**
   * Blocking contract that every provider implements and that Client sends over the wire. Each
   * method may throw TException for transport or protocol failures. No method here declares an
   * application exception, so a provider error can only reach the caller as a TException or a
   * missing result.
   */
  public interface Iface {

    /**
     * 获取域名，用于区别不同provider，openapi规则
     */
    public String getDomain() throws TException;

    /**
     * 获取分数模式，决定分数的呈现形式
     */
    public TScoreMod getScoreMod() throws TException;

    /**
     * 第一步,初始化化上下文
     */
    public TScoreContext initialContext() throws TException;

    /**
     * 判断是否可用
     */
    public Boolean isEnabled() throws TException;

    /**
     * 
     * 以下是mode=USER时才使用的接口
     * 与USER_OPEN对应的get
     */
    public List<TScore> listScoreByUid(TScoreSession session) throws TException;

    /**
     * 登陆验证
     * 
     * @return 返回一个带有cookie信息的session，用于下次会话时能自动登陆
     */
    public TScoreSession login(TScoreSession session) throws TException;

    /**
     * 登出
     */
    public void logout(TScoreSession session) throws TException;

    /**
     * 下一个请求的资源
     */
    public TScoreResult nextResult(TScoreContext context) throws TException;

    /**
     * 获取点击切换的验证码,这里返回的是一个session里面带有验证码和cookie，登陆的时候原样再传回去
     */
    public TScoreSession requestCaptcha() throws TException;

  }

  /**
   * Asynchronous mirror of Iface. It has the same operations and arguments, plus a callback that
   * receives the result. Each method returns a Future for the same value. No implementation of
   * this interface appears here.
   */
  public interface AsyncIface {

    public Future<String> getDomain(AsyncMethodCallback<String> resultHandler) throws TException;

    public Future<TScoreMod> getScoreMod(AsyncMethodCallback<TScoreMod> resultHandler) throws TException;

    public Future<TScoreContext> initialContext(AsyncMethodCallback<TScoreContext> resultHandler) throws TException;

    public Future<Boolean> isEnabled(AsyncMethodCallback<Boolean> resultHandler) throws TException;

    public Future<List<TScore>> listScoreByUid(TScoreSession session, AsyncMethodCallback<List<TScore>> resultHandler) throws TException;

    public Future<TScoreSession> login(TScoreSession session, AsyncMethodCallback<TScoreSession> resultHandler) throws TException;

    public Future<Void> logout(TScoreSession session, AsyncMethodCallback<Void> resultHandler) throws TException;

    public Future<TScoreResult> nextResult(TScoreContext context, AsyncMethodCallback<TScoreResult> resultHandler) throws TException;

    public Future<TScoreSession> requestCaptcha(AsyncMethodCallback<TScoreSession> resultHandler) throws TException;

  }

  /**
   * Synchronous Thrift client for Iface. Each call writes the request and then blocks reading the
   * reply on the same protocol object. One instance must finish a call before starting the next,
   * or requests and replies interleave on the stream.
   */
  public static class Client extends TServiceClient implements Iface {
    public Client(TProtocol prot) {
      // The same protocol is passed as both input and output, so requests and replies share one
      // transport and its state.
      super(prot, prot);
    }

    public String getDomain() throws TException
    {
      // getDomain takes no arguments, so the argument struct is only the STOP marker between
      // sendBegin and sendEnd.
      sendBegin("getDomain");
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      // Reads reply fields until STOP. A field 0 of the expected type ends the call with the
      // value. Any other id, or field 0 of the wrong type, is skipped and reading continues. If no
      // usable field 0 arrives, the loop ends at STOP and the method returns null.
      while (true)
      {
        TField __field = iprot_.readFieldBegin();
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id)
        {
          // Field 0 holds the return value; it is returned once the rest of the reply is read.
          case 0: {
            if (__field.type == TType.STRING) {
              return receiveEnd(iprot_.readString());
            } else { 
              // A field 0 of an unexpected type is discarded rather than treated as an error, so
              // the caller gets null instead of an exception.
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          default: {
            TProtocolUtil.skip(iprot_, __field.type);
            break;
          }
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      // Reached only when the reply had no field 0 of type STRING, so callers must handle a null
      // domain.
      return null;
    }

    public TScoreMod getScoreMod() throws TException
    {
      sendBegin("getScoreMod");
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField __field = iprot_.readFieldBegin();
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id)
        {
          case 0: {
            if (__field.type == TType.I32) {
              // The mode travels as an I32 and is turned back into the enum through
              // TScoreMod.findByValue, so the caller gets whatever that lookup gives for the
              // number sent.
              return receiveEnd(TScoreMod.findByValue(iprot_.readI32()));
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          default: {
            TProtocolUtil.skip(iprot_, __field.type);
            break;
          }
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

    public TScoreContext initialContext() throws TException
    {
      sendBegin("initialContext");
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField __field = iprot_.readFieldBegin();
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id)
        {
          case 0: {
            // Struct results are read into a fresh TScoreContext, which consumes the nested fields
            // up to its own STOP marker.
            if (__field.type == TType.STRUCT) {
              TScoreContext result = new TScoreContext();
              result.read(iprot_);
              return receiveEnd(result);
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          default: {
            TProtocolUtil.skip(iprot_, __field.type);
            break;
          }
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

    public Boolean isEnabled() throws TException
    {
      sendBegin("isEnabled");
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField __field = iprot_.readFieldBegin();
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id)
        {
          case 0: {
            if (__field.type == TType.BOOL) {
              // The primitive boolean is boxed, so a reply without field 0 returns null rather
              // than false, and callers unboxing it must handle that.
              return receiveEnd(iprot_.readBool());
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          default: {
            TProtocolUtil.skip(iprot_, __field.type);
            break;
          }
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

    public List<TScore> listScoreByUid(TScoreSession session) throws TException
    {
      sendBegin("listScoreByUid");
      // A null session is left out entirely rather than written as an empty struct, so the
      // provider sees the argument as absent.
      if (session != null) {
        // Row 8 of _META describes listScoreByUid's only argument: a STRUCT with field id 1.
        oprot_.writeFieldBegin(_META[8][0]);
        session.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField __field = iprot_.readFieldBegin();
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id)
        {
          case 0: {
            if (__field.type == TType.LIST) {
              // The list header gives the element count, which is used both to size the ArrayList
              // and to bound the loop. Each element is read as a TScore in wire order. The element
              // type in the header is not checked. A count of 0 gives an empty list, which is
              // different from the null returned when field 0 is missing.
              TList list = iprot_.readListBegin();
              List<TScore> result = new ArrayList<TScore>(list.size);
              for (int i = 0; i < list.size; i++)
              {
                TScore score = new TScore();
                score.read(iprot_);
                result.add(score);
              }
              iprot_.readListEnd();
              return receiveEnd(result);
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          default: {
            TProtocolUtil.skip(iprot_, __field.type);
            break;
          }
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

    public TScoreSession login(TScoreSession session) throws TException
    {
      sendBegin("login");
      if (session != null) {
        // login uses row 6 of _META. The returned session is a new object read from the reply, not
        // the one passed in.
        oprot_.writeFieldBegin(_META[6][0]);
        session.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField __field = iprot_.readFieldBegin();
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id)
        {
          case 0: {
            if (__field.type == TType.STRUCT) {
              TScoreSession result = new TScoreSession();
              result.read(iprot_);
              return receiveEnd(result);
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          default: {
            TProtocolUtil.skip(iprot_, __field.type);
            break;
          }
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

    /**
     * logout has no return value, so the reply loop has no case 0. Every reply field is skipped,
     * and the method returns normally once STOP is read.
     */
    public void logout(TScoreSession session) throws TException
    {
      sendBegin("logout");
      if (session != null) {
        oprot_.writeFieldBegin(_META[7][0]);
        session.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField __field = iprot_.readFieldBegin();
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id)
        {
          default: {
            TProtocolUtil.skip(iprot_, __field.type);
            break;
          }
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

    public TScoreResult nextResult(TScoreContext context) throws TException
    {
      sendBegin("nextResult");
      if (context != null) {
        // nextResult sends its context through row 4 of _META. A null context is omitted, like the
        // session in the other methods.
        oprot_.writeFieldBegin(_META[4][0]);
        context.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField __field = iprot_.readFieldBegin();
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id)
        {
          case 0: {
            if (__field.type == TType.STRUCT) {
              TScoreResult result = new TScoreResult();
              result.read(iprot_);
              return receiveEnd(result);
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          default: {
            TProtocolUtil.skip(iprot_, __field.type);
            break;
          }
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

    /**
     * requestCaptcha takes no arguments. Its result is a session that the interface expects to be
     * passed back into login.
     */
    public TScoreSession requestCaptcha() throws TException
    {
      sendBegin("requestCaptcha");
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true)
      {
        TField __field = iprot_.readFieldBegin();
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id)
        {
          case 0: {
            if (__field.type == TType.STRUCT) {
              TScoreSession result = new TScoreSession();
              result.read(iprot_);
              return receiveEnd(result);
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          default: {
            TProtocolUtil.skip(iprot_, __field.type);
            break;
          }
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

  }

  /**
   * Argument field descriptors indexed by method. Rows 4, 6, 7 and 8 are used by nextResult,
   * login, logout and listScoreByUid, and each holds one STRUCT field with id 1. The other rows
   * are empty and unused by Client. The array is public and mutable, so changing a row changes
   * what the client writes.
   */
  public static TField[][] _META = new TField[][] {
    {},
    {},
    {},
    {},
    new TField[] {new TField(TType.STRUCT, 1)},
    {},
    new TField[] {new TField(TType.STRUCT, 1)},
    new TField[] {new TField(TType.STRUCT, 1)},
    new TField[] {new TField(TType.STRUCT, 1)}
  };
}
