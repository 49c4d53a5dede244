/*
 * Sends room requests (create, enter by ID, look up a room by user name, search for and cancel a
 * match) and handles the server replies routed here by message type. Each outgoing request builds
 * a fresh message object, serializes it and writes it through the shared business centre. Each
 * reply handler first compares the length in the first four bytes with the fixed length the reply
 * object expects, and only then decodes. Error codes and lookup results are passed on as handler
 * messages. An enter-room reply instead stores room, seat and room type in the business centre and
 * rebuilds the room's seat list. Starting a search also starts a timer thread that watches a
 * static flag.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcHeader;
import com.CG.WlanGame.business.base.Business;
import com.CG.WlanGame.common.Common;

public class GameHall extends Business {
    /**
     * Kept and reused across enter-room replies, unlike the other reply objects, which are created
     * per call; its header supplies the expected length.
     */
    private MsgEnterRoom myMsgEnterRoom = new MsgEnterRoom(this);

    private int ProcessMsgCreateRoomAck(byte[] msg) {
        int msgError = 0;
        MsgCreateRoomAck myMsgCreateRoomAck = new MsgCreateRoomAck(this);
        ProtcHeader header = myMsgCreateRoomAck.Head;
        // The length field at offset 0 must equal the fixed length the reply object sets, for
        // example 10 here; otherwise nothing is decoded and 1011 is returned.
        int len = ConstDef.byteArray2int(msg, 0);
        if (len != header.stLength) {
            return 1011;// 消息长度不匹配
        }

        myMsgCreateRoomAck.set(msg, 0);

        // Only a nonzero error code is reported; a successful creation posts no message from here.
        if (myMsgCreateRoomAck.stErrorCode != 0)
            Common.getBusinessCenter().sendMessage(3, 1001,
                    myMsgCreateRoomAck.stErrorCode, 0);

        return msgError;
    }

    private int ProcessMsgEnterRoom(byte[] msg) {
        int msgError = 0;
        ProtcHeader header = myMsgEnterRoom.Head;
        int len = ConstDef.byteArray2int(msg, 0);
        if (len != header.stLength) {
            return 1011;// 消息长度不匹配
        }

        myMsgEnterRoom.set(msg, 0);

        // 进入房间
        Common.getBusinessCenter().setRoomID(myMsgEnterRoom.RoomID);
        Common.getBusinessCenter().setSeatIndex(myMsgEnterRoom.stSeatIndex);
        Common.getBusinessCenter().setRoomType(myMsgEnterRoom.RoomType);

        // The seat list is built only after room ID, seat index and room type are stored. The
        // object in slot 5 is cast to Room, so anything else there throws ClassCastException.
        Room room = (Room) Common.getBusinessCenter().myServiceArray[5];
        room.createSeatList();

        // Posts to this service's own handler only after the room state and seat list are set up.
        Common.getBusinessCenter().sendMessage(mHandle, 3, 0, 0);

        return msgError;

    }

    private int ProcessMsgEnterRoomByIDAck(byte[] msg) {
        int msgError = 0;
        MsgEnterRoomByIDAck myMsgEnterRoomByIDAck = new MsgEnterRoomByIDAck(this);
        ProtcHeader header = myMsgEnterRoomByIDAck.Head;
        int len = ConstDef.byteArray2int(msg, 0);
        if (len != header.stLength) {
            return 1011;// 消息长度不匹配
        }

        myMsgEnterRoomByIDAck.set(msg, 0);

        if (myMsgEnterRoomByIDAck.stErrorCode != 0)
            Common.getBusinessCenter().sendMessage(3, 1003,
                    myMsgEnterRoomByIDAck.stErrorCode, 0);

        return msgError;
    }

    private int ProcessMsgGetRoomIDAck(byte[] msg) {
        int msgError = 0;
        MsgGetRoomIDAck myMsgGetRoomIDAck = new MsgGetRoomIDAck(this);
        ProtcHeader header = myMsgGetRoomIDAck.Head;
        int len = ConstDef.byteArray2int(msg, 0);
        if (len != header.stLength) {
            return 1011;// 消息长度不匹配
        }

        myMsgGetRoomIDAck.set(msg, 0);

        // Forwards the game ID and room ID as the two message arguments; this reply carries no
        // error code.
        Common.getBusinessCenter().sendMessage(3, 1002, myMsgGetRoomIDAck.GameID, myMsgGetRoomIDAck.RoomID);

        return msgError;
    }

    /**
     * Returns the business centre's write result, unlike the void senders below.
     */
    public int cancelSearch() {
        MsgCancelSearch myMsgCancelSearch = new MsgCancelSearch(this);
        byte[] sendbuf = myMsgCancelSearch.getMsg();
        return Common.getBusinessCenter().write(sendbuf, 0, sendbuf.length);
    }

    /**
     * Dispatches on message type. Unknown types are ignored and return 0; the only nonzero result
     * is 1011, from a length mismatch.
     */
    @Override
    public int msgProcess(byte[] msg, int type) {
        int error = 0;
        switch (type) {
            case 114:
                error = ProcessMsgCreateRoomAck(msg);
                break;
            case 116:
                error = ProcessMsgGetRoomIDAck(msg);
                break;
            case 118:
                error = ProcessMsgEnterRoomByIDAck(msg);
                break;
            case 119:
                error = ProcessMsgEnterRoom(msg);
                break;
        }
        return error;
    }

    public void CreateRoom() {
        MsgCreateRoom myMsgCreateRoom = new MsgCreateRoom(this);
        byte[] sendbuf = myMsgCreateRoom.getMsg();
        Common.getBusinessCenter().write(sendbuf, 0, sendbuf.length);
    }

    public void EnterRoomByID(int iID) {
        MsgEnterRoomByID myMsgEnterRoomByID = new MsgEnterRoomByID(this, iID);
        byte[] sendbuf = myMsgEnterRoomByID.getMsg();
        Common.getBusinessCenter().write(sendbuf, 0, sendbuf.length);
    }

    public void GetRoomIDByUserName(String username) {
        MsgGetRoomID myMsgGetRoomID = new MsgGetRoomID(this, username);
        byte[] sendbuf = myMsgGetRoomID.getMsg();
        Common.getBusinessCenter().write(sendbuf, 0, sendbuf.length);
    }
    ///////////////////////// 快速匹配//////////////////////////////
    SearchPlayerStopTimer searchrunable = new SearchPlayerStopTimer(this);
    /**
     * Static, so it is shared by every GameHall; the search timer thread returns early once it
     * reads 1.
     */
    public static int searchPlayerStopTimerFlag = 0;

    /**
     * Sends the search request and then starts a new thread on the single shared timer runnable,
     * whatever the write returned; each call starts another thread.
     */
    public int searchPlayer() {
        MsgSearchPlayer myMsgSearchPlayer = new MsgSearchPlayer(this);
        byte[] sendbuf = myMsgSearchPlayer.getMsg();
        int write = Common.getBusinessCenter().write(sendbuf, 0, sendbuf.length);
        new Thread(searchrunable).start();
        return write;
    }

}
