/*
 * Client stub for an image-list service over Thrift protocols, with a blocking Iface and a
 * callback-style AsyncIface for its two calls. Each Client call writes its arguments as a struct
 * of optional fields whose types and ids come from the _META table, and it leaves out null
 * arguments. queryImageItemList then reads a reply struct in which field 0 holds the
 * TImageItemPage result and field 1 a TSccException. hitImage sends a map of i64 pairs, a device
 * id and a version, and returns without reading anything back.
 */
package com.belnevia.scc.api.center.open.imagelist;

import java.util.Map;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class OImageListService {

    public interface Iface {
        /**
         * 根据图片列表来查询图片
         */
        public TImageItemPage queryImageItemList(TImageItemQuery idQuery) throws com.belnevia.scc.api.type.TSccException, org.apache.thrift.TException;

        /**
         * 点击图片
         */
        public void hitImage(Map<Long,Long> hits, String deviceId, Integer version) throws org.apache.thrift.TException;

    }

    public interface AsyncIface {
        public java.util.concurrent.Future<TImageItemPage> queryImageItemList(TImageItemQuery idQuery,org.apache.thrift.async.AsyncMethodCallback<TImageItemPage> _cb) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> hitImage(Map<Long,Long> hits, String deviceId, Integer version,org.apache.thrift.async.AsyncMethodCallback<Void> _cb) throws org.apache.thrift.TException;

    }

    public static class Client extends org.apache.thrift.TServiceClient implements Iface {

        /**
         * @param prot this is both input and output protocol.
         */
        public Client(org.apache.thrift.protocol.TProtocol prot) {
            super(prot, prot);
        }

        /**
         * 根据图片列表来查询图片
         */
        public TImageItemPage queryImageItemList(TImageItemQuery idQuery) throws  com.belnevia.scc.api.type.TSccException, org.apache.thrift.TException {
            sendBegin("queryImageItemList");

            // A null query is left out entirely, so the request holds only the stop marker and the
            // server sees no argument.
            if (idQuery != null) {
                oprot_.writeFieldBegin(OImageListService._META[0][0]);
                idQuery.write(oprot_);
                oprot_.writeFieldEnd();
            }

            // write struct end
            oprot_.writeFieldStop();

            sendEnd();

            receiveBegin();

            // Reads reply fields until STOP. A struct in field 0 or 1 ends the call at once by
            // returning or throwing, before readFieldEnd and receiveEnd run.
            while (true) {
                TField tfield = iprot_.readFieldBegin();

                if (tfield.type == TType.STOP) {
                    break;
                }

                switch (tfield.id) {
                    case 0: // 返回值
                        if(tfield.type == org.apache.thrift.protocol.TType.STRUCT){
                            TImageItemPage _result = new TImageItemPage();
                            _result.read(iprot_);
                            return _result;
                        } else {
                            // A field 0 with a non-struct type is skipped, and the loop goes on
                            // looking for other fields.
                            TProtocolUtil.skip(iprot_, tfield.type);
                        }
                        break;

                    case 1: // 异常
                        if(tfield.type == org.apache.thrift.protocol.TType.STRUCT){
                            com.belnevia.scc.api.type.TSccException _ex = new com.belnevia.scc.api.type.TSccException();
                            _ex.read(iprot_);
                            throw _ex;
                        } else {
                            TProtocolUtil.skip(iprot_, tfield.type);
                        }
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, tfield.type);
                        break;
                }

                iprot_.readFieldEnd();
            }

            receiveEnd();
            // Reached only when no struct arrived in field 0 or 1, for example an empty reply, so
            // callers must be ready for null.
            return null;
        }
        /**
         * 点击图片
         */
        public void hitImage(Map<Long,Long> hits, String deviceId, Integer version) throws org.apache.thrift.TException {
            sendBegin("hitImage");

            if (hits != null) {
                oprot_.writeFieldBegin(OImageListService._META[1][0]);
                // The header fixes i64 keys, i64 values and the entry count. For example, two
                // entries give TMap(I64, I64, 2) followed by four writeI64 calls, and null keys or
                // values fail on unboxing.
                oprot_.writeMapBegin(new org.apache.thrift.protocol.TMap(TType.I64, TType.I64, hits.size()));
                for (Map.Entry<Long, Long> tmpEntry9 : hits.entrySet()) {
                    oprot_.writeI64(tmpEntry9.getKey());
                    oprot_.writeI64(tmpEntry9.getValue());
                }
                oprot_.writeMapEnd();
                oprot_.writeFieldEnd();
            }

            // Like hits, deviceId and version are omitted when null rather than sent as empty
            // values.
            if (deviceId != null) {
                oprot_.writeFieldBegin(OImageListService._META[1][1]);
                oprot_.writeString(deviceId);
                oprot_.writeFieldEnd();
            }

            if (version != null) {
                oprot_.writeFieldBegin(OImageListService._META[1][2]);
                oprot_.writeI32(version);
                oprot_.writeFieldEnd();
            }

            // write struct end
            oprot_.writeFieldStop();

            // No receive step follows, so the call finishes once the request is sent and reports
            // nothing from the server.
            sendEnd();
        }

    }
    /**
     * Row 0 describes queryImageItemList's one argument and row 1 hitImage's three, in order. Each
     * TField pairs a wire type with a field id that the server must number the same way.
     */
    public static TField[][] _META = new TField[][] {
        new TField[] {
            new TField(TType.STRUCT, 1)
        },
        new TField[] {
            new TField(TType.MAP, 1),
            new TField(TType.STRING, 2),
            new TField(TType.I32, 3)
        }
    };
}
