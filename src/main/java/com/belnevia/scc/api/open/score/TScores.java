/*
 * Carries a score summary: comment, totalCredit and avgResult as strings (ids 1, 2 and 4) and a
 * list of TYearAndScores (id 3). read handles its own fields and calls each list element's read on
 * the same protocol, and write does the same in reverse, ending with a stop marker. Java
 * serialization passes through the same Thrift read and write, so every path uses one layout.
 */
package com.belnevia.scc.api.open.score;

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

@SuppressWarnings("all")
/**
 * 返回的对象
 */
public class TScores implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Index k describes id k+1; index 2 is the list entry, whose type code must match the LIST
     * check in read.
     */
    public static TField[] _META = new TField[] {
        new TField((byte) (11), (int) (1)), new TField((byte) (11), (int) (2)), new TField(
        (byte) (15), (int) (3)), new TField((byte) (11), (int) (4))
    };

    /**
     * <p>OPTIONAL</p>
     */
    private String comment;

    /**
     * <p>OPTIONAL</p>
     */
    private String totalCredit;

    /**
     * <p>OPTIONAL</p>
     */
    private List<TYearAndScores> yearAndScores;

    /**
     * <p>OPTIONAL</p>
     */
    private String avgResult;

    /**
     * Java deserialization delegates to the Thrift read, converting a TException into an
     * IOException with the message alone.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirror of readObject, writing the same Thrift bytes.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
    public String getAvgResult() {
        return this.avgResult;
    }

    public String getComment() {
        return this.comment;
    }

    public String getTotalCredit() {
        return this.totalCredit;
    }

    public List<TYearAndScores> getYearAndScores() {
        return this.yearAndScores;
    }

    /**
     * Reads headers until STOP. Each id is kept only when its wire type matches, and absent fields
     * retain prior values. With a repeated id, the later value replaces the earlier one, including
     * the whole list.
     */
    @Override
    public void read(final TProtocol inprot) throws TException {
        TField field;
        while (true) {
            field = inprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1://comment
                    if (field.type == TType.STRING) {
                        this.comment = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 2://totalCredit
                    if (field.type == TType.STRING) {
                        this.totalCredit = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 3://yearAndScores
                    if (field.type == TType.LIST) {
                        {
                            // The list header gives the element count used both for the loop bound
                            // and the ArrayList capacity.
                            final TList list = inprot.readListBegin();
                            this.yearAndScores = new ArrayList<TYearAndScores>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                TYearAndScores scores;
                                scores = new TYearAndScores();
                                // Each element's read must consume exactly its own struct, so the
                                // next element's bytes start immediately after.
                                scores.read(inprot);
                                this.yearAndScores.add(scores);
                            }
                            inprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 4://avgResult
                    if (field.type == TType.STRING) {
                        this.avgResult = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
               // Unknown ids are skipped, leaving all known fields untouched.
               default:
                    TProtocolUtil.skip(inprot, field.type);
                    break;
            }
            inprot.readFieldEnd();
        }
        // validate does nothing, so a stream with just STOP gives an all-null summary.
        validate();
    }

    public void setAvgResult(final String avgResult) {
        this.avgResult = avgResult;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    public void setTotalCredit(final String totalCredit) {
        this.totalCredit = totalCredit;
    }

    public void setYearAndScores(final List<TYearAndScores> yearAndScores) {
        this.yearAndScores = yearAndScores;
    }

    /**
     * Empty check shared by read and write; a rule added here affects both.
     */
    public void validate() throws TException {}

    /**
     * Writes non-null fields in id order: comment, totalCredit, the list, then avgResult.
     */
    @Override
    public void write(final TProtocol outprot) throws TException {
        validate();

        if (this.comment != null) {
            outprot.writeFieldBegin(_META[0]);
            outprot.writeString(this.comment);
            outprot.writeFieldEnd();
        }
        if (this.totalCredit != null) {
            outprot.writeFieldBegin(_META[1]);
            outprot.writeString(this.totalCredit);
            outprot.writeFieldEnd();
        }
        if (this.yearAndScores != null) {
            outprot.writeFieldBegin(_META[2]);
            {
                // Declares STRUCT elements and the list size; the loop must write exactly that
                // many elements.
                outprot.writeListBegin(new TList(TType.STRUCT, this.yearAndScores.size()));
                for (final TYearAndScores scores : this.yearAndScores) {
                    // Each element writes its own fields and stop marker inside the list frame.
                    scores.write(outprot);
                }
                outprot.writeListEnd();
            }
            outprot.writeFieldEnd();
        }
        if (this.avgResult != null) {
            outprot.writeFieldBegin(_META[3]);
            outprot.writeString(this.avgResult);
            outprot.writeFieldEnd();
        }
        // Ends this struct so a reader's loop terminates here.
        outprot.writeFieldStop();
    }

}
