/*
 * Client-side remote calls for an identity and session service, built on Thrift protocol
 * primitives. Iface lists the blocking operations. Client implements each one by writing its
 * arguments as numbered fields to the output protocol, then parsing the reply from the input
 * protocol. AsyncIface describes the same operations returning a Future and reporting to a
 * callback. Every Client method takes its argument field headers from the shared static _META
 * table by a fixed row index. A call writes its whole request before it reads any reply, and each
 * call except hitSession reads its reply before returning, so calls on one Client run one after
 * another.
 */
package com.belnevia.scc.api.open.identity;

import com.belnevia.scc.api.internal.identity.TAccount;
import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.identity.TCredentialType;
import com.belnevia.scc.api.internal.identity.TUser;
import com.belnevia.scc.api.internal.identity.TUserDataOptions;
import com.belnevia.scc.api.internal.session.TSession;
import com.belnevia.scc.api.internal.session.TSessionDataOptions;
import com.belnevia.scc.api.internal.session.TSessionStatus;
import com.belnevia.scc.api.internal.session.TTerminalEnvironment;
import com.belnevia.scc.api.type.TSccException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TType;

/**
 * 身份管理接口
 */
public class OIdentityService {

    /**
     * Blocking contract of the service: each method returns the decoded reply value, or nothing
     * for void operations. Every method except hitSession may raise TSccException for a
     * service-reported error as well as TException. No method takes a session or user identifier,
     * so getUser, logout and the attribute methods send only their listed arguments and name no
     * session or user in the request.
     */
    public static interface Iface {

        /**
         * 创建凭证
         */
        public Long createCredential(TCredential credential) throws TSccException, TException;

        /**
         * 使用游客对外公众身份创建用户会话
         */
        public String createGuestSession(Long guestAppId) throws TSccException, TException;

        /**
         * 获取身份会话本身的附加数据
         */
        public TSession getSession(TSessionDataOptions options) throws TSccException, TException;

        /**
         * 读取会话中附加的属性数据
         */
        public Map<String, String> getSessionAttributes(Set<String> keys) throws TSccException, TException;

        /**
         * 获取简化的用户信息
         */
        public OUser getSimpleUser() throws TSccException, TException;

        /**
         * 获得用户信息
         */
        public TUser getUser(TUserDataOptions options) throws TSccException, TException;

        /**
         * 获取用户的附加数据
         */
        public Map<String, String> getUserAttributes(Set<String> keys) throws TSccException, TException;

        /**
         * 敲打用户会话以维持会话活动
         */
        public void hitSession() throws TException;

        /**
         * 查询账号是否存在
         */
        public Boolean isCredentialExists(TCredential credential) throws TSccException, TException;

        /**
         * 查询昵称是否存在
         */
        public Boolean isNickNameExists(Long id, String nickName) throws TSccException, TException;

        /**
         * 列出用户的凭证信息
         */
        public Map<TCredentialType, TCredential> listCredentials() throws TSccException, TException;

        /**
         * 上报账号登录过的设备信息
         */
        public void logSessionTerminal(TTerminalEnvironment logInfo) throws TSccException, TException;

        /**
         * 使用指定凭证进行用户认证获得用户会话
         */
        public String login(TCredential credential, Long accountId) throws TSccException, TException;

        /**
         * 注销当前登录会话
         */
        public void logout() throws TSccException, TException;

        /**
         * 注册简单帐号凭证
         */
        public String registerAccount(TAccount register) throws TSccException, TException;

        /**
         * 使用验证后的凭证创建一个缺省帐号
         */
        public String registerDefaultAccount(TCredential verifiedCredential) throws TSccException, TException;

        /**
         * 删除一个凭证
         */
        public void removeCredential(TCredential credential) throws TSccException, TException;

        /**
         * 删除会话中附加的属性数据
         */
        public void removeSessionAttributes(Set<String> keys) throws TSccException, TException;

        /**
         * 删除用户的附加属性数据
         */
        public void removeUserAttributes(Set<String> keys) throws TSccException, TException;

        /**
         * 凭证重命名
         */
        public void renameCredential(TCredential credential, String verifyCode) throws TSccException, TException;

        /**
         * 发送凭证验证码
         */
        public void sendCredentialVerifyCode(TCredential credential, Integer theCodeExpiresTime) throws TSccException, TException;

        /**
         * 设置会话附加属性数据
         */
        public void setSessionAttributes(Map<String, String> attributes) throws TSccException, TException;

