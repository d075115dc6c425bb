/*
 * Checks the generated Thrift types and clients at the byte level with TBinaryProtocol. Structs
 * holding lists, maps and nested structs must survive a write and read, and Java serialization
 * must restore the same values. Clients are fed prepared reply bytes through the in-memory
 * Recorded transport, which also keeps what they send. Success results sit in field 0 and declared
 * exceptions in field 1, and unknown fields are skipped. Several clients share one stream of
 * back-to-back replies, so each call must consume exactly its own reply.
 */
package com.belnevia.scc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.belnevia.scc.api.center.open.qa.TBoardFile;
import com.belnevia.scc.api.center.open.qa.TPost;
import com.belnevia.scc.api.internal.poster.TPosterPage;
import com.belnevia.scc.api.open.calendar.OCalendarService;
import com.belnevia.scc.api.open.calendar.TCalendarEvent;
import com.belnevia.scc.api.open.calendar.TCalendarIndex;
import com.belnevia.scc.api.open.calendar.TEventColumn;
import com.belnevia.scc.api.open.calendar.TEventType;
import com.belnevia.scc.api.open.campusView.ImageViewPage;
import com.belnevia.scc.api.open.campusView.OCampusViewService;
import com.belnevia.scc.api.open.im.OImService;
import com.belnevia.scc.api.open.im.TImChatterPage;
import com.belnevia.scc.api.open.im.TImPage;
import com.belnevia.scc.api.open.poster.OPosterService;
import com.belnevia.scc.api.open.score.OScoreService;
import com.belnevia.scc.api.open.score.TCaptcha;
import com.belnevia.scc.api.open.score.TScores;
import com.belnevia.scc.api.open.score.TYearAndScores;
import com.belnevia.scc.api.type.TSccException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransport;
import org.junit.Test;

public class ThriftWireTest {

	private static TEventColumn column() {
		TCalendarEvent event = new TCalendarEvent();
		event.setId(42L);
		// The titles hold non-ASCII text, so string encoding on the wire is exercised as well.
		event.setTitle("考试");
		event.setEventType(TEventType.EXAM);
		event.setRemindFlag(true);
		event.setRemindMinutes(15);
		TEventColumn column = new TEventColumn();
		column.setTitle("周三(5)");
		column.setEvents(Arrays.asList(event));
		return column;
	}

	private static void assertColumn(TEventColumn read) {
		assertEquals("周三(5)", read.getTitle());
		TCalendarEvent event = read.getEvents().get(0);
		assertEquals(Long.valueOf(42), event.getId());
		assertEquals("考试", event.getTitle());
		assertEquals(TEventType.EXAM, event.getEventType());
		assertEquals(Boolean.TRUE, event.isRemindFlag());
		assertEquals(Integer.valueOf(15), event.getRemindMinutes());
		// description was never set, so it must come back unset rather than empty.
		assertNull(event.getDescription());
	}

