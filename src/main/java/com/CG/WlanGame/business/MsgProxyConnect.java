/*
 * Decodes the type-129 message kept by LoginExchange: an 8-byte header, then game ID at 8, room ID
 * at 12, session key at 16, a 24-byte zero-padded proxy IP at 24 and the port at 48.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.Net.ProtcHeader;

class MsgProxyConnect extends ProtcBase {
	public int		GameID;
	public int		RoomID;
	public long		i64SessionKey;
	public byte[]	szProxyIP	= new byte[24];
	public short	uProxyPort;
	final LoginExchange			myLoginExchange;

	public MsgProxyConnect(LoginExchange aLoginExchange) {
		super();
		myLoginExchange = aLoginExchange;
		Head = new ProtcHeader();
		Head.stType = 129;
		// The 16 covers the 8-byte header and the two ints; adding the key, IP and port gives 50,
		// the total LoginExchange compares with.
		Head.stLength = 16 + 8 + szProxyIP.length + 2;		
	}

	@Override
	public void set(byte[] sour, int off) {
		Head.set(sour, off);
		off = off + 8;
		GameID = ConstDef.byteArray2int(sour, off);
		off = off + 4;
		RoomID = ConstDef.byteArray2int(sour, off);
		off = off + 4;
		i64SessionKey = ConstDef.byteArray2long(sour, off);
		off = off + 8;
		System.arraycopy(sour, off, szProxyIP, 0, szProxyIP.length);
		off = off + szProxyIP.length;
		uProxyPort = ConstDef.byteArray2short(sour, off);
	}

}
