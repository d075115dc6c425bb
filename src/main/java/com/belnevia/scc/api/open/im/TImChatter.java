/*
 * A four-field record that converts itself to and from the Thrift wire format. read decodes fields
 * 1 to 4 by id into chatter, lastMessage, lastMessageTime and delFlag, and write emits the
 * non-null ones using the descriptors in _META. Java serialization goes through the same read and
 * write over a binary protocol. TImChatterPage reads and writes lists of these records.
 */
package com.belnevia.scc.api.open.im;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TImChatter implements TBase
{
    private static final long serialVersionUID = 1L;

    /**
     * _META[i] describes field id i+1, and write relies on this index order to tag each field.
     */
    public static TField[] _META = {
            new TField(TType.STRING, 1),
            new TField(TType.STRING, 2),
            new TField(TType.I64, 3),
            new TField(TType.I16, 4)
    };

    private String chatter;

    private String lastMessage;

    private Long lastMessageTime;

    private Short delFlag;

    /**
     * Java deserialization hook: the state is decoded from the stream with TBinaryProtocol, and a
     * TException is rethrown as an IOException that carries only its message.
     */
    private void readObject ( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirror of readObject: the stream holds the Thrift binary encoding produced by write, so both
     * sides must agree on the field ids.
     */
    private void writeObject ( ObjectOutputStream out ) throws IOException
    {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    public String getChatter ()
    {
        return this.chatter;
    }

    public Short getDelFlag ()
    {
        return this.delFlag;
    }

    public String getLastMessage ()
    {
        return this.lastMessage;
    }

    public Long getLastMessageTime ()
    {
        return this.lastMessageTime;
    }

    /**
     * Loops until the STOP marker, skipping a known id sent with the wrong type as well as any
     * unknown id, so input with extra fields can still be read. Fields missing from the input keep
     * whatever value this instance already held, because nothing is reset first.
     */
    public void read ( TProtocol _iprot ) throws TException
    {
        while (true) {
            TField _field = _iprot.readFieldBegin();
            if (_field.type == TType.STOP) {
                break;
            }
            switch (_field.id) {
                case 1:
                    if (_field.type == TType.STRING) {
                        this.chatter = _iprot.readString();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 2:
                    if (_field.type == TType.STRING) {
                        this.lastMessage = _iprot.readString();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 3:
                    if (_field.type == TType.I64) {
                        this.lastMessageTime = _iprot.readI64();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 4:
                    // delFlag travels as a 16-bit integer; a field 4 sent as any other type is
                    // skipped and delFlag is left unchanged.
                    if (_field.type == TType.I16) {
                        this.delFlag = _iprot.readI16();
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

    public void setChatter ( String _chatter )
    {
        this.chatter = _chatter;
    }

    public void setDelFlag ( Short _delFlag )
    {
        this.delFlag = _delFlag;
    }

    public void setLastMessage ( String _lastMessage )
    {
        this.lastMessage = _lastMessage;
    }

    public void setLastMessageTime ( Long _lastMessageTime )
    {
        this.lastMessageTime = _lastMessageTime;
    }

    /**
     * Performs no checks, so any mix of set and null fields passes. It runs at the end of read and
     * at the start of write.
     */
    public void validate () throws TException
    {
    }

    /**
     * Null fields are omitted, and the rest are written in id order 1 to 4. For example, a record
     * with only chatter set writes STRING field 1 and then the stop marker.
     */
    public void write ( TProtocol _oprot ) throws TException
    {
        validate();
        if (this.chatter != null) {
            _oprot.writeFieldBegin(_META[0]);
            _oprot.writeString(this.chatter);
            _oprot.writeFieldEnd();
        }
        if (this.lastMessage != null) {
            _oprot.writeFieldBegin(_META[1]);
            _oprot.writeString(this.lastMessage);
            _oprot.writeFieldEnd();
        }
        if (this.lastMessageTime != null) {
            _oprot.writeFieldBegin(_META[2]);
            _oprot.writeI64(this.lastMessageTime);
            _oprot.writeFieldEnd();
        }
        if (this.delFlag != null) {
            _oprot.writeFieldBegin(_META[3]);
            _oprot.writeI16(this.delFlag);
            _oprot.writeFieldEnd();
        }
        _oprot.writeFieldStop();
    }
}
