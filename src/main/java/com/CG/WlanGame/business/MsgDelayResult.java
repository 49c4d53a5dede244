/*
 * Decodes the server's per-player delay report. It reads the header, game ID, room ID and a user
 * count, then one 10-byte entry per player, each collected as a DelayInfo in delays.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

import java.util.ArrayList;
import java.util.List;

class MsgDelayResult extends ProtcBase {

    public int usGameID;
    public int usRoomID;
    public short stUserNum;
    public List delays = new ArrayList();

    final HeartBeat heartBeat;

    public MsgDelayResult(HeartBeat _heartBeat) {
        super();
        heartBeat = _heartBeat;
        Head.stType = 0xAB;
        Head.stLength = 12;
    }

    @Override
    public void set(byte[] msg, int offset) {
        // Input with fewer than 18 bytes from offset (8 header + 4 + 4 + 2) is ignored, which
        // leaves every field and the list unchanged.
        if (msg == null || offset < 0 || msg.length - offset < 18) {
            return;
        }
        int next = offset;
        Head.set(msg, offset);
        next += 8;
        usGameID = ConstDef.byteArray2int(msg, next);
        next += 4;
        usRoomID = ConstDef.byteArray2int(msg, next);
        next += 4;
        stUserNum = ConstDef.byteArray2short(msg, next);
        next += 2;
        // A zero or negative count leaves delays empty.
        if (stUserNum > 0) {
            // Reads at most stUserNum entries and stops when fewer than 10 bytes remain; for
            // example, 28 bytes with a count of 3 yields only one entry (18 + 10).
            for (int i = 0; i < stUserNum && msg.length - next >= 10; i++) {
                DelayInfo delayinfo = new DelayInfo(this);
                delayinfo.stPlayerID = ConstDef.byteArray2short(msg, next);
                next += 2;
                delayinfo.accountID = ConstDef.byteArray2int(msg, next);
                next += 4;
                delayinfo.delay = ConstDef.byteArray2int(msg, next);
                next += 4;
                this.delays.add(delayinfo);
            }
        }
    }

}
