/*
 * Holds a list of TReservation structs and a map from long keys to strings, encoded as Thrift
 * fields 1 and 2. read loops over field headers until STOP. It hands each list element to a fresh
 * TReservation.read on the same protocol and collects the map pairs directly. write emits the
 * list, then the map, then STOP, and skips either one when it is null. The Java serialization
 * hooks reuse read and write through a binary protocol, so both forms share one layout.
 */
package com.belnevia.scc.api.open.bus;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TBusIndex implements TBase {
    private static final long serialVersionUID = 1;
    /**
     * _META[0] is field 1 (a list of structs, reservations) and _META[1] is field 2 (a map,
     * directions). The order of the Java field declarations has no effect on the wire.
     */
    public static TField[] _META = new TField[]{new TField(TType.LIST, 1), new TField(TType.MAP, 2)};
    /**
     * null means the field is omitted on write. read replaces this map only when field 2 arrives
     * with MAP type.
     */
    private Map<Long, String> directions;
    private List<TReservation> reservations;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    public Map<Long, String> getDirections() {
        return this.directions;
    }

    public List<TReservation> getReservations() {
        return this.reservations;
    }

    public void read(TProtocol tProtocol) throws TException {
        while (true) {
            TField field = tProtocol.readFieldBegin();
            if (field.type != TType.STOP) {
                int i;
                switch (field.id) {
                    case 1:
                        if (field.type != TType.LIST) {
                            TProtocolUtil.skip(tProtocol, field.type);
                            break;
                        }
                        TList list = tProtocol.readListBegin();
                        // The list is presized from the header count, and the loop reads exactly
                        // that many structs. Each struct consumes its own fields up to its own
                        // STOP marker before the next one starts.
                        this.reservations = new ArrayList<>(list.size);
                        for (i = 0; i < list.size; i++) {
                            TReservation reservation = new TReservation();
                            reservation.read(tProtocol);
                            this.reservations.add(reservation);
                        }
                        tProtocol.readListEnd();
                        break;
                    case 2:
                        if (field.type != TType.MAP) {
                            TProtocolUtil.skip(tProtocol, field.type);
                            break;
                        }
                        TMap map = tProtocol.readMapBegin();
                        // Capacity is twice the header count; for example, 3 entries give 6. A
                        // LinkedHashMap keeps wire order, so a later write emits the pairs in the
                        // order they were read. A repeated key overwrites the earlier value and
                        // leaves fewer entries than the header declared.
                        this.directions = new LinkedHashMap<>(map.size * 2);
                        for (i = 0; i < map.size; i++) {
                            // The key is read before the value, matching the I64-then-STRING order
                            // that write uses for each entry.
                            this.directions.put(Long.valueOf(tProtocol.readI64()), tProtocol.readString());
                        }
                        tProtocol.readMapEnd();
                        break;
                    default:
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                }
                tProtocol.readFieldEnd();
            } else {
                // Any field absent from the input keeps its previous value, because read never
                // clears fields before filling them.
                validate();
                return;
            }
        }
    }

    public void setDirections(Map<Long, String> directions) {
        this.directions = directions;
    }

    public void setReservations(List<TReservation> reservations) {
        this.reservations = reservations;
    }

    public void validate() throws TException {
    }

    public void write(TProtocol tProtocol) throws TException {
        validate();
        Iterator<TReservation> it;
        if (this.reservations != null) {
            tProtocol.writeFieldBegin(_META[0]);
            // The header declares STRUCT elements and the list's current size. Each element then
            // writes itself, so every element must be non-null and the list must not change while
            // it is being written.
            tProtocol.writeListBegin(new TList(TType.STRUCT, this.reservations.size()));
            it = this.reservations.iterator();
            while (it.hasNext()) {
                it.next().write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        if (this.directions != null) {
            tProtocol.writeFieldBegin(_META[1]);
            tProtocol.writeMapBegin(new TMap(TType.I64, TType.STRING, this.directions.size()));
            for (Map.Entry<Long, String> entry : this.directions.entrySet()) {
                // Each key is unboxed with longValue, so every key in the map must be non-null.
                tProtocol.writeI64(entry.getKey().longValue());
                tProtocol.writeString(entry.getValue());
            }
            tProtocol.writeMapEnd();
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
    }
}
