/*
 * Measures round-trip delay to the server with ping messages and watches for a lost connection.
 * run sends an initial burst of pings and schedules a MyTask every 20 seconds. Each valid echoed
 * ping sets ReceivePingMsg, which MyTask reads and clears, and adds its elapsed uptime to a
 * running sum. Once five samples are collected, the next echo turns the sum into an average, which
 * is stored and reported to the server. Per-account delays from delay-result messages fill a map
 * that getDelayByClientID reads.
 */
package com.CG.WlanGame.business;

import android.os.SystemClock;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcHeader;
import com.CG.WlanGame.business.base.Business;
import com.CG.WlanGame.common.Common;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class HeartBeat extends Business {
    /**
     * Number of samples still needed before the next average, and their running sum in
     * milliseconds.
     */
    int delayTestTimes = 5;
    int delayTestDelay = 0;

    public HeartBeat() {
    }

    /**
     * Stays -1 until the first average is computed.
     */
    private int lastDelay = -1;// 上次测得的平均延迟

    public int getDelay() {
        return lastDelay;
    }

    /**
     * Returns the stored delay for an account, or -1 when there is none or the stored value is 0
     * or negative.
     */
    public int getDelayByClientID(int accountID) {
        if (clientdelaymap.get(accountID) != null && (Integer) clientdelaymap.get(accountID) > 0)
            return (Integer) clientdelaymap.get(accountID);
        else
            return -1;
    }

    private Timer myTimer = null;

    boolean ReceivePingMsg = false;
    MsgPingMsg myMsgPingMsg = new MsgPingMsg(this);


    @Override
    public void close() {
        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }
    }

    private void SendUpdateDelay(int dwDelay) {
        MsgUpdateDelay myMsgUpdateDelay = new MsgUpdateDelay(this);
        myMsgUpdateDelay.dwDelay = dwDelay;
        byte[] sendbuf = myMsgUpdateDelay.getMsg();
        Common.getBusinessCenter().write(sendbuf, 0, sendbuf.length);
    }


    @Override
    public int msgProcess(byte[] msg, int type) {
        int error = 0;
        ProtcHeader header;
        int len;
        switch (type) {
            case 109:
                header = myMsgPingMsg.Head;
                len = ConstDef.byteArray2int(msg, 0);
                // A length mismatch marks the ping as not received, which counts toward the
                // heartbeat timeout in MyTask.
                if (len != header.stLength) {
                    ReceivePingMsg = false;
                } else {
                    myMsgPingMsg.set(msg, 0);
                    ReceivePingMsg = true;
                    // A zero or negative echoed timestamp still counts as a received ping but is
                    // not used for timing.
                    if (myMsgPingMsg.dwTime > 0) {
                        // Elapsed time is current uptime minus the echoed send time, both cut to
                        // int; for example, sent at 10000 and received at 10042 gives 42.
                        int delaytmp = (int) (SystemClock.uptimeMillis() - myMsgPingMsg.dwTime);
                        if (this.delayTestTimes > 0) {
                            this.delayTestDelay += delaytmp;
                            this.delayTestTimes--;
                        } else if (this.delayTestTimes == 0) {
                            this.lastDelay = this.delayTestDelay / 5;// 获取平均值
                            this.delayTestDelay = 0;
                            SendUpdateDelay(this.lastDelay);
                            this.delayTestTimes = 5;
                        }
                    }
                }
                break;
            // Each entry is put by account ID, so a later result replaces the earlier delay for
            // the same account.
            case 0xAB:
                MsgDelayResult msgDelayResult = new MsgDelayResult(this);
                msgDelayResult.set(msg, 0);
                Common.LogDebug("usGameID:" + msgDelayResult.usGameID
                        + " usRoomID:" + msgDelayResult.usRoomID + "stUserNum:"
                        + msgDelayResult.stUserNum);
                Common.LogDebug("stUserNum:" + msgDelayResult.stUserNum);
                if (msgDelayResult.stUserNum > 0
                        && msgDelayResult.delays.size() > 0) {
                    for (int i = 0; i < msgDelayResult.delays.size(); i++) {
                        this.clientdelaymap.put(((DelayInfo) msgDelayResult.delays.get(i)).accountID,
                                ((DelayInfo) msgDelayResult.delays.get(i)).delay);
                    }
                }

                break;
        }
        return error;
    }

    /**
     * Maps account ID to the last reported delay; filled only from delay-result messages.
     */
    private Map clientdelaymap = new HashMap();
    private static final int PING_INTERVAL = 20 * 1000;

    @Override
    public int run() {
        // Sends one ping per sample still needed, five at start. Each ping is stamped with the
        // current uptime on the shared message object.
        for (int i = 0; i < this.delayTestTimes; i++) {
            myMsgPingMsg.dwTime = (int) SystemClock.uptimeMillis();
            byte[] sendbuf = myMsgPingMsg.getMsg();
            Common.getBusinessCenter().write(sendbuf, 0, sendbuf.length);
        }
        // Daemon timer, so it does not keep the process alive; the first task runs at once and
        // then every PING_INTERVAL.
        myTimer = new Timer(true);
        MyTask task = new MyTask(this);
        myTimer.schedule(task, 0, PING_INTERVAL);
        return 0;
    }
}
