/*
 * Decodes the 19-byte broadcast of one player's ready state, which Room applies to the seat whose
 * PlayerID matches stID.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgPlayerReady extends ProtcBase {
	public int GameID;
	public int RoomID;
	public short stID;
	public boolean bIsReady;

	final Room room;

	public MsgPlayerReady(Room r) {
		super();
		this.room = r;
		this.Head.stType = 123;
		this.Head.stLength = 19;
	}

	@Override
	public void set(byte[] b, int index) {
		Head.set(b, index);
		index += 8;

		this.GameID = ConstDef.byteArray2int(b, index);
		index += 4;

		this.RoomID = ConstDef.byteArray2int(b, index);
		index += 4;

		// stID is a 2-byte player ID at offset 16; the ready flag is the final byte, at 18.
		this.stID = ConstDef.byteArray2short(b, index);
		index += 2;

		this.bIsReady = ConstDef.byte2boolean(b[index]);
	}
}
