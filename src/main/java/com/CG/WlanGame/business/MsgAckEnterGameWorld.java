/*
 * Parses the gate reply: an 8-byte header, a 17-byte account field and a 2-byte player ID.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgAckEnterGameWorld extends ProtcBase {
	public byte[] szAccount = new byte[17];
	public short stPlayerID;
	final Authorize owner;

	public MsgAckEnterGameWorld(Authorize authorize) {
		super();
		owner = authorize;
		Head.stType = 106;
		// 8+17+2 = 27 bytes, the expected packet length.
		Head.stLength = 8 + szAccount.length + 2; // 头长度 + szAccount 长度 + stPlayerID 长度
	}

	@Override
	public void set(byte[] buf, int index) {
		Head.set(buf, index);
		index += 8;
		System.arraycopy(buf, index, szAccount, 0, szAccount.length);
		index = index + szAccount.length;
		stPlayerID = ConstDef.byteArray2short(buf, index);

	}

}
