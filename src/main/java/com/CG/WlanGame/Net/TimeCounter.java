/*
 * One-second tick for NetworkMonitor: while a countdown is armed, it counts seconds and reports a
 * network timeout once the limit is reached. Nothing here resets secCounter, so each later tick
 * reports again until setTimeout or close.
 */
package com.CG.WlanGame.Net;

import com.CG.WlanGame.common.Common;

import java.util.TimerTask;

class TimeCounter extends TimerTask{
    private final  NetworkMonitor networkMonitor;
    TimeCounter(NetworkMonitor netMonitor){
        networkMonitor = netMonitor;
    }
    public void run() {
        synchronized (networkMonitor.lock) {
            if (0 == networkMonitor.maxTimeout) {
                return;
            }
            networkMonitor.secCounter++;
            if (networkMonitor.secCounter >= networkMonitor.maxTimeout) {
                Common.getBusinessCenter().NetworkTimeout(networkMonitor.tcp.mySocketNo);
            }
        }
    }
}
