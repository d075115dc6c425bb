/*
 * Describes a user record as nine optional Thrift fields. One field is a list of TUserCert
 * structs, and one is an enum carried as its integer value. read walks field headers until STOP
 * and fills a member only when the id and the wire type both match. It delegates each list element
 * to TUserCert.read on the same protocol. write emits every non-null member in field-id order and
 * ends with STOP. The private readObject and writeObject hooks pass Java serialization through the
 * same read and write over a binary protocol.
 */
package com.belnevia.scc.api.open.bus;

import com.belnevia.scc.api.internal.identity.TUserCert;
import com.belnevia.scc.api.internal.standard.TGender;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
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

public class TBusUser implements TBase {
    private static final long serialVersionUID = 1;
    /**
     * Indexed by field id minus one: 1 id I64, 2 idsNo STRING, 3 nickname STRING, 4 realname
     * STRING, 5 rank I16, 6 avatar I64, 7 gender I32, 8 departmentName STRING, 9 userCerts LIST.
     * write picks entries by these positions, so reordering the array changes the ids that are
     * sent.
     */
    public static TField[] _META = new TField[]{new TField(TType.I64, 1), new TField(TType.STRING, 2), new TField(TType.STRING, 3), new TField(TType.STRING, 4), new TField(TType.I16, 5), new TField(TType.I64, 6), new TField(TType.I32, 7), new TField(TType.STRING, 8), new TField(TType.LIST, 9)};
    private Long avatar;
    private String departmentName;
    /**
     * On the wire this is the I32 returned by getValue. read turns that number back into an enum
     * with TGender.findByValue.
     */
    private TGender gender;
    private Long id;
    private String idsNo;
    private String nickname;
    /**
     * Sent as an I16 in field 5. If a peer sends field 5 with any other integer type, read skips
     * it and rank stays unchanged.
     */
    private Short rank;
    private String realname;
    private List<TUserCert> userCerts;

    /**
     * The binary encoding replaces default Java field serialization. Failures surface as an
     * IOException that carries the TException message only.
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

    public Long getAvatar() {
        return this.avatar;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public TGender getGender() {
        return this.gender;
    }

    public Long getId() {
        return this.id;
    }

    public String getIdsNo() {
        return this.idsNo;
    }

    public String getNickname() {
        return this.nickname;
    }

    public Short getRank() {
        return this.rank;
    }

    public String getRealname() {
        return this.realname;
    }

    public List<TUserCert> getUserCerts() {
        return this.userCerts;
    }

    /**
     * Nothing is cleared beforehand, so reading into a reused instance keeps old values for any
     * field the input omits. Unknown ids and mismatched types are skipped, so extra or differently
     * typed fields are passed over rather than rejected.
     */
    public void read(TProtocol tProtocol) throws TException {
        while (true) {
            TField field = tProtocol.readFieldBegin();
            if (field.type == TType.STOP) {
                validate();
                return;
            }
            int i;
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
                    this.idsNo = tProtocol.readString();
                    break;
                case 3:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.nickname = tProtocol.readString();
                    break;
                case 4:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.realname = tProtocol.readString();
                    break;
                case 5:
                    if (field.type != TType.I16) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.rank = Short.valueOf(tProtocol.readI16());
                    break;
                case 6:
                    if (field.type != TType.I64) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.avatar = Long.valueOf(tProtocol.readI64());
                    break;
                case 7:
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    // The I32 is mapped through TGender.findByValue. What it yields for a number
                    // it does not know is decided by that method.
                    this.gender = TGender.findByValue(tProtocol.readI32());
                    break;
                case 8:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    this.departmentName = tProtocol.readString();
                    break;
                case 9:
                    if (field.type != TType.LIST) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    // The header count both sizes the list and bounds the loop. Each TUserCert
                    // reads its own fields through to its STOP before the next element begins.
                    TList list = tProtocol.readListBegin();
                    this.userCerts = new ArrayList<>(list.size);
                    for (i = 0; i < list.size; i++) {
                        TUserCert cert = new TUserCert();
                        cert.read(tProtocol);
                        this.userCerts.add(cert);
                    }
                    tProtocol.readListEnd();
                    break;
                default:
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
            }
            // Every case ends in break rather than return, so each field is closed here whether it
            // was matched or skipped.
            tProtocol.readFieldEnd();
        }
    }

    public void setAvatar(Long avatar) {
        this.avatar = avatar;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setGender(TGender gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdsNo(String idsNo) {
        this.idsNo = idsNo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRank(Short rank) {
        this.rank = rank;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUserCerts(List<TUserCert> userCerts) {
        this.userCerts = userCerts;
    }

    public void validate() throws TException {
    }

    /**
     * Fields go out in id order 1 to 9, each one only when it is non-null. Example: a user with
     * only id=7 and nickname set writes field 1 as I64 7, then field 3 as STRING, then STOP.
     * Reading those bytes into an existing instance leaves its other seven members as they were.
     */
    public void write(TProtocol tProtocol) throws TException {
        validate();
        if (this.id != null) {
            tProtocol.writeFieldBegin(_META[0]);
            tProtocol.writeI64(this.id.longValue());
            tProtocol.writeFieldEnd();
        }
        if (this.idsNo != null) {
            tProtocol.writeFieldBegin(_META[1]);
            tProtocol.writeString(this.idsNo);
            tProtocol.writeFieldEnd();
        }
        if (this.nickname != null) {
            tProtocol.writeFieldBegin(_META[2]);
            tProtocol.writeString(this.nickname);
            tProtocol.writeFieldEnd();
        }
        if (this.realname != null) {
            tProtocol.writeFieldBegin(_META[3]);
            tProtocol.writeString(this.realname);
            tProtocol.writeFieldEnd();
        }
        if (this.rank != null) {
            tProtocol.writeFieldBegin(_META[4]);
            tProtocol.writeI16(this.rank.shortValue());
            tProtocol.writeFieldEnd();
        }
        if (this.avatar != null) {
            tProtocol.writeFieldBegin(_META[5]);
            tProtocol.writeI64(this.avatar.longValue());
            tProtocol.writeFieldEnd();
        }
        if (this.gender != null) {
            tProtocol.writeFieldBegin(_META[6]);
            // Only the numeric value is written, so the receiver rebuilds the enum from that
            // number through findByValue.
            tProtocol.writeI32(this.gender.getValue());
            tProtocol.writeFieldEnd();
        }
        if (this.departmentName != null) {
            tProtocol.writeFieldBegin(_META[7]);
            tProtocol.writeString(this.departmentName);
            tProtocol.writeFieldEnd();
        }
        if (this.userCerts != null) {
            tProtocol.writeFieldBegin(_META[8]);
            // The header records STRUCT elements and the list size at this moment. Each element
            // then writes itself, so the elements must be non-null and the list must stay
            // unchanged during the write.
            tProtocol.writeListBegin(new TList(TType.STRUCT, this.userCerts.size()));
            Iterator<TUserCert> it = this.userCerts.iterator();
            while (it.hasNext()) {
                it.next().write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
    }
}
