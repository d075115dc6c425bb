/*
 * Holds one page of campus scenery images plus a cursor, and moves it across the wire as a Thrift
 * struct. read takes field 1 as a list of TImageView structs and field 2 as an i64 cursor. write
 * emits the same numbering and leaves out any null field. Java serialization runs through the same
 * read and write, so a serialized object carries the Thrift binary encoding rather than ordinary
 * Java field data.
 */
package com.belnevia.scc.api.open.campusView;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

/**
 * 校园景色分页对象
 */
public class ImageViewPage implements TBase
{
    private static final long serialVersionUID = 1L;
    /**
     * Write-side descriptors indexed from zero: _META[0] is field 1 (the image list) and _META[1]
     * is field 2 (the i64 cursor). Their ids and types must match the cases in read.
     */
    public static TField[] _META = new TField[] { new TField(TType.LIST, 1), new TField(TType.I64, 2) };
    private List<TImageView> imageView;
    private Long cursor;

    public void validate() throws TException {}

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            // Wraps the Java stream in a binary Thrift protocol, so deserialization runs the same
            // field loop as a network read. A TException comes out as an IOException that carries
            // only its message.
            read(new TBinaryProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * 当前分页中景色对象列表
     * @return
     */
    public List<TImageView> getImageView() {
        return imageView;
    }

    public void setImageView(List<TImageView> imageView) {
        this.imageView = imageView;
    }

    /**
     * 游标位置
     * @return
     */
    public Long getCursor() {
        return cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    public void read(TProtocol protocol) throws TException
    {
        // Fields may arrive in any order, and the loop ends at the STOP marker. A field whose id
        // or type does not match is skipped, so a null cursor means field 2 never arrived. Members
        // absent from the input keep whatever value this object already had.
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.LIST) {
                        TList list = protocol.readListBegin();
                        // An empty wire list still produces an empty ArrayList, not null.
                        this.imageView = new ArrayList<TImageView>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            TImageView view = new TImageView();
                            view.read(protocol);
                            this.imageView.add(view);
                        }
                        protocol.readListEnd();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I64) {
                        this.cursor = Long.valueOf(protocol.readI64());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(protocol, field.type);
            }

            protocol.readFieldEnd();
        }
        validate();
    }

    public void write(TProtocol protocol) throws TException
    {
        validate();
        // A null list leaves out field 1 entirely. Every element must be non-null, because each
        // element's write is called. Example: two views and a null cursor write field 1 with a
        // two-struct list, then STOP.
        if (this.imageView != null) {
            protocol.writeFieldBegin(_META[0]);
            protocol.writeListBegin(new TList(TType.STRUCT, this.imageView.size()));
            for (TImageView view : this.imageView)
                view.write(protocol);
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        if (this.cursor != null) {
            protocol.writeFieldBegin(_META[1]);
            protocol.writeI64(this.cursor.longValue());
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
    }
}
