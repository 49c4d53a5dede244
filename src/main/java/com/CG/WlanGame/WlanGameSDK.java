/*
 * Process-wide entry point for a game: one shared instance whose methods pass each call to the
 * business center held by Common, after the constructor hands Common the context. GameInit must
 * come first to register the app and callback. UnloadWlanGameSDK tears the center down and forgets
 * the instance, so the next getInstance starts fresh.
 */
package com.CG.WlanGame;

import android.annotation.SuppressLint;
import android.content.Context;

import com.CG.WlanGame.common.Common;

@SuppressLint({"HandlerLeak"})
public class WlanGameSDK {
    private static WlanGameSDK mInterface = null;
    String avatar;

    public WlanGameSDK(Context context) {
        Common.setContext(context);
    }

    // Lazily creates the single instance. The context from the first call is the one given to
    // Common, and contexts passed later are ignored until UnloadWlanGameSDK resets the field.
    public static WlanGameSDK getInstance(Context context) {
        if (mInterface == null) {
            mInterface = new WlanGameSDK(context);
        }
        return mInterface;
    }

    public boolean GameInit(String appid, String secret, int landScape, String gameVersion, WlanGameCallBack callBack) {
        Common.getBusinessCenter().setGameVersion(gameVersion);
        return Common.getBusinessCenter().GameInit(appid, secret, landScape, callBack);
    }

    public int ReadGameData(byte[] dst, int size) {
        return Common.getBusinessCenter().ReadGameData(dst, size);
    }

    public int ReadGameData(byte[] dst, int dstStartIndex, int size) {
        return Common.getBusinessCenter().ReadGameData(dst, dstStartIndex, size);
    }

    public void ScenseLoadOK() {
        Common.getBusinessCenter().ScenseLoadOK();
    }

    public void UnloadWlanGameSDK() {
        Common.clearBusinessCenter();
        mInterface = null;
    }

    public void enterHall() {
        Common.getBusinessCenter().enterHall();
    }

    public void exitGame() {
        Common.getBusinessCenter().exitGame();
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void quickStart() {
        Common.getBusinessCenter().quickStart();
    }

    public void sendGameData(byte[] dst, int dstStartIndex) {
        Common.getBusinessCenter().sendData(dst, dstStartIndex);
    }

    // Same send as sendGameData, but with the extra flag set to true and the center's boolean
    // result passed back to the caller.
    public boolean sendGameData2(byte[] dst, int dstStartIndex) {
        return Common.getBusinessCenter().sendData(dst, dstStartIndex, true);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
