/*
 * One seat's state inside a Room; clear() resets it to its constructed empty state so the same
 * object is reused rather than replaced.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Net.ProtcPlayerInfo;

class GameSeat {
	public short PlayerID;
	public boolean isReady;
	public boolean isEmpty;
	public int iNetDelay;
	public ProtcPlayerInfo info;

	final Room room;

	GameSeat(Room r) {
		this.room = r;
		isReady = false;
		isEmpty = true;
		info = new ProtcPlayerInfo();
		iNetDelay = 0;
	}

	public void clear() {
		this.PlayerID = 0;
		this.isReady = false;
		this.isEmpty = true;
		this.iNetDelay = 0;
		this.info.clear();
	}
}
