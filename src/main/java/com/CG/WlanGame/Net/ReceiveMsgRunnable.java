/*
 * Body of a connection's receive thread: it opens the socket for its MyTCP, starts the
 * NetworkMonitor, triggers the login for that socket number, then reads and decrypts incoming
 * bytes until closed or failed. Framed data is split into length-prefixed messages for ProcessMsg,
 * while socket 3 in raw mode hands each chunk to ProcessData. A failed connect is reported as a
 * network timeout, and a lost connection as a disconnect.
 */
package com.CG.WlanGame.Net;

import android.os.SystemClock;
import android.util.Log;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Const.ConstNetMsg;
import com.CG.WlanGame.common.Common;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

class ReceiveMsgRunnable implements Runnable {
    private String myInetAddr;
    private int myPort;
    /**
     * Cleared by MyTCP.close; the loop checks it only between reads.
     */
    public boolean isRun;
    final MyTCP tcp;

    public ReceiveMsgRunnable(MyTCP tcp, String addr, int port) {
        this.tcp = tcp;
        myInetAddr = new String();
        isRun = true;
        myInetAddr = addr;
        myPort = port;
    }

    //创建网络连接
    private int CreateSocket(String addr, int port) {
        // Connects to the address and port stored by the constructor with a 10-second timeout;
        // returns 0, or 1004 after any caught failure.
        int nRet = 1004;
        try {
            tcp.mySocket = new Socket();
            InetSocketAddress address = new InetSocketAddress(myInetAddr, myPort);
            tcp.mySocket.connect(address, 10000);
            if (tcp.mySocketNo == 3)
                tcp.mySocket.setTcpNoDelay(true);
            tcp.myInputStream = tcp.mySocket.getInputStream();
            tcp.myOutputStream = tcp.mySocket.getOutputStream();
            nRet = 0;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return nRet;
    }

    public void run() {
        byte[] buf = new byte[1024];
        int length, bufsize;
        if (CreateSocket(myInetAddr, myPort) == 0) {
            // This connection's own socket and stream: after close(), a reconnect on the same
            // MyTCP puts new ones in tcp while this loop is still ending.
            Socket socket = tcp.mySocket;
            InputStream in = tcp.myInputStream;
            // Runs only after a successful connect, once the streams that write checks for are
            // set.
            tcp.mNetworkMonitor = new NetworkMonitor(tcp);
            tcp.mNetworkMonitor.run();
            tcp.Login2TCPSocket();

            int index = 0;
            while (isRun) {
                // Reads append after any bytes kept from an incomplete message.
                bufsize = buf.length - index;
                try {
                    length = in.read(buf, index, bufsize);
                    if (0 == length) {
                        continue;
                    } else if (-1 != length) {
                        ConstNetMsg.DataEncrypt(buf, index, length);
                        index += length;
                    } else {
                        Common.LogDebug("socket read -1, index-" + tcp.mySocketNo);
                        break;
                    }
                    // In raw mode each chunk is passed on whole and marks activity for the proxy
                    // watchdog.
                    if (!tcp.isProtocolMsg && tcp.mySocketNo == 3) {
                        tcp.lastTime = SystemClock.uptimeMillis();
                        Common.getBusinessCenter().ProcessData(buf, index);
                        index = 0;
                        continue;
                    }
                    // Needs more than the 4 length bytes before parsing. Example: with index 20
                    // and a first length of 12, that message is processed, the other 8 bytes move
                    // to the front and index becomes 8; if the next length reads 10, the loop
                    // waits for more data.
                    while (index > 4) {
                        length = ConstDef.byteArray2int(buf, 0);
                        // Keeping lengths under 1024 means a partial message never fills buf, so
                        // the next read always has room.
                        if (length < ProtcHeader.PROTOCOL_HEAD_BYTES || length >= 1024) {
                            index = 0;//验证数据长度是否有效，如果有效取出第一条数据，如果无效，丢弃
                            break;
                        }
                        if (index >= length) {//数据全部收到，开始处理
                            int cmd = ConstDef.byteArray2short(buf, ProtcHeader.HEAD_TYPE_OFF);
                            // Each received message number also rearms or stops the response
                            // countdown.
                            tcp.setTimeout(cmd);
                            Common.getBusinessCenter().ProcessMsg(buf, cmd);
                            ConstDef.ArrayMove(buf, length, 0, index - length);
                            index -= length;//保存剩余数据，整理数组
                        } else {
                            break;
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
            // Still true means the loop ended by end of stream or an error rather than by close,
            // so the disconnect is reported.
            if (isRun) {
                Common.LogDebug("socket disconnect, Index-" + tcp.mySocketNo);
                Common.getBusinessCenter().socketDisconnect(tcp.mySocketNo);
            }
            try {
                if (socket != null) {
                    Log.e("NetTrace", "NetTrace close in recv loop");
                    socket.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Drops the failed, unconnected socket before reporting the timeout.
            tcp.mySocket = null;
            Common.getBusinessCenter().NetworkTimeout(tcp.mySocketNo);
        }
    }
}
