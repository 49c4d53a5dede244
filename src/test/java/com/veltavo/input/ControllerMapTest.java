package com.veltavo.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControllerMapTest {

	@Test
	public void savedKeysBecomeKeyAndBitPairs() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putInt("b_button_A", KeyEvent.KEYCODE_BUTTON_C).commit();
		// A key saved for the port wins over the standard gamepad's.
		assertArrayEquals(new int[] { KeyEvent.KEYCODE_BUTTON_A, 0x4, KeyEvent.KEYCODE_BUTTON_C, 0x2,
				KeyEvent.KEYCODE_BUTTON_X, 0x400, KeyEvent.KEYCODE_BUTTON_Y, 0x200,
				KeyEvent.KEYCODE_DPAD_UP, 0x10, KeyEvent.KEYCODE_DPAD_DOWN, 0x20,
				KeyEvent.KEYCODE_DPAD_LEFT, 0x40, KeyEvent.KEYCODE_DPAD_RIGHT, 0x80,
				KeyEvent.KEYCODE_BUTTON_START, 0x8, KeyEvent.KEYCODE_BUTTON_SELECT, 0,
				KeyEvent.KEYCODE_BUTTON_L1, 4 * 1024, KeyEvent.KEYCODE_BUTTON_R1, 8 * 1024 },
				new Gamepad().setModifiedKeys("_A", 0, prefs));
		// The Xperia Play's cross and circle are the d-pad centre and back.
		int[] xplay = new Gamepad().getXPlayController();
		assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, xplay[0]);
		assertEquals(KeyEvent.KEYCODE_BACK, xplay[2]);
	}
}
