/*
 * Receives input events from a TV-box device service and forwards them to GL2JNIActivity.
 * Combination keys and MENU/BACK open the exit dialog. Other keys go to onAliKeyDown/onAliKeyUp
 * with the resolved player number. Joystick motion is written straight into GL2JNIView's static
 * per-player arrays and then pushed. Events whose player cannot be resolved (-1, or null for
 * motion) are dropped.
 */
package com.veltavo.emulator;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import com.veltavo.emu.GL2JNIView;
import com.zenverex.a.DeviceServiceListener;
import com.zenverex.a.DeviceServiceUtils;
import com.yunos.tv.exdeviceservice.keyboard.CombKeyEvent;
import com.yunos.tv.exdeviceservice.keyboard.DKeyEvent;
import com.yunos.tv.exdeviceservice.motion.JMotionEvent;
import com.yunos.tv.exdeviceservice.motion.MotionData;

class AliSdkUtils extends DeviceServiceListener {

    /**
     * Receives every forwarded event; its pad.compat flags also decide whether motion axes are
     * copied.
     */
    final GL2JNIActivity activity;
    public AliSdkUtils(GL2JNIActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void processCombKey(CombKeyEvent event) {
        activity.displayTvDialog();
    }
    @Override
    public void processDKey(DKeyEvent event) {
        // -1 means the event's device is not bound to a player, so the whole event is ignored.
        final int playerNum =DeviceServiceUtils.playerOf(event);
        Log.d("playerNum","playerNum is:"+playerNum);
        if(playerNum!=-1){
            // Only the first entry of the key data arrays is used; any further codes in the same
            // event are not forwarded.
            int keyCode = event.getKeyData().keyCodes[ 0 ];
            int KeyAction = event.getKeyData().states[ 0 ];
            Log.d("Ali key Event ", "keyCode is :" + keyCode+";Key action is:"+KeyAction);
            KeyEvent keyevent = new KeyEvent(KeyAction,keyCode);
            // MENU and BACK are intercepted for either action and never reach
            // onAliKeyDown/onAliKeyUp.
            if(keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK){
                activity.displayTvDialog();
                return;
            }
            if(KeyAction == KeyEvent.ACTION_DOWN){
                activity.onAliKeyDown(keyCode, keyevent,playerNum);
            }else   if(KeyAction == KeyEvent.ACTION_UP){
                activity.onAliKeyUp(keyCode, keyevent,playerNum);
            }
        }
    }
    @Override
    public void processJMotion(JMotionEvent event) {
        Log.d("Ali key Event ", "processJMotion");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return;
        }

        Integer playerNum =0;
        Log.d("Ali key Event onGenericMotionEvent","playerNum is:"+playerNum);
        playerNum =  DeviceServiceUtils.playerOf(event);
        if(playerNum == null || playerNum == -1){
            return;
        }
        // Players in compatibility mode skip the axis copy, but pushInput still runs below.
        if (!(activity.pad.compat[playerNum])) {
            Log.d("Ali key Event onGenericMotionEvent","onGenericMotionEvent1");
            MotionData motionData =  event.getMotionData();

            float LS_X = motionData.getAxisValue(4);
            float LS_Y = motionData.getAxisValue(5);
            float RS_X = motionData.getAxisValue(0);
            float RS_Y = motionData.getAxisValue(1);
            float LT = motionData.getAxisValue(2);
            float RT = motionData.getAxisValue(3);

            // Values are scaled and truncated toward zero: a stick at 0.5 gives 63 and at -1.0
            // gives -126; a trigger at 0.5 gives 127 (0.5*255 = 127.5).
            GL2JNIView.jx[playerNum] = (int)(RS_X * 126);
            GL2JNIView.jy[playerNum] = (int)(RS_Y * 126);
            GL2JNIView.lt[playerNum] = (int)(LT * 255);
            GL2JNIView.rt[playerNum] = (int)(RT * 255);

        }

        GL2JNIView.pushInput();
    }

}
