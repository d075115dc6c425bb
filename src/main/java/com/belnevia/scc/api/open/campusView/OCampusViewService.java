/*
 * Defines the campus scenery image service in blocking and callback forms, with a blocking client
 * that encodes each call by hand. Every Client method follows the same sequence: sendBegin with
 * the method name, each non-null argument written as a numbered field from _META, STOP, sendEnd,
 * then receiveBegin and a loop over reply fields until STOP. In the reply, field 0 carries the
 * result and field 1 a TSccException, which is thrown. Any other id, or a field of the wrong type,
 * is skipped. Reaching STOP with neither returns null, or a normal return for incrViewCount.
 */
package com.belnevia.scc.api.open.campusView;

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
 * 校园景色图片服务接口
 */
public class OCampusViewService
{
    /**
     * Argument descriptors for each call, indexed by slot. Slot 0 is index's count (i32 id 1).
     * Slot 1 is queryImageView's type, cursor and count (i32 id 1, i64 id 2, i32 id 3). Slot 2 is
     * createImageView's struct id 1. Slots 3, 4 and 5 hold the i64 image id for incrViewCount,
     * addFavorite and removeFavorite. Each client method picks its slot by position, so reordering
     * this array changes what goes on the wire.
     */
    public static TField[][] _META = { new TField[] { new TField(TType.I32, 1) }, new TField[] { new TField(TType.I32, 1), new TField(TType.I64, 2), new TField(TType.I32, 3) }, new TField[] { new TField(TType.STRUCT, 1) }, new TField[] { new TField(TType.I64, 1) }, new TField[] { new TField(TType.I64, 1) }, new TField[] { new TField(TType.I64, 1) } };

    /**
     * asynchronous mode service interface.
     */
    public static abstract interface AsyncIface
    {

        /**
         * 增加一条景色图片
         *
         * @param imageView
         * @param resultHandler
         * @return
         * @throws TException
         */
        public abstract Future<TImageView> createImageView(TImageView imageView, AsyncMethodCallback<TImageView> resultHandler) throws TException;

        /**
         * 增加景色图片的浏览次数
         *
         * @param imageId
         * @param resultHandler
         * @throws TException
         */
        public abstract Future<Void> incrViewCount(Long imageId, AsyncMethodCallback<Void> resultHandler) throws TException;

        /**
         * 获取最热或最新图片信息
         *
         * @param type
         * @param cursor
         * @param count
         * @param resultHandler
         * @return
         * @throws TException
         */
        public abstract Future<ImageViewPage> queryImageView(TImageViewListType type, Long cursor, Integer count, AsyncMethodCallback<ImageViewPage> resultHandler) throws TException;

        /**
         * 收藏一张图片
         *
         * @param imageId
         * @param resultHandler
         * @return
         * @throws TException
         */
        public abstract Future<Long> addFavorite(Long imageId, AsyncMethodCallback<Long> resultHandler) throws TException;

        /**
         * 取消收藏
         *
         * @param imageId
         * @param resultHandler
         * @return
         * @throws TException
         */
        public abstract Future<Long> removeFavorite(Long imageId, AsyncMethodCallback<Long> resultHandler) throws TException;

        /**
         * 获得首页图片展现列表
         *
         * @param count
         * @param resultHandler
         * @return
         * @throws TException
         */
        public abstract Future<List<TImageView>> index(Integer count, AsyncMethodCallback<List<TImageView>> resultHandler) throws TException;
    }

    /**
     * synchronous mode service interface.
     */
    public static abstract interface Iface
    {
        /**
         * 获得首页图片展现列表
         *
         * @param count
         * @return
         * @throws TSccException
         * @throws TException
         */
        public abstract List<TImageView> index(Integer count) throws TSccException, TException;

        /**
         * 获取最热或最新图片信息
         *
         * @param type
         * @param cursor
         * @param count
         * @return
         * @throws TSccException
         * @throws TException
         */
        public abstract ImageViewPage queryImageView(TImageViewListType type, Long cursor, Integer count) throws TSccException, TException;

