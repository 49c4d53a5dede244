/*
 * Decodes the incoming 16-byte game-start message into game and room IDs.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgGameStart extends ProtcBase {
	public int GameID;
	public int RoomID;

	final Room room;

	public MsgGameStart(Room r) {
		super();
		this.room = r;
		this.Head.stType = 124;
		this.Head.stLength = 16;
	}

	@Override
	public void set(byte[] b, int index) {
		Head.set(b, index);
		index += 8;

		// Fields follow the 8-byte header: GameID at offset 8, RoomID at 12.
		this.GameID = ConstDef.byteArray2int(b, index);
		index += 4;

		this.RoomID = ConstDef.byteArray2int(b, index);
		index += 4;
	}
}