        /**
         * 设置用户的附加属性数据
         */
        public void setUserAttributes(Map<String, String> attributes) throws TSccException, TException;

        /**
         * 修改密码 校验密码
         */
        public void updateAccountPassword(String oldPassword, String newPassword) throws TSccException, TException;

        /**
         * 更新凭证的扩展属性
         */
        public void updateCredentialAttributes(TCredential credential) throws TSccException, TException;

        /**
         * 修改凭证
         */
        public void updateCredentialToken(TCredential credential) throws TSccException, TException;

        /**
         * 更新用户信息
         */
        public void updateSimpleUser(OUser user) throws TSccException, TException;

        /**
         * 更新用户信息
         */
        public void updateUser(TUser user, TUserDataOptions options) throws TSccException, TException;

        /**
         * 验证身份会话有效性
         */
        public TSessionStatus validateSession() throws TSccException, TException;
    }

    /**
     * Implements Iface on the inherited oprot_ and iprot_ protocol fields. Each argument is
     * written under the header at _META[row][position], where position 0 holds field id 1 and
     * position 1 holds field id 2. Each method has a fixed row, for example 15 for
     * createCredential and 28 for isNickNameExists, so inserting or reordering rows in _META
     * changes which header every later method sends. The reply is read as a field list in which
     * field 0 carries the result and field 1 a TSccException.
     */
    public static class Client extends TServiceClient implements Iface {



        public Client(TProtocol prot) {
            // The same protocol object is passed for both input and output, so requests are
            // written to and replies read from one protocol and its transport.
            super(prot, prot);
        }

        /**
         * 创建凭证
         */
        public Long createCredential(TCredential credential) throws TSccException, TException {
            // Opens the request for the named operation; everything written until sendEnd forms
            // its argument list, and the name passed here is what selects the operation on the
            // other side.
            sendBegin("createCredential");
            // A null argument is left out of the request entirely rather than written as an empty
            // value, so the server receives a call with no field 1.
            if (credential != null) {
                // Row 15 of _META holds a single STRUCT header with id 1; its type must keep
                // matching the struct written by credential.write, or the header would misdescribe
                // the bytes after it.
                oprot_.writeFieldBegin(_META[15][0]);
                credential.write(oprot_);
                oprot_.writeFieldEnd();
            }
            // The stop marker ends the argument list; it is written even when every argument was
            // null, so the request's field list is always terminated.
            oprot_.writeFieldStop();
            sendEnd();

            // Reads the reply as a sequence of fields until STOP; the first correctly typed field
            // 0 or field 1 ends the call, and any other field is skipped so the stream stays
            // aligned on the next header.
            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                // Reaching STOP means the reply held neither a usable result nor an exception,
                // which leads to the null return at the end of the method.
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    // The result only counts if its wire type is I64; a field 0 of another type is
                    // skipped and reading goes on, so a mistyped result ends as a null return
                    // unless a later field supplies one.
                    if (field.type == TType.I64) {
                        // readI64 yields a primitive long that is boxed into the Long result; the
                        // value passes through receiveEnd, and what receiveEnd returns is what the
                        // caller gets.
                        Long result = iprot_.readI64();
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    // Field 1 is the service's error struct; it is decoded into a new
                    // TSccException and whatever receiveEnd returns for it is thrown, so the
                    // method never returns normally from this branch.
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                // Field ids other than 0 and 1 are skipped whole, including any nested containers
                // or structs, so a reply carrying extra fields still parses.
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                // Only reached after a skipped field; the return and throw branches above leave
                // the loop without calling readFieldEnd.
                iprot_.readFieldEnd();
            }
            // The reply ended without a result or exception, so receiveEnd is called without a
            // value and the caller gets null rather than an error; callers must treat null as no
            // answer.
            receiveEnd();
            return null;
        }

