/*
 * Holds a year string and a list of TScore values and converts them to and from the Thrift binary
 * encoding. write emits year as field 1 and scores as field 2, each only when non-null, then a
 * stop marker. read loops over incoming fields until that marker, matching each by id and type and
 * skipping anything else. Java serialization goes through the same read and write calls, so both
 * paths use the same encoding.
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

public class TYearAndScores implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Field descriptors for writing: year is a string with id 1, scores a list with id 2.
     */
    public static TField[] _META = new TField[]{new TField(TType.STRING, 1), new TField(TType.LIST, 2)};
    private List<TScore> scores;
    private String year;

    /**
     * Java serialization hook that decodes the stream as Thrift binary instead of using default
     * field serialization; a TException is rethrown as an IOException carrying only its message.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            TIOStreamTransport transport = new TIOStreamTransport(stream);
            read(new TBinaryProtocol(transport));
            return;
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Counterpart of readObject: it encodes through write, so the bytes match what read expects.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            TIOStreamTransport transport = new TIOStreamTransport(stream);
            write(new TBinaryProtocol(transport));
            return;
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    public List<TScore> getScores() {
        return this.scores;
    }

    public String getYear() {
        return this.year;
    }

    /**
     * Fields absent from the input keep whatever value this object already had, because nothing is
     * reset before the loop.
     */
    public void read(TProtocol protocol) throws TException {
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                default:
                    // Unknown field ids are skipped according to their declared type, so extra
                    // fields do not break decoding.
                    TProtocolUtil.skip(protocol, field.type);
                    break;
                case 1:
                    if (field.type == TType.STRING) {
                        this.year = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.LIST) {
                        TList list = protocol.readListBegin();

                      // A list that is present replaces any previous scores; for example, a list
                      // header of size 3 leads to three TScore.read calls, added in order.
                      this.scores = new ArrayList(list.size);
                        for (int i = 0; i < list.size; i++) {
                            TScore score = new TScore();
                            score.read(protocol);
                            this.scores.add(score);
                        }
                        protocol.readListEnd();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
            }
            protocol.readFieldEnd();
        }
        validate();
    }

    public void setScores(List<TScore> scores) {
        this.scores = scores;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void validate() throws TException {
    }

    public void write(TProtocol protocol) throws TException {
        validate();
        // A null year is left out entirely, so a reader keeps its own prior value for field 1
        // rather than receiving a null.
        if (this.year != null) {
            protocol.writeFieldBegin(_META[0]);
            protocol.writeString(this.year);
            protocol.writeFieldEnd();
        }
        if (this.scores != null) {
            protocol.writeFieldBegin(_META[1]);
            // Elements are written as structs; every element must be non-null or
            // score.write fails.
            protocol.writeListBegin(new TList(TType.STRUCT, this.scores.size()));
            for (TScore score : this.scores) {
                score.write(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
    }
}
