/*
 * Parses the enter-game reply: an 8-byte header, then error code, game ID, online count, seat
 * count, a 50-byte game name and two flag bytes, read in that fixed order.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgAckEnterGame extends ProtcBase {
	public byte[] GameName = new byte[50];
	public int GameID;
	public short stErrorCode;
	public short stOnlineCount;
	public short stSeatCount;
	private byte isFast;
	private byte isPK;
	final Authorize owner;

	public MsgAckEnterGame(Authorize authorize) {
		super();
		owner = authorize;
		Head.stType = 108;
		// 8+2+4+2+2+50+1+1 = 70 bytes, the length Authorize compares with the incoming packet.
		Head.stLength = 8 + 2 + 4 + 2 + 2 + GameName.length + 1 +1; // 头长度 + 各字段长度 + GameName 长度
	}

	@Override
	public void set(byte[] buf, int index) {
		Head.set(buf, index);
		index += 8;
		stErrorCode = ConstDef.byteArray2short(buf, index);
		index +=2;
		GameID = ConstDef.byteArray2int(buf, index);
		index += 4;
		stOnlineCount = ConstDef.byteArray2short(buf, index);
		index += 2;
		stSeatCount = ConstDef.byteArray2short(buf, index);
		index += 2;
		// Copies the raw bytes only; Authorize decodes them as text.
		System.arraycopy(buf, index, GameName, 0, GameName.length);
		index += GameName.length;
		isFast = buf[index];
		index += 1;
		isPK = buf[index];
		index += 1;
	}

}