        /**
         * 使用游客对外公众身份创建用户会话
         */
        public String createGuestSession(Long guestAppId) throws TSccException, TException {
            sendBegin("createGuestSession");
            // Checked before writing because writeI64 takes a primitive long, and unboxing a null
            // Long would throw NullPointerException; with null, field 1 is simply omitted.
            if (guestAppId != null) {
                // Row 0 of _META is an I64 header with id 1, matching the writeI64 below.
                oprot_.writeFieldBegin(_META[0][0]);
                oprot_.writeI64(guestAppId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    // The new session value arrives as a STRING in field 0; a field 0 of any other
                    // type is skipped and leads to a null return.
                    if (field.type == TType.STRING) {
                        String result = iprot_.readString();
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 获取身份会话本身的附加数据
         */
        public TSession getSession(TSessionDataOptions options) throws TSccException, TException {
            // The only argument is the options struct under row 5, id 1; passing null sends a
            // request with no fields before the stop marker.
            sendBegin("getSession");
            if (options != null) {
                oprot_.writeFieldBegin(_META[5][0]);
                options.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.STRUCT) {
                        // A fresh TSession is filled by its own read method from the input
                        // protocol before being handed to receiveEnd.
                        TSession result = new TSession();
                        result.read(iprot_);
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 读取会话中附加的属性数据
         */
        public Map<String, String> getSessionAttributes(Set<String> keys) throws TSccException, TException {
            sendBegin("getSessionAttributes");
            // A null set omits field 1, while an empty set is still sent as a SET header with size
            // 0 and no elements, so the two cases reach the server differently.
            if (keys != null) {
                oprot_.writeFieldBegin(_META[6][0]);
                {
                    // The header records element type STRING and the count from keys.size(), and
                    // every element follows in the set's iteration order; the count must equal the
                    // number of strings written, or the reader would misparse what follows.
                    oprot_.writeSetBegin(new TSet(TType.STRING, keys.size()));
                    for (String iter0 : keys) {
                        oprot_.writeString(iter0);
                    }
                    oprot_.writeSetEnd();
                }
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    // The map result is decoded only when field 0 has type MAP; the map header
                    // read next supplies the entry count that bounds the loop.
                    if (field.type == TType.MAP) {
                        Map<String, String> result;
                        {
                            TMap _map1 = iprot_.readMapBegin();
                            // Capacity is twice the entry count so the map should not need to
                            // resize while filling: for 3 entries, capacity 6 gives a table of 8
                            // whose resize threshold at the default load factor is 6.
                            // LinkedHashMap keeps the entries in wire order.
                            result = new LinkedHashMap<String, String>(_map1.size * 2);
                            for (int _i2 = 0; _i2 < _map1.size; ++_i2) {
                                String _key3;
                                String _val4;
                                // Each entry is a key string followed by its value string, so the
                                // two reads must stay in this order.
                                _key3 = iprot_.readString();
                                _val4 = iprot_.readString();
                                // If the wire repeats a key, put keeps the later value while the
                                // key keeps its first position in iteration order, so the map may
                                // hold fewer entries than the header announced.
                                result.put(_key3, _val4);
                            }
                            iprot_.readMapEnd();
                        }
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 获取简化的用户信息
         */
        public OUser getSimpleUser() throws TSccException, TException {
            // Takes no arguments, so the request holds nothing but the stop marker; the result is
            // an OUser struct read from field 0.
            sendBegin("getSimpleUser");
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.STRUCT) {
                        OUser result = new OUser();
                        result.read(iprot_);
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 获得用户信息
         */
        public TUser getUser(TUserDataOptions options) throws TSccException, TException {
            // Sends the options struct under row 21, id 1, and decodes field 0 as a TUser the same
            // way getSession decodes a TSession.
            sendBegin("getUser");
            if (options != null) {
                oprot_.writeFieldBegin(_META[21][0]);
                options.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.STRUCT) {
                        TUser result = new TUser();
                        result.read(iprot_);
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 获取用户的附加数据
         */
        public Map<String, String> getUserAttributes(Set<String> keys) throws TSccException, TException {
            // Mirrors getSessionAttributes in every step but writes its key set under row 25 and
            // names the getUserAttributes operation; a null set again omits the field, and an
            // empty one is sent with size 0.
            sendBegin("getUserAttributes");
            if (keys != null) {
                oprot_.writeFieldBegin(_META[25][0]);
                {
                    oprot_.writeSetBegin(new TSet(TType.STRING, keys.size()));
                    for (String iter5 : keys) {
                        oprot_.writeString(iter5);
                    }
                    oprot_.writeSetEnd();
                }
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.MAP) {
                        Map<String, String> result;
                        {
                            TMap _map6 = iprot_.readMapBegin();
                            // Same sizing as the session variant: 5 returned entries start the map
                            // at capacity 10, and the wire order of entries is preserved.
                            result = new LinkedHashMap<String, String>(_map6.size * 2);
                            for (int _i7 = 0; _i7 < _map6.size; ++_i7) {
                                String _key8;
                                String _val9;
                                _key8 = iprot_.readString();
                                _val9 = iprot_.readString();
                                result.put(_key8, _val9);
                            }
                            iprot_.readMapEnd();
                        }
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 敲打用户会话以维持会话活动
         */
        public void hitSession() throws TException {
            // Writes the request and returns without reading any reply, so no result or
            // TSccException from the server reaches the caller; accordingly only TException is
            // declared.
            sendBegin("hitSession");
            oprot_.writeFieldStop();
            sendEnd();

            // Returns straight after sendEnd; unlike every other method in Client, there is no
            // receiveBegin and receiveEnd pair for this call.
            return;
        }

        /**
         * 查询账号是否存在
         */
        public Boolean isCredentialExists(TCredential credential) throws TSccException, TException {
            // Sends the credential under row 20, id 1; a null credential still produces a call,
            // just with no field 1.
            sendBegin("isCredentialExists");
            if (credential != null) {
                oprot_.writeFieldBegin(_META[20][0]);
                credential.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.BOOL) {
                        // readBool gives a primitive boolean that is boxed into the result. If the
                        // reply lacks a BOOL field 0 the method returns null, and a caller that
                        // unboxes that to boolean gets a NullPointerException.
                        Boolean result = iprot_.readBool();
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 查询昵称是否存在
         */
        public Boolean isNickNameExists(Long currentUserId, String nickName) throws TSccException, TException {
            // Two independent optional arguments: the user id as I64 id 1 under row 28 position 0,
            // and the nickname as STRING id 2 under position 1; either can be omitted on its own.
            sendBegin("isNickNameExists");
            // Null-checked before writeI64 because unboxing a null Long would throw; for example,
            // a call with a null id and a set nickname sends only field 2.
            if (currentUserId != null) {
                oprot_.writeFieldBegin(_META[28][0]);
                oprot_.writeI64(currentUserId);
                oprot_.writeFieldEnd();
            }
            // The null check on the nickname keeps field 2 out of the request rather than passing
            // a null string to writeString.
            if (nickName != null) {
                oprot_.writeFieldBegin(_META[28][1]);
                oprot_.writeString(nickName);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.BOOL) {
                        Boolean result = iprot_.readBool();
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 列出用户的凭证信息
         */
        public Map<TCredentialType, TCredential> listCredentials() throws TSccException, TException {
            // No arguments; the reply's field 0 is a MAP from credential type to credential.
            sendBegin("listCredentials");
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    // Any field 0 that is not a MAP is skipped, leaving the method to return null
                    // at STOP.
                    if (field.type == TType.MAP) {
                        Map<TCredentialType, TCredential> result;
                        {
                            TMap _map10 = iprot_.readMapBegin();
                            result = new LinkedHashMap<TCredentialType, TCredential>(_map10.size * 2);
                            for (int _i11 = 0; _i11 < _map10.size; ++_i11) {
                                TCredentialType _key12;
                                TCredential _val13;
                                // Keys travel as I32 values and are turned into TCredentialType
                                // through findByValue; if two wire entries carry the same key
                                // value, the later credential replaces the earlier one under that
                                // key.
                                _key12 = TCredentialType.findByValue(iprot_.readI32());
                                // Each value is a full TCredential struct read in place, so the
                                // key read and the struct read must alternate exactly as the
                                // entries were written.
                                _val13 = new TCredential();
                                _val13.read(iprot_);
                                result.put(_key12, _val13);
                            }
                            iprot_.readMapEnd();
                        }
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 上报账号登录过的设备信息
         */
        public void logSessionTerminal(TTerminalEnvironment logInfo) throws TSccException, TException {
            // A void call: after the terminal info is sent under row 4, id 1, the reply is still
            // read so that a service error can be raised.
            sendBegin("logSessionTerminal");
            if (logInfo != null) {
                oprot_.writeFieldBegin(_META[4][0]);
                logInfo.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                // There is no case for field 0 in void calls; a field 0 in the reply falls to the
                // default branch and is skipped, and the call returns normally once STOP is
                // reached.
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 使用指定凭证进行用户认证获得用户会话
         */
        public String login(TCredential credential, Long accountId) throws TSccException, TException {
            // Sends the credential struct as id 1 and the account id as I64 id 2 from row 1; both
            // are optional on the wire, and the returned session value comes back as a STRING in
            // field 0.
            sendBegin("login");
            if (credential != null) {
                oprot_.writeFieldBegin(_META[1][0]);
                credential.write(oprot_);
                oprot_.writeFieldEnd();
            }
            // accountId is null-checked before writeI64 because unboxing null would throw; a null
            // accountId sends the credential alone.
            if (accountId != null) {
                oprot_.writeFieldBegin(_META[1][1]);
                oprot_.writeI64(accountId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.STRING) {
                        String result = iprot_.readString();
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 注销当前登录会话
         */
        public void logout() throws TSccException, TException {
            // Sends no arguments and waits for the reply; a return without exception means the
            // reply carried no error field before STOP.
            sendBegin("logout");
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 注册简单帐号凭证
         */
        public String registerAccount(TAccount register) throws TSccException, TException {
            // Sends the account struct under row 10, id 1, and returns the STRING in field 0, or
            // null if the reply carries none.
            sendBegin("registerAccount");
            if (register != null) {
                oprot_.writeFieldBegin(_META[10][0]);
                register.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.STRING) {
                        String result = iprot_.readString();
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 使用验证后的凭证创建一个缺省帐号
         */
        public String registerDefaultAccount(TCredential verifiedCredential) throws TSccException, TException {
            // Works like registerAccount but sends a TCredential under row 11, id 1; the returned
            // value is likewise a STRING from field 0.
            sendBegin("registerDefaultAccount");
            if (verifiedCredential != null) {
                oprot_.writeFieldBegin(_META[11][0]);
                verifiedCredential.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.STRING) {
                        String result = iprot_.readString();
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * 删除一个凭证
         */
        public void removeCredential(TCredential credential) throws TSccException, TException {
            // Sends the credential under row 16, id 1, and reads the reply only to surface a
            // TSccException; no value is returned.
            sendBegin("removeCredential");
            if (credential != null) {
                oprot_.writeFieldBegin(_META[16][0]);
                credential.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 删除会话中附加的属性数据
         */
        public void removeSessionAttributes(Set<String> keys) throws TSccException, TException {
            // Same set encoding as getSessionAttributes under row 8, but void: the reply is read
            // only for a possible exception.
            sendBegin("removeSessionAttributes");
            if (keys != null) {
                oprot_.writeFieldBegin(_META[8][0]);
                {
                    oprot_.writeSetBegin(new TSet(TType.STRING, keys.size()));
                    for (String iter14 : keys) {
                        oprot_.writeString(iter14);
                    }
                    oprot_.writeSetEnd();
                }
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 删除用户的附加属性数据
         */
        public void removeUserAttributes(Set<String> keys) throws TSccException, TException {
            // Sends the key set under row 27; an empty set is sent with size 0, whereas null
            // leaves the field out.
            sendBegin("removeUserAttributes");
            if (keys != null) {
                oprot_.writeFieldBegin(_META[27][0]);
                {
                    oprot_.writeSetBegin(new TSet(TType.STRING, keys.size()));
                    for (String iter15 : keys) {
                        oprot_.writeString(iter15);
                    }
                    oprot_.writeSetEnd();
                }
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 凭证重命名
         */
        public void renameCredential(TCredential credential, String verifyCode) throws TSccException, TException {
            // Sends the credential as STRUCT id 1 and the verification code as STRING id 2 from
            // row 17; each is omitted independently when null.
            sendBegin("renameCredential");
            if (credential != null) {
                oprot_.writeFieldBegin(_META[17][0]);
                credential.write(oprot_);
                oprot_.writeFieldEnd();
            }
            if (verifyCode != null) {
                oprot_.writeFieldBegin(_META[17][1]);
                oprot_.writeString(verifyCode);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 发送凭证验证码
         */
        public void sendCredentialVerifyCode(TCredential credential, Integer theCodeExpiresTime) throws TSccException, TException {
            // Row 14 pairs a STRUCT id 1 for the credential with an I32 id 2 for the expiry value;
            // the expiry is written as a plain 32-bit integer, with no unit conversion here.
            sendBegin("sendCredentialVerifyCode");
            if (credential != null) {
                oprot_.writeFieldBegin(_META[14][0]);
                credential.write(oprot_);
                oprot_.writeFieldEnd();
            }
            // theCodeExpiresTime is unboxed by writeI32 only after this null check; a null expiry
            // sends the credential alone.
            if (theCodeExpiresTime != null) {
                oprot_.writeFieldBegin(_META[14][1]);
                oprot_.writeI32(theCodeExpiresTime);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 设置会话附加属性数据
         */
        public void setSessionAttributes(Map<String, String> attributes) throws TSccException, TException {
            // Writes the attribute map under row 7 as a MAP field; null omits it, and an empty map
            // is sent with size 0.
            sendBegin("setSessionAttributes");
            if (attributes != null) {
                oprot_.writeFieldBegin(_META[7][0]);
                {
                    // The header fixes both key and value types as STRING and takes the count from
                    // attributes.size(), which must match the number of pairs written below.
                    oprot_.writeMapBegin(new TMap(TType.STRING, TType.STRING, attributes.size()));
                    // Entries go out as alternating key and value strings in entrySet order, the
                    // same pairing getSessionAttributes expects when it reads a map back.
                    for (Map.Entry<String, String> iter16 : attributes.entrySet()) {
                        oprot_.writeString(iter16.getKey());
                        oprot_.writeString(iter16.getValue());
                    }
                    oprot_.writeMapEnd();
                }
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 设置用户的附加属性数据
         */
        public void setUserAttributes(Map<String, String> attributes) throws TSccException, TException {
            // Same map encoding as setSessionAttributes, under row 26 and the setUserAttributes
            // operation name.
            sendBegin("setUserAttributes");
            if (attributes != null) {
                oprot_.writeFieldBegin(_META[26][0]);
                {
                    oprot_.writeMapBegin(new TMap(TType.STRING, TType.STRING, attributes.size()));
                    for (Map.Entry<String, String> iter17 : attributes.entrySet()) {
                        oprot_.writeString(iter17.getKey());
                        oprot_.writeString(iter17.getValue());
                    }
                    oprot_.writeMapEnd();
                }
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 修改密码 校验密码
         */
        public void updateAccountPassword(String oldPassword, String newPassword) throws TSccException, TException {
            // Both passwords are STRING fields from row 12, id 1 for the old and id 2 for the new;
            // the client sends them as given and checks neither.
            sendBegin("updateAccountPassword");
            // A null old password omits field 1 while field 2 is still sent, so the two arguments
            // reach the server independently.
            if (oldPassword != null) {
                oprot_.writeFieldBegin(_META[12][0]);
                oprot_.writeString(oldPassword);
                oprot_.writeFieldEnd();
            }
            if (newPassword != null) {
                oprot_.writeFieldBegin(_META[12][1]);
                oprot_.writeString(newPassword);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 更新凭证的扩展属性
         */
        public void updateCredentialAttributes(TCredential credential) throws TSccException, TException {
            // Sends the credential under row 19, id 1; the reply is read only for a TSccException.
            sendBegin("updateCredentialAttributes");
            if (credential != null) {
                oprot_.writeFieldBegin(_META[19][0]);
                credential.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 修改凭证
         */
        public void updateCredentialToken(TCredential credential) throws TSccException, TException {
            // Same shape as updateCredentialAttributes, with row 18 and the updateCredentialToken
            // operation name.
            sendBegin("updateCredentialToken");
            if (credential != null) {
                oprot_.writeFieldBegin(_META[18][0]);
                credential.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 更新用户信息
         */
        public void updateSimpleUser(OUser user) throws TSccException, TException {
            // Sends an OUser struct under row 24, id 1, the same type that getSimpleUser reads
            // back.
            sendBegin("updateSimpleUser");
            if (user != null) {
                oprot_.writeFieldBegin(_META[24][0]);
                user.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 更新用户信息
         */
        public void updateUser(TUser user, TUserDataOptions options) throws TSccException, TException {
            // Two STRUCT arguments from row 23: the user as id 1 and the options as id 2.
            sendBegin("updateUser");
            if (user != null) {
                oprot_.writeFieldBegin(_META[23][0]);
                user.write(oprot_);
                oprot_.writeFieldEnd();
            }
            // The options are optional on their own; with null options, only the user struct is
            // sent.
            if (options != null) {
                oprot_.writeFieldBegin(_META[23][1]);
                options.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * 验证身份会话有效性
         */
        public TSessionStatus validateSession() throws TSccException, TException {
            // No arguments; the status arrives as an I32 in field 0.
            sendBegin("validateSession");
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0:
                    if (field.type == TType.I32) {
                        // The integer is mapped through TSessionStatus.findByValue, and whatever
                        // that yields for the value is what receiveEnd receives.
                        TSessionStatus result = TSessionStatus.findByValue(iprot_.readI32());
                        return receiveEnd(result);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                case 1:
                    if (field.type == TType.STRUCT) {
                        TSccException ex = new TSccException();
                        ex.read(iprot_);
                        throw receiveEnd(ex);
                    } else {
                        TProtocolUtil.skip(iprot_, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field.type);
                }
                iprot_.readFieldEnd();
            }
            // Without a field 0 the status comes back as null, which the caller must handle
            // separately from any TSessionStatus value.
            receiveEnd();
            return null;
        }

    }

    /**
     * Callback-based counterpart of Iface: each method takes the same arguments plus an
     * AsyncMethodCallback typed to the result, and returns a Future of that type, with void
     * operations using Future<Void>. Only TException is declared on these methods.
     */
    public static interface AsyncIface {

        /**
         * 创建凭证
         */
        public java.util.concurrent.Future<Long> createCredential(TCredential credential, AsyncMethodCallback<Long> resultHandler) throws
                                                                                                                                  TException;

        /**
         * 使用游客对外公众身份创建用户会话
         */
        public java.util.concurrent.Future<String> createGuestSession(Long guestAppId, AsyncMethodCallback<String> resultHandler) throws
                                                                                                                                   TException;

        /**
         * 获取身份会话本身的附加数据
         */
        public java.util.concurrent.Future<TSession> getSession(TSessionDataOptions options, AsyncMethodCallback<TSession> resultHandler) throws
                                                                                                                                          TException;

        /**
         * 读取会话中附加的属性数据
         */
        public java.util.concurrent.Future<Map<String, String>> getSessionAttributes(Set<String> keys, AsyncMethodCallback<Map<String, String>> resultHandler) throws
                                                                                                                                                               TException;

        /**
         * 获取简化的用户信息
         */
        public java.util.concurrent.Future<OUser> getSimpleUser(AsyncMethodCallback<OUser> resultHandler) throws
                                                                                                          TException;

        /**
         * 获得用户信息
         */
        public java.util.concurrent.Future<TUser> getUser(TUserDataOptions options, AsyncMethodCallback<TUser> resultHandler) throws
                                                                                                                              TException;

        /**
         * 获取用户的附加数据
         */
        public java.util.concurrent.Future<Map<String, String>> getUserAttributes(Set<String> keys, AsyncMethodCallback<Map<String, String>> resultHandler) throws
                                                                                                                                                           TException;

        /**
         * 敲打用户会话以维持会话活动
         */
        public java.util.concurrent.Future<Void> hitSession(AsyncMethodCallback<Void> resultHandler) throws
                                                                                                    TException;

        /**
         * 查询账号是否存在
         */
        public java.util.concurrent.Future<Boolean> isCredentialExists(TCredential credential, AsyncMethodCallback<Boolean> resultHandler) throws
                                                                                                                                              TException;

        /**
         * 查询昵称是否存在
         */
        public java.util.concurrent.Future<Boolean> isNickNameExists(Long currentUserId, String nickName, AsyncMethodCallback<Boolean> resultHandler) throws
                                                                                                                                                            TException;

        /**
         * 列出用户的凭证信息
         */
        public java.util.concurrent.Future<Map<TCredentialType, TCredential>> listCredentials(AsyncMethodCallback<Map<TCredentialType, TCredential>> resultHandler) throws
                                                                                                                                                                     TException;

        /**
         * 上报账号登录过的设备信息
         */
        public java.util.concurrent.Future<Void> logSessionTerminal(TTerminalEnvironment logInfo, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                          TException;

        /**
         * 使用指定凭证进行用户认证获得用户会话
         */
        public java.util.concurrent.Future<String> login(TCredential credential, Long accountId, AsyncMethodCallback<String> resultHandler) throws
                                                                                                                                            TException;

        /**
         * 注销当前登录会话
         */
        public java.util.concurrent.Future<Void> logout(AsyncMethodCallback<Void> resultHandler) throws
                                                                                                 TException;

        /**
         * 注册简单帐号凭证
         */
        public java.util.concurrent.Future<String> registerAccount(TAccount register, AsyncMethodCallback<String> resultHandler) throws
                                                                                                                                 TException;

        /**
         * 使用验证后的凭证创建一个缺省帐号
         */
        public java.util.concurrent.Future<String> registerDefaultAccount(TCredential verifiedCredential, AsyncMethodCallback<String> resultHandler) throws
                                                                                                                                                            TException;

        /**
         * 删除一个凭证
         */
        public java.util.concurrent.Future<Void> removeCredential(TCredential credential, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                 TException;

        /**
         * 删除会话中附加的属性数据
         */
        public java.util.concurrent.Future<Void> removeSessionAttributes(Set<String> keys, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                    TException;

        /**
         * 删除用户的附加属性数据
         */
        public java.util.concurrent.Future<Void> removeUserAttributes(Set<String> keys, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                TException;

        /**
         * 凭证重命名
         */
        public java.util.concurrent.Future<Void> renameCredential(TCredential credential, String verifyCode, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                                      TException;

        /**
         * 发送凭证验证码
         */
        public java.util.concurrent.Future<Void> sendCredentialVerifyCode(TCredential credential, Integer theCodeExpiresTime, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                                                         TException;

        /**
         * 设置会话附加属性数据
         */
        public java.util.concurrent.Future<Void> setSessionAttributes(Map<String, String> attributes, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                               TException;

        /**
         * 设置用户的附加属性数据
         */
        public java.util.concurrent.Future<Void> setUserAttributes(Map<String, String> attributes, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                           TException;

        /**
         * 修改密码 校验密码
         */
        public java.util.concurrent.Future<Void> updateAccountPassword(String oldPassword, String newPassword, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                                         TException;

        /**
         * 更新凭证的扩展属性
         */
        public java.util.concurrent.Future<Void> updateCredentialAttributes(TCredential credential, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                                TException;

        /**
         * 修改凭证
         */
        public java.util.concurrent.Future<Void> updateCredentialToken(TCredential credential, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                     TException;

        /**
         * 更新用户信息
         */
        public java.util.concurrent.Future<Void> updateSimpleUser(OUser user, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                      TException;

        /**
         * 更新用户信息
         */
        public java.util.concurrent.Future<Void> updateUser(TUser user, TUserDataOptions options, AsyncMethodCallback<Void> resultHandler) throws
                                                                                                                                          TException;

        /**
         * 验证身份会话有效性
         */
        public java.util.concurrent.Future<TSessionStatus> validateSession(AsyncMethodCallback<TSessionStatus> resultHandler) throws
                                                                                                                             TException;

    }

    /**
     * META Data will by used at runtime, DO NOT MODIFY IT
     */
    public static TField[][] _META = new TField[][] {
        {
            new TField(TType.I64, 1)
        }, // createGuestSession
        {
            new TField(TType.STRUCT, 1), new TField(TType.I64, 2)
        }, // login
        {},
        {},
        {
            new TField(TType.STRUCT, 1)
        }, // logSessionTerminal
        {
            new TField(TType.STRUCT, 1)
        }, // getSession
        {
            new TField(TType.SET, 1)
        }, // getSessionAttributes
        {
            new TField(TType.MAP, 1)
        }, // setSessionAttributes
        {
            new TField(TType.SET, 1)
        }, // removeSessionAttributes
        {},
        {
            new TField(TType.STRUCT, 1)
        }, // registerAccount
        {
            new TField(TType.STRUCT, 1)
        }, // registerDefaultAccount
        {
            new TField(TType.STRING, 1), new TField(TType.STRING, 2)
        }, // updateAccountPassword
        {},
        {
            new TField(TType.STRUCT, 1), new TField(TType.I32, 2)
        }, // sendCredentialVerifyCode
        {
            new TField(TType.STRUCT, 1)
        }, // createCredential
        {
            new TField(TType.STRUCT, 1)
        }, // removeCredential
        {
            new TField(TType.STRUCT, 1), new TField(TType.STRING, 2)
        }, // renameCredential
        {
            new TField(TType.STRUCT, 1)
        }, // updateCredentialToken
        {
            new TField(TType.STRUCT, 1)
        }, // updateCredentialAttributes
        {
            new TField(TType.STRUCT, 1)
        }, // isCredentialExists
        {
            new TField(TType.STRUCT, 1)
        }, // getUser
        {},
        {
            new TField(TType.STRUCT, 1), new TField(TType.STRUCT, 2)
        }, // updateUser
        {
            new TField(TType.STRUCT, 1)
        }, // updateSimpleUser
        {
            new TField(TType.SET, 1)
        }, // getUserAttributes
        {
            new TField(TType.MAP, 1)
        }, // setUserAttributes
        {
            new TField(TType.SET, 1)
        }, // removeUserAttributes
        {
            new TField(TType.I64, 1), new TField(TType.STRING, 2)
        }, // isNickNameExists
    };

}
