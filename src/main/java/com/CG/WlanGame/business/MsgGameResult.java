/*
 * Builds the 14-byte outgoing game-result message.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.common.Common;

class MsgGameResult extends ProtcBase {
	public byte isWin;
	public int iScores;
	public byte bLevel;

	final Room room;

	public MsgGameResult(Room r) {
		super();
		this.room = r;
		this.Head.stType = 126;
		this.Head.stLength = 14;
	}

	/**
	 * Stamps the current connection ID into the header before writing it; the layout is 8 header
	 * bytes, isWin at 8, iScores at 9 to 12 and bLevel at 13, exactly filling stLength.
	 */
	public byte[] getMsg() {
		byte[] b = new byte[this.Head.stLength];
		this.Head.stID = Common.getBusinessCenter().getConnectID();
		Head.get(b, 0);

		int index = 8;
		b[index] = this.isWin;
		index += 1;
		ConstDef.int2byteArray(this.iScores, b, index);
		index += 4;
		b[index] = this.bLevel;
		return b;
	}
}
