/*
 * Decodes the create-room reply: an 8-byte header followed by a two-byte error code at offset 8,
 * 10 bytes in all. GameHall reports only a nonzero code.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

class MsgCreateRoomAck extends ProtcBase {
    public short stErrorCode;

    final GameHall gameHall;

    public MsgCreateRoomAck(GameHall _gameHall) {
        super();
        gameHall = _gameHall;
        Head.stType = 114;
        Head.stLength = 10;
    }

    @Override
    public void set(byte[] msg, int offset) {
        int next = offset;
        Head.set(msg, offset);
        next += 8;
        stErrorCode = ConstDef.byteArray2short(msg, next);
    }
}
