/*
 * Dispatches incoming network commands. Command 137 decodes a MsgGameRun and stores room, player
 * number and ticket in the shared business center, and command 135 starts scene loading.
 * TellServerScenseLoadOK sends the scene-loaded notice back to the server.
 */
package com.CG.WlanGame.business.base;

import android.util.Log;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcHeader;
import com.CG.WlanGame.common.Common;

public class BusinessNet extends Business 
{
	@Override
	public int msgProcess(byte[] recvdata, int command) 
	{
		switch(command)
		{
			// 游戏开始运行
			case 137:
			{
				Log.i("MSG_GAME_RUN", "recv MSG_GAME_RUN");
				
				MsgGameRun mgr = new MsgGameRun(this);
				ProtcHeader pah = mgr.Head;

				int offset=0;

				// 消息长度与协议头一致时才解析
				// Parse only when the buffer's first int equals the expected 29-byte length
				// (8+4+4+4+9). Any other message is dropped without a reply.
				if (ConstDef.byteArray2int(recvdata, offset) == pah.stLength)
				{
					mgr.set(recvdata, 0);
					Common.getBusinessCenter().setRoomID(mgr.RoomID);
					// PlayNo is stored as its decimal string, so 42 becomes "42".
					Common.getBusinessCenter().setPlayNo("" + mgr.PlayNo);
					Common.getBusinessCenter().setPlayTicket(mgr.PlayTicket);

					Common.getBusinessCenter().setDataType(false);
					Common.getBusinessCenter().sendMessage(5,5,0,6);	
				}
		
				break;
			}
			
			// 加载游戏场景
			case 135:
			{
				Common.getBusinessCenter().onLoadGameScense();
				break;
			}
		}
		
		return 0;
	}
	
	public void TellServerScenseLoadOK()
	{
		MsgGameLoadScenseOK mgs = new MsgGameLoadScenseOK(this);
		
		byte[] inq_msgbyte = mgs.getMsg();
		Common.getBusinessCenter().write(inq_msgbyte, 0, inq_msgbyte.length);	
	}

}
