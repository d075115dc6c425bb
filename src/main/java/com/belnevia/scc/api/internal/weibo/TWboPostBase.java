/*
 * Holds the core data of a post, namely an i64 id and creation time, several strings and a nested
 * TWboUser, and moves it to and from Thrift fields with ids 1 to 8. write emits every non-null
 * member in id order under its _META header and then a stop marker. read loops over field headers
 * until that marker, stores a value only when both id and wire type match, and skips the rest. The
 * nested user is rebuilt by its own read. readObject and writeObject reuse the same encoding for
 * Java serialization.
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

public final class TWboPostBase implements TBase {

    private static final long serialVersionUID = 1L;
    /**
     * Entries follow field ids 1 to 8 in order.
     */
    public static TField _META[] = {
            new TField(TType.I64, 1), new TField(TType.STRING, 2), new TField(TType.STRUCT, 3), new TField(TType.STRING, 4), new TField(TType.STRING, 5), new TField(TType.STRING, 6), new TField(TType.STRING, 7), new TField(TType.I64, 8)
    };
    /**
     * String members go out as Thrift strings, which TBinaryProtocol writes as a length prefix
     * followed by UTF-8 bytes.
     */
    private String codePost;
    private String contPost;
    private Long idPost;
    /**
     * Nested user struct under field id 3; read replaces rather than merges it.
     */
    private TWboUser tWboUser;
    /**
     * Sent as an i64 under id 8; this class attaches no unit or range to the number.
     */
    private Long timeCreate;
    private String urlMiddlepic;
    private String urlOriginalpic;
    private String urlThumbpic;

    public TWboPostBase() {
    }

    /**
     * Java serialization hook that decodes through read with Thrift's binary protocol; a Thrift
     * error is rethrown as an IOException carrying only its message.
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
     * Counterpart of readObject: the stream receives the binary encoding produced by write.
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

    public final String getCodePost() {
        return codePost;
    }

    public final String getContPost() {
        return contPost;
    }

    public final Long getIdPost() {
        return idPost;
    }

    public final TWboUser getTWboUser() {
        return tWboUser;
    }

    public final Long getTimeCreate() {
        return timeCreate;
    }

    public final String getUrlMiddlepic() {
        return urlMiddlepic;
    }

    public final String getUrlOriginalpic() {
        return urlOriginalpic;
    }

    public final String getUrlThumbpic() {
        return urlThumbpic;
    }

    /**
     * Fields may come in any order and are matched by id. A field with a known id but the wrong
     * type, for example id 8 arriving as STRING, is skipped whole rather than read as I64, and the
     * member keeps its old value. Absent fields also leave members untouched, so reading into a
     * reused instance can mix old and new values.
     */
    public final void read(TProtocol protocol)
            throws TException {
        do {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP)
                break;
            switch (field.id) {
                default:
                    // TProtocolUtil.skip reads past the value according to its wire type, so the
                    // next header is found correctly.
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
                    if (field.type == TType.STRING) {
                        codePost = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.STRUCT) {
                        // A fresh TWboUser is made for each field 3; its read consumes its own
                        // stop marker before control returns here.
                        tWboUser = new TWboUser();
                        tWboUser.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 4:
                    if (field.type == TType.STRING) {
                        contPost = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 5:
                    if (field.type == TType.STRING) {
                        urlThumbpic = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 6:
                    if (field.type == TType.STRING) {
                        urlMiddlepic = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 7:
                    if (field.type == TType.STRING) {
                        urlOriginalpic = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 8:
                    if (field.type == TType.I64) {
                        timeCreate = Long.valueOf(protocol.readI64());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
            }
            protocol.readFieldEnd();
        } while (true);
        // No checks run after decoding, since validate is empty.
        validate();
    }

    public final void setCodePost(String codePost) {
        this.codePost = codePost;
    }

    public final void setContPost(String contPost) {
        this.contPost = contPost;
    }

    public final void setIdPost(Long idPost) {
        this.idPost = idPost;
    }

    public final void setTWboUser(TWboUser tWboUser) {
        this.tWboUser = tWboUser;
    }

    public final void setTimeCreate(Long timeCreate) {
        this.timeCreate = timeCreate;
    }

    public final void setUrlMiddlepic(String urlMiddlepic) {
        this.urlMiddlepic = urlMiddlepic;
    }

    public final void setUrlOriginalpic(String urlOriginalpic) {
        this.urlOriginalpic = urlOriginalpic;
    }

    public final void setUrlThumbpic(String urlThumbpic) {
        this.urlThumbpic = urlThumbpic;
    }

    public final void validate()
            throws TException {
    }

    /**
     * Encodes members in id order 1 to 8, each only when non-null. An instance with just idPost
     * and contPost set produces field 1 (I64), field 4 (STRING) and then the stop marker, and it
     * decodes back with the other six members null.
     */
    public final void write(TProtocol protocol)
            throws TException {
        validate();
        if (idPost != null) {
            protocol.writeFieldBegin(_META[0]);
            protocol.writeI64(idPost.longValue());
            protocol.writeFieldEnd();
        }
        if (codePost != null) {
            protocol.writeFieldBegin(_META[1]);
            protocol.writeString(codePost);
            protocol.writeFieldEnd();
        }
        if (tWboUser != null) {
            protocol.writeFieldBegin(_META[2]);
            // The user struct writes its own fields and stop marker between this field's begin and
            // end calls.
            tWboUser.write(protocol);
            protocol.writeFieldEnd();
        }
        if (contPost != null) {
            protocol.writeFieldBegin(_META[3]);
            protocol.writeString(contPost);
            protocol.writeFieldEnd();
        }
        if (urlThumbpic != null) {
            protocol.writeFieldBegin(_META[4]);
            protocol.writeString(urlThumbpic);
            protocol.writeFieldEnd();
        }
        if (urlMiddlepic != null) {
            protocol.writeFieldBegin(_META[5]);
            protocol.writeString(urlMiddlepic);
            protocol.writeFieldEnd();
        }
        if (urlOriginalpic != null) {
            protocol.writeFieldBegin(_META[6]);
            protocol.writeString(urlOriginalpic);
            protocol.writeFieldEnd();
        }
        if (timeCreate != null) {
            protocol.writeFieldBegin(_META[7]);
            protocol.writeI64(timeCreate.longValue());
            protocol.writeFieldEnd();
        }
        // The stop marker always follows, even when no member is set, and read needs it to end its
        // loop.
        protocol.writeFieldStop();
    }
}
