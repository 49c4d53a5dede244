/*
 * Player record with a fixed 17-byte name, a 4-byte account ID and a 2-byte level, which add up to
 * the 23 bytes of CLIENT_CHARBASE_LEN; get writes it into a byte buffer, and set reads it back or
 * copies another record.
 */
package com.CG.WlanGame.Net;

import com.CG.WlanGame.Const.ConstDef;

public class ProtcPlayerInfo{
    public static final int CLIENT_CHARBASE_LEN = 23;
    public byte[] szCharacterName = new byte[17]; /* 角色名称 */
    public int dwAccountID = 0;
    public short ustLevel = 0;

    public ProtcPlayerInfo(){
        clear();
    }

    /**
     * Zero-fills the name so unused trailing bytes are zero.
     */
    public void clear(){
    	for (int i = 0; i < szCharacterName.length; i++)
    		szCharacterName[i] = 0;
        ustLevel = 0;
        dwAccountID = 0;
    }

    /**
     * Needs 23 bytes from off in buf; the ID goes at off+17 and the level at off+21.
     */
    public void get(byte[] buf, int off) {
		System.arraycopy(szCharacterName, 0, buf, off, szCharacterName.length);
		off += szCharacterName.length;
		ConstDef.int2byteArray(dwAccountID, buf, off);
		ConstDef.short2byteArray(ustLevel, buf, off + 4);
    }

    /**
     * Copies the name bytes rather than sharing the array of info.
     */
    public void set(ProtcPlayerInfo info){
    	System.arraycopy(info.szCharacterName, 0, szCharacterName, 0, szCharacterName.length);
        ustLevel = info.ustLevel;
        dwAccountID = info.dwAccountID;
    }

    public void set(byte[] buf, int off) {
		System.arraycopy(buf, off, szCharacterName, 0, szCharacterName.length);
		off += szCharacterName.length;
		dwAccountID = ConstDef.byteArray2int(buf, off);
		off += 4;
		ustLevel = ConstDef.byteArray2short(buf, off);
		off += 2;
	}
}
