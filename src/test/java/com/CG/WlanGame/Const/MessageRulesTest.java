/*
 * Checks the byte-level rules that the lobby messages are built on. Numbers are written lowest
 * byte first and read back signed. The packet header takes eight bytes: a four-byte length, then a
 * two-byte type, then a two-byte connection id. Strings end at their first zero byte, and the
 * cipher gives the same bytes however a buffer is split. Package keeps its raised frame limit
 * through clear(), and the received-message slots hold packets longer than the ones they held
 * before.
 */
package com.CG.WlanGame.Const;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.CG.WlanGame.Net.ProtcHeader;
import com.CG.WlanGame.business.Package;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wire rules every lobby message rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

	@Test
	public void numbersAreLittleEndianAndSigned() {
		// Fourteen bytes hold one int, one short and one long side by side, at offsets 0, 4 and 6.
		byte[] b = new byte[14];
		ConstDef.int2byteArray(0x01020304, b, 0);
		// 0xFFFE does not fit a signed short, so the cast makes it -2; it is written as FE FF.
		ConstDef.short2byteArray((short) 0xFFFE, b, 4);
		ConstDef.long2byteArray(0x1122334455667788L, b, 6);
		assertArrayEquals(new byte[] { 4, 3, 2, 1, (byte) 0xFE, (byte) 0xFF, (byte) 0x88, 0x77, 0x66, 0x55, 0x44, 0x33, 0x22, 0x11 }, b);
		assertEquals(0x01020304, ConstDef.byteArray2int(b, 0));
		assertEquals(-2, ConstDef.byteArray2short(b, 4));
		assertEquals(0x1122334455667788L, ConstDef.byteArray2long(b, 6));
		// A negative long must read back the same, so no byte's sign may leak into the higher
		// bytes when it is put back together.
		ConstDef.long2byteArray(-3L, b, 6);
		assertEquals(-3L, ConstDef.byteArray2long(b, 6));
		assertEquals(1, ConstDef.boolean2byte(true));
		assertFalse(ConstDef.byte2boolean((byte) 0));
	}

	@Test
	public void theHeaderHoldsLengthTypeAndConnectId() {
		ProtcHeader head = new ProtcHeader();
		head.stLength = 307;
		head.stType = 101;
		head.stID = -1;
		byte[] b = new byte[10];
		head.get(b, 2);
		// Offsets 0 and 1 stay zero because the header is written from offset 2. Length 307 is
		// 0x133, written as 33 01 00 00, and id -1 is FF FF.
		assertArrayEquals(new byte[] { 0, 0, 0x33, 1, 0, 0, 101, 0, (byte) 0xFF, (byte) 0xFF }, b);
		ProtcHeader read = new ProtcHeader();
		read.set(b, 2);
		assertEquals(307, read.stLength);
		assertEquals(101, read.stType);
		assertEquals(-1, read.stID);
	}

	@Test
	public void stringsEndAtTheFirstZeroByte() throws Exception {
		assertEquals("ab", ConstDef.byteArray2String(new byte[] { 'a', 'b', 0, 'c' }));
		// GBK bytes padded with zeros to a fixed width of 17, as a name field on the wire would
		// be.
		byte[] name = Arrays.copyOf("中文".getBytes("GBK"), 17);
		assertEquals("中文", ConstDef.byteArray2String(name, "GBK"));
		// An unknown charset name does not throw; plain ASCII bytes still come back as "abc".
		assertEquals("abc", ConstDef.byteArray2String(new byte[] { 'a', 'b', 'c' }, "no-such-charset"));
	}

	@Test
	public void encryptionWorksOnAnySplitAndUndoesItself() {
		byte[] plain = new byte[40];
		for (int i = 0; i < plain.length; i++)
			plain[i] = (byte) (i * 7);
		byte[] whole = plain.clone();
		ConstNetMsg.DataEncrypt(whole, 0, 40);
		assertFalse(Arrays.equals(plain, whole));
		byte[] split = plain.clone();
		ConstNetMsg.DataEncrypt(split, 0, 13);
		// Encrypting 13 bytes and then the remaining 27 must match encrypting all 40 in one call.
		// Each output byte therefore depends on its position, not on where a call began.
		ConstNetMsg.DataEncrypt(split, 13, 27);
		assertArrayEquals(whole, split);
		ConstNetMsg.DataEncrypt(split, 0, 40);
		assertArrayEquals(plain, split);
	}

	@Test
	public void aReceivedPacketMovesToTheFrontOverlapping() {
		byte[] b = { 1, 2, 3, 4, 5, 6 };
		// Moves 4 bytes from index 2 to index 0 over an overlapping range; the last two bytes keep
		// their old values.
		ConstDef.ArrayMove(b, 2, 0, 4);
		assertArrayEquals(new byte[] { 3, 4, 5, 6, 5, 6 }, b);
	}

	@Test
	public void theGameFrameLimitSurvivesClosingTheProxy() {
		Package p = new Package();
		p.setSizePackage(500);
		p.clear();
		byte[] frame = new byte[504];
		// A frame is a four-byte length and then that many payload bytes: 4 + 500 = 504.
		ConstDef.int2byteArray(500, frame, 0);
		p.msgProcess(frame, frame.length);
		assertEquals(1, p.checkMsgCount());
	}

	@Test
	public void aRaisedFrameLimitHoldsLongerPacketsInSlotsUsedBefore() {
		Package p = new Package();
		// Each frame is four length bytes and its payload, so small holds 4 + 50 bytes and big
		// holds 4 + 300. got is just big enough for one big payload.
		byte[] small = new byte[54], big = new byte[304], got = new byte[300];
		ConstDef.int2byteArray(50, small, 0);
		ConstDef.int2byteArray(300, big, 0);
		// The last payload byte is marked so that a packet cut short to an older, smaller size
		// would fail the check at got[299].
		big[303] = 9;
		p.msgProcess(small, small.length);
		p.setSizePackage(500);
		// the hundredth longer packet lands in the slot the first short one used
		for (int i = 0; i < 100; i++) {
			// Each read takes out the oldest message before the next one arrives. The first read
			// removes the short packet, so only one big packet is left at the end.
			p.BlockReadMsg(got, 0, got.length);
			p.msgProcess(big, big.length);
		}
		// BlockReadMsg returns the number of payload bytes it copied.
		assertEquals(300, p.BlockReadMsg(got, 0, got.length));
		assertEquals(9, got[299]);
	}
}