        /**
         * 收藏一张图片
         *
         * @param imageId
         * @return
         * @throws TSccException
         * @throws TException
         */
        public abstract Long addFavorite(Long imageId) throws TSccException, TException;

        /**
         * 取消收藏
         *
         * @param imageId
         * @return
         * @throws TSccException
         * @throws TException
         */
        public abstract Long removeFavorite(Long imageId) throws TSccException, TException;

        /**
         * 增加景色图片的浏览次数
         *
         * @param imageId
         * @throws TSccException
         * @throws TException
         */
        public abstract void incrViewCount(Long imageId) throws TSccException, TException;

        /**
         * 增加一条景色图片
         *
         * @param imageView
         * @return
         * @throws TSccException
         * @throws TException
         */
        public abstract TImageView createImageView(TImageView imageView) throws TSccException, TException;

    }

    /**
     * synchronous mode service client.
     */
    public static class Client extends TServiceClient implements Iface {

        public Client(TProtocol protocol)
        {
            // The one protocol is passed as both input and output, so requests and replies share a
            // single protocol object. Each call expects the next reply read from it to be its own.
            super(protocol, protocol);
        }

        /**
         * Fetches the home-page image list. The result comes back as reply field 0, a list of
         * TImageView structs that are each decoded by their own read.
         */
        public List<TImageView> index(Integer count) throws TSccException, TException
        {
            sendBegin("index");
            // A null count is not sent as a field at all, so the request then holds only STOP.
            if (count != null) {
                this.oprot_.writeFieldBegin(OCampusViewService._META[0][0]);
                this.oprot_.writeI32(count.intValue());
                this.oprot_.writeFieldEnd();
            }
            // STOP closes the argument struct and must be written before sendEnd.
            this.oprot_.writeFieldStop();
            sendEnd();

            // Reply decoding starts only after sendEnd. Each pass of the loop reads one field
            // header and ends at STOP.
            receiveBegin();
            while (true) {
                TField field = this.iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    // On success, the whole list is read, passed through receiveEnd and returned
                    // at once, without reading any further reply fields.
                    case 0:
                        if (field.type == TType.LIST) {
                            TList list = this.iprot_.readListBegin();
                            List<TImageView> result = new ArrayList<TImageView>(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                TImageView view = new TImageView();
                                view.read(this.iprot_);
                                result.add(view);
                            }
                            this.iprot_.readListEnd();
                            return receiveEnd(result);
                        }
                        // A field 0 of any other type is skipped and the loop goes on, so a result
                        // of the wrong type ends in the null return below.
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(this.iprot_);
                            // For a declared failure, the TSccException is decoded from the reply,
                            // and whatever receiveEnd yields for it is thrown.
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(this.iprot_, field.type);
                }

                this.iprot_.readFieldEnd();
            }
            // STOP arrived with neither a result nor an exception, so the call returns null.
            receiveEnd();
            return null;
        }

