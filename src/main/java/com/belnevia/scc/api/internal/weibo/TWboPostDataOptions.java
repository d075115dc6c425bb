/*
 * Holds four optional boolean flags and converts them to and from Thrift bool fields with ids 1 to
 * 4. write emits each flag that is non-null and then a stop marker. read loops over field headers
 * until that marker, sets a flag only when id and type both match, and skips anything else.
 * readObject and writeObject reuse the same encoding for Java serialization, and validate runs in
 * both directions without checking anything.
 */
package com.belnevia.scc.api.internal.weibo;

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

public final class TWboPostDataOptions implements TBase {

    private static final long serialVersionUID = 1L;
    /**
     * All four entries are bools, with ids 1 to 4 matching the read cases.
     */
    public static TField _META[] = {
            new TField(TType.BOOL, 1), new TField(TType.BOOL, 2), new TField(TType.BOOL, 3), new TField(TType.BOOL, 4)
    };
    /**
     * Boxed flags: null means not set and is left off the wire, unlike an explicit FALSE, which is
     * written as a field.
     */
    private Boolean all;
    private Boolean base;
    private Boolean detail;
    private Boolean modifier;

    public TWboPostDataOptions() {
    }

    /**
     * Java serialization hook that decodes through read with Thrift's binary protocol; a Thrift
     * error becomes an IOException with only its message.
     */
    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(stream)));
            return;
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Counterpart of readObject, writing the binary encoding produced by write into the stream.
     */
    private void writeObject(ObjectOutputStream stream)
            throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(
                    stream)));
            return;
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Example: a body of id 1 BOOL true, id 3 BOOL false, id 9 I32 and then STOP sets all to TRUE
     * and detail to FALSE, skips the unknown id 9, and leaves base and modifier as they were, null
     * on a fresh instance.
     */
    public final void read(TProtocol protocol)
            throws TException {
        do {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP)
                break;
            switch (field.id) {
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;

                case 1:
                    if (field.type == TType.BOOL) {
                        all = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.BOOL) {
                        base = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.BOOL) {
                        detail = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 4:
                    if (field.type == TType.BOOL) {
                        modifier = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
            }
            protocol.readFieldEnd();
        } while (true);
        // validate is empty, so any mix of flags is accepted.
        validate();
    }

    public final void setAll(Boolean all) {
        this.all = all;
    }

    public final void setBase(Boolean base) {
        this.base = base;
    }

    public final void setDetail(Boolean detail) {
        this.detail = detail;
    }

    public final void setModifier(Boolean modifier) {
        this.modifier = modifier;
    }

    public final void validate()
            throws TException {
    }

    /**
     * Only set flags are written, in id order; with all and modifier set, the body is field 1,
     * then field 4, then the stop marker.
     */
    public final void write(TProtocol protocol)
            throws TException {
        validate();
        if (all != null) {
            protocol.writeFieldBegin(_META[0]);
            protocol.writeBool(all.booleanValue());
            protocol.writeFieldEnd();
        }
        if (base != null) {
            protocol.writeFieldBegin(_META[1]);
            protocol.writeBool(base.booleanValue());
            protocol.writeFieldEnd();
        }
        if (detail != null) {
            protocol.writeFieldBegin(_META[2]);
            protocol.writeBool(detail.booleanValue());
            protocol.writeFieldEnd();
        }
        if (modifier != null) {
            protocol.writeFieldBegin(_META[3]);
            protocol.writeBool(modifier.booleanValue());
            protocol.writeFieldEnd();
        }
        // Written even when no flag is set, so an empty instance encodes to just the stop marker.
        protocol.writeFieldStop();
    }
}
