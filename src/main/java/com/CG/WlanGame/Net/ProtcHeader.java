/*
 * Fixed 8-byte message header: a 4-byte length, a 2-byte message number at offset 4 and a 2-byte
 * ID.
 */
package com.CG.WlanGame.Net;

import com.CG.WlanGame.Const.ConstDef;

public class ProtcHeader {
	public static final int PROTOCOL_HEAD_BYTES = 8;// 包头长度
	public static final int HEAD_TYPE_OFF = PROTOCOL_HEAD_BYTES - 4;

	public int stLength; // 数据包长度
	public short stType; // 消息号
	public short stID;

	/**
	 * Writes the fields into buf starting at off.
	 */
	public void get(byte[] buf, int off) {
		ConstDef.int2byteArray(stLength, buf, off);
		off += 4;
		ConstDef.short2byteArray(stType, buf, off);
		off += 2;
		ConstDef.short2byteArray(stID, buf, off);
		off += 2;
	}

	/**
	 * Reads the fields back from buf at off.
	 */
	public void set(byte[] buf, int off) {
		stLength = ConstDef.byteArray2int(buf, off);
		off += 4;
		stType = ConstDef.byteArray2short(buf, off);
		off += 2;
		stID = ConstDef.byteArray2short(buf, off);
		off += 2;
	}
}
