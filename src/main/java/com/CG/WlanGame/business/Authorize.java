/*
 * Runs the client login sequence and keeps its results in the shared business center. login opens
 * the login socket, Login2Login sends the user name and password, and msgProcess sends each reply
 * to a handler by message type. The login reply (102) stores the account ID, session key and VIP
 * flag, closes the login socket and connects to the gate. Login2Gate sends the account and session
 * key to the gate. The gate reply (106) stores connection and player data and sends the enter-game
 * request. The enter-game reply (108) stores game details, starts service 2 and posts the result
 * to mHandle.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcHeader;
import com.CG.WlanGame.business.base.Business;
import com.CG.WlanGame.common.Common;

/**
 * 登录管理
 */
public class Authorize extends Business {

	public int ProcessMsgAckEnterGame(byte[] bytes) 
	{
		int nError=0;
		MsgAckEnterGame recvMsg = new MsgAckEnterGame(this);
		// The first four bytes are the declared packet length. It must equal the fixed length this
		// reply type expects (70 bytes for MsgAckEnterGame), or the result is 1011 and nothing is
		// parsed.
		int nLen=ConstDef.byteArray2int(bytes, 0);
		ProtcHeader head=recvMsg.Head;
		if (nLen!=head.stLength)
		{
			// 包长度校验失败
			nError = 1011;
		}
		else
		{
			recvMsg.set(bytes, 0);
			// The server's error code becomes the result, so a nonzero code skips the storing and
			// the game start below.
			nError=recvMsg.stErrorCode;
			if ( nError == 0)
			{
				Common.getBusinessCenter().setOnlineCount(recvMsg.stOnlineCount);
				Common.getBusinessCenter().setSeats(recvMsg.stSeatCount);
				// GameName holds 50 raw bytes, which are decoded here as GBK text.
				String gameName = ConstDef.byteArray2String(recvMsg.GameName, "GBK");  
				Common.getBusinessCenter().setGameName(gameName);
				//开始游戏
				nError = Common.getBusinessCenter().myServiceArray[2].run();
			}
		}
		
		// Every outcome of the enter-game reply is posted to the handler with what 1 and the error
		// code: length mismatch, server error, or the service's run result.
		Common.getBusinessCenter().sendMessage(mHandle,1,nError,0);
		
		return nError;
	}

	// 进入游戏系统
	private int enterGame() {
		int nRet;
		
		MsgEnterGame msgEnterGame = new MsgEnterGame(this);
		byte[] buf = msgEnterGame.getMsg();
		// The request goes out through the business center's own write, not through the login or
		// gate socket fields used by the other senders.
		nRet = Common.getBusinessCenter().write(buf,0,buf.length);
		
		return nRet;
	}

	// 处理MsgAckLogin
	private int ProcessMsgAckLogin(byte[] bytes) {
		int nError= 0;
		MsgAckLogin recvMsg = new MsgAckLogin(this);
		int nLen = ConstDef.byteArray2int(bytes, 0);
		ProtcHeader head=recvMsg.Head;
		// Same length check as the other replies; a MsgAckLogin packet must be 49 bytes.
		if (nLen!=head.stLength)
		{
			// 包长度校验失败
			nError = 1011;
		}
		else
		{
			recvMsg.set(bytes, 0);
			if (recvMsg.stErrorCode!=0)
			{
				// Only a server-side login failure is posted to the handler here. A length
				// mismatch or a gate connection result is only returned to msgProcess.
				nError = recvMsg.stErrorCode;
				//登录失败
				Common.getBusinessCenter().sendMessage(mHandle,1, nError, 0);
			}else
			{
				
				// 连接游戏服务器
				Common.getBusinessCenter().setAccountID(recvMsg.dwAccountID);
				Common.getBusinessCenter().setSessionKey( recvMsg.i64SessionKey);
				Common.getBusinessCenter().setVIP(recvMsg.isVIP);               
                String ip=new String(recvMsg.szGateIP);
                // The gate address is a zero-terminated byte field, so only the text before the
                // first '\0' is kept.
                String szGateIP = ip.substring(0,ip.indexOf('\0'));

            	short nPort = recvMsg.uGatePort;
            	// The login connection is closed before the gate connection is opened.
            	Common.getBusinessCenter().closeLoginSocket();
                nError=Common.getBusinessCenter().connectGameServer(szGateIP, nPort);
			}
		}
		
		return nError;
	}
	/**
	 * 登录验证服务器
	 */
	public int login(String ip,int port)
    {
		// Only null is rejected, with code 4; an empty string still goes to connect.
		if (ip==null)
		{
			// 地址无效
			return 4;
		}
		
        int nRet = Common.getBusinessCenter().myLoginSocket.connect(ip, port);

	      return nRet;
    }
	
	/**
	 * 登录登陆服务器
	 */
	public int Login2Login()
	{
		int nRet;
		String user = Common.getBusinessCenter().getLoginName();
		String pwd = Common.getBusinessCenter().getLoginPWD();
		// Both branch and city are sent as 0.
		MsgLogin msgRestLoginRequest = new MsgLogin(this,user,pwd,0,0);

		byte[] buf = msgRestLoginRequest.getMsg();
		
        nRet =Common.getBusinessCenter().myLoginSocket.write(buf,0,buf.length);
        
        return nRet;
	}
	
	/**
	 * 登录网关服务器
	 */
	public int Login2Gate()
	{
		// 登陆网关服务器
		int nRet;
		MsgEnterGameWorld msgEnterGameWorld = new MsgEnterGameWorld(this);
		// Account ID and session key must already have been stored by a successful login reply.
		msgEnterGameWorld.dwAccountID = Common.getBusinessCenter().getAccountID();
		msgEnterGameWorld.i64SessionKey = Common.getBusinessCenter().getSessionKey();
		byte[] buf = msgEnterGameWorld.getMsg();
		
		nRet = Common.getBusinessCenter().myGateSocket.write(buf,0,buf.length);
		return nRet;
	}
	
	 /**
	 * 消息处理
	 */
	@Override
	public int msgProcess(byte[] buf, int stType) 
	{
		int nRet = 0;
		// An unlisted type does nothing, and msgProcess returns 0.
		switch(stType)
		{
		case 102://消息包的ID
			{
				nRet = ProcessMsgAckLogin(buf);
				break;
			}
		case 106:
			{
				nRet = ProcessMsgAckEnterGameWorld(buf);
				break;
			}
		case 108:
		{
			nRet = ProcessMsgAckEnterGame(buf);
			break;
		}
		}
	
		return nRet;
	}

	private int ProcessMsgAckEnterGameWorld(byte[] bytes) 
	{
		int nError=0;
		MsgAckEnterGameWorld recvMsg = new MsgAckEnterGameWorld(this);
		int nLen=ConstDef.byteArray2int(bytes, 0);
		ProtcHeader head=recvMsg.Head;
		if (nLen!=head.stLength)
		{
			// 包长度校验失败
			nError = 1011;
		}
		else
		{
			recvMsg.set(bytes, 0);
			// A header ID of -1 means the session is gone (code 1013). Any other ID is stored as
			// the connection ID, which MsgEnterGame later writes into its own header.
			if ( head.stID == -1 )
			{
				// 会话已断开
				nError = 1013;
			}else
			{
				//保存数据
				Common.getBusinessCenter().setConnectID(head.stID);
				Common.getBusinessCenter().setPlayerID(recvMsg.stPlayerID);
				Common.getBusinessCenter().setPlayerAccount(recvMsg.szAccount);
				//进入游戏系统
				nError = enterGame();
			}
		}
		return nError;
	}
}
