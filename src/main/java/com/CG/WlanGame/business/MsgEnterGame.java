/*
 * Builds the enter-game request (type 107): the header, the game ID and a four-int version taken
 * from the business center.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.common.Common;

class MsgEnterGame extends ProtcBase {
	private int GameID;
	private int[] dwGameVerSion = new int[4];
	final Authorize owner;

	public MsgEnterGame(Authorize authorize) {
		super();
		owner = authorize;
		GameID = 0;

		Head.stType = 107;
		Head.stLength = 8 + 4 + dwGameVerSion.length * 4; // 头长度 + GameID 长度 + dwGameVerSion 长度
		GameID = Common.getBusinessCenter().getGameID();
		for (int i = 0; i < dwGameVerSion.length; i++) {
			dwGameVerSion[i] = 0;
		}
		// The version string is split on dots, so "2.1" gives {2,1,0,0}. Parts after the fourth
		// are ignored, and a non-numeric part throws NumberFormatException.
		String[] str = Common.getBusinessCenter().getGameVersion().split("\\.");
		for (int i = 0; i < str.length && i < dwGameVerSion.length; i++) {
			dwGameVerSion[i] = Integer.parseInt(str[i]);
		}
	}

	public byte[] getMsg() {
		byte[] buf = new byte[Head.stLength];
		// The header ID is read at send time from the connection ID that the gate reply stored.
		Head.stID=Common.getBusinessCenter().getConnectID();
		Head.get(buf, 0);
		int index = 8;
		ConstDef.int2byteArray(GameID, buf, index);
		index += 4;
		for (int i = 0; i < dwGameVerSion.length; i++) {
			ConstDef.int2byteArray(dwGameVerSion[i], buf, index);
			index += 4;
		}
		return buf;
	}

}
