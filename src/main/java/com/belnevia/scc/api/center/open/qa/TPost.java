/*
 * Represents a board post as a Thrift struct: scalar fields for id, times, counts, text and flags,
 * one nested TBoardUser, a list of tag strings and a list of TBoardFile attachments. read() walks
 * field headers until the stop marker and hands nested structs and list elements to their own
 * read(). write() mirrors it, letting each nested write() close its struct with its own stop
 * marker inside the field. Null fields are omitted on write and left untouched on read, so any
 * getter here can return null.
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

public class TPost
  implements TBase
{
  private static final long serialVersionUID = 1L;
  private Long id;
  private TBoardUser user;
  private List<String> tags;
  private Long createTime;
  private Long replyCount;
  private String body;
  private List<TBoardFile> files;
  private Boolean solved;
  private Boolean myPost;
  /**
   * Index i describes field id i + 1: the STRUCT entry is field 2 for user, and the two LIST
   * entries are field 3 for tags and field 7 for files.
   */
  public static TField[] _META = { new TField(TType.I64, 1), new TField(TType.STRUCT, 2), new TField(TType.LIST, 3), new TField(TType.I64, 4), new TField(TType.I64, 5), new TField(TType.STRING, 6), new TField(TType.LIST, 7), new TField(TType.BOOL, 8), new TField(TType.BOOL, 9) };

  // Java serialization goes through the Thrift binary protocol
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // A protocol error is rethrown as an IOException with the same message.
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

  public String getBody()
  {
    return this.body;
  }

  public Long getCreateTime() {
    return this.createTime;
  }

  public List<TBoardFile> getFiles() {
    return this.files;
  }

  public Long getId() {
    return this.id;
  }

  public Long getReplyCount() {
    return this.replyCount;
  }

  public List<String> getTags() {
    return this.tags;
  }

  public TBoardUser getUser() {
    return this.user;
  }

  /**
   * Returns null when field 9 was neither read nor set, and unboxing that null to boolean throws
   * NullPointerException.
   */
  public Boolean isMyPost()
  {
    return this.myPost;
  }

  public Boolean isSolved() {
    return this.solved;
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
        if (__field.type == TType.I64) {
          this.id = Long.valueOf(iprot.readI64()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 2:
        if (__field.type == TType.STRUCT) {
          // A fresh TBoardUser replaces any earlier one; its read() consumes the nested fields
          // through the nested stop marker, leaving the stream at this post's next field header.
          this.user = new TBoardUser();
          this.user.read(iprot); } else {
          TProtocolUtil.skip(iprot, __field.type); } break;
      case 3:
        if (__field.type == TType.LIST) {
          TList tagList = iprot.readListBegin();
          // The count from the list header is both the initial capacity and the loop bound, so a
          // header with count 3 reads exactly three strings.
          this.tags = new ArrayList(tagList.size);
          for (int i = 0; i < tagList.size; i++) {
            String tag;
            tag = iprot.readString();
            this.tags.add(tag);
          }
          iprot.readListEnd();
        } else {
          TProtocolUtil.skip(iprot, __field.type); } break;
      case 4:
        if (__field.type == TType.I64) {
          this.createTime = Long.valueOf(iprot.readI64()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 5:
        if (__field.type == TType.I64) {
          this.replyCount = Long.valueOf(iprot.readI64()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 6:
        if (__field.type == TType.STRING) {
          this.body = iprot.readString(); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 7:
        if (__field.type == TType.LIST) {
          TList fileList = iprot.readListBegin();
          // Each attachment is read by a new TBoardFile that stops at its own stop marker, so
          // fileList.size structs are consumed one after another.
          this.files = new ArrayList(fileList.size);
          for (int i = 0; i < fileList.size; i++) {
            TBoardFile file;
            file = new TBoardFile();
            file.read(iprot);
            this.files.add(file);
          }
          iprot.readListEnd();
        } else {
          TProtocolUtil.skip(iprot, __field.type); } break;
      case 8:
        if (__field.type == TType.BOOL) {
          this.solved = Boolean.valueOf(iprot.readBool()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      case 9:
        if (__field.type == TType.BOOL) {
          this.myPost = Boolean.valueOf(iprot.readBool()); } else { TProtocolUtil.skip(iprot, __field.type); } break;
      default:
        TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }
    validate();
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setCreateTime(Long createTime) {
    this.createTime = createTime;
  }

  public void setFiles(List<TBoardFile> files) {
    this.files = files;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setMyPost(Boolean myPost) {
    this.myPost = myPost;
  }

  public void setReplyCount(Long replyCount) {
    this.replyCount = replyCount;
  }

  public void setSolved(Boolean solved) {
    this.solved = solved;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public void setUser(TBoardUser user) {
    this.user = user;
  }

  public void validate()
    throws TException
  {
  }

  public void write(TProtocol oprot)
    throws TException
  {
    validate();
    if (this.id != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(this.id.longValue());
      oprot.writeFieldEnd();
    }
    if (this.user != null) {
      oprot.writeFieldBegin(_META[1]);
      // user.write emits its own fields and stop marker between this field's begin and end.
      this.user.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.tags != null) {
      oprot.writeFieldBegin(_META[2]);
      // The list header carries STRING and the current size, which tells a reader how many entries
      // follow; an empty list writes a header with count 0 and no elements.
      oprot.writeListBegin(new TList(TType.STRING, this.tags.size()));
      for (String tag : this.tags) {
        oprot.writeString(tag);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    if (this.createTime != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeI64(this.createTime.longValue());
      oprot.writeFieldEnd();
    }
    if (this.replyCount != null) {
      oprot.writeFieldBegin(_META[4]);
      oprot.writeI64(this.replyCount.longValue());
      oprot.writeFieldEnd();
    }
    if (this.body != null) {
      oprot.writeFieldBegin(_META[5]);
      oprot.writeString(this.body);
      oprot.writeFieldEnd();
    }
    if (this.files != null) {
      oprot.writeFieldBegin(_META[6]);
      // Attachments go out as STRUCT elements, each closed by the stop marker that
      // TBoardFile.write adds.
      oprot.writeListBegin(new TList(TType.STRUCT, this.files.size()));
      for (TBoardFile file : this.files) {
        file.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    if (this.solved != null) {
      oprot.writeFieldBegin(_META[7]);
      oprot.writeBool(this.solved.booleanValue());
      oprot.writeFieldEnd();
    }
    if (this.myPost != null) {
      oprot.writeFieldBegin(_META[8]);
      oprot.writeBool(this.myPost.booleanValue());
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }
}
