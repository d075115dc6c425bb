/*
 * Defines the score service exposed through the open API, and a blocking Thrift Client for it.
 * Calls without arguments send an empty argument struct, while login sends up to three string
 * fields. Each Client method reads reply fields until STOP. Field 0 is the return value, and field
 * 1 carries a TSccException that is thrown to the caller. The reply fields are read in whatever
 * order they arrive, and anything else is skipped. So a reply with neither field gives null for
 * value methods and a normal return for login and logout.
 */
package com.belnevia.scc.api.open.score;

import com.belnevia.scc.api.type.TSccException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * 
 * OpenAPI 成绩服务定义
 */
public class OScoreService {

  /**
   * Blocking contract for the score service. TSccException reports service-level failures sent by
   * the server. TException covers transport and protocol errors.
   */
  public interface Iface {

    /**
     * 获取全部成绩
     */
    public TScores listAllScores() throws TSccException, TException;

    /**
     * 获取新成绩
     */
    public TScores listNewScores() throws TSccException, TException;

    /**
     * 登陆教务系统
     */
    public void login(String user, String password, String validatecode) throws TSccException, TException;

    /**
     * 登出教务系统
     */
    public void logout() throws TSccException, TException;

    /**
     * 刷新成绩，同步登陆账号
     */
    public TScores refresh() throws TSccException, TException;

    /**
     * 获取验证码
     * 
     * @return 验证码
     */
    public TCaptcha requestCaptcha() throws TSccException, TException;

  }

  /**
   * Callback-based mirror of Iface. It does not declare TSccException, so any service failure
   * would have to be reported through the callback. No implementation appears here.
   */
  public interface AsyncIface {

    public Future<TScores> listAllScores(AsyncMethodCallback<TScores> resultHandler) throws TException;

    public Future<TScores> listNewScores(AsyncMethodCallback<TScores> resultHandler) throws TException;

    public Future<Void> login(String user, String password, String validatecode, AsyncMethodCallback<Void> resultHandler) throws TException;

    public Future<Void> logout(AsyncMethodCallback<Void> resultHandler) throws TException;

    public Future<TScores> refresh(AsyncMethodCallback<TScores> resultHandler) throws TException;

    public Future<TCaptcha> requestCaptcha(AsyncMethodCallback<TCaptcha> resultHandler) throws TException;

  }

  /**
   * Blocking client that writes and then reads on one protocol object for both directions. One
   * instance can only carry one call at a time.
   */
  public static class Client extends TServiceClient implements Iface {
    public Client(TProtocol prot) {
      super(prot, prot);
    }

    public TScores listAllScores() throws TSccException, TException
    {
      sendBegin("listAllScores");
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      // Field 0 returns the TScores result, field 1 throws the service exception, and other ids
      // are skipped. A reply with neither field falls through to receiveEnd and returns null.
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
              TScores result = new TScores();
              result.read(iprot_);
              return receiveEnd(result);
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          // Field 1 carries the declared TSccException; it is read in full and thrown once the rest
          // of the reply is read.
          case 1: {
            if (__field.type == TType.STRUCT) {
              TSccException sccException = new TSccException();
              sccException.read(iprot_);
              throw receiveEnd(sccException);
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

    public TScores listNewScores() throws TSccException, TException
    {
      sendBegin("listNewScores");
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
              TScores result = new TScores();
              result.read(iprot_);
              return receiveEnd(result);
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == TType.STRUCT) {
              TSccException sccException = new TSccException();
              sccException.read(iprot_);
              throw receiveEnd(sccException);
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

    public void login(String user, String password, String validatecode) throws TSccException, TException
    {
      // Each credential is written only when it is not null, under string field ids 1, 2 and 3
      // from row 4 of _META. So login(null, "p", null) sends just field 2, and the server sees
      // user and validatecode as unset.
      sendBegin("login");
      if (user != null) {
        oprot_.writeFieldBegin(_META[4][0]);
        oprot_.writeString(user);
        oprot_.writeFieldEnd();
      }
      if (password != null) {
        oprot_.writeFieldBegin(_META[4][1]);
        oprot_.writeString(password);
        oprot_.writeFieldEnd();
      }
      if (validatecode != null) {
        oprot_.writeFieldBegin(_META[4][2]);
        oprot_.writeString(validatecode);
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
        // login returns nothing, so only field 1 is handled. A normal return means the reply held
        // no TSccException.
        switch (__field.id)
        {
          case 1: {
            if (__field.type == TType.STRUCT) {
              TSccException sccException = new TSccException();
              sccException.read(iprot_);
              throw receiveEnd(sccException);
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
      // Completes the exchange once STOP has been read, so the stream is positioned for the next
      // call.
      receiveEnd();
    }

    public void logout() throws TSccException, TException
    {
      // logout sends no arguments and, like login, only reacts to an exception in field 1.
      sendBegin("logout");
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
          case 1: {
            if (__field.type == TType.STRUCT) {
              TSccException sccException = new TSccException();
              sccException.read(iprot_);
              throw receiveEnd(sccException);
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
    }

    /**
     * refresh has the same reply handling as listAllScores: TScores in field 0, TSccException in
     * field 1, and null if neither arrives.
     */
    public TScores refresh() throws TSccException, TException
    {
      sendBegin("refresh");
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
              TScores result = new TScores();
              result.read(iprot_);
              return receiveEnd(result);
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == TType.STRUCT) {
              TSccException sccException = new TSccException();
              sccException.read(iprot_);
              throw receiveEnd(sccException);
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
     * Returns a TCaptcha holding the captcha url and its cookies, read as a STRUCT from field 0. A
     * service failure arrives in field 1.
     */
    public TCaptcha requestCaptcha() throws TSccException, TException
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
              TCaptcha result = new TCaptcha();
              result.read(iprot_);
              return receiveEnd(result);
            } else { 
              TProtocolUtil.skip(iprot_, __field.type);
            }
            break;
          }
          case 1: {
            if (__field.type == TType.STRUCT) {
              TSccException sccException = new TSccException();
              sccException.read(iprot_);
              throw receiveEnd(sccException);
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
   * Argument descriptors indexed by method. Only row 4 is used: login's user, password and
   * validatecode as STRING fields 1, 2 and 3. The array is public and mutable, so editing it
   * changes the field ids the client writes.
   */
  public static TField[][] _META = new TField[][] {
    {},
    {},
    {},
    {},
    new TField[] {new TField(TType.STRING, 1), new TField(TType.STRING, 2), new TField(TType.STRING, 3)},
    {}
  };
}
