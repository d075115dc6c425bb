/*
 * Carries a poster's view statistics (an Integer total, Long publish and cancel values, and a list
 * of TPosterRecord entries) and converts them to and from Thrift's field-tagged encoding. read()
 * consumes fields until the STOP marker, dispatching on field id and checking the wire type, and
 * hands each list element to TPosterRecord.read. write() emits only non-null fields, in id order,
 * using the _META descriptors. The private Java serialization hooks run read and write over a
 * binary protocol, so an object stream carries the same bytes a Thrift peer would see.
 */
package com.belnevia.scc.api.internal.poster;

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

/**
 * 浏览统计
 *
 */
public final class TPosterRecordInfo implements TBase {
	
	/**
	 * All fields are boxed so that null can mean "not set": write() leaves a null field out
	 * entirely, and read() assigns only the fields present in the input.
	 */
	private Integer numViewTotal;
	
	private Long timePublish;
	
	private Long timeCancel;
	
	private List<TPosterRecord> postRecords;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Field ids and Thrift wire types used by write(). The
	 * order must match the indexes write() uses (_META[0] for numViewTotal through _META[3] for
	 * postRecords).
	 */
	public static TField[] _META = new TField[] {
		new TField(TType.I32, 1), 
		new TField(TType.I64, 2), 
		new TField(TType.I64, 3), 
		new TField(TType.LIST, 4), 
	};
	
	/**
	 * 总点击数
	 */
	public final Integer getNumViewTotal() {
		return this.numViewTotal;
	}
	
	/**
	 * 展示时间
	 */
	public final Long getTimePublish() {
		return this.timePublish;
	}
	
	/**
	 * 撤销时间
	 */
	public final Long getTimeCancel() {
		return this.timeCancel;
	}
	
	/**
	 * 展示详情
	 */
	public final List<TPosterRecord> getPostRecords() {
		return this.postRecords;
	}
	
	/**
	 * 总点击数
	 */
	public final void setNumViewTotal(final Integer numViewTotal) {
		this.numViewTotal = numViewTotal;
	}
	
	/**
	 * 展示时间
	 */
	public final void setTimePublish(final Long timePublish) {
		this.timePublish = timePublish;
	}
	
	/**
	 * 撤销时间
	 */
	public final void setTimeCancel(final Long timeCancel) {
		this.timeCancel = timeCancel;
	}
	
	/**
	 * 展示详情
	 */
	public final void setPostRecords(final List<TPosterRecord> postRecords) {
		this.postRecords = postRecords;
	}
	
	/**
	 * Fields absent from the input keep the value the object already had, so reading into a reused
	 * instance can mix old and new data. A known id arriving with an unexpected wire type is
	 * skipped, as is any unknown id, so input carrying extra or retyped fields can still be read.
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
				if (field.type == TType.I32) {
					this.numViewTotal = inProtocol.readI32();
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 2: 
				if (field.type == TType.I64) {
					this.timePublish = inProtocol.readI64();
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 3: 
				if (field.type == TType.I64) {
					this.timeCancel = inProtocol.readI64();
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			case 4: 
				if (field.type == TType.LIST) {
					TList list = inProtocol.readListBegin();
					// The list is presized from the declared count. Each element is a fresh
					// TPosterRecord that consumes its own fields, up to its own STOP, before the
					// next element begins.
					this.postRecords = new ArrayList<TPosterRecord>(list.size);
					for (int i = 0; i < list.size; i++) {
						TPosterRecord record = new TPosterRecord();
						record.read(inProtocol);
						this.postRecords.add(record);
					}
					inProtocol.readListEnd();
				} else {
					TProtocolUtil.skip(inProtocol, field.type);
				}
				break;
			default: 
				TProtocolUtil.skip(inProtocol, field.type);
			}
			// readFieldEnd follows every field, skipped ones included, which keeps the protocol's
			// field framing balanced.
			inProtocol.readFieldEnd();
		}
		validate();
	}
	
	public final void validate() throws TException {
	}
	
	public final void write(final TProtocol outProtocol) throws TException {
		validate();
		if (this.numViewTotal != null) {
			outProtocol.writeFieldBegin(_META[0]);
			outProtocol.writeI32(this.numViewTotal.intValue());
			outProtocol.writeFieldEnd();
		}
		if (this.timePublish != null) {
			outProtocol.writeFieldBegin(_META[1]);
			outProtocol.writeI64(this.timePublish.longValue());
			outProtocol.writeFieldEnd();
		}
		if (this.timeCancel != null) {
			outProtocol.writeFieldBegin(_META[2]);
			outProtocol.writeI64(this.timeCancel.longValue());
			outProtocol.writeFieldEnd();
		}
		if (this.postRecords != null) {
			outProtocol.writeFieldBegin(_META[3]);
			// The list header declares STRUCT elements and the current size. The collection must
			// not change while it is being written, or the declared count and the elements
			// actually written would disagree.
			outProtocol.writeListBegin(new TList(TType.STRUCT, this.postRecords.size()));
			for (TPosterRecord record : this.postRecords) {
				record.write(outProtocol);
			}
			outProtocol.writeListEnd();
			outProtocol.writeFieldEnd();
		}
		// This STOP marker is what ends the read() loop on the receiving side. Without it, a
		// reader would carry on into whatever bytes follow.
		outProtocol.writeFieldStop();
	}
	
	/**
	 * Java serialization hook: the state is rebuilt by read() over a binary protocol on the
	 * stream, and a TException surfaces as an IOException that carries only its message.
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
	 * Counterpart of readObject. It writes the object as Thrift binary into the stream, so both
	 * hooks must keep using the same protocol to stay readable.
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
