/*
 * Defines a Thrift client that looks up regions, schools, departments and specialties by numeric
 * id, singly, in batches keyed by id, or as child lists. Each blocking Client call writes a
 * request through the inherited output protocol with a send_ method, then reads the reply with the
 * matching recv_ method on the same protocol. Argument descriptors come from the static _META
 * table, built once in the static block and picked by a fixed row index per method. A reply
 * carries a result in field 0 or a TSccException in field 1, and any other field is skipped.
 */
package com.belnevia.scc.api.open.standard;

import com.belnevia.scc.api.internal.standard.TDepartment;
import com.belnevia.scc.api.internal.standard.TRegion;
import com.belnevia.scc.api.internal.standard.TSchool;
import com.belnevia.scc.api.internal.standard.TSpecialty;
import com.belnevia.scc.api.type.TSccException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TType;

public class OStandardService {

    /**
     * Blocking contract: each method returns the decoded reply, and a service error sent in the
     * reply is thrown to the caller as TSccException. In the Client implementation, a reply with
     * neither a result field nor an error field yields null.
     */
    public static interface Iface {
        public List<TDepartment> getChildDepartments(Long depId) throws TSccException, TException;
        public List<TRegion> getChildRegions(Long regionId) throws TSccException, TException;
        public TDepartment getDepartment(Long departmentId) throws TSccException, TException;
        public TRegion getRegion(Long regionId) throws TSccException, TException;
        public TSchool getSchool(Long schoolId) throws TSccException, TException;
        public TSpecialty getSpecialty(Long sepcialtyId) throws TSccException, TException;
        public Map<Long,TDepartment> mgetDepartments(Set<Long> depIds) throws TSccException, TException;
        public Map<Long,TRegion> mgetRegions(Set<Long> regionIds) throws TSccException, TException;
        public Map<Long,TSchool> mgetSchools(Set<Long> schoolIds) throws TSccException, TException;
        public Map<Long,TSpecialty> mgetSpecialties(Set<Long> specialtyIds) throws TSccException, TException;
    }

    /**
     * Callback form of Iface; only TException is declared here, so a service error cannot leave
     * these methods as a checked TSccException.
     */
    public static interface AsyncIface {
        public Future<List<TDepartment>> getChildDepartments(Long depId, AsyncMethodCallback<List<TDepartment>> resultHandler) throws TException;
        public Future<List<TRegion>> getChildRegions(Long regionId, AsyncMethodCallback<List<TRegion>> resultHandler) throws TException;
        public Future<TDepartment> getDepartment(Long departmentId, AsyncMethodCallback<TDepartment> resultHandler) throws TException;
        public Future<TRegion> getRegion(Long regionId, AsyncMethodCallback<TRegion> resultHandler) throws TException;
        public Future<TSchool> getSchool(Long schoolId, AsyncMethodCallback<TSchool> resultHandler) throws TException;
        public Future<TSpecialty> getSpecialty(Long sepcialtyId, AsyncMethodCallback<TSpecialty> resultHandler) throws TException;
        public Future<Map<Long,TDepartment>> mgetDepartments(Set<Long> depIds, AsyncMethodCallback<Map<Long,TDepartment>> resultHandler) throws TException;
        public Future<Map<Long,TRegion>> mgetRegions(Set<Long> regionIds, AsyncMethodCallback<Map<Long,TRegion>> resultHandler) throws TException;
        public Future<Map<Long,TSchool>> mgetSchools(Set<Long> schoolIds, AsyncMethodCallback<Map<Long,TSchool>> resultHandler) throws TException;
        public Future<Map<Long,TSpecialty>> mgetSpecialties(Set<Long> specialtyIds, AsyncMethodCallback<Map<Long,TSpecialty>> resultHandler) throws TException;
    }


    /**
     * Filled in by the static block below. Row i holds the argument descriptors for one method,
     * and each send_ method reads element 0 of its row, so reordering rows changes which
     * descriptor each request writes.
     */
    public static TField[][] _META;

    /**
     * Blocking implementation of Iface. Every public call is a send followed immediately by its
     * receive, and the class keeps no fields of its own beyond the inherited protocol ones.
     */
    public static class Client extends TServiceClient implements Iface {
        public Client(TProtocol prot)
        {
            // The same protocol is passed as both input and output, so requests and replies travel
            // over one transport.
            super(prot, prot);
        }

