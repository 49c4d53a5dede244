/*
 * Decodes the type 137 game-run message: an 8-byte header, then game ID, room ID, player number
 * and a 9-byte ticket.
 */
package com.CG.WlanGame.business.base;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.Net.ProtcHeader;

class MsgGameRun extends ProtcBase
{
	final BusinessNet owner;
	public int GameID;
	public int RoomID;
	public int PlayNo;
	public byte[] PlayTicket = new byte[9];
	
	public MsgGameRun( BusinessNet owner )
	{
		this.owner=owner;
		
		Head = new ProtcHeader();
		Head.stType = 137;
		Head.stLength = 8+4+4+4+9;
	}
	
	
	@Override
	public void set(byte[] msgbyte, int offset)
	{
	
		Head.set(msgbyte, offset);
		offset += 8;
		
		GameID  = ConstDef.byteArray2int(msgbyte, offset);
		offset += 4;
		
		RoomID  = ConstDef.byteArray2int(msgbyte, offset);
		offset += 4;
		
		PlayNo  = ConstDef.byteArray2int(msgbyte, offset);
		offset += 4;

		// With offset 0 the ints sit at 8, 12 and 16 and the ticket fills bytes 20 to 28, so the
		// buffer needs offset plus 29 bytes.
		System.arraycopy(msgbyte, offset, PlayTicket,0, PlayTicket.length);
	}
	
}
