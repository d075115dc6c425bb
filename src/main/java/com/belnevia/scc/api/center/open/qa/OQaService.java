/*
 * Builds and reads Thrift-style request and response messages for a set of post, reply, tag and
 * suggestion calls, with a blocking Client and two interfaces that describe the same calls. Each
 * Client method opens a message with sendBegin and the call name, writes each non-null argument as
 * a numbered field whose descriptor comes from the shared _META table, writes a STOP marker and
 * calls sendEnd. It then calls receiveBegin and loops over response fields: field 0 carries the
 * result, field 1 carries a TSccException, and any other field is skipped. The send half must
 * finish before the receive half starts, because both halves use the protocol objects held by the
 * one Client.
 */
package com.belnevia.scc.api.center.open.qa;

import com.belnevia.scc.api.type.TSccException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Groups the field table, the blocking Client and the synchronous and asynchronous call
 * interfaces; the outer class itself holds no state apart from _META.
 */
public class OQaService {

  /**
   * Argument field descriptors, one row per call, each entry pairing a wire type with a field id
   * starting at 1; a Client method writes _META[row][k] before its k-th argument, so changing an
   * entry here changes what goes on the wire. Row 1 serves createPost, 2 getPost, 3 getPostDetail,
   * 4 suggest, 5 queryMyPostList, 6 queryPost, 7 createReply, 8 queryReply, 9 queryMyReplyList, 10
   * toggleReplyFavor, 11 acceptReply, 12 searchPost and 14 callbackForHelp; rows 0, 13 and 15 are
   * empty, and getTagList, isUserDataComplete and qaIndex write no fields.
   */
  public static TField[][] _META = {
    {},
    {
      new TField(TType.STRUCT, 1),
      new TField(TType.STRUCT, 2)
    },
    {
      new TField(TType.I64, 1),
      new TField(TType.STRUCT, 2)
    },
    {
      new TField(TType.I64, 1),
      new TField(TType.STRUCT, 2)
    },
    {
      new TField(TType.STRING, 1)
    },
    {
      new TField(TType.STRUCT, 1),
      new TField(TType.STRUCT, 2)
    },
    {
      new TField(TType.STRUCT, 1),
      new TField(TType.STRUCT, 2)
    },
    {
      new TField(TType.STRUCT, 1),
      new TField(TType.LIST, 2),
      new TField(TType.STRUCT, 3)
    },
    {
      new TField(TType.STRUCT, 1),
      new TField(TType.STRUCT, 2)
    },
    {
      new TField(TType.STRUCT, 1),
      new TField(TType.STRUCT, 2)
    },
    {
      new TField(TType.I64, 1)
    },
    {
      new TField(TType.I64, 1)
    },
    {
      new TField(TType.STRUCT, 1),
      new TField(TType.STRUCT, 2)
    },
    {},
    {
      new TField(TType.I32, 1)
    },
    {}
  };

  /**
   * Blocking implementation of Iface in which every call is a full write-then-read round trip over
   * the oprot_ and iprot_ protocols inherited from TServiceClient; a call returns only once its
   * response has been read, or ends by throwing.
   */
  public static class Client extends TServiceClient implements Iface {

