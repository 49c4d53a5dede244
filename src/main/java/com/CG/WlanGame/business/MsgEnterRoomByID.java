/*
 * Builds the enter-room-by-ID request: the 8-byte header with the current connection ID, then the
 * room ID as a 4-byte int at offset 8, 12 bytes in all.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.common.Common;

class MsgEnterRoomByID extends ProtcBase {
    final GameHall gameHall;
    public int iID=0;
    public MsgEnterRoomByID(GameHall _gameHall, int _iID) {
        super();
        gameHall = _gameHall;
        Head.stType = 117;
        Head.stLength = 12;
        iID = _iID;
    }

    public byte[] getMsg() {
        byte[] msg = new byte[Head.stLength];
        int next = 0;
        Head.stID = Common.getBusinessCenter().getConnectID();
        Head.get(msg, next);
        next += 8;
        ConstDef.int2byteArray(iID, msg, next);
        return msg;
    }
}
