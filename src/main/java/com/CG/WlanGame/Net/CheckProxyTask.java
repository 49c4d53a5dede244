/*
 * Idle watchdog that MyTCP schedules for socket 3: each run checks how long ago the receive thread
 * last saw raw data.
 */
package com.CG.WlanGame.Net;

import android.os.SystemClock;
import android.util.Log;

import com.CG.WlanGame.common.Common;

import java.util.TimerTask;

class CheckProxyTask extends TimerTask{
    private final  MyTCP tcp;
    CheckProxyTask(MyTCP tcp){
        this.tcp = tcp;
    }
    public void run() {
        if (!tcp.isProtocolMsg) {
            long curTime = SystemClock.uptimeMillis();
            // After 60000 ms with no raw data it reports a disconnect, then a timeout; the task
            // does not reset lastTime, so later runs report again.
            if (curTime - tcp.lastTime >= 1000*60){
				Log.e("NetTrace", "check proxy task timeout disconnect lastTime:" + tcp.lastTime + " curTime:" + curTime);
				Common.getBusinessCenter().socketDisconnect(tcp.mySocketNo);
                Common.getBusinessCenter().NetworkTimeout(tcp.mySocketNo);
            }
        }
    }
}
