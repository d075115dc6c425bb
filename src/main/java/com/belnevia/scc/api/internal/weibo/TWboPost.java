/*
 * Represents a post as an i64 id plus two optional nested structs, TWboPostBase and
 * TWboPostDetail, encoded as Thrift fields 1 to 3. write emits each non-null member under its
 * _META header, hands the nested ones to their own write, and closes with a stop marker. read
 * walks fields until that marker and rebuilds each nested member as a fresh instance. readObject
 * and writeObject reuse this encoding for Java serialization.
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

public final class TWboPost implements TBase {

    private static final long serialVersionUID = 1L;
    /**
     * Ids 2 and 3 are the two nested structs.
     */
    public static TField _META[] = {
            new TField(TType.I64, 1), new TField(TType.STRUCT, 2), new TField(TType.STRUCT, 3)
    };
    /**
     * Boxed so that null means the field is not set; write then omits it.
     */
    private Long idPost;
    private TWboPostBase tWboPostBase;
    private TWboPostDetail tWboPostDetail;

    public TWboPost() {
    }

    /**
     * Java serialization hook: state is decoded through read using Thrift's binary protocol, and a
     * Thrift error is rethrown as an IOException carrying only its message.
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

    public final Long getIdPost() {
        return idPost;
    }

    public final TWboPostBase getTWboPostBase() {
        return tWboPostBase;
    }

    public final TWboPostDetail getTWboPostDetail() {
        return tWboPostDetail;
    }

    /**
     * Dispatches each field by id and type, and TProtocolUtil.skip consumes unknown ids and type
     * mismatches. Members whose field is absent keep their current value, so a fresh instance that
     * reads only field 1 ends with both nested structs null.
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
                    if (field.type == TType.I64) {
                        idPost = Long.valueOf(protocol.readI64());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRUCT) {
                        // A new nested object is created for each field 2 received. It reads its
                        // own fields up to its own stop marker, and then this loop resumes with
                        // the next outer field.
                        tWboPostBase = new TWboPostBase();
                        tWboPostBase.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.STRUCT) {
                        tWboPostDetail = new TWboPostDetail();
                        tWboPostDetail.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
            }
            protocol.readFieldEnd();
        } while (true);
        // validate has no checks, so a post with no id or with no parts still passes.
        validate();
    }

    public final void setIdPost(Long idPost) {
        this.idPost = idPost;
    }

    public final void setTWboPostBase(TWboPostBase tWboPostBase) {
        this.tWboPostBase = tWboPostBase;
    }

    public final void setTWboPostDetail(TWboPostDetail tWboPostDetail) {
        this.tWboPostDetail = tWboPostDetail;
    }

    public final void validate()
            throws TException {
    }

    /**
     * Writes id 1, then the base struct as field 2 and the detail struct as field 3, each only
     * when non-null. The nested structs write their own fields and stop marker between this
     * class's field begin and end calls.
     */
    public final void write(TProtocol protocol)
            throws TException {
        validate();
        if (idPost != null) {
            protocol.writeFieldBegin(_META[0]);
            protocol.writeI64(idPost.longValue());
            protocol.writeFieldEnd();
        }
        if (tWboPostBase != null) {
            protocol.writeFieldBegin(_META[1]);
            tWboPostBase.write(protocol);
            protocol.writeFieldEnd();
        }
        if (tWboPostDetail != null) {
            protocol.writeFieldBegin(_META[2]);
            tWboPostDetail.write(protocol);
            protocol.writeFieldEnd();
        }
        // Ends the outer struct; read relies on it to stop, or it would continue into whatever
        // follows in the stream.
        protocol.writeFieldStop();
    }
}
