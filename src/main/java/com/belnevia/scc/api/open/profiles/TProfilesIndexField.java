/*
 * Describes one entry of a profiles index: a file id, a name, a title, a TProfilesType and a
 * TProfilesIndexStatus. read maps field ids 1 to 5 onto these members and turns the two I32 fields
 * back into enum constants with findByValue. write sends each non-null member with its _META
 * descriptor, encoding enums as their getValue code. The Java serialization hooks reuse both over
 * a binary protocol, so the wire layout is also the serialized form.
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

public class TProfilesIndexField implements TBase {

    private static final long serialVersionUID = 1L;

    /**
     * The order matches the order write uses.
     */
    public static TField[] _META = {
            new TField(TType.I64, 1), new TField(TType.STRING, 2),
            new TField(TType.STRING, 3), new TField(TType.I32, 4),
            new TField(TType.I32, 5)
    };

    private Long fileId;

    private String name;

    private String title;

    private TProfilesType type;

    private TProfilesIndexStatus status;

    public TProfilesIndexField() {
    }

    /**
     * Fields may arrive in any order until STOP. A wrong-typed or unknown field is skipped, a
     * repeated id overwrites the earlier value, and missing ids leave members unchanged.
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
                    name = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, _field.type);
                }
                break;
            case 3:
                if (_field.type == TType.STRING) {
                    title = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, _field.type);
                }
                break;
            case 4:
                if (_field.type == TType.I32) {
                    // The I32 code is converted with TProfilesType.findByValue, and the stored
                    // constant is whatever that lookup returns for the code.
                    type = TProfilesType.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, _field.type);
                }
                break;
            case 5:
                if (_field.type == TType.I32) {
                    // findByValue maps 0 to ENABLED and 1 to DISABLED and returns null for any
                    // other code. For example, a status of 2 sets status to null, and write then
                    // omits field 5 instead of echoing the code.
                    status = TProfilesIndexStatus.findByValue(iprot.readI32());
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
     * Members are written in _META order, ids 1 through 5, and a null member is omitted. An entry
     * with only a name therefore writes field 2 and STOP.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        if (fileId != null) {
            oprot.writeFieldBegin(TProfilesIndexField._META[0]);
            oprot.writeI64(fileId);
            oprot.writeFieldEnd();
        }
        if (name != null) {
            oprot.writeFieldBegin(TProfilesIndexField._META[1]);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if (title != null) {
            oprot.writeFieldBegin(TProfilesIndexField._META[2]);
            oprot.writeString(title);
            oprot.writeFieldEnd();
        }
        if (type != null) {
            oprot.writeFieldBegin(TProfilesIndexField._META[3]);
            // Enums go out as their numeric getValue code, which read turns back into a constant
            // with findByValue.
            oprot.writeI32(type.getValue());
            oprot.writeFieldEnd();
        }
        if (status != null) {
            oprot.writeFieldBegin(TProfilesIndexField._META[4]);
            oprot.writeI32(status.getValue());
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TProfilesType getType() {
        return type;
    }

    public void setType(TProfilesType type) {
        this.type = type;
    }

    public TProfilesIndexStatus getStatus() {
        return status;
    }

    public void setStatus(TProfilesIndexStatus status) {
        this.status = status;
    }

    public void validate() throws TException {
    }

    /**
     * The binary protocol output of write forms the Java serialized form, and a TException
     * surfaces as an IOException with its message only.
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
