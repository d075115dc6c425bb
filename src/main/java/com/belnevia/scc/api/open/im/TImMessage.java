/*
 * An eight-field message record mapped to Thrift fields 1 to 8: serverId, localId, sender,
 * receiver, body and messageType as strings, and sendTime and receiveTime as 64-bit integers. read
 * fills the fields by id from a protocol, and write emits the non-null ones in id order. The
 * private readObject and writeObject run Java serialization through those same two methods over a
 * binary protocol. validate requires no field, so a record with every field null is accepted.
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

public class TImMessage implements TBase
{
    private static final long serialVersionUID = 1L;

    /**
     * _META[i] is the descriptor for field id i+1, and write uses indexes 0 to 7 in that order, so
     * reordering the array would change the ids written.
     */
    public static TField[] _META = {
            new TField(TType.STRING, 1),
            new TField(TType.STRING, 2),
            new TField(TType.STRING, 3),
            new TField(TType.STRING, 4),
            new TField(TType.STRING, 5),
            new TField(TType.I64, 6),
            new TField(TType.I64, 7),
            new TField(TType.STRING, 8)
    };

    private String serverId;

    private String localId;

    private String sender;

    private String receiver;

    private String body;

    /**
     * Both times are boxed so that null can mean absent; null times are not written.
     */
    private Long sendTime;

    private Long receiveTime;

    private String messageType;

    /**
     * Deserialization hook that decodes with TBinaryProtocol over the stream; a TException becomes
     * an IOException with the same message.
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
     * Serialization hook that encodes through write over TBinaryProtocol, so the bytes match what
     * readObject expects.
     */
    private void writeObject ( ObjectOutputStream out ) throws IOException
    {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    public String getBody ()
    {
        return this.body;
    }

    public String getLocalId ()
    {
        return this.localId;
    }

    public String getMessageType ()
    {
        return this.messageType;
    }

    public Long getReceiveTime ()
    {
        return this.receiveTime;
    }

    public String getReceiver ()
    {
        return this.receiver;
    }

    public Long getSendTime ()
    {
        return this.sendTime;
    }

    public String getSender ()
    {
        return this.sender;
    }

    public String getServerId ()
    {
        return this.serverId;
    }

    /**
     * Reads until STOP, dispatching on the field id. A known id with a mismatched type is skipped;
     * for example, id 6 sent as a STRING leaves sendTime as it was. Unknown ids are skipped too,
     * and fields that are missing are not cleared.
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
                        this.serverId = _iprot.readString();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 2:
                    if (_field.type == TType.STRING) {
                        this.localId = _iprot.readString();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 3:
                    if (_field.type == TType.STRING) {
                        this.sender = _iprot.readString();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 4:
                    if (_field.type == TType.STRING) {
                        this.receiver = _iprot.readString();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 5:
                    if (_field.type == TType.STRING) {
                        this.body = _iprot.readString();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 6:
                    if (_field.type == TType.I64) {
                        this.sendTime = _iprot.readI64();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                case 7:
                    if (_field.type == TType.I64) {
                        this.receiveTime = _iprot.readI64();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                // messageType is a plain string here; any check on its value would have to be
                // added in validate or by the caller.
                case 8:
                    if (_field.type == TType.STRING) {
                        this.messageType = _iprot.readString();
                    } else {
                        TProtocolUtil.skip(_iprot, _field.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(_iprot, _field.type);
            }
            _iprot.readFieldEnd();
        }
        // validate runs only after every field has been read, so a check added there would see the
        // complete record.
        validate();
    }

    public void setBody ( String _body )
    {
        this.body = _body;
    }

    public void setLocalId ( String _localId )
    {
        this.localId = _localId;
    }

    public void setMessageType ( String _messageType )
    {
        this.messageType = _messageType;
    }

    public void setReceiveTime ( Long _receiveTime )
    {
        this.receiveTime = _receiveTime;
    }

    public void setReceiver ( String _receiver )
    {
        this.receiver = _receiver;
    }

    public void setSendTime ( Long _sendTime )
    {
        this.sendTime = _sendTime;
    }

    public void setSender ( String _sender )
    {
        this.sender = _sender;
    }

    public void setServerId ( String _serverId )
    {
        this.serverId = _serverId;
    }

    /**
     * Contains no checks, so read and write accept every combination of null and set fields.
     */
    public void validate () throws TException
    {
    }

    /**
     * validate runs before anything is written; then each non-null field goes out as field begin,
     * value and field end. For example, a message with only body and sendTime set writes STRING
     * field 5, then I64 field 6, then the stop marker.
     */
    public void write ( TProtocol _oprot ) throws TException
    {
        validate();
        if (this.serverId != null) {
            _oprot.writeFieldBegin(_META[0]);
            _oprot.writeString(this.serverId);
            _oprot.writeFieldEnd();
        }
        if (this.localId != null) {
            _oprot.writeFieldBegin(_META[1]);
            _oprot.writeString(this.localId);
            _oprot.writeFieldEnd();
        }
        if (this.sender != null) {
            _oprot.writeFieldBegin(_META[2]);
            _oprot.writeString(this.sender);
            _oprot.writeFieldEnd();
        }
        if (this.receiver != null) {
            _oprot.writeFieldBegin(_META[3]);
            _oprot.writeString(this.receiver);
            _oprot.writeFieldEnd();
        }
        if (this.body != null) {
            _oprot.writeFieldBegin(_META[4]);
            _oprot.writeString(this.body);
            _oprot.writeFieldEnd();
        }
        if (this.sendTime != null) {
            _oprot.writeFieldBegin(_META[5]);
            _oprot.writeI64(this.sendTime);
            _oprot.writeFieldEnd();
        }
        if (this.receiveTime != null) {
            _oprot.writeFieldBegin(_META[6]);
            _oprot.writeI64(this.receiveTime);
            _oprot.writeFieldEnd();
        }
        if (this.messageType != null) {
            _oprot.writeFieldBegin(_META[7]);
            _oprot.writeString(this.messageType);
            _oprot.writeFieldEnd();
        }
        // The stop marker closes the struct, and read depends on it to end its loop.
        _oprot.writeFieldStop();
    }
}
