/*
 * Part of the server stand-in: the argument fields of one Thrift call, read from the request
 * body and kept as their raw bytes, to be read into the API's own class by the face that knows it.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TTransport;

public class Args {
  private final byte[] body;
  private int pos;
  private final Map<Integer, byte[]> values = new HashMap<Integer, byte[]>();
  final TProtocol protocol;

  Args(byte[] body) {
    this.body = body;
    this.protocol = new TBinaryProtocol(new TTransport() {
      public boolean isOpen() {
        return true;
      }

      public void open() {
      }

      public void close() {
      }

      public int read(byte[] buf, int off, int len) {
        int n = Math.min(len, Args.this.body.length - pos);
        System.arraycopy(Args.this.body, pos, buf, off, n);
        pos += n;
        return n;
      }

      public void write(byte[] buf, int off, int len) {
        throw new UnsupportedOperationException();
      }
    });
  }

  void readFields() {
    while (true) {
      TField field = protocol.readFieldBegin();
      if (field.type == TType.STOP) {
        return;
      }
      int start = pos;
      TProtocolUtil.skip(protocol, field.type);
      byte[] raw = new byte[pos - start];
      System.arraycopy(body, start, raw, 0, raw.length);
      values.put(field.id, raw);
    }
  }

  /** Reads a struct argument into the given object; answers null when the field was not sent. */
  public <T extends TBase> T struct(int id, T into) {
    if (!values.containsKey(id)) {
      return null;
    }
    into.read(raw(id));
    return into;
  }

  /** A protocol over the raw bytes of a struct, list, map or set argument. */
  public TProtocol raw(int id) {
    return new TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(
        new ByteArrayInputStream(values.get(id))));
  }
}
