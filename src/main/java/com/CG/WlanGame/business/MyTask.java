/*
 * Heartbeat timer task: on each tick it checks whether an echo arrived since the last tick, then
 * sends a fresh timestamped ping.
 */
package com.CG.WlanGame.business;

import android.os.SystemClock;

import com.CG.WlanGame.common.Common;

import java.util.TimerTask;

class MyTask extends TimerTask {
    final HeartBeat heartBeat;

    private int myTimes = 0;

    MyTask(HeartBeat _heartBeat) {
        super();
        heartBeat = _heartBeat;
    }

    @Override
    public void run() {
        if (!heartBeat.ReceivePingMsg) {// 没有收到PING包
            // myTimes counts pings sent since the last echo. With ticks at 0, 20 and 40 seconds
            // all unanswered, the tick at 60 reports a timeout and stops the timer instead of
            // pinging.
            if (myTimes >= 3) {
                Common.LogDebug("HeartBeat timeout");
                myTimes = 0;
                Common.getBusinessCenter().NetworkTimeout(2);
                heartBeat.close();
                return;
            }
        } else {
            // An echo resets the count and clears the flag, so the next tick needs a new echo.
            myTimes = 0;
            heartBeat.ReceivePingMsg = false;
        }
        // 发送一个 ping 消息
        heartBeat.myMsgPingMsg.dwTime = (int) SystemClock.uptimeMillis();
        byte[] sendbuf = heartBeat.myMsgPingMsg.getMsg();
        Common.getBusinessCenter().write(sendbuf, 0, sendbuf.length);
        myTimes++;
    }

}
