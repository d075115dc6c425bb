/*
 * Client side of a poster service with two blocking calls: query sends a query struct and data
 * options and returns a TPosterPage, and addPosterView sends one file id and returns nothing. Each
 * call writes its non-null arguments as fields described by the shared _META table between
 * sendBegin and sendEnd. It then reads reply fields between receiveBegin and receiveEnd until a
 * STOP marker. Field 0 carries the result, field 1 a TSccException to throw, and anything else is
 * skipped.
 */
package com.belnevia.scc.api.open.poster;

import com.belnevia.scc.api.internal.poster.TPosterDataOptions;
import com.belnevia.scc.api.internal.poster.TPosterPage;
import com.belnevia.scc.api.internal.poster.TPosterQuery;
import com.belnevia.scc.api.type.TSccException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class OPosterService {

    public static class Client extends TServiceClient implements Iface {

        /**
         * Passes one protocol as both input and output, so a call's request is written to, and its
         * reply read from, the same protocol.
         */
        public Client(TProtocol prot) {
            super(prot, prot);
        }

        public TPosterPage query(TPosterQuery query, TPosterDataOptions options)
                throws TSccException, TException {
            sendBegin("query");
            // A null argument writes no field at all, so the receiver sees it as absent rather
            // than empty; query's two arguments go out as field ids 1 and 2 from _META row 0.
            if (query != null) {
                oprot_.writeFieldBegin(OPosterService._META[0][0]);
                query.write(oprot_);
                oprot_.writeFieldEnd();
            }
            if (options != null) {
                oprot_.writeFieldBegin(OPosterService._META[0][1]);
                options.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            TPosterPage _result = null;
            // Reply fields are handled in arrival order: a struct in field 0 is returned and a
            // struct in field 1 is thrown, both at once through receiveEnd. A wrong-typed field 0
            // or 1, or any other id, is skipped so the stream stays aligned for the next field.
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                case 0:
                    if (_field.type == TType.STRUCT) {
                        _result = new TPosterPage();
                        _result.read(iprot_);
                        return receiveEnd(_result);
                    } else {
                        TProtocolUtil.skip(iprot_, _field.type);
                    }
                    break;
                case 1:
                    if (_field.type == TType.STRUCT) {
                        TSccException _error = new TSccException();
                        _error.read(iprot_);
                        throw receiveEnd(_error);
                    } else {
                        TProtocolUtil.skip(iprot_, _field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, _field.type);
                }
                iprot_.readFieldEnd();
            }
            // Reached only when STOP arrives before a usable field 0 or 1, in which case the call
            // returns null instead of failing.
            receiveEnd();

            return _result;
        }

        public void addPosterView(Long fileId) throws TSccException,
                TException {
            sendBegin("addPosterView");
            if (fileId != null) {
                oprot_.writeFieldBegin(OPosterService._META[1][0]);
                oprot_.writeI64(fileId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            // Success carries no payload, so only field 1 matters: an error struct there is
            // thrown, every other field is skipped, and a bare STOP returns normally.
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                case 1:
                    if (_field.type == TType.STRUCT) {
                        TSccException _error = new TSccException();
                        _error.read(iprot_);
                        throw receiveEnd(_error);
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

            return;
        }

    }

    public static interface Iface {

        public TPosterPage query(TPosterQuery query, TPosterDataOptions options)
                throws TSccException, TException;

        public void addPosterView(Long fileId) throws TSccException,
                TException;

    }

    public static interface AsyncIface {

        public Future<TPosterPage> query(TPosterQuery query,
                TPosterDataOptions options,
                AsyncMethodCallback<TPosterPage> resultHandler)
                throws TException;

        public Future<Void> addPosterView(Long fileId,
                AsyncMethodCallback<Void> resultHandler) throws TException;

    }

    /**
     * Argument descriptors by row: row 0 holds query's struct fields with ids 1 and 2, and row 1
     * holds addPosterView's I64 field with id 1.
     */
    public static TField[][] _META = {{
            new TField(TType.STRUCT, 1), new TField(TType.STRUCT, 2)
    }, {
            new TField(TType.I64, 1)
    }};

}
