/*
 * Client side of a profiles service with four blocking calls: getProfiles sends a TProfilesType as
 * its I32 value and returns a TProfiles, index and queryDepartments take no arguments and return a
 * TProfilesIndex and a list of TDepartment, and getDepartmentInfo sends a department id and
 * returns a string. Every call follows one pattern: write non-null arguments with descriptors from
 * _META between sendBegin and sendEnd, then read reply fields until STOP. Field 0 is returned as
 * the result, field 1 is thrown as a TSccException, and other fields are skipped. AsyncIface
 * declares callback-taking forms that return a Future.
 */
package com.belnevia.scc.api.open.profiles;

import com.belnevia.scc.api.internal.standard.TDepartment;
import com.belnevia.scc.api.type.TSccException;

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

public class OProfilesService {

    public static class Client extends TServiceClient implements Iface {

        /**
         * The same protocol serves as both input and output, so each reply is read from the
         * protocol its request was written to.
         */
        public Client(TProtocol prot) {
            super(prot, prot);
        }

        public TProfiles getProfiles(TProfilesType type) throws TSccException,
                TException {
            // A null type writes no field, so the server receives no type at all; otherwise the
            // enum travels as its getValue code under field id 1 from _META row 1.
            sendBegin("getProfiles");
            if (type != null) {
                oprot_.writeFieldBegin(OProfilesService._META[1][0]);
                oprot_.writeI32(type.getValue());
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            TProfiles _result = null;
            // A struct in field 0 returns immediately through receiveEnd and a struct in field 1
            // is thrown immediately. A field with the wrong type, or any other id, is skipped so
            // the next readFieldBegin starts on a field boundary.
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                case 0:
                    if (_field.type == TType.STRUCT) {
                        _result = new TProfiles();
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
            // Reached only if STOP comes before a usable field 0 or 1, in which case the caller
            // gets null rather than an exception.
            receiveEnd();

            return _result;
        }

        public TProfilesIndex index() throws TSccException, TException {
            // No arguments are sent, so the request is only the call framing around an immediate
            // STOP marker.
            sendBegin("index");
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            TProfilesIndex _result = null;
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                case 0:
                    if (_field.type == TType.STRUCT) {
                        _result = new TProfilesIndex();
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
            receiveEnd();

            return _result;
        }

        public List<TDepartment> queryDepartments() throws TSccException,
                TException {
            sendBegin("queryDepartments");
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            List<TDepartment> _result = null;
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                case 0:
                    if (_field.type == TType.LIST) {
                        // The list header supplies the element count that sizes the result. For
                        // example, a header of 3 gives an ArrayList of capacity 3 and three
                        // TDepartment reads. The header's element type is not checked, so every
                        // element is decoded as a department struct.
                        TList list = iprot_.readListBegin();
                        _result = new ArrayList<TDepartment>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            TDepartment department;
                            department = new TDepartment();
                            department.read(iprot_);
                            _result.add(department);
                        }
                        iprot_.readListEnd();
                        // The list end is consumed before receiveEnd so the reply is read through
                        // to the end of its only field.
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
            receiveEnd();

            // Null here means the reply held neither a list in field 0 nor an error in field 1; an
            // empty list from the server returns an empty ArrayList instead.
            return _result;
        }

        public String getDepartmentInfo(Long departmentId) throws TSccException,
                TException {
            // The department id goes out as an I64 with field id 1 from _META row 3, and a null id
            // sends no field.
            sendBegin("getDepartmentInfo");
            if (departmentId != null) {
                oprot_.writeFieldBegin(OProfilesService._META[3][0]);
                oprot_.writeI64(departmentId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            String _result = null;
            while (true) {
                TField _field = iprot_.readFieldBegin();
                if (_field.type == TType.STOP) {
                    break;
                }
                switch (_field.id) {
                    case 0:
                        // Only a STRING-typed field 0 becomes the result; a field 0 of any other
                        // type is skipped, and the call may then end with null.
                        if (_field.type == TType.STRING) {
                            _result = iprot_.readString();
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
            // Without a string or an error in the reply, the call completes normally and returns
            // null.
            receiveEnd();

            return _result;
        }
    }

    public static interface Iface {

        public TProfiles getProfiles(TProfilesType type) throws TSccException,
                TException;

        public TProfilesIndex index() throws TSccException, TException;

        /**
         * @return 部门列表
         */
        public List<TDepartment> queryDepartments() throws TSccException,
                TException;

        /**
         * @param departmentId 部门id
         * @return 部门信息
         */
        public String getDepartmentInfo(Long departmentId) throws TSccException, TException;
    }

    /**
     * Each method returns a Future and also takes an AsyncMethodCallback for the same result type.
     */
    public static interface AsyncIface {
        public Future<TProfiles> getProfiles(TProfilesType type,
                AsyncMethodCallback<TProfiles> resultHandler) throws TException;

        public Future<TProfilesIndex> index(AsyncMethodCallback<TProfilesIndex> resultHandler) throws TException;

        public Future<List<TDepartment>> queryDepartments(AsyncMethodCallback<List<TDepartment>> resultHandler) throws TException;

        public Future<String> getDepartmentInfo(Long departmentId, AsyncMethodCallback<String> resultHandler) throws TException;
    }

    /**
     * Rows 0 and 2 are empty, row 1 holds the I32 field id 1 that getProfiles writes, and row 3
     * holds the I64 field id 1 that getDepartmentInfo writes. Calls with no arguments read no row
     * at all.
     */
    public static TField[][] _META = {
            new TField[0], {
            new TField(TType.I32, 1)
    }, new TField[0], {
            new TField(TType.I64, 1)
    }
    };
}
