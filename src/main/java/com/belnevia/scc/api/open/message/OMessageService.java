package com.belnevia.scc.api.open.message;

import com.belnevia.scc.api.internal.message.TMessage;
import com.belnevia.scc.api.internal.message.TMessageFetchOption;
import com.belnevia.scc.api.internal.message.TMessageStatus;
import com.belnevia.scc.api.internal.message.TPrivateMessage;
import com.belnevia.scc.api.internal.message.TPrivateMessagePage;
import com.belnevia.scc.api.type.TSccException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

@SuppressWarnings({"unchecked","rawtypes"})
public class OMessageService {

  public static class Client extends TServiceClient implements Iface {
    public Client(TProtocol prot) {
      super(prot, prot);
    }

    /**
     * 获取消息明细
     *
     * @param id 消息id
     **/
    @Override
    public TPrivateMessage get(Long id, TMessageFetchOption fetchOption) throws TSccException, TException
    {
      sendBegin("get");
      if (id != null) {
        oprot_.writeFieldBegin(_META[3][0]);
        oprot_.writeI64((long)id);
        oprot_.writeFieldEnd();
      }
      if (fetchOption != null) {
        oprot_.writeFieldBegin(_META[3][1]);
        fetchOption.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      TSccException ex = null;
      TField field;
      TPrivateMessage result;
      receiveBegin();
      while (true)
      {
        field = iprot_.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.STRUCT) {
              result = new TPrivateMessage();
              result.read(iprot_);
              return receiveEnd(result);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          case 1:
            if (field.type == TType.STRUCT) {
              ex = new TSccException();
              ex.read(iprot_);
              throw receiveEnd(ex);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }


    /**
     * 获取未读消息数
     * 
     * @param source 消息源
     * @param subscriberId 当前用户
     **/
    @Override
    public Integer getUnreadCount(String source, Long subscriberId) throws TSccException, TException
    {
      sendBegin("getUnreadCount");
      if (source != null) {
        oprot_.writeFieldBegin(_META[5][0]);
        oprot_.writeString(source);
        oprot_.writeFieldEnd();
      }
      if (subscriberId != null) {
        oprot_.writeFieldBegin(_META[5][1]);
        oprot_.writeI64((long)subscriberId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      TSccException ex = null;
      TField field;
      Integer result;
      receiveBegin();
      while (true)
      {
        field = iprot_.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.I32) {
              result = (Integer)iprot_.readI32();
              return receiveEnd(result);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          case 1:
            if (field.type == TType.STRUCT) {
              ex = new TSccException();
              ex.read(iprot_);
              throw receiveEnd(ex);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }


    /**
     * 批量获取消息明细
     * 
     * @param ids 消息id列表
     **/
    @Override
    public Map<Long,TPrivateMessage> mget(List<Long> ids, TMessageFetchOption fetchOption) throws TSccException, TException
    {
      sendBegin("mget");
      if (ids != null) {
        oprot_.writeFieldBegin(_META[4][0]);
        {
          oprot_.writeListBegin(new TList(TType.I64, ids.size()));
          for (long messageId : ids)          {
            oprot_.writeI64(messageId);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      if (fetchOption != null) {
        oprot_.writeFieldBegin(_META[4][1]);
        fetchOption.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      TSccException ex = null;
      TField field;
      Map<Long,TPrivateMessage> result;
      receiveBegin();
      while (true)
      {
        field = iprot_.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.MAP) {
              {
                TMap map = iprot_.readMapBegin();
                result = new LinkedHashMap<Long,TPrivateMessage>(map.size*2);
                for (int i = 0; i < map.size; ++i)
                {
                  Long key;
                  TPrivateMessage value;
                  key = (Long)iprot_.readI64();
                  value = new TPrivateMessage();
                  value.read(iprot_);
                  result.put(key, value);
                }
                iprot_.readMapEnd();
              }
              return receiveEnd(result);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          case 1:
            if (field.type == TType.STRUCT) {
              ex = new TSccException();
              ex.read(iprot_);
              throw receiveEnd(ex);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }


    /**
     * 按消息源批量获取未读消息数
     * 
     * @param sources 消息源
     * @param subscriberId 当前用户
     **/
    @Override
    public Map<String,Integer> mgetUnreadCounts(List<String> sources, Long subscriberId) throws TSccException, TException
    {
      sendBegin("mgetUnreadCounts");
      if (sources != null) {
        oprot_.writeFieldBegin(_META[6][0]);
        {
          oprot_.writeListBegin(new TList(TType.STRING, sources.size()));
          for (String source : sources)          {
            oprot_.writeString(source);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      if (subscriberId != null) {
        oprot_.writeFieldBegin(_META[6][1]);
        oprot_.writeI64((long)subscriberId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      TSccException ex = null;
      TField field;
      Map<String,Integer> result;
      receiveBegin();
      while (true)
      {
        field = iprot_.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.MAP) {
              {
                TMap map = iprot_.readMapBegin();
                result = new LinkedHashMap<String,Integer>(map.size*2);
                for (int i = 0; i < map.size; ++i)
                {
                  String key;
                  Integer value;
                  key = iprot_.readString();
                  value = (Integer)iprot_.readI32();
                  result.put(key, value);
                }
                iprot_.readMapEnd();
              }
              return receiveEnd(result);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          case 1:
            if (field.type == TType.STRUCT) {
              ex = new TSccException();
              ex.read(iprot_);
              throw receiveEnd(ex);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }


    /**
     * 查询消息
     **/
    @Override
    public TPrivateMessagePage query(OMessageQuery query, TMessageFetchOption fetchOption) throws TSccException, TException
    {
      sendBegin("query");
      if (query != null) {
        oprot_.writeFieldBegin(_META[7][0]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (fetchOption != null) {
        oprot_.writeFieldBegin(_META[7][1]);
        fetchOption.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      TSccException ex = null;
      TField field;
      TPrivateMessagePage result;
      receiveBegin();
      while (true)
      {
        field = iprot_.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.STRUCT) {
              result = new TPrivateMessagePage();
              result.read(iprot_);
              return receiveEnd(result);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          case 1:
            if (field.type == TType.STRUCT) {
              ex = new TSccException();
              ex.read(iprot_);
              throw receiveEnd(ex);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }


    /**
     * 发送消息，返回发送后的消息
     * 
     * @param messageId 消息id
     **/
    @Override
    public TPrivateMessage send(Long messageId, TMessage message) throws TSccException, TException
    {
      sendBegin("send");
      if (messageId != null) {
        oprot_.writeFieldBegin(_META[0][0]);
        oprot_.writeI64((long)messageId);
        oprot_.writeFieldEnd();
      }
      if (message != null) {
        oprot_.writeFieldBegin(_META[0][1]);
        message.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      TSccException ex = null;
      TField field;
      TPrivateMessage result;
      receiveBegin();
      while (true)
      {
        field = iprot_.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.STRUCT) {
              result = new TPrivateMessage();
              result.read(iprot_);
              return receiveEnd(result);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          case 1:
            if (field.type == TType.STRUCT) {
              ex = new TSccException();
              ex.read(iprot_);
              throw receiveEnd(ex);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }


    /**
     * 变更阅读时间
     * 
     * @param ids 消息id列表
     * @param readAt 阅读时间
     **/
    @Override
    public void updateReadAt(List<Long> ids, Long readAt) throws TSccException, TException
    {
      sendBegin("updateReadAt");
      if (ids != null) {
        oprot_.writeFieldBegin(_META[1][0]);
        {
          oprot_.writeListBegin(new TList(TType.I64, ids.size()));
          for (long messageId : ids)          {
            oprot_.writeI64(messageId);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      if (readAt != null) {
        oprot_.writeFieldBegin(_META[1][1]);
        oprot_.writeI64((long)readAt);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      TSccException ex = null;
      TField field;
      receiveBegin();
      while (true)
      {
        field = iprot_.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 1:
            if (field.type == TType.STRUCT) {
              ex = new TSccException();
              ex.read(iprot_);
              throw receiveEnd(ex);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }


    /**
     * 变更消息状态
     * 
     * @param ids 消息id列表
     * @param status 状态
     **/
    @Override
    public void updateStatus(List<Long> ids, TMessageStatus status) throws TSccException, TException
    {
      sendBegin("updateStatus");
      if (ids != null) {
        oprot_.writeFieldBegin(_META[2][0]);
        {
          oprot_.writeListBegin(new TList(TType.I64, ids.size()));
          for (long messageId : ids)          {
            oprot_.writeI64(messageId);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      if (status != null) {
        oprot_.writeFieldBegin(_META[2][1]);
        oprot_.writeI32(status.getValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      TSccException ex = null;
      TField field;
      receiveBegin();
      while (true)
      {
        field = iprot_.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 1:
            if (field.type == TType.STRUCT) {
              ex = new TSccException();
              ex.read(iprot_);
              throw receiveEnd(ex);
            }
            else { 
              TProtocolUtil.skip(iprot_, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
    }

  }

  public interface Iface {

    /**
     * 获取消息明细
     *
     * @param id 消息id
     **/
    public TPrivateMessage get(Long id, TMessageFetchOption fetchOption) throws TSccException, TException
    ;


    /**
     * 获取未读消息数
     * 
     * @param source 消息源
     * @param subscriberId 当前用户
     **/
    public Integer getUnreadCount(String source, Long subscriberId) throws TSccException, TException
    ;


    /**
     * 批量获取消息明细
     * 
     * @param ids 消息id列表
     **/
    public Map<Long,TPrivateMessage> mget(List<Long> ids, TMessageFetchOption fetchOption) throws TSccException, TException
    ;


    /**
     * 按消息源批量获取未读消息数
     * 
     * @param sources 消息源
     * @param subscriberId 当前用户
     **/
    public Map<String,Integer> mgetUnreadCounts(List<String> sources, Long subscriberId) throws TSccException, TException
    ;


    /**
     * 查询消息
     **/
    public TPrivateMessagePage query(OMessageQuery query, TMessageFetchOption fetchOption) throws TSccException, TException
    ;


    /**
     * 发送消息，返回发送后的消息
     * 
     * @param messageId 消息id
     **/
    public TPrivateMessage send(Long messageId, TMessage message) throws TSccException, TException
    ;


    /**
     * 变更阅读时间
     * 
     * @param ids 消息id列表
     * @param readAt 阅读时间
     **/
    public void updateReadAt(List<Long> ids, Long readAt) throws TSccException, TException
    ;


    /**
     * 变更消息状态
     * 
     * @param ids 消息id列表
     * @param status 状态
     **/
    public void updateStatus(List<Long> ids, TMessageStatus status) throws TSccException, TException
    ;

  }

  public interface AsyncIface {

    public Future<TPrivateMessage> get(Long id, TMessageFetchOption fetchOption, AsyncMethodCallback<TPrivateMessage> resultHandler) throws TException
    ;


    public Future<Integer> getUnreadCount(String source, Long subscriberId, AsyncMethodCallback<Integer> resultHandler) throws TException
    ;


    public Future<Map<Long,TPrivateMessage>> mget(List<Long> ids, TMessageFetchOption fetchOption, AsyncMethodCallback<Map<Long,TPrivateMessage>> resultHandler) throws TException
    ;


    public Future<Map<String,Integer>> mgetUnreadCounts(List<String> sources, Long subscriberId, AsyncMethodCallback<Map<String,Integer>> resultHandler) throws TException
    ;


    public Future<TPrivateMessagePage> query(OMessageQuery query, TMessageFetchOption fetchOption, AsyncMethodCallback<TPrivateMessagePage> resultHandler) throws TException
    ;


    public Future<TPrivateMessage> send(Long messageId, TMessage message, AsyncMethodCallback<TPrivateMessage> resultHandler) throws TException
    ;


    public Future<Void> updateReadAt(List<Long> ids, Long readAt, AsyncMethodCallback<Void> resultHandler) throws TException
    ;


    public Future<Void> updateStatus(List<Long> ids, TMessageStatus status, AsyncMethodCallback<Void> resultHandler) throws TException
    ;

  }
  public static TField[][] _META = new TField[][]{
    /* 0:send */
    new TField[]{
      new TField(TType.I64, 1),
      new TField(TType.STRUCT, 2),
    },
    /* 1:updateReadAt */
    new TField[]{
      new TField(TType.LIST, 1),
      new TField(TType.I64, 2),
    },
    /* 2:updateStatus */
    new TField[]{
      new TField(TType.LIST, 1),
      new TField(TType.I32, 2),
    },
    /* 3:get */
    new TField[]{
      new TField(TType.I64, 1),
      new TField(TType.STRUCT, 2),
    },
    /* 4:mget */
    new TField[]{
      new TField(TType.LIST, 1),
      new TField(TType.STRUCT, 2),
    },
    /* 5:getUnreadCount */
    new TField[]{
      new TField(TType.STRING, 1),
      new TField(TType.I64, 2),
    },
    /* 6:mgetUnreadCounts */
    new TField[]{
      new TField(TType.LIST, 1),
      new TField(TType.I64, 2),
    },
    /* 7:query */
    new TField[]{
      new TField(TType.STRUCT, 1),
      new TField(TType.STRUCT, 2),
    },
};
}
