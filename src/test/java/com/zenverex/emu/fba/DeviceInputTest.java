package com.zenverex.emu.fba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.yunos.tv.exdeviceservice.DeviceManager;
import com.yunos.tv.exdeviceservice.keyboard.DKeyEvent;
import com.yunos.tv.exdeviceservice.motion.JMotionEvent;
import com.zenverex.emu.afba.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/**
 * The TV box's device service: its key and stick events reach the core.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInputTest {

	@Test
	public void tvBoxKeysAndSticksReachTheCore() throws Exception {
		ActivityController<FbaActivity> controller = NetPlayTest.game(new File(RuntimeEnvironment.getApplication().getCacheDir(), "box"));
		FbaActivity act = controller.get();
		// player 2's A (slot 9) is the pad's A
		Arrays.fill(AppConfig.keyMap[1], 0);
		AppConfig.keyMap[1][9] = KeyEvent.KEYCODE_BUTTON_A;
		DeviceManager box = DeviceManager.getInstance(act);

		// the second pad (device 1): A down and up, then its hat left
		box.deliver(new DKeyEvent(1, KeyEvent.KEYCODE_BUTTON_A, 0));
		act.onFrameUpdate(0);
		assertEquals(AppConfig.keyMapValue[9], NetPlayTest.keysOf(1));
		box.deliver(new DKeyEvent(1, KeyEvent.KEYCODE_BUTTON_A, 1));
		act.onFrameUpdate(0);
		assertEquals(0, NetPlayTest.keysOf(1));
		box.deliver(new JMotionEvent(1, new float[] { 0, 0, 0, 0, 0, 0, -1f }));
		act.onFrameUpdate(0);
		assertEquals(0x04, NetPlayTest.keysOf(1));
		box.deliver(new JMotionEvent(1, new float[7]));

		// its menu key asks to exit
		box.deliver(new DKeyEvent(1, KeyEvent.KEYCODE_MENU, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof FbaActivity.Mdi && ShadowDialog.getLatestDialog().getOwnerActivity() == act
				&& ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		controller.pause().stop().destroy();
	}
}
