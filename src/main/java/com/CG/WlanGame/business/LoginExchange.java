/*
 * Handles the proxy handshake messages that reach this handler and builds the matching request. A
 * type-129 message is length-checked, decoded into the one kept MsgProxyConnect, and used to
 * connect to the proxy address it carries. sendMsgProxyAllocClient then reuses that message's
 * game, room and session key to send a type-130 request. The type-131 reply either returns its
 * error code or stores the proxy connect ID, and any other type falls through to BusinessNet.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcHeader;
import com.CG.WlanGame.business.base.BusinessNet;
import com.CG.WlanGame.common.Common;

/**
 * 将遇到的新的消息对象是:数据交换服务器返回的数据
 */

public class LoginExchange extends BusinessNet {
	/**
	 * Kept across calls because sendMsgProxyAllocClient reads the values the last 129 message left
	 * here; before one arrives they are zero.
	 */
	private MsgProxyConnect	myMsgProxyConnect	= new MsgProxyConnect(this);

	private int ProcessMsgProxyConnect(byte[] data) {
		MsgProxyConnect tempMsg = myMsgProxyConnect;

		ProtcHeader head = tempMsg.Head;
		// 包长度的验证
		if (ConstDef.byteArray2int(data, 0) != head.stLength) {
			// The first int of the data must equal the expected total of 50 bytes; otherwise 1011
			// is returned and nothing is decoded.
			return 1011;
		}
		tempMsg.set(data, 0);

		/* 连接服务器 */
		String strIP = new String(tempMsg.szProxyIP);
		// The IP field is a fixed 24-byte buffer, so the text stops at the first zero byte, or
		// takes the whole field if there is none.
		int end = strIP.indexOf(0);
		String str = end >= 0 ? strIP.substring(0, end) : strIP;

		return Common
				.getBusinessCenter().connectProxy(str, tempMsg.uProxyPort);
	}

	private int ProcessMsgProxyAckEnterGame(byte[] data) {
		MsgProxyAckEnterGame tempMsg = new MsgProxyAckEnterGame(this);

		// 消息长度验证
		ProtcHeader head = tempMsg.Head;
		if (ConstDef.byteArray2int(data, 0) != head.stLength) {
			return 1011;
		}
		tempMsg.set(data, 0);

		if (tempMsg.stErrorCode != 0) {
			Common.getBusinessCenter()
					.sendMessage(
							5, 5,
							0, 7);
			// The error code goes back to the caller after the message is sent, so no proxy ID is
			// stored.
			return tempMsg.stErrorCode;
		}
		Common.getBusinessCenter().setProxyConnectID(tempMsg.stProxyCharID);
		return 0;

	}

	@Override
	public void close() {
		super.close();
	}

	@Override
	public int msgProcess(byte[] data, int type) {
		int ret = 0;

		// 129 and 131 are the stType codes of the two messages handled here. Any other type goes
		// to BusinessNet.
		switch (type) {
		case 129:
			ret = ProcessMsgProxyConnect(data);
			break;
		case 131:
			ret = ProcessMsgProxyAckEnterGame(data);
			break;
		default:
			// 交由父类处理
			ret = super.msgProcess(data, type);
			break;
		}

		return ret;
	}

	public int sendMsgProxyAllocClient() {
		MsgProxyEnterGame tempSend = new MsgProxyEnterGame(this);
		tempSend.GameID = myMsgProxyConnect.GameID;
		tempSend.RoomID = myMsgProxyConnect.RoomID;
		tempSend.i64SessionKey = myMsgProxyConnect.i64SessionKey;
		tempSend.PlayerID = Common.getBusinessCenter().getPlayerID();

		byte[] sendData = tempSend.getMsg();
		return Common.getBusinessCenter().writeProxy(sendData, 0,
				sendData.length);
	}

}
