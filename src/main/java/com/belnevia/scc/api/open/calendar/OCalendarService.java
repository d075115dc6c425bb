/*
 * Defines the calendar remote interface in two forms, a blocking Iface and a callback-based
 * AsyncIface, plus a Client that carries out each Iface call over Thrift. Every Client method
 * follows one sequence: sendBegin with the method name, each non-null argument written as a
 * numbered field described by a row of the shared static _META table, a stop marker, sendEnd, then
 * receiveBegin and a loop over the reply fields. In a reply, field 0 holds the result struct and
 * field 1 a TSccException that is thrown; any other field is skipped. Calls work on the protocol
 * fields inherited from TServiceClient.
 */
package com.belnevia.scc.api.open.calendar;

import com.belnevia.scc.api.type.TSccException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class OCalendarService
{

    // Argument field descriptors, one row per service method
    public static TField[][] _META;

    /**
     * Runs once when the class loads, before any Client can read _META. Rows 5 to 9 each hold the
     * same single I64 descriptor with id 1, but each method reads only its own row, so one row can
     * change without affecting the others.
     */
    static
    {
        // The number in each TField is the field id the server matches on. For saveEvent that is
        // id 1, title 2, description 3, time 4 and remindBeforeMinutes 5.
        _META = new TField[][]{new TField[0], new TField[]{new TField(TType.I32, 1), new TField(TType.I32, 2)}, new TField[]{new TField(TType.I64, 1)}, new TField[]{new TField(TType.I64, 1), new TField(TType.STRING, 2), new TField(TType.STRING, 3), new TField(TType.I64, 4), new TField(TType.I32, 5)}, new TField[]{new TField(TType.I64, 1), new TField(TType.I64, 2)}, new TField[]{new TField(TType.I64, 1)}, new TField[]{new TField(TType.I64, 1)}, new TField[]{new TField(TType.I64, 1)}, new TField[]{new TField(TType.I64, 1)}, new TField[]{new TField(TType.I64, 1)}};
    }

    public OCalendarService()
    {
    }

    /**
     * Blocking client: each method writes the whole request and then reads the whole reply before
     * returning. The reply handling has the same shape in every method. It differs only in the
     * result type decoded from field 0, and the void calls have no field 0 case at all.
     */
    public static class Client extends TServiceClient
            implements Iface
    {

        /**
         * Sends the id from row 6 as I64 field 1. As a void call it has no result field, so the
         * reply loop looks only for field 1. The call succeeds when the stop marker arrives
         * without that field, and fails with TSccException when field 1 holds a struct.
         */
        public void addRemind(Long id)
                throws TSccException, TException
        {
            // The remote method is named by this string, and it comes before any argument field is
            // written.
            sendBegin("addRemind");
            // A null id is left out of the request rather than sent as zero, so the server sees
            // the call with no field 1 at all.
            if (id != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[6][0]);
                oprot_.writeI64(id);
                oprot_.writeFieldEnd();
            }
            // The stop marker closes the argument list; the reader on the other end relies on it
            // to know that no more fields follow.
            oprot_.writeFieldStop();
            sendEnd();
            // The reply is read only after sendEnd has finished the request.
            receiveBegin();
            // Reads reply fields one at a time until the stop marker. The field id selects the
            // handling, and each case also checks the type, so a field with the right id but the
            // wrong type is skipped instead of misread.
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    // Field 1 is the declared service error. A struct there is decoded into a
                    // TSccException, and the value receiveEnd returns for it is thrown, so the
                    // method never reaches its normal end.
                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        // Field 1 with any type other than struct is skipped like an unknown
                        // field, and the loop goes on.
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    // Any other id is skipped according to its type, which consumes exactly that
                    // field's value and keeps the stream aligned on the next field header.
                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                // Closes the current field after it has been skipped, before the next header is
                // read.
                iprot_.readFieldEnd();
            }
            // Reached only when no exception field arrived, which for this void call means
            // success.
            receiveEnd();
        }

        /**
         * Follows the same request and reply steps as addRemind, with its id argument described by
         * row 5 of _META.
         */
        public void deleteEvent(Long id)
                throws TSccException, TException
        {
            sendBegin("deleteEvent");
            if (id != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[5][0]);
                oprot_.writeI64(id);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
        }

        /**
         * Unlike the other calls, the two bounds are Integer and travel as I32 fields with ids 1
         * and 2 from row 1. Each is omitted when null, so getCalendarByTime(null, null) sends only
         * the stop marker. A struct in reply field 0 is decoded as a TCalendarIndex.
         */
        public TCalendarIndex getCalendarByTime(Integer startTime, Integer endTime)
                throws TSccException, TException
        {
            sendBegin("getCalendarByTime");
            if (startTime != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[1][0]);
                oprot_.writeI32(startTime);
                oprot_.writeFieldEnd();
            }
            if (endTime != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[1][1]);
                oprot_.writeI32(endTime);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    // Field 0 carries the result. A struct there is read into a new TCalendarIndex
                    // and returned straight out of the loop through receiveEnd, so no further
                    // reply fields are read here.
                    case 0:
                        if (field.type == TType.STRUCT)
                        {
                            TCalendarIndex index = new TCalendarIndex();
                            index.read(iprot_);
                            return receiveEnd(index);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            // Reached when the stop marker arrives with neither a struct in field 0 nor one in
            // field 1, for example a reply holding only the stop marker, so callers must be ready
            // for null.
            return null;
        }

        /**
         * Example: getEvent(42L, null) writes only field 1 as I64 42 from row 4, then the stop
         * marker, so no targetUserId reaches the server. A struct in reply field 0 becomes the
         * returned TCalendarEvent, and a reply without one yields null.
         */
        public TCalendarEvent getEvent(Long eventId, Long targetUserId)
                throws TSccException, TException
        {
            sendBegin("getEvent");
            if (eventId != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[4][0]);
                oprot_.writeI64(eventId);
                oprot_.writeFieldEnd();
            }
            if (targetUserId != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[4][1]);
                oprot_.writeI64(targetUserId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    case 0:
                        if (field.type == TType.STRUCT)
                        {
                            TCalendarEvent event = new TCalendarEvent();
                            event.read(iprot_);
                            return receiveEnd(event);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Sends date as I64 field 1 from row 9 without checking its unit or range, and decodes
         * reply field 0 as a TSyncEvent.
         */
        public TSyncEvent getSyncEvents(Long date)
                throws TSccException, TException
        {
            sendBegin("getSyncEvents");
            if (date != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[9][0]);
                oprot_.writeI64(date);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    case 0:
                        if (field.type == TType.STRUCT)
                        {
                            TSyncEvent event = new TSyncEvent();
                            event.read(iprot_);
                            return receiveEnd(event);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Sends targetUserId as I64 field 1 from row 8 and decodes reply field 0 as a TWeekEvent;
         * a null targetUserId is simply not sent.
         */
        public TWeekEvent getWeekEvent(Long targetUserId)
                throws TSccException, TException
        {
            sendBegin("getWeekEvent");
            if (targetUserId != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[8][0]);
                oprot_.writeI64(targetUserId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    case 0:
                        if (field.type == TType.STRUCT)
                        {
                            TWeekEvent event = new TWeekEvent();
                            event.read(iprot_);
                            return receiveEnd(event);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Takes no arguments, so the request is just the method name and the stop marker. The
         * reply is decoded into the same TCalendarIndex type that getCalendarByTime returns.
         */
        public TCalendarIndex index()
                throws TSccException, TException
        {
            sendBegin("index");
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    case 0:
                        if (field.type == TType.STRUCT)
                        {
                            TCalendarIndex index = new TCalendarIndex();
                            index.read(iprot_);
                            return receiveEnd(index);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Uses row 2 for its single I64 argument and decodes reply field 0 as a TEventColumn; a
         * null targetUserId is not sent.
         */
        public TEventColumn queryEvents(Long targetUserId)
                throws TSccException, TException
        {
            sendBegin("queryEvents");
            if (targetUserId != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[2][0]);
                oprot_.writeI64(targetUserId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    case 0:
                        if (field.type == TType.STRUCT)
                        {
                            TEventColumn column = new TEventColumn();
                            column.read(iprot_);
                            return receiveEnd(column);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Writes each of the five arguments only when non-null, in id order 1 to 5, so a partial
         * save sends just what is given. For example, saveEvent(null, "Lunch", null, 5000L, 15)
         * sends ids 2, 4 and 5 and no id field. Time goes out as I64 here, while TCalendarEvent
         * reads its own field 4 as a string. Reply field 0 is decoded as a TCalendarEvent.
         */
        public TCalendarEvent saveEvent(Long id, String title, String description, Long time, Integer remindBeforeMinutes)
                throws TSccException, TException
        {
            sendBegin("saveEvent");
            if (id != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[3][0]);
                oprot_.writeI64(id);
                oprot_.writeFieldEnd();
            }
            if (title != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[3][1]);
                oprot_.writeString(title);
                oprot_.writeFieldEnd();
            }
            if (description != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[3][2]);
                oprot_.writeString(description);
                oprot_.writeFieldEnd();
            }
            if (time != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[3][3]);
                oprot_.writeI64(time);
                oprot_.writeFieldEnd();
            }
            if (remindBeforeMinutes != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[3][4]);
                oprot_.writeI32(remindBeforeMinutes);
                oprot_.writeFieldEnd();
            }
            // The receiver can tell which of the five arguments were supplied only by which ids
            // appear before this marker.
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    case 0:
                        if (field.type == TType.STRUCT)
                        {
                            TCalendarEvent event = new TCalendarEvent();
                            event.read(iprot_);
                            return receiveEnd(event);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Same void pattern as addRemind, using row 7; only a struct in reply field 1 makes it
         * throw.
         */
        public void unRemind(Long id)
                throws TSccException, TException
        {
            sendBegin("unRemind");
            if (id != null)
            {
                oprot_.writeFieldBegin(OCalendarService._META[7][0]);
                oprot_.writeI64(id);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true)
            {
                TField field = iprot_.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT)
                        {
                            TSccException e = new TSccException();
                            e.read(iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(iprot_, field.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot_, field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
        }

        /**
         * Passes the same protocol as both input and output, so requests and replies go through
         * one protocol object.
         */
        public Client(TProtocol prot)
        {
            super(prot, prot);
        }
    }

    /**
     * Callback form of the same ten calls. Each method adds an AsyncMethodCallback typed to the
     * result, Void for the three calls with no result, and returns a Future of that type. These
     * methods declare only TException, not TSccException.
     */
    public static interface AsyncIface
    {

        public abstract Future<Void> addRemind(Long id, org.apache.thrift.async.AsyncMethodCallback<Void> cb)
                throws TException;

        public abstract Future<Void> deleteEvent(Long id, org.apache.thrift.async.AsyncMethodCallback<Void> cb)
                throws TException;

        public abstract Future<TCalendarIndex> getCalendarByTime(Integer startTime, Integer endTime, org.apache.thrift.async.AsyncMethodCallback<TCalendarIndex> cb)
                throws TException;

        public abstract Future<TCalendarEvent> getEvent(Long eventId, Long targetUserId, org.apache.thrift.async.AsyncMethodCallback<TCalendarEvent> cb)
                throws TException;

        public abstract Future<TSyncEvent> getSyncEvents(Long date, org.apache.thrift.async.AsyncMethodCallback<TSyncEvent> cb)
                throws TException;

        public abstract Future<TWeekEvent> getWeekEvent(Long targetUserId, org.apache.thrift.async.AsyncMethodCallback<TWeekEvent> cb)
                throws TException;

        public abstract Future<TCalendarIndex> index(org.apache.thrift.async.AsyncMethodCallback<TCalendarIndex> cb)
                throws TException;

        public abstract Future<TEventColumn> queryEvents(Long targetUserId, org.apache.thrift.async.AsyncMethodCallback<TEventColumn> cb)
                throws TException;

        public abstract Future<TCalendarEvent> saveEvent(Long id, String title, String description, Long time, Integer remindBeforeMinutes, org.apache.thrift.async.AsyncMethodCallback<TCalendarEvent> cb)
                throws TException;

        public abstract Future<Void> unRemind(Long id, org.apache.thrift.async.AsyncMethodCallback<Void> cb)
                throws TException;
    }

    /**
     * Blocking contract that Client implements. Each method declares TSccException for errors
     * reported by the service and TException for protocol or transport failures.
     */
    public static interface Iface
    {

        public abstract void addRemind(Long id)
                throws TSccException, TException;

        public abstract void deleteEvent(Long id)
                throws TSccException, TException;

        public abstract TCalendarIndex getCalendarByTime(Integer startTime, Integer endTime)
                throws TSccException, TException;

        public abstract TCalendarEvent getEvent(Long eventId, Long targetUserId)
                throws TSccException, TException;

        public abstract TSyncEvent getSyncEvents(Long date)
                throws TSccException, TException;

        public abstract TWeekEvent getWeekEvent(Long targetUserId)
                throws TSccException, TException;

        public abstract TCalendarIndex index()
                throws TSccException, TException;

        public abstract TEventColumn queryEvents(Long targetUserId)
                throws TSccException, TException;

        public abstract TCalendarEvent saveEvent(Long id, String title, String description, Long time, Integer remindBeforeMinutes)
                throws TSccException, TException;

        public abstract void unRemind(Long id)
                throws TSccException, TException;
    }
}
