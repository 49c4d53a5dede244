package com.zenverex.a;

import android.content.Context;

import com.yunos.tv.exdeviceservice.keyboard.CombKeyEvent;
import com.yunos.tv.exdeviceservice.keyboard.DKeyEvent;
import com.yunos.tv.exdeviceservice.motion.JMotionEvent;
import com.zenverex.emu.utils.EmuKeyUtils;

/**
 * Helpers for the TV-box device service: whether this is such a box, and the player of a
 * device's event (its device number, -1 past the fourth).
 */
public class DeviceServiceUtils {

	/**
	 * The device service runs only on its TV boxes, which this is not.
	 */
	public static boolean isTvBox() {
		return false;
	}

	public static int playerOf(DKeyEvent event) {
		return player(event.getDevice());
	}

	public static int playerOf(CombKeyEvent event) {
		return player(event.getDevice());
	}

	public static int playerOf(JMotionEvent event) {
		return player(event.getDevice());
	}

	static int player(int device) {
		return device >= 0 && device < 4 ? device : -1;
	}

	public static int[][] loadKeytoDC(Context context, boolean reset) {
		return EmuKeyUtils.loadKeytoDC(context, reset);
	}
}
