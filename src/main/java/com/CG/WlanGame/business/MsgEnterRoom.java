/*
 * Decodes the enter-room notification. After the 8-byte header it reads the game ID, room ID, seat
 * index and room type in that order, 19 bytes in all.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgEnterRoom extends ProtcBase {

    public int GameID;
    public int RoomID;
    public short stSeatIndex;
    public byte RoomType;

    final GameHall gameHall;

    public MsgEnterRoom(GameHall _gameHall) {
        super();
        gameHall = _gameHall;
        Head.stType = 119;
        Head.stLength = 19;// 8+4+4+2+1
    }

    @Override
    public void set(byte[] msg, int offset) {
        int next = offset;
        Head.set(msg, offset);
        next += 8;
        GameID = ConstDef.byteArray2int(msg, next);
        next += 4;
        RoomID = ConstDef.byteArray2int(msg, next);
        next += 4;
        stSeatIndex = ConstDef.byteArray2short(msg, next);
        next += 2;
        // The room type is the single byte at offset + 18; GameHall checks the length field before
        // calling this.
        RoomType = msg[next];
    }
}
