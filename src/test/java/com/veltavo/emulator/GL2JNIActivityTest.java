package com.veltavo.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.veltavo.emu.JNIdc;
import com.veltavo.input.Gamepad;
import com.yunos.tv.exdeviceservice.motion.JMotionEvent;
import com.zenverex.emu.ui.EmuMenuDlg;
import com.zenverex.emu.utils.EmuKeyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GL2JNIActivityTest {

	static final int PAD = 7;
	static final InputDevice DEVICE = new InputDevice.Builder().setId(PAD).setName("gamepad")
			.setDescriptor("pad-dc").setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK).build();

	static KeyEvent key(int action, int code) {
		KeyEvent event = new KeyEvent(0, 0, action, code, 0, 0, PAD, 0, 0, InputDevice.SOURCE_GAMEPAD);
		shadowOf(event).setDevice(DEVICE);
		return event;
	}

	static MotionEvent stick(float x, float rz, float lt) {
		MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
		coords.setAxisValue(MotionEvent.AXIS_X, x);
		coords.setAxisValue(MotionEvent.AXIS_RZ, rz);
		coords.setAxisValue(MotionEvent.AXIS_LTRIGGER, lt);
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, props,
				new MotionEvent.PointerCoords[] { coords }, 0, 0, 1f, 1f, PAD, 0, InputDevice.SOURCE_JOYSTICK, 0);
		shadowOf(event).setDevice(DEVICE);
		return event;
	}

	static void press(GL2JNIActivity act, int code, boolean down) {
		if (down)
			act.onKeyDown(code, key(KeyEvent.ACTION_DOWN, code));
		else
			act.onKeyUp(code, key(KeyEvent.ACTION_UP, code));
	}

	@Test
	public void runsCdiFromMainActivityAndTakesInput() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File cdi = new File(context.getCacheDir(), "3610001.cdi");
		FileOutputStream out = new FileOutputStream(cdi);
		out.write(new byte[256]);
		out.close();
		int[] map = new int[17];
		map[0] = KeyEvent.KEYCODE_DPAD_UP;
		Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(cdi.getPath())).putExtra("keymap", map);

		MainActivity main = Robolectric.buildActivity(com.zenverex.emu.dc.Main.class, launch).setup().get();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertTrue(main.isFinishing());
		assertEquals(GL2JNIActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("com.reciast.LAUNCH_ROM", started.getAction());
		assertEquals(17, started.getIntArrayExtra("keymap").length);

		GL2JNIActivity act = Robolectric.buildActivity(GL2JNIActivity.class, started).setup().get();
		assertEquals(cdi.getPath(), JNIdc.disc);
		assertTrue(JNIdc.running);

		// The pad plays player 1 (the activity saves an unknown first pad so too).
		EmuKeyUtils.saveInputDevice(act, key(KeyEvent.ACTION_DOWN, 0), 0);

		// A pressed key clears its bit, a release sets it (up is 0x10 in every map).
		press(act, KeyEvent.KEYCODE_DPAD_UP, true);
		assertEquals(0xFFFF & ~Gamepad.DPAD_UP, JNIdc.kcode[0]);
		press(act, KeyEvent.KEYCODE_DPAD_UP, false);
		assertEquals(0xFFFF, JNIdc.kcode[0]);

		// Left stick and trigger; the right stick pushed right presses A, back at rest releases it.
		act.onGenericMotionEvent(stick(0.5f, 0.8f, 1f));
		assertEquals(63, JNIdc.jx[0]);
		assertEquals(255, JNIdc.lt[0]);
		assertEquals(0xFFFF & ~Gamepad.BTN_A, JNIdc.kcode[0]);
		act.onGenericMotionEvent(stick(0f, 0f, 0f));
		assertEquals(0xFFFF, JNIdc.kcode[0]);

		// Select+Start opens the exit dialog, and so does Back; its Yes ends the game.
		press(act, Gamepad.map[0][18], true);
		press(act, Gamepad.map[0][16], true);
		press(act, Gamepad.map[0][16], false);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		dialog.dismiss();
		press(act, Gamepad.map[0][18], false);
		press(act, KeyEvent.KEYCODE_BACK, true);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		// The menu key opens EmuMenuDlg; its results switch widescreen, resume, quit.
		press(act, KeyEvent.KEYCODE_MENU, true);
		Intent menu = shadowOf(act).getNextStartedActivityForResult().intent;
		assertEquals(EmuMenuDlg.class.getName(), menu.getComponent().getClassName());
		assertFalse(JNIdc.running);
		shadowOf(act).receiveResult(menu, -1, new Intent().putExtra("EmuCmd", 5));
		assertEquals(1, JNIdc.widescreen);
		shadowOf(act).receiveResult(menu, -1, new Intent().putExtra("EmuCmd", 2));
		assertTrue(JNIdc.running);

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(act.isFinishing());
		assertFalse(JNIdc.running);
	}

	@Test
	public void floatingVmuAndFpsPopupsShowOverTheGame() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("vmu_floating", true).putBoolean("show_fps", true).commit();
		Intent launch = new Intent("com.reciast.LAUNCH_ROM", Uri.parse("/none.cdi"));
		GL2JNIActivity act = Robolectric.buildActivity(GL2JNIActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(act.vmuPop.isShowing());
		assertSame(act.vmuPop.getContentView(), JNIdc.vmu.getParent());
		assertTrue(act.fpsPop.isShowing());
		act.toggleVmu();
		assertFalse(act.vmuPop.isShowing());
		assertSame(act.popUp.getContentView(), JNIdc.vmu.getParent());
	}

	@Test
	public void tvBoxStickAndTriggersReachTheCore() {
		Intent launch = new Intent("com.reciast.LAUNCH_ROM", Uri.parse("/none.cdi"));
		GL2JNIActivity act = Robolectric.buildActivity(GL2JNIActivity.class, launch).setup().get();
		// the box's axes: 0, 1 the stick, 2 and 3 the triggers, 4 and 5 the other stick
		new AliSdkUtils(act, act).processJMotion(new JMotionEvent(0, new float[] { 0.5f, 0, 1f, 0, -0.8f, 0 }));
		assertEquals(63, JNIdc.jx[0]);
		assertEquals(255, JNIdc.lt[0]);
		assertEquals(0, JNIdc.rt[0]);
	}
}
