/*
 * Holds one user session (id, token, account, login credential, terminal environment, time data,
 * string attributes, status and active user) and moves it to and from Thrift's field-tagged
 * encoding. read() loops over incoming fields until STOP, matches each id to its expected wire
 * type, and delegates nested structs to their own read methods, skipping anything that does not
 * match. write() emits only non-null fields, using the _META descriptors in id order, and nested
 * structs write themselves between the field begin and end markers. Java object serialization is
 * routed through the same read and write methods over a binary protocol.
 */
package com.belnevia.scc.api.internal.session;

import com.belnevia.scc.api.internal.identity.TAccount;
import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.identity.TUser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public final class TSession implements TBase {
	
	/**
	 * 用户会话ID
	 */
	private Long id;
	
	/**
	 * 用户会话Token
	 */
	private String token;
	
	/**
	 * 账号信息
	 */
	private TAccount account;
	
	/**
	 * 用户登录凭证
	 */
	private TCredential loginCredential;
	
	/**
	 * 终端环境
	 */
	private TTerminalEnvironment terminalEnv;
	
	/**
	 * 登录时间
	 */
	private TSessionTime time;
	
	/**
	 * 会话属性
	 */
	private Map<String, String> attributes;
	
	/**
	 * 会话状态
	 */
	private TSessionStatus status;
	
	/**
	 * 当前活跃的用户对象
	 */
	private TUser activeUser;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Field descriptors used by write(), indexed by position: _META[0] is id 1 (I64 id) through
	 * _META[8], which is id 9 (STRUCT activeUser). Entry i must carry the same id and type that
	 * read() expects for that field, or the two sides stop matching.
	 */
	public static TField[] _META = new TField[] {
		new TField(TType.I64, 1), 
		new TField(TType.STRING, 2), 
		new TField(TType.STRUCT, 3), 
		new TField(TType.STRUCT, 4), 
		new TField(TType.STRUCT, 5), 
		new TField(TType.STRUCT, 6), 
		new TField(TType.MAP, 7), 
		new TField(TType.I32, 8), 
		new TField(TType.STRUCT, 9), 
	};
	
	/**
	 * 用户会话ID
	 */
	public final Long getId() {
		return this.id;
	}
	
	/**
	 * 用户会话Token
	 */
	public final String getToken() {
		return this.token;
	}
	
	/**
	 * 账号信息
	 */
	public final TAccount getAccount() {
		return this.account;
	}
	
	/**
	 * 用户登录凭证
	 */
	public final TCredential getLoginCredential() {
		return this.loginCredential;
	}
	
	/**
	 * 终端环境
	 */
	public final TTerminalEnvironment getTerminalEnv() {
		return this.terminalEnv;
	}
	
	/**
	 * 登录时间
	 */
	public final TSessionTime getTime() {
		return this.time;
	}
	
	/**
	 * 会话属性
	 */
	public final Map<String, String> getAttributes() {
		return this.attributes;
	}
	
	/**
	 * 会话状态
	 */
	public final TSessionStatus getStatus() {
		return this.status;
	}
	
	/**
	 * 当前活跃的用户对象
	 */
	public final TUser getActiveUser() {
		return this.activeUser;
	}
	
	/**
	 * 用户会话ID
	 */
	public final void setId(final Long id) {
		this.id = id;
	}
	
	/**
	 * 用户会话Token
	 */
	public final void setToken(final String token) {
		this.token = token;
	}
	
	/**
	 * 账号信息
	 */
	public final void setAccount(final TAccount account) {
		this.account = account;
	}
	
	/**
	 * 用户登录凭证
	 */
	public final void setLoginCredential(final TCredential loginCredential) {
		this.loginCredential = loginCredential;
	}
	
	/**
	 * 终端环境
	 */
	public final void setTerminalEnv(final TTerminalEnvironment terminalEnv) {
		this.terminalEnv = terminalEnv;
	}
	
	/**
	 * 登录时间
	 */
	public final void setTime(final TSessionTime time) {
		this.time = time;
	}
	
	/**
	 * 会话属性
	 */
	public final void setAttributes(final Map<String, String> attributes) {
		this.attributes = attributes;
	}
	
	/**
	 * 会话状态
	 */
	public final void setStatus(final TSessionStatus status) {
		this.status = status;
	}
	
	/**
	 * 当前活跃的用户对象
	 */
	public final void setActiveUser(final TUser activeUser) {
		this.activeUser = activeUser;
	}
	
	/**
	 * Absent fields keep their current values rather than being cleared. A field whose id is known
	 * but whose wire type differs, and any unknown id, is passed to TProtocolUtil.skip, which
	 * consumes its bytes so the next field header is read in the right place.
	 */
	public final void read(final TProtocol inProtocol) throws TException {
		TField field;
		while (true) {
			field = inProtocol.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			switch (field.id) {
			case 1: 
				if (field.type == TType.I64) {
					this.id = inProtocol.readI64();
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 2: 
				if (field.type == TType.STRING) {
					this.token = inProtocol.readString();
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 3: 
				if (field.type == TType.STRUCT) {
					// A new nested object is created for each occurrence, so a repeated field id
					// replaces the earlier struct instead of merging into it.
					this.account = new TAccount();
					this.account.read(inProtocol);
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 4: 
				if (field.type == TType.STRUCT) {
					this.loginCredential = new TCredential();
					this.loginCredential.read(inProtocol);
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 5: 
				if (field.type == TType.STRUCT) {
					this.terminalEnv = new TTerminalEnvironment();
					this.terminalEnv.read(inProtocol);
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 6: 
				if (field.type == TType.STRUCT) {
					this.time = new TSessionTime();
					this.time.read(inProtocol);
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 7: 
				if (field.type == TType.MAP) {
					TMap map = inProtocol.readMapBegin();
					// LinkedHashMap keeps the wire order of entries. Doubling the count avoids
					// rehashing at the default 0.75 load factor: for 3 entries the requested
					// capacity 6 becomes a table of 8 with threshold 6, which is more than 3. A
					// key that appears twice keeps the later value.
					this.attributes = new LinkedHashMap<String, String>(map.size * 2);
					for (int i = 0; i < map.size; i++) {
						String key = inProtocol.readString();
						String value = inProtocol.readString();
						this.attributes.put(key, value);
					}
					inProtocol.readMapEnd();
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 8: 
				if (field.type == TType.I32) {
					// findByValue returns null for a number outside 0 to 5. An incoming 7, for
					// example, leaves status null, and write() then omits field 8 entirely.
					this.status = TSessionStatus.findByValue(inProtocol.readI32());
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 9: 
				if (field.type == TType.STRUCT) {
					this.activeUser = new TUser();
					this.activeUser.read(inProtocol);
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			default: 
				TProtocolUtil.skip(inProtocol, field.type);
			}
			inProtocol.readFieldEnd();
		}
		validate();
	}
	
	public final void validate() throws TException {
	}
	
	/**
	 * Fields are written in ascending id order, and each present field is framed by
	 * writeFieldBegin and writeFieldEnd. A nested struct's write emits its own STOP, which ends
	 * only that struct and not this one.
	 */
	public final void write(final TProtocol outProtocol) throws TException {
		validate();
		if (this.id != null) {
			outProtocol.writeFieldBegin(_META[0]);
			outProtocol.writeI64(this.id.longValue());
			outProtocol.writeFieldEnd();
		}
		if (this.token != null) {
			outProtocol.writeFieldBegin(_META[1]);
			outProtocol.writeString(this.token);
			outProtocol.writeFieldEnd();
		}
		if (account != null) {
			outProtocol.writeFieldBegin(_META[2]);
			account.write(outProtocol);
			outProtocol.writeFieldEnd();
		}
		if (loginCredential != null) {
			outProtocol.writeFieldBegin(_META[3]);
			loginCredential.write(outProtocol);
			outProtocol.writeFieldEnd();
		}
		if (terminalEnv != null) {
			outProtocol.writeFieldBegin(_META[4]);
			terminalEnv.write(outProtocol);
			outProtocol.writeFieldEnd();
		}
		if (this.time != null) {
			outProtocol.writeFieldBegin(_META[5]);
			this.time.write(outProtocol);
			outProtocol.writeFieldEnd();
		}
		if (this.attributes != null) {
			outProtocol.writeFieldBegin(_META[6]);
			// The map header declares STRING keys and values and the current size. Each entry is
			// written as key then value, the same order read() expects. A null key or value inside
			// the map would reach writeString as null.
			outProtocol.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.attributes.size()));
			for (Map.Entry<String, String> entry : this.attributes.entrySet()) {
				outProtocol.writeString(entry.getKey());
				outProtocol.writeString(entry.getValue());
			}
			outProtocol.writeMapEnd();
			outProtocol.writeFieldEnd();
		}
		if (this.status != null) {
			outProtocol.writeFieldBegin(_META[7]);
			// The enum is sent as its numeric value, not its ordinal, so reordering the constants
			// in TSessionStatus does not change the wire form.
			outProtocol.writeI32(this.status.getValue());
			outProtocol.writeFieldEnd();
		}
		if (this.activeUser != null) {
			outProtocol.writeFieldBegin(_META[8]);
			this.activeUser.write(outProtocol);
			outProtocol.writeFieldEnd();
		}
		// Ends this struct; a reader's read() loop stops on this marker.
		outProtocol.writeFieldStop();
	}
	
	/**
	 * Java serialization hook: the session is rebuilt through read() over a binary protocol on the
	 * stream, and a TException is rethrown as an IOException carrying only its message.
	 */
	private void readObject(final ObjectInputStream stream) throws IOException, ClassNotFoundException {
		try {
			TProtocol tProtocol = new TBinaryProtocol(new TIOStreamTransport(stream));
			read(tProtocol);
		} catch (TException e) {
			throw new IOException(e.getMessage());
		}
	}
	
	/**
	 * Writes the session as Thrift binary into the object stream. It must stay symmetric with
	 * readObject, which reads with the same protocol.
	 */
	private void writeObject(final ObjectOutputStream stream) throws IOException {
		try {
			TProtocol tProtocol = new TBinaryProtocol(new TIOStreamTransport(stream));
			write(tProtocol);
		} catch (TException e) {
			throw new IOException(e.getMessage());
		}
	}

}
