/*
 * Builds the room lookup request for a user name: the header with the connection ID, followed by a
 * fixed 17-byte name field, 25 bytes in all.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Net.ProtcBase;
import com.CG.WlanGame.common.Common;

class MsgGetRoomID extends ProtcBase {
    final GameHall gameHall;
    public byte[] UserName = new byte[17];

    public MsgGetRoomID(GameHall _gameHall, String username) {
        super();
        gameHall = _gameHall;
        Head.stType = 115;
        Head.stLength = 8 + UserName.length;
        // 按字节复制用户名，超出部分截断
        byte[] nameBytes = username.getBytes();
        System.arraycopy(nameBytes, 0, UserName, 0, Math.min(nameBytes.length, UserName.length));
    }

    public byte[] getMsg() {
        byte[] msg = new byte[Head.stLength];
        int next = 0;
        Head.stID = Common.getBusinessCenter().getConnectID();
        Head.get(msg, next);
        next += 8;
        System.arraycopy(UserName, 0, msg, next, UserName.length);
        return msg;
    }
}
