/*
 * Per-connection response timer: setTimeout arms or disarms a countdown chosen by message number,
 * and a TimeCounter scheduled by run ticks once a second against it. Both sides share maxTimeout
 * and secCounter under lock.
 */
package com.CG.WlanGame.Net;

import android.util.SparseIntArray;

import java.util.Timer;

public class NetworkMonitor {
    private Timer mTimer = null;
    /**
     * Empty array used only as the monitor shared with TimeCounter.
     */
    byte[] lock;
    final MyTCP tcp;

    int maxTimeout;
    int secCounter;
    private int curMsg;
    private SparseIntArray mTimeoutList;

    public NetworkMonitor(MyTCP tcp) {
        this.tcp = tcp;
        mTimer = null;
        maxTimeout = 0;
        secCounter = 0;
        curMsg = 0xac;
        mTimeoutList = new SparseIntArray();
        lock = new byte[0];
    }

    // 消息号 -> 超时秒数，0 表示停止计时
    private void init() {
        mTimeoutList.put(101, 20);
        mTimeoutList.put(102, 0);
        mTimeoutList.put(105, 20);
        mTimeoutList.put(106, 0);
        mTimeoutList.put(107, 20);
        mTimeoutList.put(108, 0);
        mTimeoutList.put(130, 20);
        mTimeoutList.put(131, 0);
    }

    public void close() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void run() {
        init();
        mTimer = new Timer();
        mTimer.schedule(new TimeCounter(this), 0, 1000);
    }

    /**
     * Only the eight listed numbers change state; any other leaves the countdown running. For
     * example, 101 sets 20 seconds from zero, and a later 102 maps to 0 and stops it.
     */
    public void setTimeout(int cmd) {
        synchronized (lock) {
            if (101 == cmd || 102 == cmd
                    || 105 == cmd || 106 == cmd || 107 == cmd
                    || 108 == cmd || 130 == cmd || 131 == cmd) {
                curMsg = cmd;
                maxTimeout = mTimeoutList.get(curMsg);
                secCounter = 0;
            }
        }
    }
}
