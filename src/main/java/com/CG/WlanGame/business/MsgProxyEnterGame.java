/*
 * Builds the 26-byte type-130 request. getMsg writes the header, with ID 0, at offset 0, then the
 * game ID, room ID, session key and player ID at offsets 8, 12, 16 and 24. LoginExchange fills all
 * four fields before calling getMsg.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.Net.ProtcHeader;

// 备注：进入游戏请求
class MsgProxyEnterGame extends ProtcBase {
	public int						GameID;
	public int						RoomID;
	public long						i64SessionKey;
	public short					PlayerID;

	final LoginExchange myLoginExchange;
	

	public MsgProxyEnterGame(LoginExchange aLoginExchange) {
		super();
		myLoginExchange = aLoginExchange;
		Head = new ProtcHeader();
		Head.stType = 130;
		Head.stLength = 8 + 4 + 4 + 8 + 2;		
	}

	public byte[] getMsg() {
		byte[] tempData = new byte[Head.stLength];
		Head.stID = 0;
		Head.get(tempData, 0);

		int off = 8;
		ConstDef.int2byteArray(GameID, tempData, off);
		off += 4;
		ConstDef.int2byteArray(RoomID, tempData, off);
		off += 4;		
		ConstDef.long2byteArray(i64SessionKey, tempData, off);
		off += 8;		

		ConstDef.short2byteArray(PlayerID, tempData, off);

		return tempData;
	}
}