	/**
	 * Writes one struct into a byte buffer and reads those bytes into the fresh instance passed
	 * in. It returns that instance, so callers get it back with its own type.
	 */
	private static <T extends TBase> T roundTrip(TBase written, T read) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		written.write(new TBinaryProtocol(new TIOStreamTransport(bytes)));
		read.read(new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(bytes.toByteArray()))));
		return read;
	}

	@Test
	public void structsWithListMapAndNestedStructReadBackTheSameValues() {
		assertColumn(roundTrip(column(), new TEventColumn()));

		TCaptcha captcha = new TCaptcha();
		captcha.setUrl("http://127.0.0.1/captcha.png");
		Map<String, String> cookies = new LinkedHashMap<String, String>();
		cookies.put("JSESSIONID", "abc");
		cookies.put("route", "r1");
		captcha.setCookies(cookies);
		TCaptcha read = roundTrip(captcha, new TCaptcha());
		assertEquals("http://127.0.0.1/captcha.png", read.getUrl());
		assertEquals(cookies, read.getCookies());
	}

	@Test
	public void javaSerializationGoesThroughTheBinaryForm() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		// The column goes through ObjectOutputStream and back. assertColumn then expects the same
		// values as the Thrift round trip.
		out.writeObject(column());
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertColumn((TEventColumn) in.readObject());
	}

	/** A transport that records what the client sends and answers with prepared reply bytes. */
	private static class Recorded extends TTransport {
		final ByteArrayOutputStream sent = new ByteArrayOutputStream();
		/**
		 * Each reply is consumed once in order. Several calls sharing this transport read
		 * successive parts of the same buffer.
		 */
		final ByteArrayInputStream reply;

		Recorded(byte[] reply) {
			this.reply = new ByteArrayInputStream(reply);
		}

		public boolean isOpen() {
			return true;
		}

		public void open() {
		}

		public void close() {
		}

		public int read(byte[] buf, int off, int len) {
			return reply.read(buf, off, len);
		}

		public void write(byte[] buf, int off, int len) {
			sent.write(buf, off, len);
		}
	}

	/** A reply message: an unknown list field first, then the given field's struct. */
	private static byte[] reply(String method, int fieldId, TBase value) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		TProtocol out = new TBinaryProtocol(new TIOStreamTransport(bytes));
		out.writeMessageBegin(method, (byte) 2, 1);
		out.writeFieldBegin(new TField(TType.LIST, 7));
		out.writeListBegin(new TList(TType.STRING, 2));
		out.writeString("unknown");
		out.writeString("field");
		out.writeFieldBegin(new TField(TType.STRUCT, fieldId));
		value.write(out);
		out.writeFieldStop();
		return bytes.toByteArray();
	}

	@Test
	public void clientReadsItsResultAndSkipsUnknownFields() {
		TYearAndScores year = new TYearAndScores();
		year.setYear("2020");
		TScores scores = new TScores();
		scores.setYearAndScores(Arrays.asList(year));
		Recorded transport = new Recorded(reply("listAllScores", 0, scores));
		OScoreService.Client client = new OScoreService.Client(new TBinaryProtocol(transport));

		TScores result = client.listAllScores();

		assertEquals("2020", result.getYearAndScores().get(0).getYear());
		TProtocol sent = new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(transport.sent.toByteArray())));
		// Under the binary protocol's strict header the first word is the version bits with the
		// message type. 0x80010001 marks a call (type 1), followed by the method name.
		assertEquals(0x80010001, sent.readI32());
		assertEquals("listAllScores", sent.readString());
	}

	@Test
	public void clientThrowsTheServersExceptionWithItsCode() {
		// The exception goes in field 1 of the reply, so the client must throw it as TSccException
		// rather than return a result.
		Recorded transport = new Recorded(reply("login", 1, new TSccException(3606, "wrong password")));
		OScoreService.Client client = new OScoreService.Client(new TBinaryProtocol(transport));
		try {
			client.login("u", "p", "c");
			fail();
		} catch (TSccException e) {
			assertEquals(3606, e.getCode());
			assertEquals("wrong password", e.getMessage());
		}
	}

	/**
	 * Passes only if the call throws TSccException with code 3606. A normal return fails.
	 */
	private static void assertRefused(Runnable call) {
		try {
			call.run();
			fail();
		} catch (TSccException e) {
			assertEquals(3606, e.getCode());
		}
	}

	@Test
	public void callsOnOneStreamEachReadTheirWholeReply() {
		TSccException refused = new TSccException(3606, "refused");
		TYearAndScores year = new TYearAndScores();
		year.setYear("2020");
		TScores scores = new TScores();
		scores.setYearAndScores(Arrays.asList(year));
		ByteArrayOutputStream replies = new ByteArrayOutputStream();
		// Replies are concatenated in the exact order of the calls below, mixing results and
		// refusals. A call that left bytes unread or read too far would throw off every later one.
		for (byte[] r : Arrays.asList(reply("index", 0, new TCalendarIndex()), reply("addRemind", 1, refused),
				reply("query", 0, new TPosterPage()), reply("addPosterView", 1, refused),
				reply("syncChatters", 0, new TImChatterPage()), reply("syncMessage", 0, new TImPage()),
				reply("syncNewMessage", 0, new TImPage()), reply("syncHistoryMessage", 1, refused),
				reply("queryImageView", 0, new ImageViewPage()), reply("listAllScores", 0, scores))) {
			replies.write(r, 0, r.length);
		}
		// Every client below shares this one protocol, and so one underlying reply stream.
		TBinaryProtocol prot = new TBinaryProtocol(new Recorded(replies.toByteArray()));
		OCalendarService.Client calendar = new OCalendarService.Client(prot);
		OPosterService.Client poster = new OPosterService.Client(prot);
		OImService.Client im = new OImService.Client(prot);

		calendar.index();
		assertRefused(() -> calendar.addRemind(1L));
		poster.query(null, null);
		assertRefused(() -> poster.addPosterView(1L));
		im.syncChatters("u", 0L);
		im.syncMessage("s", "u", (short) 0);
		im.syncNewMessage("u", "s", 0L);
		assertRefused(() -> im.syncHistoryMessage("u", "s", 0L));
		new OCampusViewService.Client(prot).queryImageView(null, null, null);
		// The last call still decodes its own reply correctly, which shows that all the earlier
		// calls stayed aligned.
		assertEquals("2020", new OScoreService.Client(prot).listAllScores().getYearAndScores().get(0).getYear());
	}

	@Test
	public void aPostWhoseFileCameWithoutATypeIsWrittenAgain() {
		// Only the file id is set. The post must still be written and read with that file intact,
		// even though the file's other fields are unset.
		TBoardFile file = new TBoardFile();
		file.setFileId(7L);
		TPost post = new TPost();
		post.setFiles(Arrays.asList(file));
		assertEquals(Long.valueOf(7), roundTrip(post, new TPost()).getFiles().get(0).getFileId());
	}
}
