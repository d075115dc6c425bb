/*
 * Bundles a TPost with an accepted TReply and a list of TReply items as one Thrift struct. read()
 * loops over field headers until the stop marker, creates each nested object fresh and hands the
 * stream to its read(), which consumes that struct through its own stop marker. write() writes
 * each non-null part through _META and leaves the nested encoding to the parts' write(). Fields
 * missing on the wire keep their previous values, and null fields are left out on write.
 */
package com.belnevia.scc.api.center.open.qa;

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

public class TPostDetail
  implements TBase
{
  private static final long serialVersionUID = 1L;
  private TPost post;
  private TReply acceptReply;
  private List<TReply> replyItems;
  public static TField[] _META = { new TField(TType.STRUCT, 1), new TField(TType.STRUCT, 2), new TField(TType.LIST, 3) };

  // Java serialization goes through the Thrift binary protocol
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Protocol errors reach Java serialization as an IOException carrying the TException's
    // message.
    try {
      read(new TBinaryProtocol(
        new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(
        new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  public TReply getAcceptReply()
  {
    return this.acceptReply;
  }

  public TPost getPost() {
    return this.post;
  }

  public List<TReply> getReplyItems() {
    return this.replyItems;
  }

  public void read(TProtocol iprot)
    throws TException
  {
    while (true) {
      TField __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP)
      {
        break;
      }switch (__field.id) {
      case 1:
        if (__field.type == TType.STRUCT) {
          // A new TPost is built each time field 1 is seen, so if field 1 repeats, only the last
          // post is kept.
          this.post = new TPost();
          this.post.read(iprot); } else {
          TProtocolUtil.skip(iprot, __field.type); } break;
      case 2:
        if (__field.type == TType.STRUCT) {
          this.acceptReply = new TReply();
          this.acceptReply.read(iprot); } else {
          TProtocolUtil.skip(iprot, __field.type); } break;
      case 3:
        if (__field.type == TType.LIST) {
          TList replyList = iprot.readListBegin();
          // The header's count sets both the list capacity and how many TReply structs are read; a
          // count of 0 yields an empty list rather than null.
          this.replyItems = new ArrayList(replyList.size);
          for (int i = 0; i < replyList.size; i++) {
            TReply reply;
            reply = new TReply();
            reply.read(iprot);
            this.replyItems.add(reply);
          }
          iprot.readListEnd();
        } else {
          TProtocolUtil.skip(iprot, __field.type); } break;
      default:
        TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }
    validate();
  }

  public void setAcceptReply(TReply acceptReply) {
    this.acceptReply = acceptReply;
  }

  public void setPost(TPost post) {
    this.post = post;
  }

  public void setReplyItems(List<TReply> replyItems) {
    this.replyItems = replyItems;
  }

  public void validate()
    throws TException
  {
  }

  public void write(TProtocol oprot)
    throws TException
  {
    validate();
    if (this.post != null) {
      oprot.writeFieldBegin(_META[0]);
      this.post.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.acceptReply != null) {
      oprot.writeFieldBegin(_META[1]);
      this.acceptReply.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.replyItems != null) {
      oprot.writeFieldBegin(_META[2]);
      // The header records STRUCT elements and the list's current size; each reply then writes its
      // own fields and stop marker.
      oprot.writeListBegin(new TList(TType.STRUCT, this.replyItems.size()));
      for (TReply reply : this.replyItems) {
        reply.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    // This stop marker closes the detail struct itself; the nested stop markers come from the
    // parts' write calls.
    oprot.writeFieldStop();
  }
}
