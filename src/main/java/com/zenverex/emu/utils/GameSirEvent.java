/*
 * Holds static key codes plus small button and stick codes for reading a gamepad, and has no
 * methods.
 */
package com.zenverex.emu.utils;

public class GameSirEvent {
    /**
     * The D-pad values equal Android's KeyEvent D-pad codes. The button values from 0xbc up differ
     * from KeyEvent.KEYCODE_BUTTON_A and B, which is why HandleSetKeyUtil tests both sets.
     */
    public static int KEYCODE_DPAD_UP = 0x13;
    public static int KEYCODE_DPAD_DOWN = 0x14;
    public static int KEYCODE_DPAD_LEFT= 0x15;
    public static int KEYCODE_DPAD_RIGHT= 0x16;

    public static int KEYCODE_BUTTON_X = 0xbf;
    public static int KEYCODE_BUTTON_A = 0xbe;
    public static int KEYCODE_BUTTON_Y = 0xbc;
    public static int KEYCODE_BUTTON_B = 0xbd;

    public static int KEYCODE_BUTTON_L1 = 0xc0;
    public static int KEYCODE_BUTTON_R1 = 0xc1;

    public static int KEYCODE_BUTTON_SELECT = 0xc4;
    public static int KEYCODE_BUTTON_START = 0xc5;

    public static int KEYCODE_BUTTON_R2 = 0xc3;
    public static int KEYCODE_BUTTON_L2 = 0xc2;

    /**
     * The ten button codes form a dense range from 0 to 9, one value per button.
     */
    public static final byte BTN_Y = 0;
    public static final byte BTN_A = 1;
    public static final byte BTN_B = 2;
    public static final byte BTN_X = 3;
    public static final byte BTN_L1 = 4;
    public static final byte BTN_R1= 5;
    public static final byte BTN_L2 = 6;
    public static final byte BTN_R2= 7;
    public static final byte BTN_SELECT = 8;
    public static final byte BTN_START = 9;

    public static final byte STICK_LEFT_VALUE = 40;
    public static final byte STICK_RIGHT_VALUE = 50;
    public static final byte STICK_UP_VALUE = 20;
    public static final byte STICK_DOWN_VALUE = 70;

}