        /**
         * Requests a page of hot or latest images. cursor and count are sent exactly as given, and
         * reply field 0 must be a struct, which is read into a new ImageViewPage.
         */
        public ImageViewPage queryImageView(TImageViewListType type, Long cursor, Integer count) throws TSccException, TException
        {
            sendBegin("queryImageView");
            if (type != null) {
                this.oprot_.writeFieldBegin(OCampusViewService._META[1][0]);
                // The enum travels as its integer value, so HOT goes out as i32 0 and LATEST as
                // i32 1. Example: queryImageView(HOT, null, 20) writes field 1 = 0 and field 3 =
                // 20, with no field 2.
                this.oprot_.writeI32(type.getValue());
                this.oprot_.writeFieldEnd();
            }
            if (cursor != null) {
                this.oprot_.writeFieldBegin(OCampusViewService._META[1][1]);
                this.oprot_.writeI64(cursor.longValue());
                this.oprot_.writeFieldEnd();
            }
            if (count != null) {
                this.oprot_.writeFieldBegin(OCampusViewService._META[1][2]);
                this.oprot_.writeI32(count.intValue());
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = this.iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.STRUCT) {
                            ImageViewPage page = new ImageViewPage();
                            page.read(this.iprot_);
                            // The page's read consumes the nested struct up to its own STOP, and
                            // the call then returns without looking at later reply fields.
                            return receiveEnd(page);
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(this.iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(this.iprot_, field.type);
                }

                this.iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Favorites an image by id. Reply field 0 is an i64 that is returned boxed as a Long, and
         * a reply without field 0 gives null rather than 0.
         */
        public Long addFavorite(Long imageId) throws TSccException, TException
        {
            sendBegin("addFavorite");
            if (imageId != null) {
                // Uses slot 4. removeFavorite and incrViewCount send the same one-field shape
                // (i64, id 1) through slots 5 and 3.
                this.oprot_.writeFieldBegin(OCampusViewService._META[4][0]);
                this.oprot_.writeI64(imageId.longValue());
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = this.iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.I64) {
                            // Only an i64 field 0 counts as the result. Any other type is skipped,
                            // and the method can then fall through to return null.
                            return receiveEnd(Long.valueOf(this.iprot_.readI64()));
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(this.iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(this.iprot_, field.type);
                }

                this.iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Mirrors addFavorite under the method name removeFavorite, with the same reply handling:
         * field 0 as i64 and field 1 as TSccException.
         */
        public Long removeFavorite(Long imageId) throws TSccException, TException
        {
            sendBegin("removeFavorite");
            if (imageId != null) {
                this.oprot_.writeFieldBegin(OCampusViewService._META[5][0]);
                this.oprot_.writeI64(imageId.longValue());
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = this.iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.I64) {
                            return receiveEnd(Long.valueOf(this.iprot_.readI64()));
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(this.iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(this.iprot_, field.type);
                }

                this.iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Returns nothing, so the reply loop has no case for field 0. A field 0 is skipped, and
         * only field 1 can change the outcome, by throwing.
         */
        public void incrViewCount(Long imageId) throws TSccException, TException
        {
            sendBegin("incrViewCount");
            if (imageId != null) {
                this.oprot_.writeFieldBegin(OCampusViewService._META[3][0]);
                this.oprot_.writeI64(imageId.longValue());
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = this.iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(this.iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(this.iprot_, field.type);
                }

                this.iprot_.readFieldEnd();
            }
            // Reached at STOP when no exception field came back; the reply is closed and the call
            // completes normally.
            receiveEnd();
        }

        /**
         * Sends a whole TImageView as argument field 1 and returns the TImageView decoded from
         * reply field 0. That is a new object, separate from the one passed in.
         */
        public TImageView createImageView(TImageView imageView) throws TSccException, TException
        {
            sendBegin("createImageView");
            if (imageView != null) {
                this.oprot_.writeFieldBegin(OCampusViewService._META[2][0]);
                // The argument struct writes its own fields and its own STOP inside this field. A
                // null imageView sends no field 1.
                imageView.write(this.oprot_);
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true) {
                TField field = this.iprot_.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == TType.STRUCT) {
                            TImageView result = new TImageView();
                            // Reply field 0 must be a struct; the new TImageView reads it up to
                            // its inner STOP.
                            result.read(this.iprot_);
                            return receiveEnd(result);
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    case 1:
                        if (field.type == TType.STRUCT) {
                            TSccException e = new TSccException();
                            e.read(this.iprot_);
                            throw receiveEnd(e);
                        }
                        TProtocolUtil.skip(this.iprot_, field.type);
                        break;
                    default:
                        TProtocolUtil.skip(this.iprot_, field.type);
                }

                this.iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }
    }

}