        public List<TDepartment> getChildDepartments(Long depId) throws TSccException, TException
        {
            // Order matters: recv_ reads from the protocol that send_ has just written to, so the
            // reply it decodes belongs to this request.
            send_getChildDepartments(depId);
            return recv_getChildDepartments();
        }

        /**
         * Returns the child regions in the order the reply lists them, or null when the reply has
         * neither a result nor an error.
         */
        public List<TRegion> getChildRegions(Long regionId) throws TSccException, TException
        {
            send_getChildRegions(regionId);
            return recv_getChildRegions();
        }

        /**
         * May return null when the reply carries no struct in field 0 and no error, as
         * recv_getDepartment shows.
         */
        public TDepartment getDepartment(Long departmentId) throws TSccException, TException
        {
            send_getDepartment(departmentId);
            return recv_getDepartment();
        }

        /**
         * Single-region lookup; a service error in field 1 of the reply is thrown from here.
         */
        public TRegion getRegion(Long regionId) throws TSccException, TException
        {
            send_getRegion(regionId);
            return recv_getRegion();
        }

        /**
         * A null schoolId still sends a request, just without an argument field.
         */
        public TSchool getSchool(Long schoolId) throws TSccException, TException
        {
            send_getSchool(schoolId);
            return recv_getSchool();
        }

        public TSpecialty getSpecialty(Long sepcialtyId) throws TSccException, TException
        {
            send_getSpecialty(sepcialtyId);
            return recv_getSpecialty();
        }

        /**
         * Returns a map in the order entries arrived, because recv_mgetDepartments fills a
         * LinkedHashMap.
         */
        public Map<Long, TDepartment> mgetDepartments(Set<Long> depIds) throws TSccException, TException {
            send_mgetDepartments(depIds);
            return recv_mgetDepartments();
        }

        /**
         * Batch lookup of regions; an empty set still costs a full request and reply.
         */
        public Map<Long, TRegion> mgetRegions(Set<Long> regionIds) throws TSccException, TException {
            send_mgetRegions(regionIds);
            return recv_mgetRegions();
        }

        public Map<Long, TSchool> mgetSchools(Set<Long> schoolIds) throws TSccException, TException {
            send_mgetSchools(schoolIds);
            return recv_mgetSchools();
        }

