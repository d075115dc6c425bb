/*
 * Holds one course-score record of nine optional fields, two shorts (ids 1 and 2) and seven
 * strings (ids 3 to 9), and converts it to and from the Thrift wire format. read and write are the
 * two halves of that conversion: write emits each non-null field with its header from _META and
 * ends with a stop marker, while read consumes headers until that marker and keeps only fields
 * whose id and type it recognises. readObject and writeObject route plain Java serialization
 * through the same pair, so all three paths share one byte layout.
 */
package com.belnevia.scc.api.open.score;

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

@SuppressWarnings("all")
public class TScore implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Field descriptors used by write: entry k describes field id k+1, so index 0 is year and
     * index 8 is domain. Each entry's type code must agree with the TType that read checks for the
     * same id, or the receiving side skips that field.
     */
    public static TField[] _META = new TField[] {
        new TField((byte) (6), (int) (1)), new TField((byte) (6), (int) (2)), new TField(
        (byte) (11), (int) (3)), new TField((byte) (11), (int) (4)), new TField(
        (byte) (11), (int) (5)), new TField((byte) (11), (int) (6)), new TField(
        (byte) (11), (int) (7)), new TField((byte) (11), (int) (8)), new TField(
        (byte) (11), (int) (9))
    };

    /**
     * <p>OPTIONAL</p>
     */
    private Short year;

    /**
     * <p>OPTIONAL</p>
     */
    private Short term;

    /**
     * <p>OPTIONAL</p>
     */
    private String idsNo;

    /**
     * <p>OPTIONAL</p>
     */
    private String uname;

    /**
     * <p>OPTIONAL</p>
     */
    private String course;

    /**
     * <p>OPTIONAL</p>
     */
    private String result;

    /**
     * <p>OPTIONAL</p>
     */
    private String credit;

    /**
     * <p>OPTIONAL</p>
     */
    private String courseType;

    /**
     * <p>OPTIONAL</p>
     */
    private String domain;

    /**
     * Java deserialization fills the object by running read over the object stream, so fields come
     * back in Thrift binary form rather than by default field restoration; a TException is
     * rethrown as IOException carrying only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirror of readObject: the bytes written here are exactly what readObject consumes, so both
     * must keep using the same protocol.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
    public String getCourse() {
        return this.course;
    }

    public String getCourseType() {
        return this.courseType;
    }

    public String getCredit() {
        return this.credit;
    }

    public String getDomain() {
        return this.domain;
    }

    public String getIdsNo() {
        return this.idsNo;
    }

    public String getResult() {
        return this.result;
    }

    public Short getTerm() {
        return this.term;
    }

    public String getUname() {
        return this.uname;
    }

    public Short getYear() {
        return this.year;
    }

    /**
     * Reads field headers until STOP and assigns a member only when both id and wire type match.
     * Fields absent from the stream keep their current values, so reading into a reused object can
     * mix old and new data. If an id repeats, the later value wins. Example: id 1 arriving as a
     * string fails the I16 check, is skipped, and year stays null.
     */
    @Override
    public void read(final TProtocol inprot) throws TException {
        TField field;
        while (true) {
            field = inprot.readFieldBegin();
            // STOP closes this struct; without the break the loop would go on into whatever bytes
            // follow, such as the next list element.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1://year
                    // A type mismatch skips the value instead of failing, so the stream stays
                    // aligned on the next header.
                    if (field.type == TType.I16) {
                        this.year = inprot.readI16();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 2://term
                    if (field.type == TType.I16) {
                        this.term = inprot.readI16();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 3://idsNo
                    if (field.type == TType.STRING) {
                        this.idsNo = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 4://uname
                    if (field.type == TType.STRING) {
                        this.uname = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 5://course
                    if (field.type == TType.STRING) {
                        this.course = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 6://result
                    if (field.type == TType.STRING) {
                        this.result = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 7://credit
                    if (field.type == TType.STRING) {
                        this.credit = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 8://courseType
                    if (field.type == TType.STRING) {
                        this.courseType = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 9://domain
                    if (field.type == TType.STRING) {
                        this.domain = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
               // Unknown ids are skipped whole, so a sender with extra fields can still be read.
               default:
                    TProtocolUtil.skip(inprot, field.type);
                    break;
            }
            inprot.readFieldEnd();
        }
        // validate has an empty body, so a stream holding only a STOP yields an object whose
        // fields are all null.
        validate();
    }

    public void setCourse(final String course) {
        this.course = course;
    }

    public void setCourseType(final String courseType) {
        this.courseType = courseType;
    }

    public void setCredit(final String credit) {
        this.credit = credit;
    }

    public void setDomain(final String domain) {
        this.domain = domain;
    }

    public void setIdsNo(final String idsNo) {
        this.idsNo = idsNo;
    }

    public void setResult(final String result) {
        this.result = result;
    }

    public void setTerm(final Short term) {
        this.term = term;
    }

    public void setUname(final String uname) {
        this.uname = uname;
    }

    public void setYear(final Short year) {
        this.year = year;
    }

    /**
     * No checks are made; the method runs at the end of read and the start of write, so any rule
     * added here applies to both directions.
     */
    public void validate() throws TException {}

    /**
     * Null fields are left out entirely, while an empty string is still written; the receiver
     * therefore sees a null only when the field was null here.
     */
    @Override
    public void write(final TProtocol outprot) throws TException {
        validate();

        if (this.year != null) {
            outprot.writeFieldBegin(_META[0]);
            // Unboxes the Short, which is safe because of the null check above.
            outprot.writeI16(this.year);
            outprot.writeFieldEnd();
        }
        if (this.term != null) {
            outprot.writeFieldBegin(_META[1]);
            outprot.writeI16(this.term);
            outprot.writeFieldEnd();
        }
        if (this.idsNo != null) {
            outprot.writeFieldBegin(_META[2]);
            outprot.writeString(this.idsNo);
            outprot.writeFieldEnd();
        }
        if (this.uname != null) {
            outprot.writeFieldBegin(_META[3]);
            outprot.writeString(this.uname);
            outprot.writeFieldEnd();
        }
        if (this.course != null) {
            outprot.writeFieldBegin(_META[4]);
            outprot.writeString(this.course);
            outprot.writeFieldEnd();
        }
        if (this.result != null) {
            outprot.writeFieldBegin(_META[5]);
            outprot.writeString(this.result);
            outprot.writeFieldEnd();
        }
        if (this.credit != null) {
            outprot.writeFieldBegin(_META[6]);
            outprot.writeString(this.credit);
            outprot.writeFieldEnd();
        }
        if (this.courseType != null) {
            outprot.writeFieldBegin(_META[7]);
            outprot.writeString(this.courseType);
            outprot.writeFieldEnd();
        }
        if (this.domain != null) {
            outprot.writeFieldBegin(_META[8]);
            outprot.writeString(this.domain);
            outprot.writeFieldEnd();
        }
        // The stop marker is what ends the reader's loop; nested readers such as TScoreResult.read
        // depend on it to find where one score ends.
        outprot.writeFieldStop();
    }

}
