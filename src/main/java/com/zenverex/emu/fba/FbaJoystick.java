/*
 * Turns the Joystick base class's press and release calls into setting and clearing bits in the
 * player's AppConfig.mInputData mask, which onFrameUpdate later sends to the emulator.
 */
package com.zenverex.emu.fba;

import com.zenverex.emu.afba.AppConfig;
import com.zenverex.input.Joystick;

class FbaJoystick extends Joystick {
	final FbaActivity activity;

	public FbaJoystick(FbaActivity activity, int keyUp, int keyDown,
			int keyLeft, int keyRight) {

		super(keyUp, keyDown, keyLeft, keyRight);

		this.activity = activity;
	}

	@Override
	public void press(int player, int keys) {
		AppConfig.mInputData[player] |= keys;
	}

	@Override
	public void release(int player, int keys) {
		AppConfig.mInputData[player] &= ~keys;
	}
}
