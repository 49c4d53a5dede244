/*
 * Receives key and motion events from the external device service and forwards them to the
 * FbaActivity it was built with. A key press is resolved to a player and sent to playerKeyDown or
 * playerKeyUp, and the menu key opens the exit dialog. Stick data is snapped to zero near centre,
 * scaled to about ±128 and passed to the activity's joystick objects, the same steps
 * FbaActivity.onGenericMotionEvent applies to platform motion events.
 */
package com.zenverex.emu.fba;

import android.content.Context;
import android.view.KeyEvent;

import com.zenverex.a.DeviceServiceListener;
import com.zenverex.a.DeviceServiceUtils;
import com.zenverex.emu.afba.GameConfig;
import com.yunos.tv.exdeviceservice.keyboard.CombKeyEvent;
import com.yunos.tv.exdeviceservice.keyboard.DKeyEvent;
import com.yunos.tv.exdeviceservice.motion.JMotionEvent;
import com.yunos.tv.exdeviceservice.motion.MotionData;

class AliSdkUtils extends DeviceServiceListener {
	final FbaActivity activity;

	public AliSdkUtils(FbaActivity activity, Context context) {
		super(context);

		this.activity = activity;
	}

	@Override
	public void processCombKey(CombKeyEvent event) {
	}

	@Override
	public void processDKey(DKeyEvent event) {
		// Only the first entry of the key data arrays is read, so any further keys carried by the
		// same event are ignored.
		final int keyCode = event.getKeyData().keyCodes[0];
		final boolean down = (event.getKeyData().states[0] == 0);// 0为按下

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			activity.showExitDialog();
		} else {
			// A player of -1 means the event's device is not mapped to a player; only then are the
			// select and back keys looked at.
			final int player = DeviceServiceUtils.playerOf(event);
			if (player != -1) {
				if (down) {
					activity.playerKeyDown(player, keyCode, false);
				} else {
					activity.playerKeyUp(player, keyCode, false);
				}
			} else if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
				return;
			} else if (keyCode == KeyEvent.KEYCODE_BACK
					|| keyCode == KeyEvent.KEYCODE_MENU) {
				activity.fbaView.emuSetPause(true);
				activity.showExitDialog();
				return;
			} else if (keyCode == KeyEvent.KEYCODE_BACK) {
				activity.fbaView.emuSetPause(true);
				activity.showExitDialog();
			}
		}
	}

	@Override
	public void processJMotion(JMotionEvent event) {
		MotionData pcoord = event.getMotionData();
		float leftX = pcoord.getAxisValue(6);
		float leftY = pcoord.getAxisValue(7);
		float rightX = pcoord.getAxisValue(0);
		float rightY = pcoord.getAxisValue(1);
		float rightXR = pcoord.getAxisValue(2);
		float rightYR = pcoord.getAxisValue(3);

		int player = DeviceServiceUtils.playerOf(event);
		if (player != -1) {
			// Magnitudes under 0.005 are snapped to zero so a resting stick reports no movement,
			// e.g. 0.003 becomes 0 and then scales to 0.
			if (Math.abs(leftX) < 0.005f) {
				leftX = 0.0f;
			}
			if (Math.abs(leftY) < 0.005f) {
				leftY = 0.0f;
			}
			if (Math.abs(rightX) < 0.005f) {
				rightX = 0.0f;
			}
			if (Math.abs(rightY) < 0.005f) {
				rightY = 0.0f;
			}
			if (Math.abs(rightXR) < 0.005f) {
				rightXR = 0.0f;
			}
			if (Math.abs(rightYR) < 0.005f) {
				rightYR = 0.0f;
			}
			int akey = (int) (rightXR * 128);
			int bkey = (int) (rightYR * 128);
			int lx = (int) (leftX * 128);
			int ly = (int) (leftY * 128);
			int kx = (int) (rightX * 128);
			int ky = (int) (rightY * 128);
			// For each axis, whichever of the two direction sources is pushed further wins; e.g.
			// lx 100 and kx -20 leave kx at 100.
			if (Math.abs(lx) > Math.abs(kx))
				kx = lx;
			if (Math.abs(ly) > Math.abs(ky))
				ky = ly;

			if ((GameConfig.romOrient & 4) != 0) {
				activity.leftRot.update(player, kx, ky);
			} else
				activity.left.update(player, kx, ky);

			activity.right.update(player, akey, bkey);
		}
	}
}
