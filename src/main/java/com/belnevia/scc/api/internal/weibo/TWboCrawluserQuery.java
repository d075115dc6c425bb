/*
 * Wraps a single optional TCredentialType value as a one-field Thrift struct, sent as an i32 under
 * id 1. write emits the field only when it is set and then writes a stop marker. read scans until
 * that marker and keeps the field only when both id and type match. readObject and writeObject
 * route Java serialization through the same binary encoding.
 */
package com.belnevia.scc.api.internal.weibo;

import com.belnevia.scc.api.internal.identity.TCredentialType;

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

public final class TWboCrawluserQuery implements TBase {

    private static final long serialVersionUID = 1L;
    /**
     * The enum goes as its i32 value.
     */
    public static TField _META[] = {
            new TField(TType.I32, 1)
    };
    private TCredentialType boundSource;

    public TWboCrawluserQuery() {
    }

    /**
     * Java serialization hook that decodes the state through read with Thrift's binary protocol; a
     * Thrift error reaches the caller as an IOException carrying only its message.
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

    public final TCredentialType getBoundSource() {
        return boundSource;
    }

    /**
     * Fields with other ids, or id 1 with a type other than I32, are skipped so the stream stays
     * aligned. If id 1 never arrives, boundSource keeps its current value.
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
                    if (field.type == TType.I32) {
                        // findByValue turns the i32 back into the enum, reversing the getValue
                        // call in write, and its result is stored as is.
                        boundSource = TCredentialType.findByValue(protocol.readI32());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
            }
            protocol.readFieldEnd();
        } while (true);
        validate();
    }

    public final void setBoundSource(TCredentialType boundSource) {
        this.boundSource = boundSource;
    }

    public final void validate()
            throws TException {
    }

    public final void write(TProtocol protocol)
            throws TException {
        validate();
        // A null boundSource is left out entirely, so the encoded body is only the stop marker.
        if (boundSource != null) {
            protocol.writeFieldBegin(_META[0]);
            protocol.writeI32(boundSource.getValue());
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
    }
}
