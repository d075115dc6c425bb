/*
 * Describes which parts of session data a caller wants: a Boolean "all" flag, Boolean switches for
 * credential, terminal, time and attributes, and nested option structs for the account and the
 * user. The Boolean fields are boxed, so null means "not specified" and is different from false.
 * read() fills fields from a field-tagged Thrift stream until STOP, and write() sends only
 * non-null fields in id order using _META. The Java serialization hooks reuse read and write over
 * a binary protocol.
 */
package com.belnevia.scc.api.internal.session;

import com.belnevia.scc.api.internal.identity.TAccountDataOptions;
import com.belnevia.scc.api.internal.identity.TUserDataOptions;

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
 * 会话数据获取选项
 *
 */
public final class TSessionDataOptions implements TBase {
	
	/**
	 * 全部获取
	 */
	private Boolean all;
	
	/**
	 * 账号信息
	 */
	private TAccountDataOptions accountDataOptions;
	
	/**
	 * 登录凭证
	 */
	private Boolean credential;
	
	/**
	 * 终端环境
	 */
	private Boolean terminal;
	
	/**
	 * 时间戳
	 */
	private Boolean time;
	
	/**
	 * 属性
	 */
	private Boolean attributes;
	
	/**
	 * 用户信息
	 */
	private TUserDataOptions userDataOptions;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Indexed by write(): _META[0] is id 1 (BOOL all) through _META[6], which is id 7 (STRUCT
	 * userDataOptions). The ids and types must match the cases in read().
	 */
	public static TField[] _META = new TField[] {
		new TField(TType.BOOL, 1), 
		new TField(TType.STRUCT, 2), 
		new TField(TType.BOOL, 3), 
		new TField(TType.BOOL, 4), 
		new TField(TType.BOOL, 5), 
		new TField(TType.BOOL, 6), 
		new TField(TType.STRUCT, 7), 
	};
	
	/**
	 * 账号信息
	 */
	public final TAccountDataOptions getAccountDataOptions() {
		return this.accountDataOptions;
	}
	
	/**
	 * 用户信息
	 */
	public final TUserDataOptions getUserDataOptions() {
		return this.userDataOptions;
	}
	
	/**
	 * 全部获取
	 */
	public final void setAll(final Boolean all) {
		this.all = all;
	}
	
	/**
	 * 账号信息
	 */
	public final void setAccountDataOptions(final TAccountDataOptions accountDataOptions) {
		this.accountDataOptions = accountDataOptions;
	}
	
	/**
	 * 登录凭证
	 */
	public final void setCredential(final Boolean credential) {
		this.credential = credential;
	}
	
	/**
	 * 终端环境
	 */
	public final void setTerminal(final Boolean terminal) {
		this.terminal = terminal;
	}
	
	/**
	 * 时间戳
	 */
	public final void setTime(final Boolean time) {
		this.time = time;
	}
	
	/**
	 * 属性
	 */
	public final void setAttributes(final Boolean attributes) {
		this.attributes = attributes;
	}
	
	/**
	 * 用户信息
	 */
	public final void setUserDataOptions(final TUserDataOptions userDataOptions) {
		this.userDataOptions = userDataOptions;
	}
	
	/**
	 * Loops until STOP. Fields missing from the input keep their existing values, and mismatched
	 * or unknown fields are consumed with TProtocolUtil.skip so parsing stays aligned with the
	 * stream.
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
				if (field.type == TType.BOOL) {
					// Boxing the primitive marks the flag as explicitly sent, even when its value
					// is false, as opposed to null when the field never arrived.
					this.all = Boolean.valueOf(inProtocol.readBool());
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 2: 
				// Nested option structs are freshly created and read in place. They consume their
				// own fields up to their own STOP before this loop continues.
				if (field.type == TType.STRUCT) {
					this.accountDataOptions = new TAccountDataOptions();
					this.accountDataOptions.read(inProtocol);
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 3: 
				if (field.type == TType.BOOL) {
					this.credential = Boolean.valueOf(inProtocol.readBool());
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 4: 
				if (field.type == TType.BOOL) {
					this.terminal = Boolean.valueOf(inProtocol.readBool());
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 5: 
				if (field.type == TType.BOOL) {
					this.time = Boolean.valueOf(inProtocol.readBool());
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 6: 
				if (field.type == TType.BOOL) {
					this.attributes = Boolean.valueOf(inProtocol.readBool());
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 7: 
				if (field.type == TType.STRUCT) {
					this.userDataOptions = new TUserDataOptions();
					this.userDataOptions.read(inProtocol);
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
	 * Each Boolean is written only when it is non-null, so an unset flag is absent from the output
	 * rather than sent as false. A receiver reading into a fresh object therefore sees null for
	 * it, not false.
	 */
	public final void write(final TProtocol outProtocol) throws TException {
		validate();
		if (this.all != null) {
			outProtocol.writeFieldBegin(_META[0]);
			outProtocol.writeBool(this.all.booleanValue());
			outProtocol.writeFieldEnd();
		}
		if (accountDataOptions != null) {
			outProtocol.writeFieldBegin(_META[1]);
			accountDataOptions.write(outProtocol);
			outProtocol.writeFieldEnd();
		}
		if (this.credential != null) {
			outProtocol.writeFieldBegin(_META[2]);
			outProtocol.writeBool(this.credential.booleanValue());
			outProtocol.writeFieldEnd();
		}
		if (this.terminal != null) {
			outProtocol.writeFieldBegin(_META[3]);
			outProtocol.writeBool(this.terminal.booleanValue());
			outProtocol.writeFieldEnd();
		}
		if (this.time != null) {
			outProtocol.writeFieldBegin(_META[4]);
			outProtocol.writeBool(this.time.booleanValue());
			outProtocol.writeFieldEnd();
		}
		if (this.attributes != null) {
			outProtocol.writeFieldBegin(_META[5]);
			outProtocol.writeBool(this.attributes.booleanValue());
			outProtocol.writeFieldEnd();
		}
		if (userDataOptions != null) {
			outProtocol.writeFieldBegin(_META[6]);
			userDataOptions.write(outProtocol);
			outProtocol.writeFieldEnd();
		}
		// Terminates this struct so the peer's read() loop exits.
		outProtocol.writeFieldStop();
	}
	
	/**
	 * Java serialization hook: the fields are restored by read() from Thrift binary on the stream,
	 * and a TException is turned into an IOException with its message only.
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
	 * Writes the options as Thrift binary into the object stream, matching the protocol readObject
	 * expects.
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
