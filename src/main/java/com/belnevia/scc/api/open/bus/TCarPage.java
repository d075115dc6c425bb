/*
 * Carries one page of TCar items, with a total count and a tel string, as Thrift fields 1 to 3.
 * read loops over field headers until STOP. It builds items by running TCar.read once per declared
 * list element on the shared protocol. write emits the non-null fields in id order, with each car
 * writing itself, and then writes STOP. readObject and writeObject send Java serialization through
 * that same pair of methods over a binary protocol.
 */
package com.belnevia.scc.api.open.bus;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TCarPage implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * _META[0] is field 1 LIST items, _META[1] is field 2 I64 total, and _META[2] is field 3
     * STRING tel. write selects descriptors by these indexes.
     */
    public static TField[] _META = new TField[]{new TField(TType.LIST, 1), new TField(TType.I64, 2), new TField(TType.STRING, 3)};
    private List<TCar> items;
    private String tel;
    /**
     * total is read and written on its own, with no check against the size of items.
     */
    private Long total;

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

    public List<TCar> getItems() {
        return this.items;
    }

    public String getTel() {
        return this.tel;
    }

    public Long getTotal() {
        return this.total;
    }

    /**
     * Absent fields keep their prior values. For example, input holding only field 2 with the
     * value 12 sets total to 12 and leaves items and tel as they were.
     */
    public void read(TProtocol tProtocol) throws TException {
        while (true) {
            TField field = tProtocol.readFieldBegin();
            if (field.type == TType.STOP) {
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    if (field.type != TType.LIST) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    TList list = tProtocol.readListBegin();
                    // The header count both presizes the list and fixes how many TCar structs are
                    // read. A list header with size 0 yields an empty ArrayList, not null.
                    this.items = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        TCar car = new TCar();
                        car.read(tProtocol);
                        this.items.add(car);
                    }
                    tProtocol.readListEnd();
                    break;
                case 2:
                    if (field.type != TType.I64) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.total = Long.valueOf(tProtocol.readI64());
                    break;
                case 3:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.tel = tProtocol.readString();
                    break;
                default:
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
            }
            tProtocol.readFieldEnd();
        }
    }

    public void setItems(List<TCar> items) {
        this.items = items;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public void validate() throws TException {
    }

    public void write(TProtocol tProtocol) throws TException {
        validate();
        if (this.items != null) {
            tProtocol.writeFieldBegin(_META[0]);
            // The header declares STRUCT elements and the current size. Each item must be non-null
            // because it writes itself through its own write method.
            tProtocol.writeListBegin(new TList(TType.STRUCT, this.items.size()));
            Iterator<TCar> it = this.items.iterator();
            while (it.hasNext()) {
                it.next().write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        if (this.total != null) {
            tProtocol.writeFieldBegin(_META[1]);
            tProtocol.writeI64(this.total.longValue());
            tProtocol.writeFieldEnd();
        }
        if (this.tel != null) {
            tProtocol.writeFieldBegin(_META[2]);
            tProtocol.writeString(this.tel);
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
    }
}
