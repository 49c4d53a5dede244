/*
 * Decodes the 49-byte room-change broadcast for a player entering or leaving a seat; Room keeps
 * one instance and overwrites its fields on every such message.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.Net.ProtcPlayerInfo;

class MsgRoomChange extends ProtcBase {
	public int GameID;
	public int RoomID;
	public byte IsEnter;
	public short stSeatIndex;
	public short stID; // 不是Seat
	public boolean isReady;
	public int iNetDelay;
	public ProtcPlayerInfo info;

	final Room room;

	public MsgRoomChange(Room r) {
		super();
		this.room = r;
		this.info = new ProtcPlayerInfo();
		this.Head.stType = 120;
		this.Head.stLength = 49;
	}

	@Override
	public void set(byte[] b, int index) {
		Head.set(b, index);
		index += 8;

		this.GameID = ConstDef.byteArray2int(b, index);
		index += 4;

		this.RoomID = ConstDef.byteArray2int(b, index);
		index += 4;

		// Room treats IsEnter 0 as a leave, freeing the seat by stID, and any other value as an
		// entry into stSeatIndex.
		this.IsEnter = b[index];
		index += 1;

		this.stSeatIndex = ConstDef.byteArray2short(b, index);
		index += 2;

		this.stID = ConstDef.byteArray2short(b, index);
		index += 2;

		this.isReady = ConstDef.byte2boolean(b[index]);
		index += 1;

		this.iNetDelay = ConstDef.byteArray2int(b, index);
		index += 4;

		// Fixed fields end at offset 26, so the player info is read from the remaining 23 of the
		// 49 bytes.
		this.info.set(b, index);
	}
}