        /**
         * The set is written element by element, so a null element fails during sending, before
         * any reply is read.
         */
        public Map<Long, TSpecialty> mgetSpecialties(Set<Long> specialtyIds) throws TSccException, TException {
            send_mgetSpecialties(specialtyIds);
            return recv_mgetSpecialties();
        }
        /**
         * Decodes the reply body field by field. Id 0 with list type is the result, and id 1 with
         * struct type is a TSccException that is thrown. Anything else, including the right id
         * with the wrong type, is skipped.
         */
        private List<TDepartment> recv_getChildDepartments() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                // Dispatch on field id: 0 is the normal result, 1 the declared service error.
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.LIST) {
                            ArrayList result = null;
                            TList list = iprot_.readListBegin();

                          // Capacity is preset from the list header; for example, a header of size
                          // 4 leads to four TDepartment.read calls and a list of four in wire
                          // order.
                          result =new ArrayList(list.size);
                            for (int i = 0; i < list.size; i++) {
                                TDepartment department = new TDepartment();
                                department.read(iprot_);
                                result.add(department);
                            }
                            iprot_.readListEnd();
                            // The result passes through receiveEnd before being returned, so the
                            // end-of-message step also runs on the success path.
                            return receiveEnd(result);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            // The service error is read as a struct and then thrown via
                            // receiveEnd, so callers see an exception rather than a return value.
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                // Closes a skipped or mismatched field before the next one is read; the success
                // and error cases leave the loop before reaching this line.
                iprot_.readFieldEnd();
            }
            // Reached only when the stop marker arrives before a usable field 0 or 1; the caller
            // then gets null rather than an empty list.
            receiveEnd();
            return null;
        }

        /**
         * Same layout as recv_getChildDepartments, with TRegion elements: the list is built in
         * wire order, and id 1 carries the service error.
         */
        private List<TRegion> recv_getChildRegions() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.LIST) {
                            ArrayList result = null;
                            TList list = iprot_.readListBegin();

                           result =new ArrayList(list.size);
                            for (int i = 0; i < list.size; i++) {
                                TRegion region = new TRegion();
                                region.read(iprot_);
                                result.add(region);
                            }
                            iprot_.readListEnd();
                            return receiveEnd(result);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            // Null here, not an empty list, signals a reply that had neither field 0 nor field 1.
            return null;
        }

        /**
         * Single-struct reply: field 0 must be a struct to be read; any other type is
         * skipped and null may be returned.
         */
        private TDepartment recv_getDepartment() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.STRUCT) {
                            TDepartment department = new TDepartment();
                            department.read(iprot_);
                            // Returns as soon as field 0 is decoded; this method does not read any
                            // fields that follow it in the reply.
                            return receiveEnd(department);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Single TRegion reply. A struct in field 1 becomes a thrown TSccException, and a field 0
         * of another type is skipped, so the method can fall through to null.
         */
        private TRegion recv_getRegion() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.STRUCT) {
                            TRegion region = new TRegion();
                            region.read(iprot_);
                            return receiveEnd(region);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Mirrors recv_getRegion for TSchool; a fresh TSchool is created for each reply, so no
         * instance is shared between calls.
         */
        private TSchool recv_getSchool() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.STRUCT) {
                            TSchool school = new TSchool();
                            school.read(iprot_);
                            return receiveEnd(school);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Same single-struct pattern, decoding a TSpecialty from field 0.
         */
        private TSpecialty recv_getSpecialty() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.STRUCT) {
                            TSpecialty specialty = new TSpecialty();
                            specialty.read(iprot_);
                            return receiveEnd(specialty);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Map reply: field 0 must have map type. Each entry is an i64 key read before its
         * TDepartment struct, so keys and values decode in strict alternation.
         */
        private Map<Long, TDepartment> recv_mgetDepartments() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.MAP) {
                            LinkedHashMap result = null;
                            TMap map = iprot_.readMapBegin();

                            // Initial capacity is twice the entry count; for example, 5 entries
                            // give capacity 10, which holds them under the default load factor
                            // without resizing. A key repeated on the wire replaces the earlier
                            // value, so the result can hold fewer entries than the header states.
                            result = new LinkedHashMap(map.size * 2);
                            for (int i = 0; i < map.size; i++) {
                                // Keys are boxed to Long to match the Long keys of the declared
                                // return type.
                                Long key = Long.valueOf(iprot_.readI64());
                                TDepartment department = new TDepartment();
                                department.read(iprot_);
                                result.put(key, department);
                            }
                            iprot_.readMapEnd();
                            // The finished map is handed to receiveEnd and returned; no further
                            // reply fields are read.
                            return receiveEnd(result);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Same map decoding with TRegion values; the LinkedHashMap keeps the insertion order from
         * the wire.
         */
        private Map<Long, TRegion> recv_mgetRegions() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.MAP) {
                            LinkedHashMap result = null;
                            TMap map = iprot_.readMapBegin();

                            result =new LinkedHashMap(map.size * 2);
                            for (int i = 0; i < map.size; i++) {
                                Long key = Long.valueOf(iprot_.readI64());
                                TRegion region = new TRegion();
                                region.read(iprot_);
                                result.put(key, region);
                            }
                            iprot_.readMapEnd();
                            return receiveEnd(result);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * TSchool variant of the batch map reader; an error in field 1 is thrown without any map
         * being returned.
         */
        private Map<Long, TSchool> recv_mgetSchools() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.MAP) {
                            LinkedHashMap result = null;
                            TMap map = iprot_.readMapBegin();

                            result =new LinkedHashMap(map.size * 2);
                            for (int i = 0; i < map.size; i++) {
                                Long key = Long.valueOf(iprot_.readI64());
                                TSchool school = new TSchool();
                                school.read(iprot_);
                                result.put(key, school);
                            }
                            iprot_.readMapEnd();
                            return receiveEnd(result);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * TSpecialty variant; as with the other batch readers, a reply missing both field 0 and
         * field 1 gives null rather than an empty map.
         */
        private Map<Long, TSpecialty> recv_mgetSpecialties() throws TSccException, TException {
            TField field = null;
            receiveBegin();
            while (true) {
                field = iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 0:
                        if (field.type == TType.MAP) {
                            LinkedHashMap result = null;
                            TMap map = iprot_.readMapBegin();

                            result =new  LinkedHashMap(map.size * 2);
                            for (int i = 0; i < map.size; i++) {
                                Long key = Long.valueOf(iprot_.readI64());
                                TSpecialty specialty = new TSpecialty();
                                specialty.read(iprot_);
                                result.put(key, specialty);
                            }
                            iprot_.readMapEnd();
                            return receiveEnd(result);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }
        /**
         * Writes a call named getChildDepartments whose only argument uses row 7 of _META, an i64
         * with field id 1. A null id writes no field at all, just the stop marker, so the service
         * sees the argument as absent rather than as zero.
         */
        private void send_getChildDepartments(Long depId) throws TSccException, TException {
            sendBegin("getChildDepartments");
            if (depId != null) {
                oprot_.writeFieldBegin(OStandardService._META[7][0]);
                // depId is unboxed here; the null check above is what keeps this from throwing.
                oprot_.writeI64(depId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            // sendEnd follows the stop marker, completing the argument struct this method wrote.
            sendEnd();
        }

        private void send_getChildRegions(Long regionId) throws TSccException, TException {
            sendBegin("getChildRegions");
            if (regionId != null) {
                // Row 2 is the getChildRegions entry in the static table, so the argument goes out
                // as i64 field 1.
                oprot_.writeFieldBegin(OStandardService._META[2][0]);
                oprot_.writeI64(regionId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        private void send_getDepartment(Long departmentId) throws TSccException, TException {
            sendBegin("getDepartment");
            if (departmentId != null) {
                // The name passed to sendBegin and the _META row must both refer to getDepartment;
                // all single-id rows hold the same i64 field-1 descriptor, so a different
                // single-id row would write identical bytes.
                oprot_.writeFieldBegin(OStandardService._META[5][0]);
                oprot_.writeI64(departmentId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        private void send_getRegion(Long regionId) throws TSccException, TException {
            sendBegin("getRegion");
            if (regionId != null) {
                // Row 0 is the first row built in the static block.
                oprot_.writeFieldBegin(OStandardService._META[0][0]);
                oprot_.writeI64(regionId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        private void send_getSchool(Long schoolId) throws TSccException, TException {
            sendBegin("getSchool");
            if (schoolId != null) {
                // For example, schoolId 42 is written as field 1 of type i64 with value 42,
                // followed by the stop marker.
                oprot_.writeFieldBegin(OStandardService._META[3][0]);
                oprot_.writeI64(schoolId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        private void send_getSpecialty(Long sepcialtyId) throws TSccException, TException {
            sendBegin("getSpecialty");
            if (sepcialtyId != null) {
                // Row 8 supplies the i64 field-1 descriptor for this call.
                oprot_.writeFieldBegin(OStandardService._META[8][0]);
                oprot_.writeI64(sepcialtyId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        /**
         * Batch request: the id set goes out as field 1 of set type with i64 elements, in the
         * set's iteration order. For a set of 3 and 8, the body is a set header of size 2, the two
         * values, then the stop marker. A null set omits the field, and a null element makes
         * longValue throw before the set is closed.
         */
        private void send_mgetDepartments(Set<Long> depIds) throws TSccException, TException {
            sendBegin("mgetDepartments");
            if (depIds != null) {
                oprot_.writeFieldBegin(OStandardService._META[6][0]);
                // The header count comes from size(), so the set must not change while it is being
                // written.
                oprot_.writeSetBegin(new TSet(TType.I64, depIds.size()));
                for (Long id : depIds) {
                    oprot_.writeI64(id.longValue());
                }
                oprot_.writeSetEnd();
                oprot_.writeFieldEnd();
            }
            // The stop marker is written even when the set was null, so the argument struct is
            // always terminated.
            oprot_.writeFieldStop();
            sendEnd();
        }

        private void send_mgetRegions(Set<Long> regionIds) throws TSccException, TException {
            sendBegin("mgetRegions");
            if (regionIds != null) {
                // Row 1 holds the set descriptor for mgetRegions.
                oprot_.writeFieldBegin(OStandardService._META[1][0]);
                oprot_.writeSetBegin(new TSet(TType.I64, regionIds.size()));
                for (Long id : regionIds) {
                    oprot_.writeI64(id.longValue());
                }
                oprot_.writeSetEnd();
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        private void send_mgetSchools(Set<Long> schoolIds) throws TSccException, TException {
            sendBegin("mgetSchools");
            if (schoolIds != null) {
                // Row 4 is the mgetSchools set descriptor; an empty set still writes the field,
                // with a count of 0.
                oprot_.writeFieldBegin(OStandardService._META[4][0]);
                oprot_.writeSetBegin(new TSet(TType.I64, schoolIds.size()));
                for (Long id : schoolIds) {
                    oprot_.writeI64(id.longValue());
                }
                oprot_.writeSetEnd();
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }

        private void send_mgetSpecialties(Set<Long> specialtyIds) throws TSccException, TException {
            sendBegin("mgetSpecialties");
            if (specialtyIds != null) {
                // Row 9, the last row built in the static block, serves mgetSpecialties.
                oprot_.writeFieldBegin(OStandardService._META[9][0]);
                oprot_.writeSetBegin(new TSet(TType.I64, specialtyIds.size()));
                for (Long id : specialtyIds) {
                    oprot_.writeI64(id.longValue());
                }
                oprot_.writeSetEnd();
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
        }


    }


    // Argument field descriptors, one row per method, indexed as used by the Client send methods.
    static {
        TField[] getRegionFields = new TField[1];
        // Single-id methods use an i64 with field id 1.
        TField getRegionField = new TField(TType.I64, 1);
        getRegionFields[0] = getRegionField;
        TField[] mgetRegionsFields = new TField[1];
        // Batch methods use a set with field id 1.
        TField mgetRegionsField = new TField(TType.SET, 1);
        mgetRegionsFields[0] = mgetRegionsField;
        TField[] getChildRegionsFields = new TField[1];
        TField getChildRegionsField = new TField(TType.I64, 1);
        getChildRegionsFields[0] = getChildRegionsField;
        TField[] getSchoolFields = new TField[1];
        TField getSchoolField = new TField(TType.I64, 1);
        getSchoolFields[0] = getSchoolField;
        TField[] mgetSchoolsFields = new TField[1];
        TField mgetSchoolsField = new TField(TType.SET, 1);
        mgetSchoolsFields[0] = mgetSchoolsField;
        TField[] getDepartmentFields = new TField[1];
        TField getDepartmentField = new TField(TType.I64, 1);
        getDepartmentFields[0] = getDepartmentField;
        TField[] mgetDepartmentsFields = new TField[1];
        TField mgetDepartmentsField = new TField(TType.SET, 1);
        mgetDepartmentsFields[0] = mgetDepartmentsField;
        TField[] getChildDepartmentsFields = new TField[1];
        // Same i64 field-1 shape as every other single-id row, so rows 0, 2, 3, 5, 7 and 8 have
        // identical content.
        TField getChildDepartmentsField = new TField(TType.I64, 1);
        getChildDepartmentsFields[0] = getChildDepartmentsField;
        TField[] getSpecialtyFields = new TField[1];
        TField getSpecialtyField = new TField(TType.I64, 1);
        getSpecialtyFields[0] = getSpecialtyField;
        TField[] mgetSpecialtiesFields = new TField[1];
        // Rows 1, 4, 6 and 9 all carry this set type with field id 1.
        TField mgetSpecialtiesField = new TField(TType.SET, 1);
        mgetSpecialtiesFields[0] = mgetSpecialtiesField;
        // The row order here fixes the indices the send_ methods use: 0 getRegion, 1 mgetRegions,
        // 2 getChildRegions, 3 getSchool, 4 mgetSchools, 5 getDepartment, 6 mgetDepartments, 7
        // getChildDepartments, 8 getSpecialty, 9 mgetSpecialties.
        TField[][] allFields = new TField[][]{getRegionFields, mgetRegionsFields, getChildRegionsFields, getSchoolFields, mgetSchoolsFields, getDepartmentFields, mgetDepartmentsFields, getChildDepartmentsFields, getSpecialtyFields, mgetSpecialtiesFields};
        // Assigned once all ten rows exist; because Client reads _META through OStandardService,
        // class initialization runs this block before any send_ method uses it.
        _META = allFields;
    }

}
