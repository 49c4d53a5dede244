/*
 * Builds the gate request (type 105) from the account ID and session key that the caller assigns.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgEnterGameWorld extends ProtcBase {
	public int dwAccountID;
	public long i64SessionKey;
	final Authorize owner;
	public MsgEnterGameWorld(Authorize authorize)
	{
		super();
		owner = authorize;
		Head.stType=105;
		// 8+4+8 = 20 bytes: the header, a 4-byte account ID and an 8-byte session key.
		Head.stLength=8 + 4 + 8;  //头长度 + dwAccountID 长度 + i64SessionKey 长度
	}

	public byte[] getMsg()
	{
		byte[] buf=new byte[Head.stLength];
		Head.get(buf, 0);
		int index=8;
		ConstDef.int2byteArray(dwAccountID, buf, index);
		index+=4;
		ConstDef.long2byteArray(i64SessionKey, buf, index);

		
		return buf;
		
	}
}
