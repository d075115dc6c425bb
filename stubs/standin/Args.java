/*
 * Part of the server stand-in: the argument fields of one Thrift call, read from the request
 * body. Plain values are kept as read; a struct, list, map or set is kept as its raw bytes, to be
 * read into the API's own class by the face that knows it.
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
  private final Map<Integer, Object> values = new HashMap<Integer, Object>();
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
      switch (field.type) {
        case TType.STRING:
          values.put(field.id, protocol.readString());
          break;
        case TType.I64:
          values.put(field.id, protocol.readI64());
          break;
        case TType.I32:
          values.put(field.id, protocol.readI32());
          break;
        case TType.I16:
          values.put(field.id, (int) protocol.readI16());
          break;
        case TType.BOOL:
          values.put(field.id, protocol.readBool());
          break;
        case TType.DOUBLE:
          values.put(field.id, protocol.readDouble());
          break;
        default:
          int start = pos;
          TProtocolUtil.skip(protocol, field.type);
          byte[] raw = new byte[pos - start];
          System.arraycopy(body, start, raw, 0, raw.length);
          values.put(field.id, raw);
      }
    }
  }

  public boolean has(int id) {
    return values.containsKey(id);
  }

  public String string(int id) {
    return (String) values.get(id);
  }

  public long i64(int id) {
    Object value = values.get(id);
    return value == null ? 0 : ((Number) value).longValue();
  }

  public int i32(int id) {
    Object value = values.get(id);
    return value == null ? 0 : ((Number) value).intValue();
  }

  public boolean bool(int id) {
    return Boolean.TRUE.equals(values.get(id));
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
        new ByteArrayInputStream((byte[]) values.get(id))));
  }
}
