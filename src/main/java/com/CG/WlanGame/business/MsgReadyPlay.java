/*
 * Builds the 9-byte outgoing ready or not-ready request; Room creates a fresh one per send and
 * sets bIsReady, which otherwise defaults to true.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.common.Common;

class MsgReadyPlay extends ProtcBase {
	public boolean bIsReady;

	final Room room;

	public MsgReadyPlay(Room r) {
		super();
		this.room = r;
		this.bIsReady = true;
		this.Head.stType = 122;
		this.Head.stLength = 9;
	}

	public byte[] getMsg() {
		byte[] b = new byte[this.Head.stLength];
		this.Head.stID = Common.getBusinessCenter().getConnectID();
		Head.get(b, 0);

		int index = 8;
		// The flag becomes one byte at offset 8, right after the header.
		b[index] = ConstDef.boolean2byte(this.bIsReady);
		return b;
	}
}
