/*
 * Carries one batch of score records: a list of TScore (id 1), a hasNext flag (id 2) and a
 * TScoreContext (id 3). read and write handle the outer fields and hand each nested struct to that
 * struct's own read or write on the same protocol, which relies on every nested struct ending with
 * its own stop marker. Java serialization reuses the same Thrift path.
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
 * 对匹配的返回
 */
public class TScoreResult implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Descriptors by index: 0 is the list for id 1, 1 the boolean for id 2, 2 the struct for id 3.
     */
    public static TField[] _META = new TField[] {
        new TField((byte) (15), (int) (1)), new TField((byte) (2), (int) (2)), new TField(
        (byte) (12), (int) (3))
    };

    /**
     * <p>OPTIONAL</p>
     */
    private List<TScore> items;

    /**
     * <p>OPTIONAL</p>
     */
    private Boolean hasNext;

    /**
     * <p>OPTIONAL</p>
     */
    private TScoreContext nextContext;

    /**
     * Java deserialization delegates to read over the object stream, wrapping a TException as an
     * IOException with its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirror of readObject, so both directions share one byte layout.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
    public List<TScore> getItems() {
        return this.items;
    }

    public TScoreContext getNextContext() {
        return this.nextContext;
    }

    /**
     * Returns the Boolean wrapper, which is null when the field was never set or was absent on the
     * wire; unboxing that into a boolean throws NullPointerException.
     */
    public Boolean isHasNext() {
        return this.hasNext;
    }

    /**
     * Loops over field headers until STOP. Absent fields keep their prior values, and mismatched
     * types or unknown ids are skipped.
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
                case 1://items
                    if (field.type == TType.LIST) {
                        {
                            // The list header supplies the element count, which also sizes the
                            // ArrayList exactly.
                            final TList list = inprot.readListBegin();
                            this.items = new ArrayList<TScore>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                TScore score;
                                score = new TScore();
                                // Each TScore.read consumes bytes up to its own STOP, so the next
                                // element starts right after it; a list of 0 gives an empty,
                                // non-null list.
                                score.read(inprot);
                                this.items.add(score);
                            }
                            inprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 2://hasNext
                    if (field.type == TType.BOOL) {
                        this.hasNext = inprot.readBool();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 3://nextContext
                    if (field.type == TType.STRUCT) {
                        // A fresh context replaces any earlier one instead of merging into it.
                        this.nextContext = new TScoreContext();
                        this.nextContext.read(inprot);
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
               default:
                    TProtocolUtil.skip(inprot, field.type);
                    break;
            }
            inprot.readFieldEnd();
        }
        validate();
    }

    public void setHasNext(final Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setItems(final List<TScore> items) {
        this.items = items;
    }

    public void setNextContext(final TScoreContext nextContext) {
        this.nextContext = nextContext;
    }

    /**
     * Empty check, so a result with no items and no flag is still accepted.
     */
    public void validate() throws TException {}

    @Override
    public void write(final TProtocol outprot) throws TException {
        validate();

        if (this.items != null) {
            outprot.writeFieldBegin(_META[0]);
            {
                // Header declares STRUCT elements and the element count; each score then writes
                // itself, stop marker included.
                outprot.writeListBegin(new TList(TType.STRUCT, this.items.size()));
                for (final TScore score : this.items) {
                    score.write(outprot);
                }
                outprot.writeListEnd();
            }
            outprot.writeFieldEnd();
        }
        if (this.hasNext != null) {
            outprot.writeFieldBegin(_META[1]);
            // Unboxing is guarded by the null check above.
            outprot.writeBool(this.hasNext);
            outprot.writeFieldEnd();
        }
        if (this.nextContext != null) {
            outprot.writeFieldBegin(_META[2]);
            // The nested struct writes its own stop marker before the outer writeFieldEnd.
            this.nextContext.write(outprot);
            outprot.writeFieldEnd();
        }
        // Ends this struct so the reader's loop breaks.
        outprot.writeFieldStop();
    }

}
