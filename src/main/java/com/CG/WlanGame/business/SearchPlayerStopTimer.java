/*
 * Waits in 1 ms sleeps for 20000 steps, so at least 20 seconds. It returns early once the static
 * search flag reads 1; otherwise it posts a message to the hall's handler when the steps run out.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.common.Common;

class SearchPlayerStopTimer implements Runnable {

    final GameHall gameHall;

    SearchPlayerStopTimer(GameHall _gameHall) {
        gameHall = _gameHall;
    }

    @Override
    public void run() {
        int timers = 20000;
        while (timers > 0) {
            if (GameHall.searchPlayerStopTimerFlag == 1) {
                return;
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            timers--;
        }
        Common.getBusinessCenter().sendMessage(this.gameHall.mHandle,
                3, 10, 0);
    }
}
