/*
 * Holds session data for scoring requests: captcha URL and value, username and password as strings
 * (ids 1 to 4), plus cookie and parameter string maps (ids 5 and 6). read fills only the fields
 * whose id and wire type match and rebuilds both maps as LinkedHashMap. write emits the non-null
 * fields in id order and ends with a stop marker. Java serialization reuses the same Thrift path,
 * so a serialized session carries exactly the fields that are set.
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

@SuppressWarnings("all")
/**
 * 登录成功的Session
 */
public class TScoreSession implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Descriptor at index k is for field id k+1; indexes 4 and 5 carry the map type used by
     * cookies and params.
     */
    public static TField[] _META = new TField[] {
        new TField((byte) (11), (int) (1)), new TField((byte) (11), (int) (2)), new TField(
        (byte) (11), (int) (3)), new TField((byte) (11), (int) (4)), new TField(
        (byte) (13), (int) (5)), new TField((byte) (13), (int) (6))
    };

    /**
     * <p>OPTIONAL</p>
     * captcha url.
     */
    private String captchaUrl;

    /**
     * <p>OPTIONAL</p>
     * captcha value.
     */
    private String captchaValue;

    /**
     * <p>OPTIONAL</p>
     * username.
     */
    private String username;

    /**
     * <p>OPTIONAL</p>
     * password.
     */
    private String password;

    /**
     * <p>OPTIONAL</p>
     * session cookies.
     */
    private Map<String, String> cookies;

    /**
     * <p>OPTIONAL</p>
     * cached request params
     */
    private Map<String, String> params;

    /**
     * Java deserialization runs the Thrift read over the object stream, wrapping a TException as
     * an IOException that keeps only the message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirror of readObject; changing the protocol on one side alone would break round trips.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
    public String getCaptchaUrl() {
        return this.captchaUrl;
    }

    public String getCaptchaValue() {
        return this.captchaValue;
    }

    public Map<String, String> getCookies() {
        return this.cookies;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public String getPassword() {
        return this.password;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * Field loop ending at STOP. Each of the six ids is assigned only when its wire type matches.
     * Fields missing from the stream keep their existing values, so a reused session can keep old
     * cookies when the new stream omits id 5.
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
                case 1://captchaUrl
                    if (field.type == TType.STRING) {
                        this.captchaUrl = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 2://captchaValue
                    if (field.type == TType.STRING) {
                        this.captchaValue = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 3://username
                    if (field.type == TType.STRING) {
                        this.username = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 4://password
                    if (field.type == TType.STRING) {
                        this.password = inprot.readString();
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 5://cookies
                    if (field.type == TType.MAP) {
                        {
                            final TMap map = inprot.readMapBegin();
                            // Twice the entry count avoids rehashing while filling. Example: 5
                            // cookies request 10 slots, rounded to 16 with a threshold of 12.
                            // Insertion order is preserved for write.
                            this.cookies = new LinkedHashMap<String, String>(2*map.size);
                            for (int i = 0; i < map.size; i++) {
                                String key;
                                String value;
                                key = inprot.readString();
                                value = inprot.readString();
                                // A repeated cookie name keeps only the last value, so the map may
                                // hold fewer than map.size entries.
                                this.cookies.put(key, value);
                            }
                            // Closes the map frame before the outer readFieldEnd; the two calls
                            // must stay in this order.
                            inprot.readMapEnd();
                        }
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
                case 6://params
                    if (field.type == TType.MAP) {
                        {
                            final TMap map = inprot.readMapBegin();
                            // Same construction as cookies: a fresh map replaces any earlier
                            // params instead of merging with them.
                            this.params = new LinkedHashMap<String, String>(2*map.size);
                            for (int i = 0; i < map.size; i++) {
                                String key;
                                String value;
                                key = inprot.readString();
                                value = inprot.readString();
                                this.params.put(key, value);
                            }
                            inprot.readMapEnd();
                        }
                    } else {
                        TProtocolUtil.skip(inprot, field.type);
                    }
                    break;
               // Unknown ids are skipped, so the reader tolerates extra fields.
               default:
                    TProtocolUtil.skip(inprot, field.type);
                    break;
            }
            inprot.readFieldEnd();
        }
        validate();
    }

    public void setCaptchaUrl(final String captchaUrl) {
        this.captchaUrl = captchaUrl;
    }

    public void setCaptchaValue(final String captchaValue) {
        this.captchaValue = captchaValue;
    }

    /**
     * Stores the caller's map reference; later changes the caller makes to that map show up in the
     * next write.
     */
    public void setCookies(final Map<String, String> cookies) {
        this.cookies = cookies;
    }

    public void setParams(final Map<String, String> params) {
        this.params = params;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    /**
     * No rules are checked, so a session with every field null passes on both read and write.
     */
    public void validate() throws TException {}

    /**
     * Emits non-null fields in id order 1 to 6. Empty strings and empty maps are still written, so
     * only null means absent on the receiving side.
     */
    @Override
    public void write(final TProtocol outprot) throws TException {
        validate();

        if (this.captchaUrl != null) {
            outprot.writeFieldBegin(_META[0]);
            outprot.writeString(this.captchaUrl);
            outprot.writeFieldEnd();
        }
        if (this.captchaValue != null) {
            outprot.writeFieldBegin(_META[1]);
            outprot.writeString(this.captchaValue);
            outprot.writeFieldEnd();
        }
        if (this.username != null) {
            outprot.writeFieldBegin(_META[2]);
            outprot.writeString(this.username);
            outprot.writeFieldEnd();
        }
        if (this.password != null) {
            outprot.writeFieldBegin(_META[3]);
            outprot.writeString(this.password);
            outprot.writeFieldEnd();
        }
        if (this.cookies != null) {
            outprot.writeFieldBegin(_META[4]);
            {
                // The declared size must equal the pairs that follow; the map must not be modified
                // during this loop.
                outprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.cookies.size()));
                for (final Map.Entry<String, String> entry : this.cookies.entrySet()) {
                    outprot.writeString(entry.getKey());
                    outprot.writeString(entry.getValue());
                }
                outprot.writeMapEnd();
            }
            outprot.writeFieldEnd();
        }
        if (this.params != null) {
            outprot.writeFieldBegin(_META[5]);
            {
                // Same layout as cookies: a size header, then alternating key and value strings.
                outprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.params.size()));
                for (final Map.Entry<String, String> entry : this.params.entrySet()) {
                    outprot.writeString(entry.getKey());
                    outprot.writeString(entry.getValue());
                }
                outprot.writeMapEnd();
            }
            outprot.writeFieldEnd();
        }
        // Stop marker that terminates the reader's field loop.
        outprot.writeFieldStop();
    }

}
