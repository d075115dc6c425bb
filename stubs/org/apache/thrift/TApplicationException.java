/*
 * Stand-in for the Thrift dialect: the error a server sends as an EXCEPTION message.
 * Type 5 is a missing result, which the callers tolerate.
 */
package org.apache.thrift;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TApplicationException extends TException {
  private static final long serialVersionUID = 1L;

  private int type;

  public TApplicationException(int type, String message) {
    super(message);
    this.type = type;
  }

  public int getType() {
    return type;
  }

  static TApplicationException read(TProtocol iprot) {
    String message = null;
    int type = 0;
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      if (field.id == 1 && field.type == TType.STRING) {
        message = iprot.readString();
      } else if (field.id == 2 && field.type == TType.I32) {
        type = iprot.readI32();
      } else {
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    return new TApplicationException(type, message);
  }
}
