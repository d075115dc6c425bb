/*
 * Carries one campus scenery image record (ids, width and height, text fields, a favorite count, a
 * creation time, a favorited flag and an uploader name) and converts it to and from a Thrift
 * struct. read accepts fields 1 to 10 in any order and keeps each one only when its wire type
 * matches. write emits the non-null members in id order, followed by STOP. Java serialization goes
 * through the same binary encoding, so adding a member means updating _META, read and write
 * together.
 */
package com.belnevia.scc.api.open.campusView;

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
 * 校园景色图片对象
 */
public class TImageView implements TBase
{
	private static final long serialVersionUID = 1L;
	/**
	 * Descriptors in write order for fields 1 to 10.
	 */
	public static TField[] _META = new TField[] { new TField(TType.I64, 1), new TField(TType.I64, 2), new TField(TType.I32, 3), new TField(TType.I32, 4), new TField(TType.STRING, 5), new TField(TType.STRING, 6), new TField(TType.I64, 7), new TField(TType.I64, 8), new TField(TType.I16, 9), new TField(TType.STRING, 10) };

	/**
	 * Every member is a boxed type so that null can mean absent. A null member is not written, and
	 * it stays null after a read that lacks its field.
	 */
	private Long id;
	private Long imageId;
	private Integer imageWidth;
	private Integer imageHeigth;
	private String description;
	private String locationName;
	private Long favoriteCount;
	private Long createTime;
	/**
	 * Kept as a Short and sent as an i16 in field 9. No value is checked, so any short passes
	 * through.
	 */
	private Short hasFavorited;
	private String uploader;
    

    /**
     * Runs after every read and before every write, but its body is empty, so no field is
     * required. An object with every member null writes only STOP.
     */
    public void validate() throws TException
    {
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException{
        try
        {
            // Deserialization decodes the Thrift binary form from the Java stream. A TException
            // comes out as an IOException carrying its message.
            read(new TBinaryProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Serialization writes the same binary form that write sends over the network, so both paths
     * share field ids and types.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

    /**
     * 大图ID
     *
     * @return
     */
	public Long getImageId() {
		return imageId;
	}

	public void setImageId(Long imageId) {
		this.imageId = imageId;
	}

    /**
     * 图片宽度
     *
     * @return
     */
	public Integer getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(Integer imageWidth) {
		this.imageWidth = imageWidth;
	}

    /**
     * 图片高度
     *
     * @return
     */
	public Integer getImageHeigth() {
		return imageHeigth;
	}

	public void setImageHeigth(Integer imageHeigth) {
		this.imageHeigth = imageHeigth;
	}

    /**
     * 图片描述
     *
     * @return
     */
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

    /**
     * 拍摄地点
     *
     * @return
     */
	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

    /**
     * 收藏数
     *
     * @return
     */
	public Long getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(Long favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

    /**
     * 得到创建时间
     *
     * @return
     */
	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

    /**
     * 当前用户是否收藏该图片
     *
     * @return
     */
	public Short getHasFavorited() {
		return hasFavorited;
	}

	public void setHasFavorited(Short hasFavorited) {
		this.hasFavorited = hasFavorited;
	}

    /**
     * 上传用户名
     *
     * @return
     */
	public String getUploader() {
		return uploader;
	}

	public void setUploader(String uploader) {
		this.uploader = uploader;
	}

    public void read(TProtocol protocol) throws TException
    {
        // Loops until the STOP marker, with each field id selecting one member. An unknown id or a
        // mismatched type is skipped with TProtocolUtil.skip, so extra fields do not stop
        // decoding. Members whose fields are absent keep their prior values, because nothing is
        // reset first.
        while (true)
        {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.I64) {
                        // Example: field 1 arriving as I64 7 sets id to 7. The same field arriving
                        // as I32 is skipped, and id keeps its old value.
                        this.id = Long.valueOf(protocol.readI64());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I64) {
                        this.imageId = Long.valueOf(protocol.readI64());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.I32) {
                        // Width and height are i32 fields 3 and 4. A height sent as i64 would be
                        // skipped, leaving imageHeigth unchanged.
                        this.imageWidth = Integer.valueOf(protocol.readI32());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.I32) {
                        this.imageHeigth = Integer.valueOf(protocol.readI32());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        // Strings use the protocol's readString, so fields 5, 6 and 10 must be
                        // STRING-typed on the wire.
                        this.description = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.STRING) {
                        this.locationName = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 7:
                    if (field.type == TType.I64) {
                        this.favoriteCount = Long.valueOf(protocol.readI64());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 8:
                    if (field.type == TType.I64) {
                        // createTime is read as a raw i64 from field 8; no conversion happens
                        // here.
                        this.createTime = Long.valueOf(protocol.readI64());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 9:
                    // Field 9 must be an i16; a boolean-typed field 9 from a peer would be
                    // skipped.
                    if (field.type == TType.I16) {
                        this.hasFavorited = Short.valueOf(protocol.readI16());
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.STRING) {
                        this.uploader = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(protocol, field.type);
            }

            protocol.readFieldEnd();
        }
        validate();
    }

    public void write(TProtocol protocol) throws TException {
        // Members go out in id order 1 to 10, using _META[id - 1], and each null member is left
        // out. Example: id 7, imageId 42, hasFavorited 1 and all else null writes I64 field 1, I64
        // field 2, I16 field 9, then STOP.
        validate();
        if (this.id != null) {
            protocol.writeFieldBegin(_META[0]);
            protocol.writeI64(this.id.longValue());
            protocol.writeFieldEnd();
        }
        if (this.imageId != null) {
            protocol.writeFieldBegin(_META[1]);
            protocol.writeI64(this.imageId.longValue());
            protocol.writeFieldEnd();
        }
        if (this.imageWidth != null) {
            protocol.writeFieldBegin(_META[2]);
            protocol.writeI32(this.imageWidth.intValue());
            protocol.writeFieldEnd();
        }
        if (this.imageHeigth != null) {
            protocol.writeFieldBegin(_META[3]);
            protocol.writeI32(this.imageHeigth.intValue());
            protocol.writeFieldEnd();
        }
        if (this.description != null) {
            protocol.writeFieldBegin(_META[4]);
            protocol.writeString(this.description);
            protocol.writeFieldEnd();
        }
        if (this.locationName != null) {
            protocol.writeFieldBegin(_META[5]);
            protocol.writeString(this.locationName);
            protocol.writeFieldEnd();
        }
        if (this.favoriteCount != null) {
            protocol.writeFieldBegin(_META[6]);
            protocol.writeI64(this.favoriteCount.longValue());
            protocol.writeFieldEnd();
        }
        if (this.createTime != null) {
            protocol.writeFieldBegin(_META[7]);
            protocol.writeI64(this.createTime.longValue());
            protocol.writeFieldEnd();
        }
        if (this.hasFavorited != null) {
            // _META[8] is field 9 typed I16, the only type read accepts for that id.
            protocol.writeFieldBegin(_META[8]);
            protocol.writeI16(this.hasFavorited.shortValue());
            protocol.writeFieldEnd();
        }
        // Only null is left out, so an empty uploader string is still written as field 10.
        if (this.uploader != null) {
            protocol.writeFieldBegin(_META[9]);
            protocol.writeString(this.uploader);
            protocol.writeFieldEnd();
        }
        // STOP ends the struct. Without it, a reader's loop would run on into whatever follows in
        // the stream.
        protocol.writeFieldStop();
    }
}
