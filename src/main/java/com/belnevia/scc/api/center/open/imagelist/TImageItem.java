/*
 * Thrift struct for one image item, with nine optional fields that all use nullable wrapper types,
 * and hand-written encoding. read walks the incoming fields until STOP and fills each member whose
 * id and wire type match, skipping anything else, so a partial message or one with extra fields
 * still loads. write emits only the non-null members, each tagged with its _META entry, then the
 * stop marker, and both directions call the empty validate. Java serialization goes through the
 * same read and write with the binary protocol, so the serialized form is this struct's Thrift
 * binary encoding.
 */
package com.belnevia.scc.api.center.open.imagelist;

import com.belnevia.scc.api.type.TStatus;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * An image item. It belongs to an image list
 */
public class TImageItem implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Indexed by position, not id. Entries 0 to 6 carry ids 1 to 7, entry 7 is the i32 status with
     * id 8, and entry 8 is timeUpdate with id 9, matching the order write uses.
     */
    public static TField[] _META = new TField[] {
        new TField(TType.I64, 1),
        new TField(TType.I64, 2),
        new TField(TType.I64, 3),
        new TField(TType.STRING, 4),
        new TField(TType.I32, 5),
        new TField(TType.I64, 6),
        new TField(TType.STRING, 7),
        new TField(TType.I32, 8),
        new TField(TType.I64, 9)
    };

    /**
     * image id 主键
     */
    private Long id;

    /**
     * 所属的image list id
     */
    private Long listId;

    /**
     * 图片文件的id
     */
    private Long idFile;

    /**
     * 图片标题
     */
    private String title;

    /**
     * 图片order
     */
    private Integer index;

    /**
     * 创建时间
     */
    private Long timeCreate;

    /**
     * 更新时间
     */
    private Long timeUpdate;

    /**
     * 图片url
     */
    private String url;

    /**
     * 图片状态
     */
    private TStatus status;

    /**
     * All fields start null, meaning absent: write leaves them out, and read sets only those that
     * arrive.
     */
    public TImageItem() {
    }

    /**
     * image id 主键
     */
    public Long getId() {
        return id;
    }

    /**
     * image id 主键
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 所属的image list id
     */
    public Long getListId() {
        return listId;
    }

    /**
     * 所属的image list id
     */
    public void setListId(Long listId) {
        this.listId = listId;
    }

    /**
     * 图片文件的id
     */
    public Long getIdFile() {
        return idFile;
    }

    /**
     * 图片文件的id
     */
    public void setIdFile(Long idFile) {
        this.idFile = idFile;
    }

    /**
     * 图片标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 图片标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 图片order
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * 图片order
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * 创建时间
     */
    public Long getTimeCreate() {
        return timeCreate;
    }

    /**
     * 创建时间
     */
    public void setTimeCreate(Long timeCreate) {
        this.timeCreate = timeCreate;
    }

    /**
     * 更新时间
     */
    public Long getTimeUpdate() {
        return timeUpdate;
    }

    /**
     * 更新时间
     */
    public void setTimeUpdate(Long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    /**
     * 图片url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 图片url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 图片状态
     */
    public TStatus getStatus() {
        return status;
    }

    /**
     * 图片状态
     */
    public void setStatus(TStatus status) {
        this.status = status;
    }

    public void read(TProtocol iprot) throws TException {
        TField field;

        while (true)
        {
            // Each pass reads one field header. When this item is read from TImageItemPage's list,
            // STOP ends just the current item.
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) { 
                break;
            }

            // Dispatch is by numeric id only, and each case checks the declared wire type before
            // reading.
            switch (field.id)
            {
                case 1: // ID
                    if (field.type == TType.I64) {
                        this.id = iprot.readI64();
                    } else { 
                        // A known id with an unexpected type is skipped rather than failing, and
                        // the member keeps its previous value.
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2: // LIST_ID
                    if (field.type == TType.I64) {
                        this.listId = iprot.readI64();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 3: // ID_FILE
                    if (field.type == TType.I64) {
                        this.idFile = iprot.readI64();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 4: // TITLE
                    if (field.type == TType.STRING) {
                        this.title = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 5: // INDEX
                    if (field.type == TType.I32) {
                        this.index = iprot.readI32();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 6: // TIME_CREATE
                    if (field.type == TType.I64) {
                        this.timeCreate = iprot.readI64();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 7: // URL
                    if (field.type == TType.STRING) {
                        this.url = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 8: // STATUS
                    if (field.type == TType.I32) {
                        // The i32 on the wire is mapped to a TStatus through findByValue, paired
                        // with getValue() in write.
                        TStatus enumValue = TStatus.findByValue(iprot.readI32());
                        this.status = enumValue;
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                // Id 9 is timeUpdate even though url, declared after it, has id 7; ids, not field
                // order, decide which case runs.
                case 9: // TIME_UPDATE
                    if (field.type == TType.I64) {
                        this.timeUpdate = iprot.readI64();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                // Unknown ids are skipped whole, so messages carrying extra fields still decode.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }

        // Runs once every field has been read. It has no checks, so any mix of null members is
        // accepted.
        validate();
    }

    public void validate() throws TException {
    }

    /**
     * Checks first, then writes the fields in id order from 1 to 9, which puts timeUpdate after
     * status even though timeUpdate is declared earlier.
     */
    public void write(TProtocol oprot) throws TException {
        validate();

        // A null member is omitted entirely. For example, an item with only id and url set writes
        // two fields and then the stop marker.
        if (this.id != null) {
            oprot.writeFieldBegin(_META[0]); 
            oprot.writeI64(this.id);
            oprot.writeFieldEnd();
        }
        if (this.listId != null) {
            oprot.writeFieldBegin(_META[1]); 
            oprot.writeI64(this.listId);
            oprot.writeFieldEnd();
        }
        if (this.idFile != null) {
            oprot.writeFieldBegin(_META[2]); 
            oprot.writeI64(this.idFile);
            oprot.writeFieldEnd();
        }
        if (this.title != null) {
            oprot.writeFieldBegin(_META[3]); 
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        if (this.index != null) {
            oprot.writeFieldBegin(_META[4]); 
            oprot.writeI32(this.index);
            oprot.writeFieldEnd();
        }
        if (this.timeCreate != null) {
            oprot.writeFieldBegin(_META[5]); 
            oprot.writeI64(this.timeCreate);
            oprot.writeFieldEnd();
        }
        if (this.url != null) {
            oprot.writeFieldBegin(_META[6]); 
            oprot.writeString(this.url);
            oprot.writeFieldEnd();
        }
        if (this.status != null) {
            oprot.writeFieldBegin(_META[7]); 
            // The enum is written as its i32 value from getValue().
            oprot.writeI32(this.status.getValue());
            oprot.writeFieldEnd();
        }
        if (this.timeUpdate != null) {
            oprot.writeFieldBegin(_META[8]); 
            oprot.writeI64(this.timeUpdate);
            oprot.writeFieldEnd();
        }
        // The stop marker closes the struct, and read depends on it to leave its loop.
        oprot.writeFieldStop();
    }

    /**
     * Java deserialization hook that restores the fields by decoding Thrift binary data from the
     * object stream instead of reading fields the default way.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            // Only the message survives the conversion; the TException is not attached as a cause.
            throw new java.io.IOException(te.getMessage());
        }
    }

    /**
     * Java serialization hook that writes this item as a Thrift binary struct onto the object
     * stream.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

}
