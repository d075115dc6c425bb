/*
 * A page of TImChatter records plus an updateTime value, decoded by read and encoded by write
 * using the layout in _META: the list as field 1 and the I64 as field 2. Each list element is
 * passed to TImChatter.read or TImChatter.write in turn, so the page's encoding nests the records'
 * encodings. OImService.Client.recv_syncChatters fills one of these from a reply.
 */
package com.belnevia.scc.api.open.im;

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

public class TImChatterPage implements TBase
{
    private static final long serialVersionUID = 1L;

    public static TField[] _META = {
            new TField(TType.LIST, 1),
            new TField(TType.I64, 2)
    };

    /**
     * Null means field 1 was absent or never set; an empty list means it arrived with size 0.
     */
    private List<TImChatter> chatters;

    private Long updateTime;

    /**
     * Java deserialization hook that decodes the whole page, nested records included, with
     * TBinaryProtocol; a TException becomes an IOException carrying its message.
     */
    private void readObject ( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    private void writeObject ( ObjectOutputStream out ) throws IOException
    {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    public List<TImChatter> getChatters ()
    {
        return this.chatters;
    }

    public Long getUpdateTime ()
    {
        return this.updateTime;
    }

    public void read ( TProtocol _iprot ) throws TException
    {
        while (true) {
            TField _field = _iprot.readFieldBegin();
            if (_field.type == TType.STOP) {
                break;
            }
            switch (_field.id) {
                case 1:
                    if (_field.type == TType.LIST) {
                        // The list header supplies the element count, and the ArrayList is sized
                        // to it; a negative count in the input makes the ArrayList constructor
                        // throw IllegalArgumentException.
                        TList _list1 = _iprot.readListBegin();
                        // Replaces any earlier list rather than appending to it.
                        this.chatters = new ArrayList<TImChatter>(_list1.size);
                        // Each of the count elements is decoded as a TImChatter struct; for
                        // example, a header of size 2 yields two TImChatter objects in wire order.
                        for (int _i1 = 0; _i1 < _list1.size; ++_i1) {
                            TImChatter _elem = new TImChatter();
                            _elem.read(_iprot);
                            this.chatters.add(_elem);
                        }
                        _iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 2:
                    if (_field.type == TType.I64) {
                        this.updateTime = _iprot.readI64();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(_iprot, _field.type);
            }
            _iprot.readFieldEnd();
        }
        validate();
    }

    public void setChatters ( List<TImChatter> _chatters )
    {
        this.chatters = _chatters;
    }

    public void setUpdateTime ( Long _updateTime )
    {
        this.updateTime = _updateTime;
    }

    public void validate () throws TException
    {
    }

    public void write ( TProtocol _oprot ) throws TException
    {
        validate();
        if (this.chatters != null) {
            _oprot.writeFieldBegin(_META[0]);
            // The header declares STRUCT elements and the current size. Every element must be
            // non-null, because each one is written through its own write call.
            _oprot.writeListBegin(new org.apache.thrift.protocol.TList(TType.STRUCT, this.chatters.size()));
            for (TImChatter _iter0 : this.chatters) {
                _iter0.write(_oprot);
            }
            _oprot.writeListEnd();
            _oprot.writeFieldEnd();
        }
        if (this.updateTime != null) {
            _oprot.writeFieldBegin(_META[1]);
            _oprot.writeI64(this.updateTime);
            _oprot.writeFieldEnd();
        }
        _oprot.writeFieldStop();
    }
}
