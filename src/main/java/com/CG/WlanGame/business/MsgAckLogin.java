/*
 * Parses the login reply that carries the account ID, session key, VIP flag and the gate address
 * and port.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgAckLogin extends ProtcBase {
	/**
	 * Stays 1 (failure) until set overwrites it from the packet.
	 */
	public short stErrorCode = 1;
	public int dwAccountID = 0;
	public long i64SessionKey = 0;
	public byte[] szGateIP = new byte[24];
	public short uGatePort;
	public byte isVIP = 0;
	final Authorize owner;

	public MsgAckLogin(Authorize authorize) {
		super();
		owner = authorize;
		Head.stType = 102;
		// 8+2+4+1+8+24+2 = 49 bytes. On the wire the VIP byte comes right after the account ID,
		// before the session key.
		Head.stLength = 8 + 2 + 4 + 1
				+ 8 + szGateIP.length + 2; // 头长度 + 各字段长度 + szGateIP 长度
	}

	@Override
	public void set(byte[] buf, int index) {
		Head.set(buf, index);
		index += 8;
		stErrorCode = ConstDef.byteArray2short(buf, index);
		index += 2;
		dwAccountID = ConstDef.byteArray2int(buf, index);
		index += 4;
		isVIP = buf[index];
		index += 1;
		i64SessionKey = ConstDef.byteArray2long(buf, index);
		index += 8;
		System.arraycopy(buf, index, szGateIP, 0, szGateIP.length);
		index += szGateIP.length;
		uGatePort = ConstDef.byteArray2short(buf, index);
	}

}
