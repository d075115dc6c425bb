/*
 * Carries an application page over Thrift as a field-less struct. read consumes every field by
 * type until the stop header and keeps nothing, and write emits that header alone. The private
 * stream hooks reuse both methods over TBinaryProtocol.
 */
package com.belnevia.scc.api.internal.application;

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

/**
 * One page of application results.
 */
public class TApplicationPage implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * No field of this struct is used by the client: unknown fields are skipped on read and
   * only the stop marker is written.
   */
  public static TField[] _META = new TField[0];

  /**
   * The loop's only exit is a STOP header; all other headers lead to a skip.
   */
  public void read(TProtocol iprot) throws TException
  {
    TField __field;
    while (true)
    {
      __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP) {
        break;
      }
      // Skips the value according to its wire type, consuming nested contents so the next header
      // is read correctly.
      TProtocolUtil.skip(iprot, __field.type);
      iprot.readFieldEnd();
    }

    // No checks are made, so a completed read is never rejected here.
    validate();
  }

  public void write(TProtocol oprot) throws TException
  {
    validate();

    oprot.writeFieldStop();
  }

  public void validate() throws TException
  {
  }

  /**
   * The object stream receives one stop byte, the full binary form of this struct.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // Thrift errors are rethrown as IOException with the same message.
      throw new IOException(te.getMessage());
    }
  }

}
