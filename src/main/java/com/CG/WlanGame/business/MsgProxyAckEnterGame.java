/*
 * Decodes the 12-byte type-131 reply: an 8-byte header, then a two-byte error code at offset 8 and
 * the proxy character ID at offset 10. LoginExchange reads both fields after calling set.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

// 备注：服务器返回
class MsgProxyAckEnterGame extends ProtcBase {
	public short	stErrorCode;
	public short	stProxyCharID;
	final LoginExchange myLoginExchange;

	public MsgProxyAckEnterGame(LoginExchange aLoginExchange) {
		super();
		myLoginExchange = aLoginExchange;
		Head.stType = 131;
		Head.stLength = 12;		
	}

	@Override
	public void set(byte[] sour, int off) {
		Head.set(sour, off);
		off = off + 8;
		stErrorCode = ConstDef.byteArray2short(sour, off);
		off = off + 2;
		stProxyCharID = ConstDef.byteArray2short(sour, off);
		off = off + 2;
	}
}
