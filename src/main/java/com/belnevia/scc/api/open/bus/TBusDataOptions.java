/*
 * Carries two optional boolean flags through Thrift and through Java serialization. read walks
 * field headers until STOP and sets a flag only when both the field id and the BOOL wire type
 * match. write emits each non-null flag using its descriptor from _META, then a STOP marker.
 * readObject and writeObject send Java serialization through the same read and write over a binary
 * protocol, so both paths share one encoding.
 */
package com.belnevia.scc.api.open.bus;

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

public class TBusDataOptions implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Descriptors are indexed by field id minus one: _META[0] is field 1 (all) and _META[1] is
     * field 2 (base). write picks them by these positions.
     */
    public static TField[] _META = new TField[]{new TField(TType.BOOL, 1), new TField(TType.BOOL, 2)};
    /**
     * null means the flag is not set. write then omits the field, and read leaves the value
     * unchanged when the field is absent from the input.
     */
    private Boolean all;
    private Boolean base;

    /**
     * Any TException is rethrown as an IOException that carries only its message.
     */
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

    public Boolean isAll() {
        return this.all;
    }

    public Boolean isBase() {
        return this.base;
    }

    /**
     * Nothing is reset first, so fields missing from the input keep the values the object already
     * had. Example: bytes holding field 1 true and then STOP give all=TRUE and leave base
     * untouched.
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
                    // A type mismatch skips the value instead of failing. A field 1 sent as I32 is
                    // consumed and ignored, and all keeps its old value.
                    if (field.type != TType.BOOL) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    } else {
                        this.all = Boolean.valueOf(tProtocol.readBool());
                        break;
                    }
                case 2:
                    if (field.type != TType.BOOL) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    } else {
                        this.base = Boolean.valueOf(tProtocol.readBool());
                        break;
                    }
                default:
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
            }
            tProtocol.readFieldEnd();
        }
    }

    public void setAll(Boolean all) {
        this.all = all;
    }

    public void setBase(Boolean base) {
        this.base = base;
    }

    public void validate() throws TException {
    }

    public void write(TProtocol tProtocol) throws TException {
        validate();
        if (this.all != null) {
            tProtocol.writeFieldBegin(_META[0]);
            tProtocol.writeBool(this.all.booleanValue());
            tProtocol.writeFieldEnd();
        }
        if (this.base != null) {
            tProtocol.writeFieldBegin(_META[1]);
            tProtocol.writeBool(this.base.booleanValue());
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
    }
}
