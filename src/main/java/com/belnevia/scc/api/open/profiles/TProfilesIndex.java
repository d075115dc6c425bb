/*
 * Pairs a file id with a list of TProfilesIndexField entries and moves them across a Thrift
 * protocol; this is the type the profiles service's index call returns. read maps field 1 to the
 * I64 file id and field 2 to a list decoded one entry at a time with TProfilesIndexField.read.
 * write emits the non-null fields in the same order and closes with STOP, and the Java
 * serialization hooks run both over a binary protocol.
 */
package com.belnevia.scc.api.open.profiles;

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

public class TProfilesIndex implements TBase {

    private static final long serialVersionUID = 1L;

    public static TField[] _META = {
            new TField(TType.I64, 1), new TField(TType.LIST, 2)
    };

    private Long fileId;

    private List<TProfilesIndexField> fields;

    public TProfilesIndex() {
    }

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
                if (_field.type == TType.LIST) {
                    TList list = iprot.readListBegin();
                    // The count comes from the list header, e.g. 4 gives four TProfilesIndexField
                    // reads, each of which consumes its own fields through its own STOP marker.
                    fields = new ArrayList<TProfilesIndexField>(list.size);
                    for (int i = 0; i < list.size; ++i) {
                        TProfilesIndexField indexField;
                        indexField = new TProfilesIndexField();
                        indexField.read(iprot);
                        fields.add(indexField);
                    }
                    iprot.readListEnd();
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
     * validate runs first and read also calls it at the end, so a check added there applies on
     * both paths.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        if (fileId != null) {
            oprot.writeFieldBegin(TProfilesIndex._META[0]);
            oprot.writeI64(fileId);
            oprot.writeFieldEnd();
        }
        if (fields != null) {
            oprot.writeFieldBegin(TProfilesIndex._META[1]);
            // The declared size is taken from fields.size() at this moment, and each entry then
            // writes its own fields and STOP marker.
            oprot.writeListBegin(new TList(TType.STRUCT, fields.size()));
            for (TProfilesIndexField indexField : fields) {
                indexField.write(oprot);
            }
            oprot.writeListEnd();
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

    public List<TProfilesIndexField> getFields() {
        return fields;
    }

    public void setFields(List<TProfilesIndexField> fields) {
        this.fields = fields;
    }

    public void validate() throws TException {
    }

    /**
     * Serializes through the binary protocol onto the object stream, turning a TException into an
     * IOException that keeps only the message.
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
