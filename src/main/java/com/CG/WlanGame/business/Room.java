/*
 * Tracks the seats of the current game room and exchanges room messages with the server through
 * the business center. createSeatList must run first: it sizes the seat list, at most 2, and
 * places the local player in their own seat. Incoming messages reach msgProcess, which checks the
 * length, parses into one reused message object per type, updates seats and posts a notification
 * to mHandle. Outgoing requests (ready, cancel, leave, result) are written through the business
 * center, and local seats change only when that write returns 0.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcPlayerInfo;
import com.CG.WlanGame.business.base.Business;
import com.CG.WlanGame.common.Common;

public class Room extends Business {
	/**
	 * Fixed capacity of 2; slots at or beyond mySeatCount stay null.
	 */
	private GameSeat[] myGameSeatList = new GameSeat[2];
	private short mySeatCount = 0;
	private MsgGameResult myMsgGameResult = new MsgGameResult(this);
	/**
	 * Parsed in place by msgProcess, so their fields hold only the latest message of each type.
	 */
	private MsgRoomChange myMsgRoomChange = new MsgRoomChange(this);
	private MsgPlayerReady myMsgPlayerReady = new MsgPlayerReady(this);
	private MsgGameStart myMsgGameStart = new MsgGameStart(this);
	private MsgGameStop myMsgGameStop = new MsgGameStop(this);

	private void PrintSeatInfo(String str) {
	}

	/**
	 * Resets each created seat in place; the GameSeat objects themselves are kept.
	 */
	private void freeAllSeat() {
		for (short i = 0; i < mySeatCount; i++) {
			myGameSeatList[i].clear();
		}
	}

	/**
	 * Clears only the first seat whose PlayerID matches.
	 */
	private void freeSeat(short stID) {
		for (short i = 0; i < mySeatCount; i++) {
			if (myGameSeatList[i].PlayerID == stID) {
				myGameSeatList[i].clear();
				break;
			}
		}
	}

	/**
	 * Sends the flag and, only if write returns 0, mirrors it onto the local player's seat; the
	 * write result is returned either way.
	 */
	private int readyPlay(boolean isReady) {
		MsgReadyPlay msg = new MsgReadyPlay(this);
		msg.bIsReady = isReady;

		byte[] b = msg.getMsg();
		int i = Common.getBusinessCenter().write(b, 0, b.length);
		if (i == 0) {
			setSeat(msg.bIsReady);
			PrintSeatInfo("[ Room ] send \"MsgReadyPlay\"");
		}
		return i;
	}

	/**
	 * Messages for a game or room other than the one the business center currently holds are
	 * ignored.
	 */
	private void setSeat(MsgPlayerReady msg) {
		if (msg.GameID == Common.getBusinessCenter().getGameID()
				&& msg.RoomID == Common.getBusinessCenter().getRoomID()) {
			setSeat(msg.stID, msg.bIsReady);
		}
	}

	private void setSeat(MsgRoomChange msg) {
		if (msg.GameID == Common.getBusinessCenter().getGameID()
				&& msg.RoomID == Common.getBusinessCenter().getRoomID()) {
			if (msg.IsEnter == 0) {
				freeSeat(msg.stID);
			} else {
				setSeat(msg.stSeatIndex, msg);
			}
		}
	}

	/**
	 * Out-of-range indexes are ignored, e.g. stSeatIndex 2 with two seats changes nothing.
	 */
	private void setSeat(short seat, MsgRoomChange msg) {
		if (seat >= 0 && seat < mySeatCount) {
			myGameSeatList[seat].PlayerID = msg.stID;
			myGameSeatList[seat].info.set(msg.info);
			myGameSeatList[seat].isEmpty = false;
			myGameSeatList[seat].isReady = msg.isReady;
			myGameSeatList[seat].iNetDelay = msg.iNetDelay;
		}
	}

	/**
	 * Updates the first seat holding this player ID; nothing changes if none matches.
	 */
	private void setSeat(short stID, boolean isReady) {
		for (short i = 0; i < mySeatCount; i++) {
			if (myGameSeatList[i].PlayerID == stID) {
				myGameSeatList[i].isReady = isReady;
				break;
			}
		}
	}

	private void setSeat(boolean isReady) {
		setSeat(Common.getBusinessCenter().getPlayerID(), isReady);
	}

	public void cancelReady() {
		readyPlay(false);
	}

	public void createSeatList() {
		// Clamped to the array size: a reported 4 gives 2 seats, while 1 gives one seat and leaves
		// the second slot null.
		mySeatCount = Common.getBusinessCenter().getSeats();
		if (mySeatCount > 2) {
			mySeatCount = 2;
		}
		for (short i = 0; i < mySeatCount; i++) {
			myGameSeatList[i] = new GameSeat(this);
		}

		// The local player's seat is filled directly from the business center's account data and
		// player ID; an out-of-range index leaves every seat empty.
		int seat = Common.getBusinessCenter().getSeatIndex();
		if (seat >= 0 && seat < mySeatCount) {
			BusinessCenter.PlayerInfo pi = Common.getBusinessCenter().myPlayerInfo;

			Common.getBusinessCenter().getPlayerAccount(
					myGameSeatList[seat].info.szCharacterName);
			myGameSeatList[seat].info.dwAccountID = pi.dwAccountID;
			myGameSeatList[seat].PlayerID = Common.getBusinessCenter()
					.getPlayerID();
			myGameSeatList[seat].isEmpty = false;
		}
	}

	/**
	 * Index-based getters here do no range check, so callers must pass an index below mySeatCount.
	 */
	public ProtcPlayerInfo getPlayAccountBySeatIndex(short index) {

		return myGameSeatList[index].info;
	}

	/**
	 * Decodes the character name bytes as GBK text.
	 */
	public String getPlayerAccountByIndex(short i) {
		return ConstDef.byteArray2String(myGameSeatList[i].info.szCharacterName,
				"GBK");
	}

	public int getPlayerAccountIDBySeatIndex(short i) {
		return myGameSeatList[i].info.dwAccountID;
	}

	public short getPlayerIDBySeatIndex(short i) {
		return myGameSeatList[i].PlayerID;
	}

	/**
	 * A slot never created, being null, yields 0 instead of throwing.
	 */
	public int getSeatDelay(short i) {
		int ret = 0;
		try {
			ret = myGameSeatList[i].iNetDelay;
		} catch (NullPointerException e) {
			ret = 0;
			e.printStackTrace();
		}
		return ret;
	}

	public boolean getSeatEmpty(short i) {
		return myGameSeatList[i].isEmpty;
	}

	/**
	 * Returns mySeatCount when no seat holds stID, so callers must compare the result against the
	 * seat count.
	 */
	public short getSeatIndexByPlayerID(short stID) {
		short seatIndex = 0;
		for (; seatIndex < mySeatCount; seatIndex++) {
			if (myGameSeatList[seatIndex].PlayerID == stID) {
				break;
			}
		}
		return seatIndex;
	}

	/**
	 * A null slot yields false instead of throwing.
	 */
	public boolean getSeatReady(short i) {
		boolean isReady = false;
		try {
			isReady = myGameSeatList[i].isReady;
		} catch (NullPointerException e) {
			isReady = false;
			e.printStackTrace();
		}
		return isReady;
	}

	/**
	 * Seats are reset only when the write returns 0; otherwise they keep their state.
	 */
	public int leaveRoom() {
		MsgLeaveRoom msg = new MsgLeaveRoom(this);

		byte[] b = msg.getMsg();
		int i = Common.getBusinessCenter().write(b, 0, b.length);
		if (i == 0) {
			freeAllSeat();
		}
		return i;
	}

	// returns 1011 when the received length does not match the expected message length
	@Override
	public int msgProcess(byte[] mainBuffer, int msgType) {
		// Each branch compares the int at offset 0 with the type's expected stLength before
		// parsing, so a buffer of any other length is rejected without being parsed.
		switch (msgType) {
		case 120: // user entered or left the room
			if (ConstDef.byteArray2int(mainBuffer, 0) == myMsgRoomChange.Head.stLength) {
				myMsgRoomChange.set(mainBuffer, 0);
				// The seat is updated before mHandle is notified, so the handler sees the new seat
				// state.
				setSeat(myMsgRoomChange);
				PrintSeatInfo("R-UserEnterOrLeave");
				Common.getBusinessCenter().sendMessage(this.mHandle,
						5, 0,
						1);
			} else {
				return 1011;
			}
			break;
		case 123: // player ready state changed
			if (ConstDef.byteArray2int(mainBuffer, 0) == myMsgPlayerReady.Head.stLength) {
				myMsgPlayerReady.set(mainBuffer, 0);
				setSeat(myMsgPlayerReady);
				PrintSeatInfo("R-OK");
				Common.getBusinessCenter().sendMessage(this.mHandle,
						5, 0,
						2);
			} else {
				return 1011;
			}
			break;
		case 124: // game start
			if (ConstDef.byteArray2int(mainBuffer, 0) == myMsgGameStart.Head.stLength) {
				myMsgGameStart.set(mainBuffer, 0);
				Common.getBusinessCenter().sendMessage(this.mHandle,
						5, 0,
						4);
			} else {
				return 1011;
			}
			break;
		case 125: // game stop
			if (ConstDef.byteArray2int(mainBuffer, 0) == myMsgGameStop.Head.stLength) {
				myMsgGameStop.set(mainBuffer, 0);
				// The connection is closed and the game shut down before the handler is notified;
				// reason 2 adds one extra notification ahead of the one always sent.
				Common.getBusinessCenter().socketDisconnect(
						3);
				Common.getBusinessCenter().closeGame();
				if (myMsgGameStop.bReason == 2) {
					Common.getBusinessCenter().sendMessage(this.mHandle,
							5, 0,
							9);
				}
				Common.getBusinessCenter().sendMessage(this.mHandle,
						5, 0,
						5);
			} else {
				return 1011;
			}
			break;
		// Unknown types are ignored and still return 0.
		default:
			return 0;
		}
		return 0;
	}

	public void ready() {
		readyPlay(true);
	}

	/**
	 * Sends a not-ready request and returns the write result.
	 */
	@Override
	public int run() {
		return readyPlay(false);
	}

	/**
	 * Returns the write result unchanged: 0 or the nonzero code.
	 */
	public int sendGameResult() {
		byte[] b = myMsgGameResult.getMsg();
		int i = Common.getBusinessCenter().write(b, 0, b.length);
		if (i == 0) {
			return 0;
		} else {
			return i;
		}
	}
}
