/*
 * Turns gamepad A and B presses into other key presses in two ways. The key-event overloads of
 * setHandle_A_B run a shell input command on each press. The View overloads install listeners that
 * post message 100 or 200 to btnHandler. btnHandler runs on a background looper thread started by
 * initSetKey and injects KEYCODE_BUTTON_A or B through Instrumentation. The View overloads never
 * call initSetKey, so it must have run, and its thread must have assigned btnHandler, before a
 * listener fires.
 */
package com.zenverex.emu.utils;

import android.app.Instrumentation;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.zenverex.input.GamepadKeyMapping;

import java.util.List;

public class HandleSetKeyUtil {

    /**
     * This field is written by the looper thread that initSetKey starts, not by the caller, so it
     * can still be null right after initSetKey returns.
     */
    static Handler btnHandler;
    private static Instrumentation instrumentation;

    public static void initSetKey() {
        // Once both fields are set, later calls do nothing, so the per-event calls below cost only
        // this check.
        if (instrumentation == null || btnHandler == null) {
            instrumentation = new Instrumentation();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // The handler below binds to the looper prepared on this thread, so messages
                    // are handled here and not on the UI thread. sendKeyDownUpSync blocks until
                    // the event is processed and may not run on the main thread.
                    Looper.prepare();
                    btnHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // Message 100 injects KEYCODE_BUTTON_A and 200 injects
                            // KEYCODE_BUTTON_B; any other message code is ignored.
                            if(msg.what == 100)
                                instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_BUTTON_A);
                            else if(msg.what == 200)
                                instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_BUTTON_B);
                        }
                    };
                    // loop() blocks here, keeping the thread alive to serve btnHandler; nothing in
                    // this class quits it.
                    Looper.loop();
                }

            }).start();
        }
    }

    /**
     * On ACTION_DOWN from a non-virtual device, A becomes Enter (keyevent 66) and B becomes Back
     * (keyevent 4) through a shell process. The method returns true once a key has been injected.
     */
    public static boolean setHandle_A_B(int keyCode, KeyEvent keyEvent) {
        initSetKey();
        boolean isVirtualJoyStickEvent = EmuKeyUtils.isVirtualJoyStickEvent(keyEvent);
        boolean result = false;
        try {
            if (!isVirtualJoyStickEvent && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // The GameSirEvent codes are tested before Android's own KeyEvent codes, but both
                // lead to the same command. For example, keyCode 0xbe and KEYCODE_BUTTON_A both
                // run "input keyevent 66".
                if (keyCode == GameSirEvent.KEYCODE_BUTTON_A) {
                    // exec only starts a separate process and nothing waits for it, so true means
                    // the command was launched, not that the key was delivered.
                    Runtime.getRuntime().exec("input keyevent 66");
                    result = true;
                } else if (keyCode == GameSirEvent.KEYCODE_BUTTON_B) {
                    Runtime.getRuntime().exec("input keyevent 4");
                    result = true;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_A){
                    Runtime.getRuntime().exec("input keyevent 66");
                    result = true;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_B){
                    Runtime.getRuntime().exec("input keyevent 4");
                    result = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The first mapping whose device name matches the event's device, ignoring case, supplies keyA
     * and keyB. With no match both stay -1, so only the KEYCODE_BUTTON_A/B fallback can fire.
     */
    public static boolean setHandle_A_B(int keyCode, KeyEvent keyEvent, List<GamepadKeyMapping> keyMappings) {
        initSetKey();
        boolean isVirtualJoyStickEvent = EmuKeyUtils.isVirtualJoyStickEvent(keyEvent);
        boolean result = false;
        try {
            if (!isVirtualJoyStickEvent && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                int keyA = -1;
                int keyB = -1;
                // A null list skips the loop. A null entry, or an event with no device, never
                // matches, and the first matching entry wins.
                for (int i = 0; keyMappings != null && i < keyMappings.size(); i++) {
                    if ((keyMappings.get(i) != null)
                            && (keyEvent.getDevice() != null)
                            && (keyEvent.getDevice().getName().equalsIgnoreCase(keyMappings.get(i).getDeviceName()))) {
                        keyA = keyMappings.get(i).getKeyA();
                        keyB = keyMappings.get(i).getKeyB();
                        break;
                    }
                }
                // Mapped keys are checked before the Android fallbacks, and keyA before keyB. With
                // keyA 0xbe and keyB 0xbd, keyCode 0xbd runs "input keyevent 4"; if keyA equals
                // keyB, that key gives Enter.
                if (keyCode == keyA) {
                    Runtime.getRuntime().exec("input keyevent 66");
                    result = true;
                } else if (keyCode == keyB) {
                    Runtime.getRuntime().exec("input keyevent 4");
                    result = true;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_A){
                    Runtime.getRuntime().exec("input keyevent 66");
                    result = true;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_B){
                    Runtime.getRuntime().exec("input keyevent 4");
                    result = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A click posts message 100 (A) unless the screen is being touched. Any key-down except
     * DPAD_CENTER posts 200 (B), but not one of the injected (virtual) keys, which would post it
     * again. The listener returns false, so the view still handles the key normally.
     */
    public static boolean setHandle_A_B(View view, boolean isScreenTouched) {
        // view must be non-null when isScreenTouched is false, because setOnClickListener runs
        // before the null check below.
        if (!isScreenTouched) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnHandler.sendEmptyMessage(100);
                }
            });
        }

        if (view != null) {
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (!EmuKeyUtils.isVirtualJoyStickEvent(event) && event.getAction() == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_DPAD_CENTER)
                        btnHandler.sendEmptyMessage(200);
                    return false;
                }
            });
        }
        return false;
    }

    /**
     * Sets the same click listener as the overload above, but its key listener posts 200 for any
     * non-virtual key-down except the device's mapped A key. With no matching mapping, keyA stays
     * -1, so every key posts 200; with a null list, every key except KEYCODE_BUTTON_A does.
     * DPAD_CENTER is not exempt here, and returning false lets the view handle the key too.
     */
    public static boolean setHandle_A_B(View view, boolean isScreenTouched, List<GamepadKeyMapping> keyMappings) {
        if (!isScreenTouched) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnHandler.sendEmptyMessage(100);
                }
            });
        }

        if (view != null) {
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (!EmuKeyUtils.isVirtualJoyStickEvent(event) && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyMappings != null) {
                            int keyA = -1;
                            int keyB = -1;
                            for (int i = 0; keyMappings != null && i < keyMappings.size(); i++) {
                                if ((keyMappings.get(i) != null)
                                        && (event.getDevice() != null)
                                        && (event.getDevice().getName().equalsIgnoreCase(keyMappings.get(i).getDeviceName()))) {
                                    keyA = keyMappings.get(i).getKeyA();
                                    keyB = keyMappings.get(i).getKeyB();
                                    break;
                                }
                            }
                            // For example, with mapped keyA 0xbe, pressing 0xbe posts nothing,
                            // while pressing 0xbd or a D-pad key posts 200.
                            if (keyCode != keyA)
                                btnHandler.sendEmptyMessage(200);
                        } else {
                            if (keyCode != KeyEvent.KEYCODE_BUTTON_A)
                                btnHandler.sendEmptyMessage(200);
                        }
                    }
                    return false;
                }
            });
        }
        return false;
    }

    static class KeyDownRunnable implements Runnable {

        int action;
        int keycode;

        public KeyDownRunnable(int action, int keycode) {
            this.action = action;
            this.keycode = keycode;
        }

        @Override
        public void run() {
        }
    }
}
