package com.zenverex.emu.afba;

import android.view.KeyEvent;

/**
 * The key map a launcher hands over in the "keymap" extra: index 0 UP, 1 DOWN, 2 LEFT, 3 RIGHT,
 * 4 L1, 5 R1, 6 X, 7 B, 8 Y, 9 A, 10 SELECT, 11 START, 14 show the on-screen pad (1). Cross,
 * Circle, Square and Triangle stand at the A, B, X and Y places. Without a map the pad's standard
 * keys are used.
 */
public class KeyValueInfo {
	public int UP = KeyEvent.KEYCODE_DPAD_UP;
	public int DOWN = KeyEvent.KEYCODE_DPAD_DOWN;
	public int LEFT = KeyEvent.KEYCODE_DPAD_LEFT;
	public int RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT;
	public int L1 = KeyEvent.KEYCODE_BUTTON_L1;
	public int R1 = KeyEvent.KEYCODE_BUTTON_R1;
	public int Square = KeyEvent.KEYCODE_BUTTON_X;
	public int Circle = KeyEvent.KEYCODE_BUTTON_B;
	public int Triangle = KeyEvent.KEYCODE_BUTTON_Y;
	public int Cross = KeyEvent.KEYCODE_BUTTON_A;
	public int Select = KeyEvent.KEYCODE_BUTTON_SELECT;
	public int Start = KeyEvent.KEYCODE_BUTTON_START;
	public boolean ShowVPad = false;

	public KeyValueInfo(int[] kv) {
		if (kv != null) {
			UP = kv[0];
			DOWN = kv[1];
			LEFT = kv[2];
			RIGHT = kv[3];
			L1 = kv[4];
			R1 = kv[5];
			Square = kv[6];
			Circle = kv[7];
			Triangle = kv[8];
			Cross = kv[9];
			Select = kv[10];
			Start = kv[11];
			ShowVPad = kv.length > 14 && kv[14] == 1;
		}
	}
}
