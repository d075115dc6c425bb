/*
 * Carries a profile's content text with its list of images and moves both across a Thrift
 * protocol. read fills them from incoming field ids 1 (a list of TProfilesImage) and 2 (a string).
 * write emits them in that order with descriptors from _META and ends with STOP. The private Java
 * serialization hooks route both through a binary protocol, and fields left null are simply not
 * written.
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

public class TProfiles implements TBase {

    private static final long serialVersionUID = 1L;

    public static TField[] _META = {
            new TField(TType.LIST, 1), new TField(TType.STRING, 2)
    };

    /**
     * Null means the field was neither set nor received; an empty list is not the same, since it
     * is still written as a zero-length list.
     */
    private List<TProfilesImage> images;

    private String content;

    public TProfiles() {
    }

    /**
     * Consumes fields in any order until STOP, and a repeated id overwrites the earlier value. A
     * known id with an unexpected type, or an unknown id, is skipped. Fields absent from the input
     * keep whatever value this object already held.
     */
    public void read(TProtocol iprot) throws TException {
        while (true) {
            TField _field = iprot.readFieldBegin();
            if (_field.type == TType.STOP) {
                break;
            }
            switch (_field.id) {
            case 1:
                if (_field.type == TType.LIST) {
                    TList list = iprot.readListBegin();
                    // For example, a list header of 2 yields two TProfilesImage reads into a list
                    // of capacity 2; every element is decoded as an image struct whatever element
                    // type the header names.
                    images = new ArrayList<TProfilesImage>(list.size);
                    for (int i = 0; i < list.size; ++i) {
                        TProfilesImage image;
                        image = new TProfilesImage();
                        image.read(iprot);
                        images.add(image);
                    }
                    iprot.readListEnd();
                } else {
                    TProtocolUtil.skip(iprot, _field.type);
                }
                break;
            case 2:
                if (_field.type == TType.STRING) {
                    content = iprot.readString();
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
     * validate runs before anything is written, and read calls it after the last field, so a check
     * placed there guards both directions.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        if (images != null) {
            oprot.writeFieldBegin(TProfiles._META[0]);
            // The header declares STRUCT elements and the list's current size, so exactly that
            // many image structs must follow.
            oprot.writeListBegin(new TList(TType.STRUCT, images.size()));
            for (TProfilesImage image : images) {
                image.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (content != null) {
            oprot.writeFieldBegin(TProfiles._META[1]);
            oprot.writeString(content);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
    }

    public List<TProfilesImage> getImages() {
        return images;
    }

    public void setImages(List<TProfilesImage> images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void validate() throws TException {
    }

    /**
     * On Java serialization the struct is written in the binary protocol straight onto the object
     * stream, and readObject decodes the same layout. A TException becomes an IOException that
     * carries only its message.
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