    /**
     * Passes the one protocol as both input and output, so requests and responses share a single
     * transport and its read and write position; one Client should carry one call at a time.
     */
    public Client(TProtocol prot) {
      super(prot, prot);
    }
    
  
    /**
     * 回复精华
     */
    public Long toggleReplyFavor(Long replyId) throws TSccException, TException{
      // Sends the reply id as field 1 (I64, row 10) and waits for an I64 result in field 0.
      // Example: replyId 42 becomes one I64 field with id 1 holding 42, followed by STOP.
      sendBegin("toggleReplyFavor");    
      // A null id writes no field at all, so the request carries only the STOP marker and the
      // receiver sees the argument as absent rather than as zero.
      if (replyId != null) {
        oprot_.writeFieldBegin(_META[10][0]);
        oprot_.writeI64(replyId);
        oprot_.writeFieldEnd();
      }
        
      // The STOP marker ends the argument struct; it is written even when no field came before it,
      // and it must precede sendEnd.
      oprot_.writeFieldStop();
      sendEnd();
          
      // Reading starts only after sendEnd; the loop below consumes fields until a STOP, returns on
      // a result, or throws on a declared exception.
      receiveBegin();
      Long _result = null;
          
      // Fields are matched by id, not by position, so the result and exception fields may arrive
      // in any order and unknown ids are passed over.
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            // The type is checked as well as the id; a field 0 of another type is skipped instead
            // of being read as an I64, and the loop goes on.
            if (tField.type == TType.I64) {
              _result = iprot_.readI64();
              // On a result the loop is left at once, without readFieldEnd, and whatever
              // receiveEnd returns for the value is what the caller gets.
              return receiveEnd(_result);
            } else {
              // skip consumes the whole value of the given type, including nested structs and
              // lists, so the next readFieldBegin starts on a field boundary.
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              // Field 1 is decoded into a new TSccException and thrown as whatever receiveEnd
              // returns for it, so service errors reach the caller as that declared type.
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          // Ids other than 0 and 1 are skipped, which lets a response carry extra fields without
          // breaking this reader.
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        // Closes the field just handled; reached only after a skip, since reading a result returns
        // and reading an exception throws.
        iprot_.readFieldEnd();
      }
      // Reached when STOP arrives with neither a result nor an exception; the call then returns
      // null, so a caller must allow for a null Long even without an error.
      receiveEnd();
          
      return _result;
    }

  
    /**
     * 采纳回复
     */
    public void acceptReply(Long replyId) throws TSccException, TException{
      sendBegin("acceptReply");    
      if (replyId != null) {
        oprot_.writeFieldBegin(_META[11][0]);
        oprot_.writeI64(replyId);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      // A void call still reads the response in full, so a TSccException sent back reaches the
      // caller instead of being left in the stream.
      receiveBegin();
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          // There is no case 0 here: a field 0 in the response is skipped along with any other
          // unknown id.
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      // Returning normally means the response held no struct field 1; the absence of an exception
      // is the only success signal.
      receiveEnd();
          
      return;
    }

  
    /**
     * 通知的处理方式
     */
    public void callbackForHelp(TMessageDealType dealType) throws TSccException, TException{
      sendBegin("callbackForHelp");    
      // The enum goes on the wire as the I32 from getValue (row 14, field 1), not as its name; a
      // null dealType leaves the field out.
      if (dealType != null) {
        oprot_.writeFieldBegin(_META[14][0]);
        oprot_.writeI32(dealType.getValue());
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return;
    }

  
    /**
     *  创建贴子   
     */
    public TPost createPost(TPost post, TPostDataOptions option) throws TSccException, TException{
      sendBegin("createPost");    
      // post is written as struct field 1 and option as struct field 2 (row 1), each by its own
      // write method; either may be null and is then omitted on its own.
      if (post != null) {
        oprot_.writeFieldBegin(_META[1][0]);
        post.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      if (option != null) {
        oprot_.writeFieldBegin(_META[1][1]);
        option.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TPost _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              // A fresh TPost is built and filled from the stream; the post argument is not
              // touched by this read, so the caller must use the returned object for anything the
              // server set.
              _result = new TPost();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      // If the response ends without field 0 or field 1, createPost returns null.
      receiveEnd();
          
      return _result;
    }

  
    /**
     *  创建回复 
     */
    public TReply createReply(TReply reply, List<TReplySync> syncTypes, TReplyDataOptions option) throws TSccException, TException{
      // Writes three fields from row 7: the reply struct as field 1, the sync list as field 2 and
      // the option struct as field 3.
      sendBegin("createReply");    
      if (reply != null) {
        oprot_.writeFieldBegin(_META[7][0]);
        reply.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      // A null syncTypes list omits field 2, while an empty list still writes field 2 with a size
      // 0 header and no elements, so the receiver can tell the two apart.
      if (syncTypes != null) {
        oprot_.writeFieldBegin(_META[7][1]);
        // The list header gives element type I32 and the count up front, so the count must match
        // the elements written next. Example: two sync values give a header of size 2 followed by
        // two I32 values.
        oprot_.writeListBegin(new TList(TType.I32, syncTypes.size()));
        for(TReplySync _iter0 : syncTypes){
          // Each sync enum is sent as its integer value, in list order.
          oprot_.writeI32(_iter0.getValue());
        }
        oprot_.writeListEnd();
        oprot_.writeFieldEnd();
      }
        
      if (option != null) {
        oprot_.writeFieldBegin(_META[7][2]);
        option.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TReply _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              _result = new TReply();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     * Row 2 describes the post id as I64 field 1 and the option as struct field 2; a null postId
     * omits field 1 and a missing result yields null.
     */
    public TPost getPost(Long postId, TPostDataOptions option) throws TSccException, TException{
      sendBegin("getPost");    
      if (postId != null) {
        oprot_.writeFieldBegin(_META[2][0]);
        oprot_.writeI64(postId);
        oprot_.writeFieldEnd();
      }
        
      if (option != null) {
        oprot_.writeFieldBegin(_META[2][1]);
        option.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TPost _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              _result = new TPost();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     * Same shape as getPost but with row 3 and a TPostDetailDataOptions, and the result is decoded
     * as a TPostDetail.
     */
    public TPostDetail getPostDetail(Long postId, TPostDetailDataOptions option) throws TSccException, TException{
      sendBegin("getPostDetail");    
      if (postId != null) {
        oprot_.writeFieldBegin(_META[3][0]);
        oprot_.writeI64(postId);
        oprot_.writeFieldEnd();
      }
        
      if (option != null) {
        oprot_.writeFieldBegin(_META[3][1]);
        option.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TPostDetail _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              _result = new TPostDetail();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     * Takes no arguments: the request is the call name followed directly by the STOP marker.
     */
    public List<String> getTagList() throws TSccException, TException{
      sendBegin("getTagList");    
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      List<String> _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            // A list result is read as a header with its element count, then that many strings,
            // then the list end.
            if (tField.type == TType.LIST) {
              TList _list1 = iprot_.readListBegin();
              // The ArrayList is sized from the header count. Example: a header of size 3 leads to
              // three readString calls and a list of three tags in wire order; a size of 0 yields
              // an empty list, unlike a missing field 0, which yields null.
              _result = new ArrayList<>(_list1.size);
              for( int _i2 = 0; _i2 < _list1.size; ++_i2){
                java.lang.String _elem3;
                _elem3 = iprot_.readString();
                _result.add(_elem3);
              }
              // readListEnd must follow the last element before the value is handed to receiveEnd.
              iprot_.readListEnd();
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     * Returns a boxed Boolean, which is null rather than false when the response has neither field
     * 0 nor field 1.
     */
    public Boolean isUserDataComplete() throws TSccException, TException{
      sendBegin("isUserDataComplete");    
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      Boolean _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            // Only a BOOL field 0 counts as the answer; any other type under id 0 is skipped.
            if (tField.type == TType.BOOL) {
              _result = iprot_.readBool();
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     *   问答首页   
     */
    public TQaIndex qaIndex() throws TSccException, TException{
      // Takes no arguments; the whole index arrives as one struct in field 0 and is decoded into a
      // new TQaIndex.
      sendBegin("qaIndex");    
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TQaIndex _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              _result = new TQaIndex();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     *   查询本人发布的帖子  
     */
    public TPostPage queryMyPostList(TPostQuery query, TPostDataOptions option) throws TSccException, TException{
      sendBegin("queryMyPostList");    
      // Uses row 5: query as struct field 1 and option as struct field 2; the result is a
      // TPostPage read from field 0.
      if (query != null) {
        oprot_.writeFieldBegin(_META[5][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      if (option != null) {
        oprot_.writeFieldBegin(_META[5][1]);
        option.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TPostPage _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              _result = new TPostPage();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     *  查询本人的回复 
     */
    public TReplyPage queryMyReplyList(TReplyQuery query, TReplyDataOptions option) throws TSccException, TException{
      sendBegin("queryMyReplyList");    
      // Uses row 9 with a TReplyQuery and TReplyDataOptions and decodes a TReplyPage.
      if (query != null) {
        oprot_.writeFieldBegin(_META[9][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      if (option != null) {
        oprot_.writeFieldBegin(_META[9][1]);
        option.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TReplyPage _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              _result = new TReplyPage();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     *  查询贴子
     */
    public TPostPage queryPost(TPostQuery query, TPostDataOptions option) throws TSccException, TException{
      sendBegin("queryPost");    
      // Shares its argument and result types with queryMyPostList and searchPost; the requests
      // differ on the wire only by the call name, with this one using row 6.
      if (query != null) {
        oprot_.writeFieldBegin(_META[6][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      if (option != null) {
        oprot_.writeFieldBegin(_META[6][1]);
        option.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TPostPage _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              _result = new TPostPage();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     * 查询回复
     */
    public TReplyPage queryReply(TReplyQuery query, TReplyDataOptions option) throws TSccException, TException{
      sendBegin("queryReply");    
      // Uses row 8; shares its argument and result types with queryMyReplyList, so only the call
      // name separates the two requests.
      if (query != null) {
        oprot_.writeFieldBegin(_META[8][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      if (option != null) {
        oprot_.writeFieldBegin(_META[8][1]);
        option.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TReplyPage _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              _result = new TReplyPage();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     * 搜索贴子
     */
    public TPostPage searchPost(TPostQuery query, TPostDataOptions option) throws TSccException, TException{
      sendBegin("searchPost");    
      // Uses row 12 for the query and option structs; the response is read exactly as in
      // queryPost.
      if (query != null) {
        oprot_.writeFieldBegin(_META[12][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      if (option != null) {
        oprot_.writeFieldBegin(_META[12][1]);
        option.write(oprot_);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      TPostPage _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            if (tField.type == TType.STRUCT) {
              _result = new TPostPage();
              _result.read(iprot_);
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
    /**
     * 搜索推荐
     */
    public List<TPostSuggest> suggest(String text) throws TSccException, TException{
      sendBegin("suggest");    
      // The text goes as a STRING field 1 from row 4; a null text omits the field, while an empty
      // string is still written as a field.
      if (text != null) {
        oprot_.writeFieldBegin(_META[4][0]);
        oprot_.writeString(text);
        oprot_.writeFieldEnd();
      }
        
      oprot_.writeFieldStop();
      sendEnd();
          
      receiveBegin();
      List<TPostSuggest> _result = null;
          
      while (true) {
        TField tField = iprot_.readFieldBegin();
        if (tField.type == TType.STOP) {
          break;
        }
        switch (tField.id) {
          case 0:
            // The result is a list of structs: after the header, each element is a new
            // TPostSuggest filled by its own read, in wire order.
            if (tField.type == TType.LIST) {
              TList _list4 = iprot_.readListBegin();
              _result = new ArrayList<>(_list4.size);
              for( int _i5 = 0; _i5 < _list4.size; ++_i5){
                com.belnevia.scc.api.center.open.qa.TPostSuggest _elem6;
                // A new object per element keeps each list entry separate; reading into one shared
                // instance would leave every entry pointing at the same object.
                _elem6 = new com.belnevia.scc.api.center.open.qa.TPostSuggest();
                _elem6.read(iprot_);
                _result.add(_elem6);
              }
              iprot_.readListEnd();
              return receiveEnd(_result);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          case 1:
            if (tField.type == TType.STRUCT) {
              TSccException e = new TSccException();
              e.read(iprot_);
              throw receiveEnd(e);
            } else {
              TProtocolUtil.skip(iprot_, tField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, tField.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
          
      return _result;
    }

  
  }

  /**
   * Synchronous contract that Client implements, so code written against Iface can use a Client or
   * any other implementation with these signatures; each method declares TSccException for a
   * service error reported in response field 1, and TException for other failures.
   */
  public interface Iface {
    
    /**
     * 回复精华
     */
    public Long toggleReplyFavor(Long replyId) throws TSccException, TException;
    
    /**
     * 采纳回复
     */
    public void acceptReply(Long replyId) throws TSccException, TException;
    
    /**
     * 通知的处理方式
     */
    public void callbackForHelp(TMessageDealType dealType) throws TSccException, TException;
    
    /**
     *  创建贴子    */
    public TPost createPost(TPost post, TPostDataOptions option) throws TSccException, TException;
    
    /**
     *  创建回复  */
    public TReply createReply(TReply reply, List<TReplySync> syncTypes, TReplyDataOptions option) throws TSccException, TException;
    
    /**
     * The Client encodes postId and option as fields 1 and 2 of row 2.
     */
    public TPost getPost(Long postId, TPostDataOptions option) throws TSccException, TException;
    
    /**
     * The Client encodes postId and option as fields 1 and 2 of row 3 and expects a TPostDetail
     * back.
     */
    public TPostDetail getPostDetail(Long postId, TPostDetailDataOptions option) throws TSccException, TException;
    
    public List<String> getTagList() throws TSccException, TException;
    
    public Boolean isUserDataComplete() throws TSccException, TException;
    
    /**
     *   问答首页    */
    public TQaIndex qaIndex() throws TSccException, TException;
    
    /**
     *   查询本人发布的帖子   */
    public TPostPage queryMyPostList(TPostQuery query, TPostDataOptions option) throws TSccException, TException;
    
    /**
     *  查询本人的回复  */
    public TReplyPage queryMyReplyList(TReplyQuery query, TReplyDataOptions option) throws TSccException, TException;
    
    /**
     *  查询贴子 */
    public TPostPage queryPost(TPostQuery query, TPostDataOptions option) throws TSccException, TException;
    
    /**
     * 查询回复
     */
    public TReplyPage queryReply(TReplyQuery query, TReplyDataOptions option) throws TSccException, TException;
    
    /**
     * 搜索贴子   */
    public TPostPage searchPost(TPostQuery query, TPostDataOptions option) throws TSccException, TException;
    
    /**
     * 搜索推荐    */
    public List<TPostSuggest> suggest(String text) throws TSccException, TException;
    
  }

  /**
   * Non-blocking counterpart of Iface with one method per call, taking the same arguments plus an
   * AsyncMethodCallback typed with the call's result, and returning a Future of that same type;
   * only TException is declared.
   */
  public interface AsyncIface {
  
    /**
     * The Long result type matches Iface; the callback and the Future share that type.
     */
    public Future<Long> toggleReplyFavor(Long replyId, AsyncMethodCallback<Long> resultHandler) throws TException;
  
    /**
     * Calls with no result in Iface use Void here, for both the callback and the Future.
     */
    public Future<Void> acceptReply(Long replyId, AsyncMethodCallback<Void> resultHandler) throws TException;
  
    public Future<Void> callbackForHelp(TMessageDealType dealType, AsyncMethodCallback<Void> resultHandler) throws TException;
  
    public Future<TPost> createPost(TPost post, TPostDataOptions option, AsyncMethodCallback<TPost> resultHandler) throws TException;
  
    /**
     * The sync list argument keeps the same element type as in the synchronous createReply.
     */
    public Future<TReply> createReply(TReply reply, List<TReplySync> syncTypes, TReplyDataOptions option, AsyncMethodCallback<TReply> resultHandler) throws TException;
  
    public Future<TPost> getPost(Long postId, TPostDataOptions option, AsyncMethodCallback<TPost> resultHandler) throws TException;
  
    public Future<TPostDetail> getPostDetail(Long postId, TPostDetailDataOptions option, AsyncMethodCallback<TPostDetail> resultHandler) throws TException;
  
    /**
     * Calls without arguments take only the callback.
     */
    public Future<List<String>> getTagList( AsyncMethodCallback<List<String>> resultHandler) throws TException;
  
    public Future<Boolean> isUserDataComplete( AsyncMethodCallback<Boolean> resultHandler) throws TException;
  
    public Future<TQaIndex> qaIndex( AsyncMethodCallback<TQaIndex> resultHandler) throws TException;
  
    public Future<TPostPage> queryMyPostList(TPostQuery query, TPostDataOptions option, AsyncMethodCallback<TPostPage> resultHandler) throws TException;
  
    public Future<TReplyPage> queryMyReplyList(TReplyQuery query, TReplyDataOptions option, AsyncMethodCallback<TReplyPage> resultHandler) throws TException;
  
    public Future<TPostPage> queryPost(TPostQuery query, TPostDataOptions option, AsyncMethodCallback<TPostPage> resultHandler) throws TException;
  
    public Future<TReplyPage> queryReply(TReplyQuery query, TReplyDataOptions option, AsyncMethodCallback<TReplyPage> resultHandler) throws TException;
  
    public Future<TPostPage> searchPost(TPostQuery query, TPostDataOptions option, AsyncMethodCallback<TPostPage> resultHandler) throws TException;
  
    /**
     * The list result type matches the synchronous suggest.
     */
    public Future<List<TPostSuggest>> suggest(String text, AsyncMethodCallback<List<TPostSuggest>> resultHandler) throws TException;
  
  }

}
