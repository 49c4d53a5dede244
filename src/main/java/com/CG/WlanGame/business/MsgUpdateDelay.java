/*
 * Builds the 12-byte message that reports this client's averaged delay: the header with the
 * connection ID, then dwDelay as a 4-byte int at offset 8. The caller sets dwDelay before calling
 * getMsg.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.common.Common;

class MsgUpdateDelay extends ProtcBase {
    public int dwDelay;

    final HeartBeat heartBeat;

    public MsgUpdateDelay(HeartBeat _heartBeat) {
        super();
        heartBeat = _heartBeat;
        Head.stType = 110;
        Head.stLength = 12;
    }

    public byte[] getMsg() {
        byte[] msg = new byte[Head.stLength];

        Head.stID = Common.getBusinessCenter().getConnectID();
        Head.get(msg, 0);
        int next = 8;
        ConstDef.int2byteArray(dwDelay, msg, next);
        return msg;
    }

}
