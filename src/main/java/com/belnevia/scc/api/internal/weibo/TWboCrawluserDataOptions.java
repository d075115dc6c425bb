/*
 * Carries a set of optional boolean flags plus one nested TUserDataOptions struct, and converts
 * them to and from Thrift fields. write emits only the members that are non-null, each under its
 * header from _META, and ends with a stop marker. read walks field headers until that marker,
 * fills the member whose id and wire type both match, and skips everything else. readObject and
 * writeObject route Java serialization through the same two methods, so both paths share one wire
 * form. validate runs after each read and before each write but performs no checks.
 */
package com.belnevia.scc.api.internal.weibo;

import com.belnevia.scc.api.internal.identity.TUserDataOptions;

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

/**
 * Every member is a boxed type so that null can mean "not sent": write leaves null members off the
 * wire, and read leaves members untouched when their field does not arrive.
 */
public final class TWboCrawluserDataOptions implements TBase {

    private static final long serialVersionUID = 1L;
    /**
     * Each entry is the header write uses for one member. Indexes 0 to 4 and 6 to 8 carry ids 1 to
     * 5 and 7 to 9, index 5 carries id 65 for refreshtoken, and index 9 is the struct header, id
     * 10, for creator. Changing an id here also requires changing the matching case in read, or
     * the reader will skip that value.
     */
    public static TField _META[] = {
            new TField(TType.BOOL, 1), new TField(TType.BOOL, 2), new TField(TType.BOOL, 3), new TField(TType.BOOL, 4), new TField(TType.BOOL, 5), new TField(TType.BOOL, 65), new TField(TType.BOOL, 7), new TField(TType.BOOL, 8), new TField(TType.BOOL, 9), new TField(TType.STRUCT, 10)
    };
    private Boolean accesstoken;
    private Boolean all;
    private Boolean boundSource;
    /**
     * Nested options struct sent as field id 10; read replaces it with a fresh instance whenever
     * that field arrives.
     */
    private TUserDataOptions creator;
    private Boolean nameUser;
    private Boolean refreshtoken;
    private Boolean timeCreate;
    private Boolean timeTokenout;
    private Boolean tokensecret;
    private Boolean uid;

    public TWboCrawluserDataOptions() {
    }

