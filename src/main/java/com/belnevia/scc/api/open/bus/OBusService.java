/*
 * Declares the bus service's calls twice: once as a blocking interface and once as a callback
 * interface that returns futures. It also provides a blocking client that turns each call into one
 * request and reads one reply over a Thrift protocol. Each Client method takes its argument field
 * descriptors from the shared _META table by a fixed row number and writes only the arguments that
 * are non-null. It then scans the reply until the stop marker for a result or a TSccException. A
 * method with a result returns null when the reply holds neither a result nor an exception of the
 * expected wire type.
 */
package com.belnevia.scc.api.open.bus;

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
 * Holder class with no instance members of its own: it groups the two interfaces, the Client and
 * the static _META descriptor table that Client reads when it writes arguments.
 */
public class OBusService {

    /**
     * Blocking contract that Client implements. Every argument is a boxed type, so callers may
     * pass null; Client then leaves that field out of the request instead of sending a default
     * such as zero. Methods that return a value may return null, which happens when the reply
     * holds neither a result nor an error.
     */
    public interface Iface {

        /**
         * Client sends lineId, score and content as three separate optional fields and returns the
         * TLineAssessing the server replies with. It throws TSccException when the reply carries
         * one.
         */
        public TLineAssessing assessing(Long lineId, Integer score, String content) throws TSccException, TException;

        /**
         * Has no result. Client returns normally unless the reply holds a TSccException struct,
         * and any result field in the reply is skipped.
         */
        public void collect(Long lineId) throws TSccException, TException;

        public TLine getLine(Long id, TBusDataOptions options) throws TSccException, TException;

        /**
         * runTime is an enum, and Client sends it as its integer value from getValue(), not by
         * name.
         */
        public List<TLine> getLines(TLineRunTime runTime, String name, Long cityId) throws TSccException, TException;

        public TReservation getReservation(Long id) throws TSccException, TException;

        public TBusIndex index() throws TSccException, TException;

        public TCarPage queryCars(Long id, Long updateTime) throws TSccException, TException;

        public TCollectPage queryCollectLine(Long lastId, Long count) throws TSccException, TException;

        /**
         * Client returns a LinkedHashMap, so iterating the result follows the order in which the
         * entries arrived on the wire.
         */
        public Map<Long, String> queryDirections(String cityName, Long cityId, Long directionId) throws TSccException, TException;

        public List<TLine> queryDriverLines() throws TSccException, TException;

        public TLineAssessingPage queryLineAssessing(TLineAssessingQuery lineAssessingQuery) throws TSccException, TException;

        public TLinePage queryLines(TLineQuery lineQuery) throws TSccException, TException;

        public TLineAssessingPage queryMyAssessing(TLineAssessingQuery lineAssessingQuery) throws TSccException, TException;

        public List<TReservationDate> queryReservationDate(Long lineId, TLineRunTime lineRuntime) throws TSccException, TException;

        public TReservationPage queryReservations(Long lastId, Long count) throws TSccException, TException;

        /**
         * Takes no arguments, so the request Client sends carries nothing but the end-of-arguments
         * marker.
         */
        public List<TReservation> refresh() throws TSccException, TException;

        public void reportDrivingRecord(Long reservationId, Double latitude, Double longitude) throws TSccException, TException;

        public void reservation(Long lineId, Long reservationDateId) throws TSccException, TException;

        public List<String> suggest(String name) throws TSccException, TException;

        public void uncollect(Long lineId) throws TSccException, TException;

    }

    /**
     * Callback form of the same operations. Each method takes the blocking method's arguments plus
     * an AsyncMethodCallback typed like its result, and returns a Future of that type. The
     * operations that return nothing use Void. Only TException is declared here.
     */
    public interface AsyncIface {

        public Future<TLineAssessing> assessing(Long lineId, Integer score, String content, AsyncMethodCallback<TLineAssessing> resultHandler) throws TException;

