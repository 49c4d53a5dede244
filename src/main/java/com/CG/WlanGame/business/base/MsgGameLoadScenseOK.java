/*
 * Builds the header-only message of type 136 that tells the server the game scene has loaded.
 */
package com.CG.WlanGame.business.base;

import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.Net.ProtcHeader;
import com.CG.WlanGame.common.Common;

class MsgGameLoadScenseOK extends ProtcBase
{
	final BusinessNet owner;
	
	public MsgGameLoadScenseOK( BusinessNet owner )
	{
		this.owner=owner;
		
		Head = new ProtcHeader();
		Head.stType = 136;
		Head.stLength = 8;
	}
	
	public byte[] getMsg()
	{
		byte[] msgbyte = new byte[Head.stLength];
		// The connection ID is read on each call, so the message always carries the current
		// connection.
		Head.stID = Common.getBusinessCenter().getConnectID(); 
		Head.get(msgbyte, 0);
		
		return msgbyte;
		
	}
}
