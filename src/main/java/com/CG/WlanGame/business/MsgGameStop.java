/*
 * Decodes the incoming 17-byte game-stop message: game and room IDs plus a one-byte reason that
 * Room checks for the value 2.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgGameStop extends ProtcBase {
	public int GameID;
	public int RoomID;

	public byte bReason;

	final Room room;

	public MsgGameStop(Room r) {
		super();
		this.room = r;
		this.Head.stType = 125;
		this.Head.stLength = 17;
	}

	@Override
	public void set(byte[] b, int index) {
		Head.set(b, index);
		index += 8;

		this.GameID = ConstDef.byteArray2int(b, index);
		index += 4;

		this.RoomID = ConstDef.byteArray2int(b, index);
		index += 4;

		// The reason is the last byte, at offset 16.
		this.bReason = b[index];
	}
}