        public Future<Void> collect(Long lineId, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<TLine> getLine(Long id, TBusDataOptions options, AsyncMethodCallback<TLine> resultHandler) throws TException;

        public Future<List<TLine>> getLines(TLineRunTime runTime, String name, Long cityId, AsyncMethodCallback<List<TLine>> resultHandler) throws TException;

        public Future<TReservation> getReservation(Long id, AsyncMethodCallback<TReservation> resultHandler) throws TException;

        public Future<TBusIndex> index(AsyncMethodCallback<TBusIndex> resultHandler) throws TException;

        public Future<TCarPage> queryCars(Long id, Long updateTime, AsyncMethodCallback<TCarPage> resultHandler) throws TException;

        public Future<TCollectPage> queryCollectLine(Long lastId, Long count, AsyncMethodCallback<TCollectPage> resultHandler) throws TException;

        public Future<Map<Long, String>> queryDirections(String cityName, Long cityId, Long directionId, AsyncMethodCallback<Map<Long, String>> resultHandler) throws TException;

        public Future<List<TLine>> queryDriverLines(AsyncMethodCallback<List<TLine>> resultHandler) throws TException;

        public Future<TLineAssessingPage> queryLineAssessing(TLineAssessingQuery lineAssessingQuery, AsyncMethodCallback<TLineAssessingPage> resultHandler) throws TException;

        public Future<TLinePage> queryLines(TLineQuery lineQuery, AsyncMethodCallback<TLinePage> resultHandler) throws TException;

        public Future<TLineAssessingPage> queryMyAssessing(TLineAssessingQuery lineAssessingQuery, AsyncMethodCallback<TLineAssessingPage> resultHandler) throws TException;

        public Future<List<TReservationDate>> queryReservationDate(Long lineId, TLineRunTime lineRuntime, AsyncMethodCallback<List<TReservationDate>> resultHandler) throws TException;

        public Future<TReservationPage> queryReservations(Long lastId, Long count, AsyncMethodCallback<TReservationPage> resultHandler) throws TException;

        public Future<List<TReservation>> refresh(AsyncMethodCallback<List<TReservation>> resultHandler) throws TException;

        public Future<Void> reportDrivingRecord(Long reservationId, Double latitude, Double longitude, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<Void> reservation(Long lineId, Long reservationDateId, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<List<String>> suggest(String name, AsyncMethodCallback<List<String>> resultHandler) throws TException;

        public Future<Void> uncollect(Long lineId, AsyncMethodCallback<Void> resultHandler) throws TException;

    }

    /**
     * Blocking client. Each method writes the non-null arguments as numbered fields, ends the
     * argument struct with a stop marker, then reads the reply struct. Reply field 0 is the return
     * value and reply field 1 is a TSccException. Every other field id is skipped. A method
     * returns once field 0 is read, or throws once field 1 is read, after reading the rest of the
     * reply.
     */
    public static class Client extends TServiceClient implements Iface {
        /**
         * The single protocol is handed over as both the input and the output protocol, so
         * requests are written and replies are read on the same object. Because every method
         * writes and then reads on it, calls on one Client have to run one after another, never
         * overlapping.
         */
        public Client(TProtocol prot) {
            super(prot, prot);
        }

        /**
         * Uses row 12 of _META: lineId goes out as field 1 (i64), score as field 2 (i32) and
         * content as field 3 (string). For example, assessing(7L, null, "ok") writes fields 1 and
         * 3 only, so the server receives no score field at all rather than a zero score.
         */
        @Override
        public TLineAssessing assessing(final Long lineId, final Integer score, final String content) throws TSccException, TException {
            // The method name given here is how the request is told apart from the other calls,
            // since the argument rows of several methods have identical shapes.
            sendBegin("assessing");
            if (lineId != null) {
                oprot_.writeFieldBegin(_META[12][0]);
                oprot_.writeI64(lineId);
                oprot_.writeFieldEnd();
            }
            if (score != null) {
                oprot_.writeFieldBegin(_META[12][1]);
                oprot_.writeI32(score);
                oprot_.writeFieldEnd();
            }
            if (content != null) {
                oprot_.writeFieldBegin(_META[12][2]);
                oprot_.writeString(content);
                oprot_.writeFieldEnd();
            }
            // The stop marker is written even when every argument is null, so the argument struct
            // is always terminated. Without it the reader of the request could not tell where the
            // arguments end.
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            // Reads reply fields in arrival order until the stop marker, so field ids may come in
            // any order. Each branch checks the wire type before decoding, so a field whose type
            // does not match is skipped instead of being misread as a struct.
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        // A field 0 that is not a struct goes to skip and the loop keeps reading.
                        // If no other field matches, the method ends at the final null return.
                        if (tField.type == TType.STRUCT) {
                            TLineAssessing result = new TLineAssessing();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            // The decoded exception passes through receiveEnd, and whatever that
                            // call returns is thrown. Like the result branch, this leaves the loop
                            // without reaching readFieldEnd.
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                // Closes each field that was skipped or ignored. The return and throw branches
                // above leave the method before getting here.
                iprot_.readFieldEnd();
            }
            receiveEnd();

            // Reached only when the stop marker arrives before a struct field 0 or field 1.
            // Callers therefore have to expect null from assessing even when no exception was
            // raised.
            return null;
        }

        /**
         * Void call using row 13 of _META for its single lineId. The reply switch has no case 0,
         * so a field 0 in the reply is skipped like any unknown field. Only a field 1 holding a
         * struct ends the call early with an exception.
         */
        @Override
        public void collect(final Long lineId) throws TSccException, TException {
            sendBegin("collect");
            if (lineId != null) {
                oprot_.writeFieldBegin(_META[13][0]);
                oprot_.writeI64(lineId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
        }

        /**
         * Uses row 3 of _META: id as an i64 field 1, and options as a nested struct in field 2.
         * When options is null only the id is sent, and when id is null only the options struct is
         * sent.
         */
        @Override
        public TLine getLine(final Long id, final TBusDataOptions options) throws TSccException, TException {
            sendBegin("getLine");
            if (id != null) {
                oprot_.writeFieldBegin(_META[3][0]);
                oprot_.writeI64(id);
                oprot_.writeFieldEnd();
            }
            if (options != null) {
                oprot_.writeFieldBegin(_META[3][1]);
                // The TBusDataOptions struct writes its own fields into the same protocol. It has
                // to sit between writeFieldBegin and writeFieldEnd so that it is framed as field 2
                // of the argument struct.
                options.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.STRUCT) {
                            TLine result = new TLine();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Uses row 4 of _META: runTime as i32 field 1, name as string field 2 and cityId as i64
         * field 3, each written only when non-null.
         */
        @Override
        public List<TLine> getLines(final TLineRunTime runTime, final String name, final Long cityId) throws TSccException, TException {
            sendBegin("getLines");
            if (runTime != null) {
                oprot_.writeFieldBegin(_META[4][0]);
                // The enum goes out as its integer value. Row 4 declares field 1 as I32, which
                // matches the writeI32 call here.
                oprot_.writeI32(runTime.getValue());
                oprot_.writeFieldEnd();
            }
            if (name != null) {
                oprot_.writeFieldBegin(_META[4][1]);
                oprot_.writeString(name);
                oprot_.writeFieldEnd();
            }
            if (cityId != null) {
                oprot_.writeFieldBegin(_META[4][2]);
                oprot_.writeI64(cityId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        // Field 0 has to be a list here, unlike the struct results of other
                        // methods. A field 0 of any other type is skipped, and the call can then
                        // end with null.
                        if (tField.type == TType.LIST) {
                            // The list header gives the element count, which both presizes the
                            // ArrayList and bounds the loop. A header count of 3 reads exactly
                            // three TLine structs before readListEnd. A count of 0 builds an empty
                            // list and still takes the return path, so it does not reach the final
                            // null.
                            TList tList = iprot_.readListBegin();
                            List<TLine> list = new ArrayList<TLine>(tList.size);
                            for (int i = 0; i < tList.size; i++) {
                                TLine elem = new TLine();
                                elem.read(iprot_);
                                list.add(elem);
                            }
                            iprot_.readListEnd();
                            return receiveEnd(list);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Uses row 7 of _META: only the i64 id in field 1. With a null id the request carries no
         * fields, just the stop marker.
         */
        @Override
        public TReservation getReservation(final Long id) throws TSccException, TException {
            sendBegin("getReservation");
            if (id != null) {
                oprot_.writeFieldBegin(_META[7][0]);
                oprot_.writeI64(id);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.STRUCT) {
                            TReservation result = new TReservation();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Takes no arguments, so _META is not consulted and the request is only the stop marker.
         * The reply is handled like the other calls that return a single struct.
         */
        @Override
        public TBusIndex index() throws TSccException, TException {
            sendBegin("index");
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.STRUCT) {
                            TBusIndex result = new TBusIndex();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Uses row 8 of _META: id and updateTime as i64 fields 1 and 2. Each is checked for null
         * separately, so queryCars(5L, null) sends field 1 alone.
         */
        @Override
        public TCarPage queryCars(final Long id, final Long updateTime) throws TSccException, TException {
            sendBegin("queryCars");
            if (id != null) {
                oprot_.writeFieldBegin(_META[8][0]);
                oprot_.writeI64(id);
                oprot_.writeFieldEnd();
            }
            if (updateTime != null) {
                oprot_.writeFieldBegin(_META[8][1]);
                oprot_.writeI64(updateTime);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.STRUCT) {
                            TCarPage result = new TCarPage();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Uses row 15 of _META: lastId and count as i64 fields 1 and 2, each optional on the wire.
         * queryCollectLine(null, 20L) therefore sends only field 2.
         */
        @Override
        public TCollectPage queryCollectLine(final Long lastId, final Long count) throws TSccException, TException {
            sendBegin("queryCollectLine");
            if (lastId != null) {
                oprot_.writeFieldBegin(_META[15][0]);
                oprot_.writeI64(lastId);
                oprot_.writeFieldEnd();
            }
            if (count != null) {
                oprot_.writeFieldBegin(_META[15][1]);
                oprot_.writeI64(count);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.STRUCT) {
                            TCollectPage result = new TCollectPage();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Uses row 9 of _META: cityName as string field 1, then cityId and directionId as i64
         * fields 2 and 3, in argument order.
         */
        @Override
        public Map<Long, String> queryDirections(final String cityName, final Long cityId, final Long directionId) throws TSccException, TException {
            sendBegin("queryDirections");
            if (cityName != null) {
                oprot_.writeFieldBegin(_META[9][0]);
                oprot_.writeString(cityName);
                oprot_.writeFieldEnd();
            }
            if (cityId != null) {
                oprot_.writeFieldBegin(_META[9][1]);
                oprot_.writeI64(cityId);
                oprot_.writeFieldEnd();
            }
            if (directionId != null) {
                oprot_.writeFieldBegin(_META[9][2]);
                oprot_.writeI64(directionId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        // Field 0 has to be a map here. Its header gives the entry count that
                        // sizes the map and bounds the loop.
                        if (tField.type == TType.MAP) {
                            TMap tMap = iprot_.readMapBegin();
                            // Capacity 2 × size keeps the map from growing while it fills under
                            // the default 0.75 load factor. For example, 6 entries ask for 12,
                            // which HashMap rounds up to a table of 16 with room for 12 entries
                            // before resizing. The linked variant keeps wire order for iteration.
                            Map<Long, String> map = new LinkedHashMap<Long, String>(2 * tMap.size);
                            for (int i = 0; i < tMap.size; i++) {
                                Long key;
                                String val;
                                // Each entry is read key first, then value, matching the
                                // i64-to-string layout the result map holds.
                                key = iprot_.readI64();
                                val = iprot_.readString();
                                // A key repeated on the wire keeps its first position but takes
                                // the later value, so the returned map can hold fewer entries than
                                // the header count.
                                map.put(key, val);
                            }
                            iprot_.readMapEnd();
                            return receiveEnd(map);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * No arguments, so only the stop marker is sent. The reply is read like getLines: a field
         * 0 list of TLine structs, sized from the list header.
         */
        @Override
        public List<TLine> queryDriverLines() throws TSccException, TException {
            sendBegin("queryDriverLines");
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.LIST) {
                            TList tList = iprot_.readListBegin();
                            List<TLine> list = new ArrayList<TLine>(tList.size);
                            for (int i = 0; i < tList.size; i++) {
                                TLine elem = new TLine();
                                elem.read(iprot_);
                                list.add(elem);
                            }
                            iprot_.readListEnd();
                            return receiveEnd(list);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Uses row 10 of _META: the query struct writes itself as field 1. A null query sends an
         * empty argument struct.
         */
        @Override
        public TLineAssessingPage queryLineAssessing(final TLineAssessingQuery lineAssessingQuery) throws TSccException, TException {
            sendBegin("queryLineAssessing");
            if (lineAssessingQuery != null) {
                oprot_.writeFieldBegin(_META[10][0]);
                lineAssessingQuery.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.STRUCT) {
                            TLineAssessingPage result = new TLineAssessingPage();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Uses row 2 of _META: the TLineQuery struct writes itself as field 1, and the result is a
         * single TLinePage struct in field 0.
         */
        @Override
        public TLinePage queryLines(final TLineQuery lineQuery) throws TSccException, TException {
            sendBegin("queryLines");
            if (lineQuery != null) {
                oprot_.writeFieldBegin(_META[2][0]);
                lineQuery.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.STRUCT) {
                            TLinePage result = new TLinePage();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Encodes exactly like queryLineAssessing, with the same argument type and a struct in
         * field 1. The two requests differ only in the method name passed to sendBegin and the
         * _META row, here 11, and both return a TLineAssessingPage.
         */
        @Override
        public TLineAssessingPage queryMyAssessing(final TLineAssessingQuery lineAssessingQuery) throws TSccException, TException {
            sendBegin("queryMyAssessing");
            if (lineAssessingQuery != null) {
                oprot_.writeFieldBegin(_META[11][0]);
                lineAssessingQuery.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.STRUCT) {
                            TLineAssessingPage result = new TLineAssessingPage();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Uses row 19 of _META: lineId as i64 field 1 and lineRuntime as an i32 field 2 from the
         * enum's getValue(). The reply is a list of TReservationDate structs.
         */
        @Override
        public List<TReservationDate> queryReservationDate(final Long lineId, final TLineRunTime lineRuntime) throws TSccException, TException {
            sendBegin("queryReservationDate");
            if (lineId != null) {
                oprot_.writeFieldBegin(_META[19][0]);
                oprot_.writeI64(lineId);
                oprot_.writeFieldEnd();
            }
            if (lineRuntime != null) {
                oprot_.writeFieldBegin(_META[19][1]);
                oprot_.writeI32(lineRuntime.getValue());
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.LIST) {
                            TList tList = iprot_.readListBegin();
                            // The element count from the header presizes the list. Each
                            // TReservationDate reads itself from the protocol in turn, so the
                            // elements keep wire order.
                            List<TReservationDate> list = new ArrayList<TReservationDate>(tList.size);
                            for (int i = 0; i < tList.size; i++) {
                                TReservationDate elem = new TReservationDate();
                                elem.read(iprot_);
                                list.add(elem);
                            }
                            iprot_.readListEnd();
                            return receiveEnd(list);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Uses row 6 of _META: lastId and count as i64 fields 1 and 2, each left out when null.
         * The result is a single TReservationPage struct.
         */
        @Override
        public TReservationPage queryReservations(final Long lastId, final Long count) throws TSccException, TException {
            sendBegin("queryReservations");
            if (lastId != null) {
                oprot_.writeFieldBegin(_META[6][0]);
                oprot_.writeI64(lastId);
                oprot_.writeFieldEnd();
            }
            if (count != null) {
                oprot_.writeFieldBegin(_META[6][1]);
                oprot_.writeI64(count);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.STRUCT) {
                            TReservationPage result = new TReservationPage();
                            result.read(iprot_);
                            return receiveEnd(result);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * No arguments, so only the stop marker is sent. A field 0 list of TReservation structs is
         * decoded element by element in wire order.
         */
        @Override
        public List<TReservation> refresh() throws TSccException, TException {
            sendBegin("refresh");
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.LIST) {
                            TList tList = iprot_.readListBegin();
                            List<TReservation> list = new ArrayList<TReservation>(tList.size);
                            for (int i = 0; i < tList.size; i++) {
                                TReservation elem = new TReservation();
                                elem.read(iprot_);
                                list.add(elem);
                            }
                            iprot_.readListEnd();
                            return receiveEnd(list);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Void call using row 18 of _META: reservationId as i64 field 1, and latitude and
         * longitude as double fields 2 and 3. Each coordinate has its own null check, so one can
         * be sent without the other. Only a TSccException struct in field 1 of the reply
         * interrupts the call.
         */
        @Override
        public void reportDrivingRecord(final Long reservationId, final Double latitude, final Double longitude) throws TSccException, TException {
            sendBegin("reportDrivingRecord");
            if (reservationId != null) {
                oprot_.writeFieldBegin(_META[18][0]);
                oprot_.writeI64(reservationId);
                oprot_.writeFieldEnd();
            }
            if (latitude != null) {
                oprot_.writeFieldBegin(_META[18][1]);
                oprot_.writeDouble(latitude);
                oprot_.writeFieldEnd();
            }
            if (longitude != null) {
                oprot_.writeFieldBegin(_META[18][2]);
                oprot_.writeDouble(longitude);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
        }

        /**
         * Void call using row 16 of _META: lineId and reservationDateId as i64 fields 1 and 2. A
         * reply field 0 is skipped, since there is no case for it.
         */
        @Override
        public void reservation(final Long lineId, final Long reservationDateId) throws TSccException, TException {
            sendBegin("reservation");
            if (lineId != null) {
                oprot_.writeFieldBegin(_META[16][0]);
                oprot_.writeI64(lineId);
                oprot_.writeFieldEnd();
            }
            if (reservationDateId != null) {
                oprot_.writeFieldBegin(_META[16][1]);
                oprot_.writeI64(reservationDateId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
        }

        /**
         * Uses row 17 of _META: name as string field 1. The reply list holds plain strings, so
         * each element is read with readString rather than as a struct.
         */
        @Override
        public List<String> suggest(final String name) throws TSccException, TException {
            sendBegin("suggest");
            if (name != null) {
                oprot_.writeFieldBegin(_META[17][0]);
                oprot_.writeString(name);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 0:
                        if (tField.type == TType.LIST) {
                            TList tList = iprot_.readListBegin();
                            List<String> list = new ArrayList<String>(tList.size);
                            for (int i = 0; i < tList.size; i++) {
                                String elem;
                                elem = iprot_.readString();
                                list.add(elem);
                            }
                            iprot_.readListEnd();
                            return receiveEnd(list);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();

            return null;
        }

        /**
         * Same shape as collect, but uses row 14 of _META and sends the method name "uncollect". A
         * reply without a struct field 1 returns normally.
         */
        @Override
        public void uncollect(final Long lineId) throws TSccException, TException {
            sendBegin("uncollect");
            if (lineId != null) {
                oprot_.writeFieldBegin(_META[14][0]);
                oprot_.writeI64(lineId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField tField = iprot_.readFieldBegin();
                if (tField.type == TType.STOP) {
                    break;
                }
                switch (tField.id) {
                    case 1:
                        if (tField.type == TType.STRUCT) {
                            TSccException ex = new TSccException();
                            ex.read(iprot_);
                            throw receiveEnd(ex);
                        } else {
                            TProtocolUtil.skip(iprot_, tField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, tField.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
        }

    }

    /**
     * Argument field descriptors, one row per method, where each entry pairs a wire type with a
     * field id. Client methods pick rows by hard-coded index (assessing uses 12, suggest 17,
     * queryReservationDate 19). Inserting, removing or reordering any row, including the empty
     * ones, would make calls write the wrong ids and types. Within a row, entries follow the
     * method's argument order, and each entry's type has to match the write call the method uses,
     * such as I32 with writeI32 for score.
     */
    public static TField[][] _META = new TField[][] {
            {
            },
            {
            },
            /* queryLines_args */
            {
                    new TField(TType.STRUCT, 1), // lineQuery
            },
            /* getLine_args */
            {
                    new TField(TType.I64, 1), // id
                    new TField(TType.STRUCT, 2), // options
            },
            /* getLines_args */
            {
                    new TField(TType.I32, 1), // runTime
                    new TField(TType.STRING, 2), // name
                    new TField(TType.I64, 3), // cityId
            },
            {
            },
            /* queryReservations_args */
            {
                    new TField(TType.I64, 1), // lastId
                    new TField(TType.I64, 2), // count
            },
            /* getReservation_args */
            {
                    new TField(TType.I64, 1), // id
            },
            /* queryCars_args */
            {
                    new TField(TType.I64, 1), // id
                    new TField(TType.I64, 2), // updateTime
            },
            /* queryDirections_args */
            {
                    new TField(TType.STRING, 1), // cityName
                    new TField(TType.I64, 2), // cityId
                    new TField(TType.I64, 3), // directionId
            },
            /* queryLineAssessing_args */
            {
                    new TField(TType.STRUCT, 1), // lineAssessingQuery
            },
            /* queryMyAssessing_args */
            {
                    new TField(TType.STRUCT, 1), // lineAssessingQuery
            },
            /* assessing_args */
            {
                    new TField(TType.I64, 1), // lineId
                    new TField(TType.I32, 2), // score
                    new TField(TType.STRING, 3), // content
            },
            /* collect_args */
            {
                    new TField(TType.I64, 1), // lineId
            },
            /* uncollect_args */
            {
                    new TField(TType.I64, 1), // lineId
            },
            /* queryCollectLine_args */
            {
                    new TField(TType.I64, 1), // lastId
                    new TField(TType.I64, 2), // count
            },
            /* reservation_args */
            {
                    new TField(TType.I64, 1), // lineId
                    new TField(TType.I64, 2), // reservationDateId
            },
            /* suggest_args */
            {
                    new TField(TType.STRING, 1), // name
            },
            /* reportDrivingRecord_args */
            {
                    new TField(TType.I64, 1), // reservationId
                    new TField(TType.DOUBLE, 2), // latitude
                    new TField(TType.DOUBLE, 3), // longitude
            },
            /* queryReservationDate_args */
            {
                    new TField(TType.I64, 1), // lineId
                    new TField(TType.I32, 2), // lineRuntime
            },
    };

}
