/*
 * Client-side stubs for five remote calls over Apache Thrift: syncChatters, syncMessage,
 * syncNewMessage, syncHistoryMessage and deleteChatter. Iface declares the blocking form of each
 * call, AsyncIface a callback form that returns a Future, and Client implements Iface. Each Client
 * call first writes its arguments in send_x, using the field ids and wire types from the shared
 * _META table. It then blocks in recv_x until the reply is decoded, so one call's send and receive
 * run back to back on the Client's single protocol. In a reply, field 0 carries the result struct
 * and field 1 a TSccException, which is rethrown to the caller.
 */
package com.belnevia.scc.api.open.im;

import com.belnevia.scc.api.type.TSccException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class OImService
{
    /**
     * Argument field descriptors with one row per call, indexed as _META[row][argument position],
     * where each TField pairs a wire type with a field id starting at 1. Row 0 serves
     * syncChatters, row 1 syncMessage, row 2 syncHistoryMessage, row 3 deleteChatter and row 4
     * syncNewMessage, so rows 2 and 4 share the same STRING, STRING, I64 layout. The array is
     * public and not final, so changing any entry changes what every Client writes.
     */
    public static TField[][] _META = {
            new TField[] {
                    new TField(TType.STRING, 1),
                    new TField(TType.I64, 2)
            },
            new TField[] {
                    new TField(TType.STRING, 1),
                    new TField(TType.STRING, 2),
                    new TField(TType.I16, 3)
            },
            new TField[] {
                    new TField(TType.STRING, 1),
                    new TField(TType.STRING, 2),
                    new TField(TType.I64, 3)
            },
            new TField[] {
                    new TField(TType.STRING, 1),
                    new TField(TType.STRING, 2)
            },
            new TField[] {
                    new TField(TType.STRING, 1),
                    new TField(TType.STRING, 2),
                    new TField(TType.I64, 3)
            }
    };

    /**
     * Callback-style counterparts of Iface: each method takes the same arguments plus an
     * AsyncMethodCallback and returns a Future of the same result type, with Void for
     * deleteChatter.
     */
    public static interface AsyncIface
    {
        Future<TImChatterPage> syncChatters(String userId, Long updateTime, AsyncMethodCallback<TImChatterPage> asyncMethodCallback) throws TException;

        Future<TImPage> syncMessage(String sessionId, String senderId, Short offset, AsyncMethodCallback<TImPage> asyncMethodCallback) throws TException;

        Future<TImPage> syncNewMessage(String userId, String sessionId, Long updateTime, AsyncMethodCallback<TImPage> asyncMethodCallback) throws TException;

        Future<TImPage> syncHistoryMessage(String userId, String sessionId, Long updateTime, AsyncMethodCallback<TImPage> asyncMethodCallback) throws TException;

        Future<Void> deleteChatter(String senderId, String chatterId, AsyncMethodCallback<Void> asyncMethodCallback) throws TException;
    }

    /**
     * Blocking form of the service. Every call except deleteChatter returns a page struct. Every
     * call can throw TSccException, decoded from field 1 of the reply, as well as TException for
     * transport or protocol failures.
     */
    public static interface Iface
    {
        TImChatterPage syncChatters(String userId, Long updateTime) throws TSccException, TException;

        TImPage syncMessage(String sessionId, String senderId, Short offset) throws TSccException, TException;

        TImPage syncNewMessage(String userId, String sessionId, Long updateTime) throws TSccException, TException;

        TImPage syncHistoryMessage(String userId, String sessionId, Long updateTime) throws TSccException, TException;

        void deleteChatter(String senderId, String chatterId) throws TSccException, TException;
    }

    /**
     * Synchronous Iface implementation in which each public method is a send_ then recv_ pair over
     * the protocol given to the constructor.
     */
    public static class Client extends TServiceClient implements
            Iface
    {
        public Client ( TProtocol protocol )
        {
            // The one protocol is passed as both input and output, so requests and replies go
            // through the same object.
            super(protocol, protocol);
        }

        @Override
        public TImChatterPage syncChatters ( String userId, Long updateTime ) throws TSccException, TException
        {
            // Sending finishes before the reply is read. The caller gets the decoded page, or null
            // when the reply holds neither field 0 nor field 1 as a struct.
            send_syncChatters(userId, updateTime);
            return recv_syncChatters();
        }

        private void send_syncChatters ( String userId, Long updateTime ) throws TException
        {
            // sendBegin gets the method name before any argument field is written, and sendEnd
            // runs only after the stop marker, so the argument fields always sit between the two.
            sendBegin("syncChatters");
            // A null argument is left off the wire entirely rather than sent as an empty value.
            // For example, syncChatters("u1", null) writes only STRING field 1 "u1", followed by
            // the stop marker.
            if (userId != null) {
                oprot_.writeFieldBegin(_META[0][0]);
                oprot_.writeString(userId);
                oprot_.writeFieldEnd();
            }
            if (updateTime != null) {
                oprot_.writeFieldBegin(_META[0][1]);
                oprot_.writeI64(updateTime);
                oprot_.writeFieldEnd();
            }
            // The stop marker ends the argument struct; it is written even when both arguments
            // were null and nothing else was sent.
            oprot_.writeFieldStop();
            sendEnd();
        }

        private TImChatterPage recv_syncChatters () throws TSccException, TException
        {
            // Reads reply fields one at a time until STOP. Field 0 holds the result and field 1 a
            // TSccException; any other id is skipped, as is either of these ids when it arrives
            // with a type other than STRUCT.
            receiveBegin();
            // Created before the loop, but it is only filled and returned if field 0 arrives as a
            // STRUCT.
            TImChatterPage _result = new TImChatterPage();
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                // Dispatch is by id alone; the type test inside each case keeps a reply that uses
                // the right id with the wrong type from being decoded as a struct.
                switch (_field.id) {
                    case 0:
                        if (_field.type == TType.STRUCT) {
                            _result.read(iprot_);
                            // Returns as soon as the result is decoded, so any later fields in the
                            // reply are not read here; receiveEnd's return value is what the
                            // caller receives.
                            return receiveEnd(_result);
                        } else {
                            TProtocolUtil.skip(iprot_, _field.type);
                        }
                        break;

                    case 1:
                        if (_field.type == TType.STRUCT) {
                            TSccException _exception = new TSccException();
                            _exception.read(iprot_);
                            // The decoded exception, as handed back by receiveEnd, is thrown to
                            // the caller instead of a result being returned.
                            throw receiveEnd(_exception);
                        } else {
                            TProtocolUtil.skip(iprot_, _field.type);
                        }
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, _field.type);
                }
                // Closes each field that did not end the call before the next one is read.
                iprot_.readFieldEnd();
            }
            // Reached only when STOP arrives without a result struct or an exception, for example
            // an empty reply; the caller then gets null.
            receiveEnd();
            return null;
        }

        @Override
        public TImPage syncMessage ( String sessionId, String senderId, Short offset ) throws TSccException, TException
        {
            send_syncMessage(sessionId, senderId, offset);
            return recv_syncMessage();
        }

        /**
         * Uses row 1 of _META, which gives ids 1, 2 and 3 with types STRING, STRING and I16. For
         * example, syncMessage("s1", null, (short) 20) writes field 1 and field 3 only.
         */
        private void send_syncMessage ( String sessionId, String senderId, Short offset ) throws TException
        {
            sendBegin("syncMessage");
            if (sessionId != null) {
                oprot_.writeFieldBegin(_META[1][0]);
                oprot_.writeString(sessionId);
                oprot_.writeFieldEnd();
            }
            if (senderId != null) {
                oprot_.writeFieldBegin(_META[1][1]);
                oprot_.writeString(senderId);
                oprot_.writeFieldEnd();
            }
            if (offset != null) {
                oprot_.writeFieldBegin(_META[1][2]);
                // offset is unboxed and written as a 16-bit value; a null offset never reaches
                // this line.
                oprot_.writeI16(offset);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        /**
         * Same reply handling as recv_syncChatters, except that field 0 is decoded into a TImPage.
         */
        private TImPage recv_syncMessage () throws TSccException, TException
        {
            receiveBegin();
            TImPage _result = new TImPage();
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                    case 0:
                        if (_field.type == TType.STRUCT) {
                            _result.read(iprot_);
                            return receiveEnd(_result);
                        } else {
                            TProtocolUtil.skip(iprot_, _field.type);
                        }
                        break;

                    case 1:
                        if (_field.type == TType.STRUCT) {
                            TSccException _exception = new TSccException();
                            _exception.read(iprot_);
                            throw receiveEnd(_exception);
                        } else {
                            TProtocolUtil.skip(iprot_, _field.type);
                        }
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, _field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        @Override
        public TImPage syncNewMessage ( String senderId, String sessionId, Long updateTime ) throws TSccException, TException
        {
            send_syncNewMessage(senderId, sessionId, updateTime);
            return recv_syncNewMessage();
        }

        /**
         * Takes its descriptors from _META row 4. The first argument goes out as STRING field 1,
         * the second as STRING field 2, and updateTime as I64 field 3.
         */
        private void send_syncNewMessage ( String senderId, String sessionId, Long updateTime ) throws TException
        {
            sendBegin("syncNewMessage");
            if (senderId != null) {
                oprot_.writeFieldBegin(_META[4][0]);
                oprot_.writeString(senderId);
                oprot_.writeFieldEnd();
            }
            if (sessionId != null) {
                oprot_.writeFieldBegin(_META[4][1]);
                oprot_.writeString(sessionId);
                oprot_.writeFieldEnd();
            }
            if (updateTime != null) {
                oprot_.writeFieldBegin(_META[4][2]);
                // updateTime is unboxed and written as a 64-bit value.
                oprot_.writeI64(updateTime);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        /**
         * A field 0 STRUCT becomes the TImPage and a field 1 STRUCT is thrown as TSccException; if
         * neither arrives, the method returns null.
         */
        private TImPage recv_syncNewMessage () throws TSccException, TException
        {
            receiveBegin();
            TImPage _result = new TImPage();
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                    case 0:
                        if (_field.type == TType.STRUCT) {
                            _result.read(iprot_);
                            return receiveEnd(_result);
                        } else {
                            TProtocolUtil.skip(iprot_, _field.type);
                        }
                        break;

                    case 1:
                        if (_field.type == TType.STRUCT) {
                            TSccException _exception = new TSccException();
                            _exception.read(iprot_);
                            throw receiveEnd(_exception);
                        } else {
                            TProtocolUtil.skip(iprot_, _field.type);
                        }
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, _field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        @Override
        public TImPage syncHistoryMessage ( String senderId, String sessionId, Long updateTime ) throws TSccException, TException
        {
            send_syncHistoryMessage(senderId, sessionId, updateTime);
            return recv_syncHistoryMessage();
        }

        /**
         * Uses _META row 2, which has the same ids and types as row 4. The request body therefore
         * matches syncNewMessage's, and only the method name passed to sendBegin tells the two
         * calls apart.
         */
        private void send_syncHistoryMessage ( String senderId, String sessionId, Long updateTime ) throws TException
        {
            sendBegin("syncHistoryMessage");
            if (senderId != null) {
                oprot_.writeFieldBegin(_META[2][0]);
                oprot_.writeString(senderId);
                oprot_.writeFieldEnd();
            }
            if (sessionId != null) {
                oprot_.writeFieldBegin(_META[2][1]);
                oprot_.writeString(sessionId);
                oprot_.writeFieldEnd();
            }
            if (updateTime != null) {
                oprot_.writeFieldBegin(_META[2][2]);
                oprot_.writeI64(updateTime);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        /**
         * Decodes exactly like recv_syncNewMessage: a TImPage from field 0, a thrown TSccException
         * from field 1, or null if neither arrives.
         */
        private TImPage recv_syncHistoryMessage () throws TSccException, TException
        {
            receiveBegin();
            TImPage _result = new TImPage();
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                    case 0:
                        if (_field.type == TType.STRUCT) {
                            _result.read(iprot_);
                            return receiveEnd(_result);
                        } else {
                            TProtocolUtil.skip(iprot_, _field.type);
                        }
                        break;

                    case 1:
                        if (_field.type == TType.STRUCT) {
                            TSccException _exception = new TSccException();
                            _exception.read(iprot_);
                            throw receiveEnd(_exception);
                        } else {
                            TProtocolUtil.skip(iprot_, _field.type);
                        }
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, _field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        @Override
        public void deleteChatter ( String senderId, String chatterId ) throws TSccException, TException
        {
            send_deleteChatter(senderId, chatterId);
            // No value comes back; the call completes normally unless the reply carries a
            // TSccException or the transport or protocol fails.
            recv_deleteChatter();
        }

        private void send_deleteChatter ( String senderId, String chatterId ) throws TException
        {
            // Row 3 of _META: senderId goes out as STRING field 1 and chatterId as STRING field 2.
            sendBegin("deleteChatter");
            if (senderId != null) {
                oprot_.writeFieldBegin(_META[3][0]);
                oprot_.writeString(senderId);
                oprot_.writeFieldEnd();
            }
            if (chatterId != null) {
                oprot_.writeFieldBegin(_META[3][1]);
                oprot_.writeString(chatterId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        private void recv_deleteChatter () throws TSccException, TException
        {
            // There is no case for field 0 here. Any result field, like any other non-exception
            // field, is skipped, and the method returns after receiveEnd once STOP is read.
            receiveBegin();
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                    case 1:
                        if (_field.type == TType.STRUCT) {
                            TSccException _exception = new TSccException();
                            _exception.read(iprot_);
                            throw receiveEnd(_exception);
                        } else {
                            TProtocolUtil.skip(iprot_, _field.type);
                        }
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, _field.type);
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
        }
    }
}
