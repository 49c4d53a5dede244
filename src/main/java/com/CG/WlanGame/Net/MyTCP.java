/*
 * Owns one numbered TCP connection: connect starts a ReceiveMsgRunnable thread that opens the
 * socket and fills the socket and stream fields, write encrypts and sends a message, and close
 * tears everything down. The receive thread and the timers read isProtocolMsg, lastTime and
 * mySocketNo directly.
 */
package com.CG.WlanGame.Net;

import android.os.SystemClock;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Const.ConstNetMsg;
import com.CG.WlanGame.common.Common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Timer;

public class MyTCP {
	NetworkMonitor mNetworkMonitor = null;
	int mySocketNo = 0; // 1 登录socket，2 网关socket，3 代理socket
	Socket mySocket = null;
	InputStream myInputStream = null;
	OutputStream myOutputStream = null;
	private ReceiveMsgRunnable myRunnable = null;
	/**
	 * False stops message timeouts and, on socket 3, makes receiving a raw pass-through guarded by
	 * the idle watchdog.
	 */
	boolean isProtocolMsg = true;
	private Timer mProxyTimer = null;

	public MyTCP(int socketno) {
		mySocketNo = socketno;
		// Field initializers run before this body, so the send buffer starts at 1024 bytes, not
		// 500.
		ibuflen = 1024;
		mbufsend = new byte[1024];
	}

	final void Login2TCPSocket() {
		switch (mySocketNo) {
			case 1: {
				Common.getBusinessCenter().Login2Login();
			}
			break;
			case 2: {
				Common.getBusinessCenter().Login2Gate();
			}
			break;
			case 3: {
				Common.getBusinessCenter().Login2Proxy();
			}
			break;
			default:
				break;
		}
	}

	final void setTimeout(int msgCmd) {
		if (isProtocolMsg && mNetworkMonitor != null)
			mNetworkMonitor.setTimeout(msgCmd);
	}

	public void KeepAlive(){
	}

	public int close() {
		if (null != myRunnable) {
			// Clearing isRun only while still connected keeps the receive loop from reporting
			// socketDisconnect for this deliberate close.
			if (mySocket != null && mySocket.isConnected())
				myRunnable.isRun = false;
		}
		int nRet = 0;
		try {
			if (null != mySocket) {
				if (mySocket.isConnected()) {
					mySocket.shutdownInput();
					mySocket.shutdownOutput();
				}
				mySocket.close();
				mySocket = null;
			}

			if (null != myInputStream) {
				myInputStream.close();
				myInputStream = null;
			}

			if (null != myOutputStream) {
				myOutputStream.close();
				myOutputStream = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			// The remaining closes in the try are skipped, but the monitor and timer below still
			// stop.
			nRet = 1010;
		}

		if (mNetworkMonitor != null) {
			mNetworkMonitor.close();
			mNetworkMonitor = null;
		}
		if (mProxyTimer != null) {
			mProxyTimer.cancel();
			mProxyTimer = null;
		}
		return nRet;
	}

	long lastTime = 0L;
	public int connect(String addr, int port) {
		int nRet = 0;
		myRunnable = new ReceiveMsgRunnable(this, addr, port);
		String name = "";
		switch (mySocketNo) {
			case 2:
				name = "net2";
				break;
			case 1:
				name = "net1";
				break;
			case 3:
				// The watchdog starts counting from connect and checks every 10 seconds with no
				// initial delay.
				lastTime = SystemClock.uptimeMillis();
				mProxyTimer = new Timer();
				mProxyTimer.schedule( new CheckProxyTask(this), 0, 10000);
				name = "net3";
				break;
			default:
				break;
		}
		new Thread(myRunnable, name).start();
		return nRet;
	}

	public void setDataType(boolean protocolMsg) {
		isProtocolMsg = protocolMsg;
	}

	private byte[] mbufsend = null;
	private int ibuflen = 500;

	/**
	 * Returns 0 on success, 1001 before the receive thread has opened the socket and streams, and
	 * 1009 if the write throws. Encrypting a copy leaves the caller's buffer plain.
	 */
	public synchronized int write(byte[] pMsgData, int pos, int length) {
		int nRet = 0;
		if (null != mySocket && null != myInputStream && null != myOutputStream) {
			if (mySocketNo != 3 || isProtocolMsg)
				setTimeout(ConstDef.byteArray2short(pMsgData, pos
						+ ProtcHeader.HEAD_TYPE_OFF));
			if (ibuflen < length) {
				mbufsend = new byte[length];
				ibuflen = length;
			}
			System.arraycopy(pMsgData, pos, mbufsend, 0, length);
			ConstNetMsg.DataEncrypt(mbufsend, 0, length);
			try {
				myOutputStream.write(mbufsend, 0, length);
				if (mySocketNo == 3)
					myOutputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
				nRet = 1009;
			}
		} else {
			nRet = 1001;
		}
		return nRet;
	}
}
