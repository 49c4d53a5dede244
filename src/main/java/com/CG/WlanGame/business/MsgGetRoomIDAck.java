/*
 * Decodes the room lookup reply: game ID at offset 8 and room ID at offset 12 after the header, 16
 * bytes in all; GameHall forwards both.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgGetRoomIDAck extends ProtcBase {
    public int GameID;
    public int RoomID;
    final GameHall gameHall;

    public MsgGetRoomIDAck(GameHall _gameHall) {
        super();
        gameHall = _gameHall;
        Head.stType = 116;
        Head.stLength = 16;
    }

    @Override
    public void set(byte[] msg, int offset) {
        int next = offset;
        Head.set(msg, offset);
        next += 8;
        GameID = ConstDef.byteArray2int(msg, next);
        next += 4;
        RoomID = ConstDef.byteArray2int(msg, next);
    }
}