    /**
     * Java serialization hook: instead of the default form, the state is decoded from the object
     * stream by read using Thrift's binary protocol, so the stream must hold what writeObject
     * produced.
     */
    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(stream)));
            return;
        } catch (TException e) {
            // Only the message text of the Thrift error is carried into the IOException.
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Counterpart of readObject: the stream receives the Thrift binary encoding produced by write.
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

    public final TUserDataOptions getCreator() {
        return creator;
    }

    /**
     * Decodes one struct body. Fields may arrive in any order and are dispatched by id, and a
     * value is stored only when its wire type also matches; otherwise TProtocolUtil.skip consumes
     * it so the stream stays aligned. Example: a body holding id 1 BOOL true and then STOP sets
     * all to TRUE and leaves the other nine members as they were, which is null on a fresh
     * instance.
     */
    public final void read(TProtocol protocol)
            throws TException {
        do {
            TField field = protocol.readFieldBegin();
            // The stop marker that write always emits is what ends this loop.
            if (field.type == TType.STOP)
                break;
            switch (field.id) {
                // Ids not handled below are consumed and ignored rather than failing the read.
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
                        boundSource = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.BOOL) {
                        nameUser = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 4:
                    if (field.type == TType.BOOL) {
                        uid = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 5:
                    if (field.type == TType.BOOL) {
                        accesstoken = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                // refreshtoken is read under id 65, the same id that _META[5] gives it on write.
                case 65:
                    if (field.type == TType.BOOL) {
                        refreshtoken = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 7:
                    if (field.type == TType.BOOL) {
                        tokensecret = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 8:
                    if (field.type == TType.BOOL) {
                        timeTokenout = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 9:
                    if (field.type == TType.BOOL) {
                        timeCreate = Boolean.valueOf(protocol.readBool());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 10:
                    if (field.type == TType.STRUCT) {
                        // A new TUserDataOptions is built for every id-10 field, so an earlier
                        // creator is replaced, not merged. Its own read consumes fields up to its
                        // own stop marker before this loop continues.
                        creator = new TUserDataOptions();
                        creator.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
            }
            protocol.readFieldEnd();
        } while (true);
        // validate is empty, so no combination of set or unset members is rejected after reading.
        validate();
    }

    public final void setAccesstoken(Boolean accesstoken) {
        this.accesstoken = accesstoken;
    }

    public final void setAll(Boolean all) {
        this.all = all;
    }

    public final void setBoundSource(Boolean boundSource) {
        this.boundSource = boundSource;
    }

    public final void setCreator(TUserDataOptions creator) {
        this.creator = creator;
    }

    public final void setNameUser(Boolean nameUser) {
        this.nameUser = nameUser;
    }

    public final void setRefreshtoken(Boolean refreshtoken) {
        this.refreshtoken = refreshtoken;
    }

    public final void setTimeCreate(Boolean timeCreate) {
        this.timeCreate = timeCreate;
    }

    public final void setTimeTokenout(Boolean timeTokenout) {
        this.timeTokenout = timeTokenout;
    }

    public final void setTokensecret(Boolean tokensecret) {
        this.tokensecret = tokensecret;
    }

    public final void setUid(Boolean uid) {
        this.uid = uid;
    }

    public final void validate()
            throws TException {
    }

    /**
     * Encodes the members, each only when non-null, so a null member is absent on the wire and
     * decodes back as null on a fresh instance. The write order is not the id order, because
     * creator precedes refreshtoken, but read dispatches by id and does not depend on position.
     */
    public final void write(TProtocol protocol)
            throws TException {
        validate();
        if (all != null) {
            protocol.writeFieldBegin(_META[0]);
            protocol.writeBool(all.booleanValue());
            protocol.writeFieldEnd();
        }
        if (boundSource != null) {
            protocol.writeFieldBegin(_META[1]);
            protocol.writeBool(boundSource.booleanValue());
            protocol.writeFieldEnd();
        }
        if (nameUser != null) {
            protocol.writeFieldBegin(_META[2]);
            protocol.writeBool(nameUser.booleanValue());
            protocol.writeFieldEnd();
        }
        if (uid != null) {
            protocol.writeFieldBegin(_META[3]);
            protocol.writeBool(uid.booleanValue());
            protocol.writeFieldEnd();
        }
        if (accesstoken != null) {
            protocol.writeFieldBegin(_META[4]);
            protocol.writeBool(accesstoken.booleanValue());
            protocol.writeFieldEnd();
        }
        if (tokensecret != null) {
            // Index 6, not 5, is used here because _META[5] is the id-65 header for refreshtoken,
            // which is written last below.
            protocol.writeFieldBegin(_META[6]);
            protocol.writeBool(tokensecret.booleanValue());
            protocol.writeFieldEnd();
        }
        if (timeTokenout != null) {
            protocol.writeFieldBegin(_META[7]);
            protocol.writeBool(timeTokenout.booleanValue());
            protocol.writeFieldEnd();
        }
        if (timeCreate != null) {
            protocol.writeFieldBegin(_META[8]);
            protocol.writeBool(timeCreate.booleanValue());
            protocol.writeFieldEnd();
        }
        if (creator != null) {
            protocol.writeFieldBegin(_META[9]);
            // The nested struct writes its own fields and stop marker between this field's begin
            // and end calls.
            creator.write(protocol);
            protocol.writeFieldEnd();
        }
        if (refreshtoken != null) {
            protocol.writeFieldBegin(_META[5]);
            protocol.writeBool(refreshtoken.booleanValue());
            protocol.writeFieldEnd();
        }
        // Written even when every member is null, giving a body made of just the stop marker.
        protocol.writeFieldStop();
    }
}
