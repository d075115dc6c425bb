/*
 * Stand-in for the Thrift dialect: skips a value of any type, so unknown fields are read past.
 */
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

/**
 * Reads past one value, recursing through structs and containers; unlike the library, which reads
 * a byte, it throws on a field of type 3.
 */
public final class TProtocolUtil {
  private TProtocolUtil() {
  }

  public static void skip(TProtocol prot, byte type) throws TException {
    switch (type) {
      case TType.BOOL:
        prot.readBool();
        break;
      case TType.DOUBLE:
        prot.readDouble();
        break;
      case TType.I16:
        prot.readI16();
        break;
      case TType.I32:
        prot.readI32();
        break;
      case TType.I64:
        prot.readI64();
        break;
      case TType.STRING:
        prot.readString();
        break;
      case TType.STRUCT:
        while (true) {
          TField field = prot.readFieldBegin();
          if (field.type == TType.STOP) {
            break;
          }
          skip(prot, field.type);
          prot.readFieldEnd();
        }
        break;
      case TType.MAP:
        TMap map = prot.readMapBegin();
        for (int i = 0; i < map.size; i++) {
          skip(prot, map.keyType);
          skip(prot, map.valueType);
        }
        prot.readMapEnd();
        break;
      case TType.SET:
        TSet set = prot.readSetBegin();
        for (int i = 0; i < set.size; i++) {
          skip(prot, set.elemType);
        }
        prot.readSetEnd();
        break;
      case TType.LIST:
        TList list = prot.readListBegin();
        for (int i = 0; i < list.size; i++) {
          skip(prot, list.elemType);
        }
        prot.readListEnd();
        break;
      default:
        throw new TException("Unknown field type " + type);
    }
  }
}
