/*
 * Builds the 9-byte leave-room request: the 8-byte header stamped with the current connection ID,
 * followed by the single IsResearch byte at offset 8.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.common.Common;

class MsgLeaveRoom extends ProtcBase {
	public byte IsResearch;

	final Room room;

	public MsgLeaveRoom(Room r) {
		super();
		this.room = r;
		this.Head.stType = 121;
		this.Head.stLength = 9;
	}

	public byte[] getMsg() {
		byte[] b = new byte[this.Head.stLength];
		this.Head.stID = Common.getBusinessCenter().getConnectID();
		Head.get(b, 0);

		int index = 8;
		b[index] = this.IsResearch;
		return b;
	}
}
