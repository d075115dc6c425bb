/*
 * Implements the caller's side of a remote service over Apache Thrift protocols. It has a blocking
 * interface, an asynchronous interface, and a Client that carries out the blocking calls. Each
 * Client call first runs a send_ step, which starts a message under the call's name, writes every
 * non-null argument using a descriptor from the shared _META table, and ends with a field stop. It
 * then runs a recv_ step, which scans the reply for a result in field 0 or a TSccException in
 * field 1. Four calls (hitApp, hitAppByUrl, ratingApp, downApp) only send and never read a reply.
 * The _META types and ids must match what the server decodes for each call.
 */
package com.belnevia.scc.api.open.application;

import com.belnevia.scc.api.internal.application.TAppCategory;
import com.belnevia.scc.api.internal.application.TAppDataOptions;
import com.belnevia.scc.api.internal.application.TAppList;
import com.belnevia.scc.api.internal.application.TApplication;
import com.belnevia.scc.api.internal.application.TApplicationPage;
import com.belnevia.scc.api.internal.application.TApplicationQuery;
import com.belnevia.scc.api.internal.application.TUserAppDataOptions;
import com.belnevia.scc.api.internal.application.TUserApplicationPage;
import com.belnevia.scc.api.internal.application.TUserApplicationQuery;
import com.belnevia.scc.api.internal.standard.TOSType;
import com.belnevia.scc.api.type.TSccException;
import com.belnevia.scc.api.type.TStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;

/**
 * Keeps no state of its own; it only groups the two call interfaces, the Client and the static
 * descriptor table that the Client's writers index by call.
 */
public class OApplicationService {

	/**
	 * Blocking contract: each call returns the decoded result or throws. Calls that declare
	 * TSccException can raise an error the server sent in reply field 1. hitApp, hitAppByUrl,
	 * ratingApp and downApp declare only TException, which matches Client reading no reply for
	 * them.
	 */
	public interface Iface {

		/**
		 * In Client, a null appId or options leaves that field out of the request, and the result
		 * is null when the reply holds neither a usable field 0 nor field 1.
		 */
		public TApplication getApp(Long appId, TAppDataOptions options) throws TSccException, org.apache.thrift.TException;

		/**
		 * Declares no TSccException, and Client's reader for this call decodes no exception field.
		 */
		public TApplication getAppByUrl(String url, TOSType ostype) throws org.apache.thrift.TException;

		/**
		 * Both keys and values travel as 64-bit integers in one map field, and Client returns once
		 * the request is written.
		 */
		public void hitApp(Map<Long,Long> appsHits) throws org.apache.thrift.TException;

		public void hitAppByUrl(Map<String,Long> appsHits, TOSType ostype) throws org.apache.thrift.TException;

		public Map<Long,TApplication> mgetApps(Set<Long> appIds, TAppDataOptions options) throws TSccException, org.apache.thrift.TException;

		public TAppCategory getAppCategory(Long categoryId) throws TSccException, org.apache.thrift.TException;

		public Map<Long,TAppCategory> mgetAppCategory(Set<Long> categoryIds) throws TSccException, org.apache.thrift.TException;

		public TApplicationPage queryApplications(TApplicationQuery query, TAppDataOptions options) throws TSccException, org.apache.thrift.TException;

		public List<TAppCategory> listAppCategory(String category, Set<TStatus> status) throws TSccException, org.apache.thrift.TException;

		public void ratingApp(Map<Long,Integer> appsRating) throws org.apache.thrift.TException;

		public void addUserApplications(Set<Long> appIds) throws TSccException, org.apache.thrift.TException;

		public void removeUserApplications(Set<Long> appIds) throws TSccException, org.apache.thrift.TException;

		/**
		 * The outer key is a 16-bit number that maps to an inner map from 64-bit keys to 16-bit
		 * values, all sent as one nested map field.
		 */
		public void orderUserApplications(Map<Short,Map<Long,Short>> appsOrder) throws TSccException, org.apache.thrift.TException;

