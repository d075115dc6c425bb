/*
 * Thrift struct for one page of image items: an optional list of TImageItem and an optional i64
 * total. read decodes the list by reading its header and then one TImageItem struct per element.
 * write emits the header and then each item in turn, and it leaves out null members. Java
 * serialization reuses the same encoding through the binary protocol.
 */
package com.belnevia.scc.api.center.open.imagelist;

import java.util.ArrayList;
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

public class TImageItemPage implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Entry 0 is the items list with id 1, and entry 1 is the i64 total with id 2.
     */
    public static TField[] _META = new TField[] {
        new TField(TType.LIST, 1),
        new TField(TType.I64, 2)
    };

    private List<TImageItem> items;
    private Long total;

    public TImageItemPage() {
    }

    public List<TImageItem> getItems() {
        return items;
    }

    public void setItems(List<TImageItem> items) {
        this.items = items;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public void read(TProtocol iprot) throws TException {
        TField field;

        while (true)
        {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) { 
                break;
            }

            switch (field.id)
            {
                case 1: // ITEMS
                    if (field.type == TType.LIST) {
                        {
                            // The header gives the element count. For example, size 3 presizes the
                            // ArrayList to 3 and reads exactly three item structs, each ending at
                            // its own stop marker.
                            TList _list0 = iprot.readListBegin();
                            // A fresh list replaces any earlier items, so reading a second time
                            // does not append.
                            this.items = new ArrayList<TImageItem>(_list0.size);
                            for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                            {
                                TImageItem _elem2 = new TImageItem();
                                _elem2.read(iprot);
                                this.items.add(_elem2);
                            }
                            iprot.readListEnd();
                        }
                    } else { 
                        // A non-list field 1 is skipped, and items keeps its previous value.
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2: // TOTAL
                    if (field.type == TType.I64) {
                        this.total = iprot.readI64();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }

        // No checks run after reading, so a page with neither items nor total is accepted.
        validate();
    }

    public void validate() throws TException {
    }

    public void write(TProtocol oprot) throws TException {
        validate();

        if (this.items != null) {
            oprot.writeFieldBegin(_META[0]); 
            {
                // The header records STRUCT and the current size, so two items give TList(STRUCT,
                // 2). The list must not change while it is being written.
                oprot.writeListBegin(new TList(TType.STRUCT, this.items.size()));
                for(TImageItem _iter3 : this.items)
                {
                    // Each element writes itself, so every element must be non-null.
                    _iter3.write(oprot);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        if (this.total != null) {
            oprot.writeFieldBegin(_META[1]); 
            oprot.writeI64(this.total);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
    }

    /**
     * Java serialization hooks decode and encode this page, nested items included, as Thrift
     * binary data on the object stream.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

}
