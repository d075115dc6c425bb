/*
 * Wraps a single optional string-to-string map (field id 1) and serializes it with Thrift;
 * TScoreResult carries it as nextContext. read rebuilds the map as a LinkedHashMap from the wire,
 * and write sends the map's entries in iteration order followed by a stop marker. Java
 * serialization goes through the same read and write.
 */
package com.belnevia.scc.api.open.score;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 游标上下文
 */
@SuppressWarnings("all")
public class TScoreContext implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Single descriptor for field id 1; its type code has to agree with the MAP check in read.
     */
    public static TField[] _META = new TField[] {
        new TField((byte) (13), (int) (1 ))
    };

    /**
     * <p>OPTIONAL</p>
     * 数据
     */
    private Map<String, String> data;

    /**
     * Java deserialization runs the Thrift read, turning a TException into an IOException that
     * keeps only the message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirror of readObject, emitting the same Thrift bytes.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
    public Map<String, String> getData() {
        return this.data;
    }

    @Override
    public void read(final TProtocol inprot) throws TException {
        TField field;
        while (true) {
            field = inprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1://data
                    // Any other wire type for id 1 is skipped, leaving data unchanged.
                    if (field.type == TType.MAP) {
                        {
                            final TMap map = inprot.readMapBegin();
                            // Capacity is twice the declared count. Example: 3 entries request 6
                            // slots, rounded up to 8 with a resize threshold of 6, so filling the
                            // map never rehashes. Insertion order is kept, so a later write emits
                            // the pairs in the order they were read.
                            this.data = new LinkedHashMap<String, String>(2*map.size);
                            for (int i = 0; i < map.size; i++) {
                                String key;
                                String value;
                                key = inprot.readString();
                                value = inprot.readString();
                                // A repeated key overwrites the earlier value, so the map can end
                                // up smaller than map.size.
                                this.data.put(key, value);
                            }
                            inprot.readMapEnd();
                        }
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

    public void setData(final Map<String, String> data) {
        this.data = data;
    }

    /**
     * Empty check; a context with no data passes in both directions.
     */
    public void validate() throws TException {}

    @Override
    public void write(final TProtocol outprot) throws TException {
        validate();

        // A null map is omitted, but an empty map is written with size 0 and reads back as an
        // empty map, so null and empty stay distinct.
        if (this.data != null) {
            outprot.writeFieldBegin(_META[0]);
            {
                // The count in the header must equal the pairs written after it, so the map must
                // not change while this loop runs.
                outprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.data.size()));
                for (final Map.Entry<String, String> entry : this.data.entrySet()) {
                    outprot.writeString(entry.getKey());
                    outprot.writeString(entry.getValue());
                }
                outprot.writeMapEnd();
            }
            outprot.writeFieldEnd();
        }
        outprot.writeFieldStop();
    }

}
