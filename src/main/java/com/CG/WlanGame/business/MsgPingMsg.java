/*
 * Encodes and decodes the 12-byte ping: a header plus a 4-byte timestamp at offset 8. HeartBeat
 * keeps a single instance, so getMsg sends whatever dwTime was last set, and set overwrites it
 * with the echoed value.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.common.Common;

class MsgPingMsg extends ProtcBase {
    public int dwTime;

    final HeartBeat heartBeat;

    public MsgPingMsg(HeartBeat _heartBeat) {
        super();
        heartBeat = _heartBeat;
        Head.stType = 109;
        Head.stLength = 12;
    }

    public byte[] getMsg() {
        byte[] msg = new byte[Head.stLength];
        Head.stID = Common.getBusinessCenter().getConnectID();
        Head.get(msg, 0);
        int next = 8;
        ConstDef.int2byteArray(dwTime, msg, next);
        return msg;
    }

    @Override
    public void set(byte[] msg, int offset) {
        int next = offset;
        Head.set(msg, offset);
        next += 8;
        dwTime = ConstDef.byteArray2int(msg, next);
        next += 4;
    }
}
