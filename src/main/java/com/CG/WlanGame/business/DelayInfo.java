/*
 * Holds one player's entry from a delay-result message: the player ID, account ID and measured
 * delay.
 */
package com.CG.WlanGame.business;

public class DelayInfo {

    public short stPlayerID;
    public int accountID;
    public int delay;

    final MsgDelayResult msgDelayResult;

    public DelayInfo(MsgDelayResult msgDelayResult) {
        super();
        this.msgDelayResult = msgDelayResult;
    }

}