		public void downApp(Map<Long,Long> appsDown) throws org.apache.thrift.TException;

		public TUserApplicationPage queryUserApplications(TUserApplicationQuery query, TUserAppDataOptions options) throws TSccException, org.apache.thrift.TException;

		public String refreshAccessToken(String userId, String appId) throws TSccException, org.apache.thrift.TException;

		public List<TAppList> queryAppList(Set<String> userIds) throws TSccException, org.apache.thrift.TException;

	}

	/**
	 * Offers the same calls as Iface, each also taking a result callback and returning a Future.
	 * No implementation appears here, so how the two are completed rests with the implementer. The
	 * four calls that read no reply use Void.
	 */
	public interface AsyncIface {

		public java.util.concurrent.Future<TApplication> getApp(Long appId, TAppDataOptions options,  org.apache.thrift.async.AsyncMethodCallback<TApplication> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<TApplication> getAppByUrl(String url, TOSType ostype,  org.apache.thrift.async.AsyncMethodCallback<TApplication> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<Void> hitApp(Map<Long,Long> appsHits,  org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<Void> hitAppByUrl(Map<String,Long> appsHits, TOSType ostype,  org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<Map<Long,TApplication>> mgetApps(Set<Long> appIds, TAppDataOptions options,  org.apache.thrift.async.AsyncMethodCallback<Map<Long,TApplication>> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<TAppCategory> getAppCategory(Long categoryId,  org.apache.thrift.async.AsyncMethodCallback<TAppCategory> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<Map<Long,TAppCategory>> mgetAppCategory(Set<Long> categoryIds,  org.apache.thrift.async.AsyncMethodCallback<Map<Long,TAppCategory>> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<TApplicationPage> queryApplications(TApplicationQuery query, TAppDataOptions options,  org.apache.thrift.async.AsyncMethodCallback<TApplicationPage> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<List<TAppCategory>> listAppCategory(String category, Set<TStatus> status,  org.apache.thrift.async.AsyncMethodCallback<List<TAppCategory>> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<Void> ratingApp(Map<Long,Integer> appsRating,  org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<Void> addUserApplications(Set<Long> appIds,  org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<Void> removeUserApplications(Set<Long> appIds,  org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<Void> orderUserApplications(Map<Short,Map<Long,Short>> appsOrder,  org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<Void> downApp(Map<Long,Long> appsDown,  org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<TUserApplicationPage> queryUserApplications(TUserApplicationQuery query, TUserAppDataOptions options,  org.apache.thrift.async.AsyncMethodCallback<TUserApplicationPage> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<String> refreshAccessToken(String userId, String appId,  org.apache.thrift.async.AsyncMethodCallback<String> resultHandler) throws org.apache.thrift.TException;

		public java.util.concurrent.Future<List<TAppList>> queryAppList(Set<String> userIds,  org.apache.thrift.async.AsyncMethodCallback<List<TAppList>> resultHandler) throws org.apache.thrift.TException;

	}

	/**
	 * Runs each Iface call synchronously: the public method writes the request, then reads the
	 * reply (where the call has one) on the same protocol. Replies are therefore matched to
	 * requests only by order, so two calls on one Client must not overlap.
	 */
	public static class Client extends org.apache.thrift.TServiceClient implements Iface {
		public Client(org.apache.thrift.protocol.TProtocol prot) {
			// Passes the one protocol as both input and output, so iprot_ and oprot_ refer to the
			// same object and its transport.
			super(prot, prot);
		}

		@Override
		public TApplication getApp(Long appId, TAppDataOptions options) throws TSccException, org.apache.thrift.TException
		{
			send_getApp(appId, options);
			// Blocks until the reply is read, and it must run straight after the send so that this
			// reply, not a later one, is decoded.
			return recv_getApp();
		}

		private void send_getApp(Long appId, TAppDataOptions options) throws org.apache.thrift.TException
		{
			sendBegin("getApp");
			// A null argument is left out of the message rather than written as an empty value, so
			// the server sees the field as absent.
			if (appId != null) {
				// Row 0 of _META gives getApp field 1 as I64 and field 2 as STRUCT, and the value
				// written next must have that wire type.
				oprot_.writeFieldBegin(_META[0][0]);
				oprot_.writeI64(appId);
				oprot_.writeFieldEnd();
			}
			if (options != null) {
				oprot_.writeFieldBegin(_META[0][1]);
				// The options struct writes its own fields nested inside field 2.
				options.write(oprot_);
				oprot_.writeFieldEnd();
			}
			// The field stop marks the end of the argument struct, and without it the receiver
			// would read on past this request.
			oprot_.writeFieldStop();
			sendEnd();
		}

		private TApplication recv_getApp() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			// Reads reply fields in whatever order they arrive until the stop marker. Field 0
			// carries a result and field 1 carries an exception.
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						// Field 0 is decoded only when its wire type is STRUCT. The method then
						// returns at once, so readFieldEnd and receiveEnd below run only when no
						// result or exception was decoded.
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TApplication success = new TApplication();
							success.read(iprot_);
							return success;
						}
						// A field 0 of an unexpected type is skipped by its wire type, which keeps
						// the reader aligned on the next field header.
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							// Throws the server's error as the declared TSccException, filled with
							// whatever fields it carried.
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						// Fields with other ids are skipped, so a reply may carry fields this
						// client does not decode.
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			// Reached when the reply stops with neither a usable field 0 nor field 1, so the
			// caller gets null rather than an exception.
			return null;
		}

		@Override
		public TApplication getAppByUrl(String url, TOSType ostype) throws org.apache.thrift.TException
		{
			send_getAppByUrl(url, ostype);
			return recv_getAppByUrl();
		}

		private void send_getAppByUrl(String url, TOSType ostype) throws org.apache.thrift.TException
		{
			sendBegin("getAppByUrl");
			if (url != null) {
				// Row 10 of _META gives field 1 as STRING and field 2 as I32.
				oprot_.writeFieldBegin(_META[10][0]);
				oprot_.writeString(url);
				oprot_.writeFieldEnd();
			}
			if (ostype != null) {
				oprot_.writeFieldBegin(_META[10][1]);
				// The enum travels as its I32 value, matching the I32 in _META row 10. The
				// peer must know the same numbering.
				oprot_.writeI32(ostype.getValue());
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		/**
		 * Has no case for field 1, so an exception sent in that slot falls to the default branch,
		 * is skipped, and the call returns null.
		 */
		private TApplication recv_getAppByUrl() throws org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TApplication success = new TApplication();
							success.read(iprot_);
							return success;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public void hitApp(Map<Long,Long> appsHits) throws org.apache.thrift.TException
		{
			// Returns as soon as the request is written and reads no reply. Any server-side
			// failure therefore never reaches the caller, and the next call on this Client reads
			// only its own reply.
			send_hitApp(appsHits);
		}

		private void send_hitApp(Map<Long,Long> appsHits) throws org.apache.thrift.TException
		{
			sendBegin("hitApp");
			if (appsHits != null) {
				oprot_.writeFieldBegin(_META[8][0]);
				// The map header states key type, value type and entry count before any entry, so
				// exactly size() pairs must follow. For example, {7: 3, 9: 1} is written as header
				// (I64, I64, 2), then 7, 3, 9, 1.
				oprot_.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.I64,
				                                                                               org.apache.thrift.protocol.TType.I64, appsHits.size()));
				for (Map.Entry<Long,Long> i : appsHits.entrySet())
				{
					// The keys and values are unboxed, so a null key or value throws
					// NullPointerException after the header is already written.
					oprot_.writeI64(i.getKey());
					oprot_.writeI64(i.getValue());
				}
				oprot_.writeMapEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		@Override
		public void hitAppByUrl(Map<String,Long> appsHits, TOSType ostype) throws org.apache.thrift.TException
		{
			send_hitAppByUrl(appsHits, ostype);
		}

		private void send_hitAppByUrl(Map<String,Long> appsHits, TOSType ostype) throws org.apache.thrift.TException
		{
			sendBegin("hitAppByUrl");
			if (appsHits != null) {
				// Row 9 of _META gives field 1 as MAP and field 2 as I32. The map header here adds
				// STRING keys with I64 values.
				oprot_.writeFieldBegin(_META[9][0]);
				oprot_.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.STRING,
				                                                                               org.apache.thrift.protocol.TType.I64, appsHits.size()));
				for (Map.Entry<String,Long> i : appsHits.entrySet())
				{
					oprot_.writeString(i.getKey());
					oprot_.writeI64(i.getValue());
				}
				oprot_.writeMapEnd();
				oprot_.writeFieldEnd();
			}
			if (ostype != null) {
				oprot_.writeFieldBegin(_META[9][1]);
				// The OS type goes after the map as field 2, using the same integer encoding as
				// getAppByUrl.
				oprot_.writeI32(ostype.getValue());
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		@Override
		public Map<Long,TApplication> mgetApps(Set<Long> appIds, TAppDataOptions options) throws TSccException, org.apache.thrift.TException
		{
			send_mgetApps(appIds, options);
			return recv_mgetApps();
		}

		private void send_mgetApps(Set<Long> appIds, TAppDataOptions options) throws org.apache.thrift.TException
		{
			sendBegin("mgetApps");
			if (appIds != null) {
				oprot_.writeFieldBegin(_META[2][0]);
				// The set header carries the element type and count. Elements go out in the
				// iteration order of the Set passed in, and because it is a Set there are no
				// duplicates.
				oprot_.writeSetBegin(new TSet(org.apache.thrift.protocol.TType.I64, appIds.size()));
				// Each element is unboxed to long, so a null element throws NullPointerException
				// partway through the set.
				for (long _iter4 : appIds)
				{
					oprot_.writeI64(_iter4);
				}
				oprot_.writeSetEnd();
				oprot_.writeFieldEnd();
			}
			if (options != null) {
				oprot_.writeFieldBegin(_META[2][1]);
				options.write(oprot_);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		/**
		 * Decodes a MAP result in field 0 and a STRUCT exception in field 1. Any other shape is
		 * skipped, and the method ends with null.
		 */
		private Map<Long,TApplication> recv_mgetApps() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						if (__field.type == org.apache.thrift.protocol.TType.MAP) {
							TMap _map5 = iprot_.readMapBegin();
							// Sizing the map to twice the declared count keeps it below the
							// default 0.75 load factor, so it never resizes while filling. For 10
							// entries the capacity is 20, which is rounded up to a table of 32
							// with room for 24 entries. LinkedHashMap keeps entries in the order
							// they were received.
							Map<Long,TApplication> success = new LinkedHashMap<Long,TApplication>(_map5.size * 2);
							// Reads exactly the declared number of pairs, each a 64-bit key
							// followed by a TApplication struct.
							for (int _i6 = 0; _i6 < _map5.size; ++_i6)
							{
								Long _key7;
								_key7 = iprot_.readI64();
								TApplication _val8;
								_val8 = new TApplication();
								_val8.read(iprot_);
								// If the same key arrives twice, the later struct replaces the
								// earlier one and the entry keeps its first position, so the
								// result can hold fewer entries than the header declared.
								success.put(_key7, _val8);
							}
							iprot_.readMapEnd();
							return success;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public TAppCategory getAppCategory(Long categoryId) throws TSccException, org.apache.thrift.TException
		{
			send_getAppCategory(categoryId);
			return recv_getAppCategory();
		}

		private void send_getAppCategory(Long categoryId) throws org.apache.thrift.TException
		{
			sendBegin("getAppCategory");
			if (categoryId != null) {
				// Row 13 of _META has a single I64 field 1.
				oprot_.writeFieldBegin(_META[13][0]);
				oprot_.writeI64(categoryId);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		private TAppCategory recv_getAppCategory() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TAppCategory success = new TAppCategory();
							success.read(iprot_);
							return success;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public Map<Long,TAppCategory> mgetAppCategory(Set<Long> categoryIds) throws TSccException, org.apache.thrift.TException
		{
			send_mgetAppCategory(categoryIds);
			return recv_mgetAppCategory();
		}

		private void send_mgetAppCategory(Set<Long> categoryIds) throws org.apache.thrift.TException
		{
			sendBegin("mgetAppCategory");
			if (categoryIds != null) {
				// Row 14 of _META has a single SET field 1, with I64 elements declared in the
				// header below.
				oprot_.writeFieldBegin(_META[14][0]);
				oprot_.writeSetBegin(new TSet(org.apache.thrift.protocol.TType.I64, categoryIds.size()));
				for (long _iter9 : categoryIds)
				{
					oprot_.writeI64(_iter9);
				}
				oprot_.writeSetEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		private Map<Long,TAppCategory> recv_mgetAppCategory() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						if (__field.type == org.apache.thrift.protocol.TType.MAP) {
							TMap _map10 = iprot_.readMapBegin();
							// Sized at twice the declared count, like the mgetApps reader, so
							// filling it does not trigger a resize.
							Map<Long,TAppCategory> success = new LinkedHashMap<Long,TAppCategory>(_map10.size * 2);
							for (int _i11 = 0; _i11 < _map10.size; ++_i11)
							{
								Long _key12;
								_key12 = iprot_.readI64();
								TAppCategory _val13;
								_val13 = new TAppCategory();
								_val13.read(iprot_);
								success.put(_key12, _val13);
							}
							iprot_.readMapEnd();
							return success;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public TApplicationPage queryApplications(TApplicationQuery query, TAppDataOptions options) throws TSccException, org.apache.thrift.TException
		{
			send_queryApplications(query, options);
			return recv_queryApplications();
		}

		private void send_queryApplications(TApplicationQuery query, TAppDataOptions options) throws org.apache.thrift.TException
		{
			sendBegin("queryApplications");
			// Row 3 of _META gives both arguments as STRUCT, with ids 1 and 2, and each struct
			// writes its own fields.
			if (query != null) {
				oprot_.writeFieldBegin(_META[3][0]);
				query.write(oprot_);
				oprot_.writeFieldEnd();
			}
			if (options != null) {
				oprot_.writeFieldBegin(_META[3][1]);
				options.write(oprot_);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		private TApplicationPage recv_queryApplications() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TApplicationPage success = new TApplicationPage();
							success.read(iprot_);
							return success;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public List<TAppCategory> listAppCategory(String category, Set<TStatus> status) throws TSccException, org.apache.thrift.TException
		{
			send_listAppCategory(category, status);
			return recv_listAppCategory();
		}

		private void send_listAppCategory(String category, Set<TStatus> status) throws org.apache.thrift.TException
		{
			sendBegin("listAppCategory");
			if (category != null) {
				// Row 15 of _META gives field 1 as STRING and field 2 as SET.
				oprot_.writeFieldBegin(_META[15][0]);
				oprot_.writeString(category);
				oprot_.writeFieldEnd();
			}
			if (status != null) {
				oprot_.writeFieldBegin(_META[15][1]);
				// Statuses travel as their I32 enum values. For example, a set of two statuses
				// writes header (I32, 2) followed by two integers, and the server must use the
				// same enum numbering.
				oprot_.writeSetBegin(new TSet(org.apache.thrift.protocol.TType.I32, status.size()));
				for (TStatus _iter14 : status)
				{
					oprot_.writeI32(_iter14.getValue());
				}
				oprot_.writeSetEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		private List<TAppCategory> recv_listAppCategory() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						if (__field.type == org.apache.thrift.protocol.TType.LIST) {
							TList _list15 = iprot_.readListBegin();
							// The list is sized to the declared count, and elements keep the order
							// the server sent them in.
							List<TAppCategory> success = new ArrayList<TAppCategory>(_list15.size);
							for (int _i16 = 0; _i16 < _list15.size; ++_i16)
							{
								TAppCategory _elem17;
								_elem17 = new TAppCategory();
								_elem17.read(iprot_);
								success.add(_elem17);
							}
							iprot_.readListEnd();
							return success;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public void ratingApp(Map<Long,Integer> appsRating) throws org.apache.thrift.TException
		{
			// Sends and returns without reading a reply, like hitApp.
			send_ratingApp(appsRating);
		}

		private void send_ratingApp(Map<Long,Integer> appsRating) throws org.apache.thrift.TException
		{
			sendBegin("ratingApp");
			if (appsRating != null) {
				oprot_.writeFieldBegin(_META[12][0]);
				// Ratings travel as I32, so each Integer value is unboxed, and a null value throws
				// NullPointerException after the header is written.
				oprot_.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.I64,
				                                                                               org.apache.thrift.protocol.TType.I32, appsRating.size()));
				for (Map.Entry<Long,Integer> i : appsRating.entrySet())
				{
					oprot_.writeI64(i.getKey());
					oprot_.writeI32(i.getValue());
				}
				oprot_.writeMapEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		@Override
		public void addUserApplications(Set<Long> appIds) throws TSccException, org.apache.thrift.TException
		{
			send_addUserApplications(appIds);
			// Even with no result, the call waits for the reply so that a TSccException in field 1
			// can be thrown, and it returns normally when the reply stops without one.
			recv_addUserApplications();
		}

		private void send_addUserApplications(Set<Long> appIds) throws org.apache.thrift.TException
		{
			sendBegin("addUserApplications");
			if (appIds != null) {
				oprot_.writeFieldBegin(_META[4][0]);
				oprot_.writeSetBegin(new TSet(org.apache.thrift.protocol.TType.I64, appIds.size()));
				for (long _iter18 : appIds)
				{
					oprot_.writeI64(_iter18);
				}
				oprot_.writeSetEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		private void recv_addUserApplications() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					// There is no case for field 0 because the call has no result, so a field 0
					// would be skipped like any unknown id.
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
		}

		@Override
		public void removeUserApplications(Set<Long> appIds) throws TSccException, org.apache.thrift.TException
		{
			send_removeUserApplications(appIds);
			// Waits for the reply for the same reason as addUserApplications.
			recv_removeUserApplications();
		}

		private void send_removeUserApplications(Set<Long> appIds) throws org.apache.thrift.TException
		{
			sendBegin("removeUserApplications");
			if (appIds != null) {
				// Row 5 of _META has a single SET field 1, written with I64 elements exactly as in
				// the add call.
				oprot_.writeFieldBegin(_META[5][0]);
				oprot_.writeSetBegin(new TSet(org.apache.thrift.protocol.TType.I64, appIds.size()));
				for (long _iter19 : appIds)
				{
					oprot_.writeI64(_iter19);
				}
				oprot_.writeSetEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		private void recv_removeUserApplications() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
		}

		@Override
		public void orderUserApplications(Map<Short,Map<Long,Short>> appsOrder) throws TSccException, org.apache.thrift.TException
		{
			send_orderUserApplications(appsOrder);
			recv_orderUserApplications();
		}

		private void send_orderUserApplications(Map<Short,Map<Long,Short>> appsOrder) throws org.apache.thrift.TException
		{
			sendBegin("orderUserApplications");
			if (appsOrder != null) {
				oprot_.writeFieldBegin(_META[6][0]);
				// The outer header declares I16 keys with MAP values. For example, {1: {100: 2,
				// 200: 1}} writes outer header (I16, MAP, 1), then key 1, then inner header (I64,
				// I16, 2), then 100, 2, 200, 1, then the inner end and the outer end.
				oprot_.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.I16,
				                                                                               org.apache.thrift.protocol.TType.MAP, appsOrder.size()));
				for (Map.Entry<Short,Map<Long,Short>> i : appsOrder.entrySet())
				{
					oprot_.writeI16(i.getKey());
					// Each inner map gets its own header with its own count, so a null inner map
					// throws NullPointerException when size() is called on it.
					oprot_.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.I64,
					                                                                               org.apache.thrift.protocol.TType.I16, i.getValue().size()));
					for (Map.Entry<Long,Short> j : i.getValue().entrySet())
					{
						oprot_.writeI64(j.getKey());
						oprot_.writeI16(j.getValue());
					}
					oprot_.writeMapEnd();
				}
				oprot_.writeMapEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		/**
		 * Like the other no-result readers, it only throws for field 1 and otherwise returns when
		 * the stop marker arrives.
		 */
		private void recv_orderUserApplications() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
		}

		@Override
		public void downApp(Map<Long,Long> appsDown) throws org.apache.thrift.TException
		{
			// Sends and returns without reading a reply, so the caller cannot tell whether the
			// server accepted the map.
			send_downApp(appsDown);
		}

		private void send_downApp(Map<Long,Long> appsDown) throws org.apache.thrift.TException
		{
			sendBegin("downApp");
			if (appsDown != null) {
				// Row 11 of _META has a single MAP field 1, with I64 keys and values as in hitApp.
				oprot_.writeFieldBegin(_META[11][0]);
				oprot_.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.I64,
				                                                                               org.apache.thrift.protocol.TType.I64, appsDown.size()));
				for (Map.Entry<Long,Long> i : appsDown.entrySet())
				{
					oprot_.writeI64(i.getKey());
					oprot_.writeI64(i.getValue());
				}
				oprot_.writeMapEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		@Override
		public TUserApplicationPage queryUserApplications(TUserApplicationQuery query, TUserAppDataOptions options) throws TSccException, org.apache.thrift.TException
		{
			send_queryUserApplications(query, options);
			return recv_queryUserApplications();
		}

		private void send_queryUserApplications(TUserApplicationQuery query, TUserAppDataOptions options) throws org.apache.thrift.TException
		{
			sendBegin("queryUserApplications");
			// Row 7 of _META gives both arguments as STRUCT.
			if (query != null) {
				oprot_.writeFieldBegin(_META[7][0]);
				query.write(oprot_);
				oprot_.writeFieldEnd();
			}
			if (options != null) {
				oprot_.writeFieldBegin(_META[7][1]);
				options.write(oprot_);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		/**
		 * Returns the decoded page from field 0, throws for field 1, and returns null if neither
		 * arrives in a usable form.
		 */
		private TUserApplicationPage recv_queryUserApplications() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TUserApplicationPage success = new TUserApplicationPage();
							success.read(iprot_);
							return success;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public String refreshAccessToken(String userId, String appId) throws TSccException, org.apache.thrift.TException
		{
			send_refreshAccessToken(userId, appId);
			return recv_refreshAccessToken();
		}

		private void send_refreshAccessToken(String userId, String appId) throws org.apache.thrift.TException
		{
			sendBegin("refreshAccessToken");
			if (userId != null) {
				// Row 1 of _META gives both ids as STRING, as fields 1 and 2, and either one is
				// left out when null.
				oprot_.writeFieldBegin(_META[1][0]);
				oprot_.writeString(userId);
				oprot_.writeFieldEnd();
			}
			if (appId != null) {
				oprot_.writeFieldBegin(_META[1][1]);
				oprot_.writeString(appId);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		private String recv_refreshAccessToken() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						// The result is a plain string in field 0. A field 0 of another wire type
						// is skipped, which leads to a null return.
						if (__field.type == org.apache.thrift.protocol.TType.STRING) {
							String success;
							success = iprot_.readString();
							return success;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			// Null here means the reply held no string result and no exception, which differs from
			// the server sending an empty string.
			return null;
		}

		@Override
		public List<TAppList> queryAppList(Set<String> userIds) throws TSccException, org.apache.thrift.TException
		{
			send_queryAppList(userIds);
			return recv_queryAppList();
		}

		private void send_queryAppList(Set<String> userIds) throws org.apache.thrift.TException
		{
			sendBegin("queryAppList");
			if (userIds != null) {
				oprot_.writeFieldBegin(_META[16][0]);
				// Row 16 of _META has a single SET field 1, written with STRING elements.
				oprot_.writeSetBegin(new TSet(org.apache.thrift.protocol.TType.STRING, userIds.size()));
				for (String _iter20 : userIds)
				{
					// A null element is handed straight to writeString, and what that does depends
					// on the protocol in use.
					oprot_.writeString(_iter20);
				}
				oprot_.writeSetEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
		}

		private List<TAppList> recv_queryAppList() throws TSccException, org.apache.thrift.TException
		{
			receiveBegin();
			while (true)
			{
				TField __field = iprot_.readFieldBegin();
				if (__field.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (__field.id)
				{
					case 0: /* success */
						if (__field.type == org.apache.thrift.protocol.TType.LIST) {
							TList _list21 = iprot_.readListBegin();
							// The list is sized to the declared count, and each element is a
							// TAppList struct read in order.
							List<TAppList> success = new ArrayList<TAppList>(_list21.size);
							for (int _i22 = 0; _i22 < _list21.size; ++_i22)
							{
								TAppList _elem23;
								_elem23 = new TAppList();
								_elem23.read(iprot_);
								success.add(_elem23);
							}
							iprot_.readListEnd();
							return success;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					case 1: /* ex */
						if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
							TSccException ex = new TSccException();
							ex.read(iprot_);
							// The exception is read in full before it is thrown, so the caller
							// sees every field the server set.
							throw ex;
						}
						TProtocolUtil.skip(iprot_, __field.type);
						break;
					default:
						TProtocolUtil.skip(iprot_, __field.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			// Reached only when the reply stops with neither a usable list nor an exception.
			return null;
		}

	}

	/**
	 * Holds argument descriptors indexed first by call, then by argument position: row r, column c
	 * is the wire type and field id c + 1 of argument c. The rows map to calls as follows: 0
	 * getApp, 1 refreshAccessToken, 2 mgetApps, 3 queryApplications, 4 addUserApplications, 5
	 * removeUserApplications, 6 orderUserApplications, 7 queryUserApplications, 8 hitApp, 9
	 * hitAppByUrl, 10 getAppByUrl, 11 downApp, 12 ratingApp, 13 getAppCategory, 14
	 * mgetAppCategory, 15 listAppCategory, 16 queryAppList. Collections are marked only as SET or
	 * MAP, and their element types come from the headers each writer emits.
	 */
	public static TField[][] _META = {
		{
			 new TField(org.apache.thrift.protocol.TType.I64, 1),
			 new TField(org.apache.thrift.protocol.TType.STRUCT, 2),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.STRING, 1),
			 new TField(org.apache.thrift.protocol.TType.STRING, 2),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.SET, 1),
			 new TField(org.apache.thrift.protocol.TType.STRUCT, 2),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.STRUCT, 1),
			 new TField(org.apache.thrift.protocol.TType.STRUCT, 2),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.SET, 1),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.SET, 1),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.MAP, 1),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.STRUCT, 1),
			 new TField(org.apache.thrift.protocol.TType.STRUCT, 2),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.MAP, 1),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.MAP, 1),
			 new TField(org.apache.thrift.protocol.TType.I32, 2),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.STRING, 1),
			 new TField(org.apache.thrift.protocol.TType.I32, 2),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.MAP, 1),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.MAP, 1),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.I64, 1),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.SET, 1),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.STRING, 1),
			 new TField(org.apache.thrift.protocol.TType.SET, 2),
		},
		{
			 new TField(org.apache.thrift.protocol.TType.SET, 1),
		},
	};
}
