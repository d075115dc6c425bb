/*
 * Represents a car as six optional Thrift fields: two I64 numbers, three strings and one I32. read
 * consumes field headers until STOP and stores a value only when its id and wire type match,
 * skipping everything else. write emits each non-null field in id order and finishes with STOP.
 * readObject and writeObject route Java serialization through the same read and write via a binary
 * protocol. TCarPage builds its item list by calling this read once per element.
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

public class TCar implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Array positions map to field ids: 1 id I64, 2 no STRING, 3 model STRING, 4 brand STRING, 5
     * seats I32, 6 iconId I64. write selects descriptors by these positions.
     */
    public static TField[] _META = new TField[]{new TField(TType.I64, 1), new TField(TType.STRING, 2), new TField(TType.STRING, 3), new TField(TType.STRING, 4), new TField(TType.I32, 5), new TField(TType.I64, 6)};
    private String brand;
    private Long iconId;
    private Long id;
    private String model;
    private String no;
    /**
     * The fields are boxed so that null can mean absent. Absent fields are left out of the output
     * entirely rather than written as zero or empty.
     */
    private Integer seats;

    /**
     * The Thrift binary encoding is used instead of default Java field serialization. A TException
     * becomes an IOException with the same message.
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

    public String getBrand() {
        return this.brand;
    }

    public Long getIconId() {
        return this.iconId;
    }

    public Long getId() {
        return this.id;
    }

    public String getModel() {
        return this.model;
    }

    public String getNo() {
        return this.no;
    }

    public Integer getSeats() {
        return this.seats;
    }

    /**
     * The loop returns only at STOP, so each call consumes exactly one struct. This lets a list
     * reader call it repeatedly on one protocol. Fields absent from the input keep their earlier
     * values because nothing is reset.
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
                    if (field.type != TType.I64) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.id = Long.valueOf(tProtocol.readI64());
                    break;
                case 2:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.no = tProtocol.readString();
                    break;
                case 3:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.model = tProtocol.readString();
                    break;
                case 4:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.brand = tProtocol.readString();
                    break;
                case 5:
                    // If seats arrives as another type, such as I64, it is skipped and seats stays
                    // unchanged.
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.seats = Integer.valueOf(tProtocol.readI32());
                    break;
                case 6:
                    if (field.type != TType.I64) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.iconId = Long.valueOf(tProtocol.readI64());
                    break;
                default:
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
            }
            tProtocol.readFieldEnd();
        }
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setIconId(Long iconId) {
        this.iconId = iconId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public void validate() throws TException {
    }

    /**
     * Example: with id=5, seats=4 and the other fields null, write emits field 1 as I64 5, then
     * field 5 as I32 4, then STOP. A fresh TCar that reads those bytes ends with the same two
     * values and four nulls.
     */
    public void write(TProtocol tProtocol) throws TException {
        validate();
        if (this.id != null) {
            tProtocol.writeFieldBegin(_META[0]);
            tProtocol.writeI64(this.id.longValue());
            tProtocol.writeFieldEnd();
        }
        if (this.no != null) {
            tProtocol.writeFieldBegin(_META[1]);
            tProtocol.writeString(this.no);
            tProtocol.writeFieldEnd();
        }
        if (this.model != null) {
            tProtocol.writeFieldBegin(_META[2]);
            tProtocol.writeString(this.model);
            tProtocol.writeFieldEnd();
        }
        if (this.brand != null) {
            tProtocol.writeFieldBegin(_META[3]);
            tProtocol.writeString(this.brand);
            tProtocol.writeFieldEnd();
        }
        if (this.seats != null) {
            tProtocol.writeFieldBegin(_META[4]);
            tProtocol.writeI32(this.seats.intValue());
            tProtocol.writeFieldEnd();
        }
        if (this.iconId != null) {
            tProtocol.writeFieldBegin(_META[5]);
            tProtocol.writeI64(this.iconId.longValue());
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
    }
}
