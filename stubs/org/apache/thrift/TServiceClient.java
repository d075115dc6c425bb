/*
 * Stand-in for the Thrift dialect: the base of the generated Client classes. It writes and reads
 * the strict binary message header; the generated code writes and reads the fields itself.
 */
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public abstract class TServiceClient {
  public static final byte CALL = 1;
  public static final byte REPLY = 2;
  public static final byte EXCEPTION = 3;

  protected TProtocol iprot_;
  protected TProtocol oprot_;
  protected int seqid;

  public TServiceClient(TProtocol in, TProtocol out) {
    iprot_ = in;
    oprot_ = out;
  }

  protected void sendBegin(String method) throws TException {
    oprot_.writeMessageBegin(method, CALL, ++seqid);
  }

  protected void sendEnd() throws TException {
    oprot_.getTransport().flush();
  }

  /**
   * Unlike Thrift's receiveBase, this does not check the reply's name or seqid against the call.
   */
  protected void receiveBegin() throws TException {
    if (iprot_.readMessageBegin() == EXCEPTION) {
      throw TApplicationException.read(iprot_);
    }
  }

  protected void receiveEnd() throws TException {
  }

  /** Reads the rest of the reply after the field just read (to STOP, then its end); gives back value. */
  protected <T> T receiveEnd(T value) throws TException {
    iprot_.readFieldEnd();
    TProtocolUtil.skip(iprot_, TType.STRUCT);
    receiveEnd();
    return value;
  }
}
