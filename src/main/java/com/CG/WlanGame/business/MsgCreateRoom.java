/*
 * Builds the header-only create-room request, type 113 and 8 bytes long; getMsg fills in the
 * connection ID at send time, so each message carries the current connection.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.common.Common;

class MsgCreateRoom extends ProtcBase {
    final GameHall gameHall;

    public MsgCreateRoom(GameHall _gameHall) {
        super();
        gameHall = _gameHall;
        Head.stType = 113;
        Head.stLength = 8;
    }

    public byte[] getMsg() {
        byte[] msg = new byte[Head.stLength];
        Head.stID = Common.getBusinessCenter().getConnectID();
        Head.get(msg, 0);
        return msg;
    }
}
