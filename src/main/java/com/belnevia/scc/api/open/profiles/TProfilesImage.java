/*
 * Describes one profile image as a file id and a description, and moves it across a Thrift
 * protocol. read takes field 1 as an I64 and field 2 as a string. write emits whichever of them
 * are non-null under the same ids from _META and closes with STOP. The Java serialization hooks
 * reuse both over a binary protocol.
 */
package com.belnevia.scc.api.open.profiles;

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

public class TProfilesImage implements TBase {

    private static final long serialVersionUID = 1L;

    public static TField[] _META = {
            new TField(TType.I64, 1), new TField(TType.STRING, 2)
    };

    private Long fileId;

    private String description;

    public TProfilesImage() {
    }

    /**
     * Reads until STOP, keeping the last value of a repeated id and skipping wrong-typed or
     * unknown fields. A field missing from the input leaves the member unchanged.
     */
    public void read(TProtocol iprot) throws TException {
        while (true) {
            TField _field = iprot.readFieldBegin();
            if (_field.type == TType.STOP) {
                break;
            }
            switch (_field.id) {
            case 1:
                if (_field.type == TType.I64) {
                    fileId = iprot.readI64();
                } else {
                    TProtocolUtil.skip(iprot, _field.type);
                }
                break;
            case 2:
                if (_field.type == TType.STRING) {
                    description = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, _field.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, _field.type);
            }
            iprot.readFieldEnd();
        }
        validate();
    }

    /**
     * A null fileId or description produces no field, so a fresh instance writes only the STOP
     * marker.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        if (fileId != null) {
            oprot.writeFieldBegin(TProfilesImage._META[0]);
            oprot.writeI64(fileId);
            oprot.writeFieldEnd();
        }
        if (description != null) {
            oprot.writeFieldBegin(TProfilesImage._META[1]);
            oprot.writeString(description);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void validate() throws TException {
    }

    /**
     * The binary protocol encoding of write becomes this object's Java serialized form. TException
     * is rethrown as IOException with only its message kept.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

}
