package com.zenverex.emu.afba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zenverex.emu.input.SoftwareInputView;
import com.zenverex.emu.utils.EmuKeyUtils;
import com.zenverex.emu.utils.GameSirEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class ArcadeRulesTest {

	static final int[] KEYMAP = { KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_D,
			KeyEvent.KEYCODE_Q, KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_J, KeyEvent.KEYCODE_K, KeyEvent.KEYCODE_U,
			KeyEvent.KEYCODE_I, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, 0, 0, 0, 0, 0 };

	static Activity launched() {
		Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("keymap", KEYMAP);
		Activity act = Robolectric.buildActivity(Activity.class, intent).create().get();
		AppConfig.initialise(act);
		return act;
	}

	static KeyEvent key(int device) {
		return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, device, 0);
	}

	@Test
	public void keyMapsComeFromTheLauncherAndAreSavedPerPlayer() {
		Activity act = launched();
		// arcade slots: SELECT, START, LEFT, UP, RIGHT, DOWN, buttons 1..6 (A, B, X, Y, L1, R1)
		int[] expected = { KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_W,
				KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_I, KeyEvent.KEYCODE_K,
				KeyEvent.KEYCODE_J, KeyEvent.KEYCODE_U, KeyEvent.KEYCODE_Q, KeyEvent.KEYCODE_E };
		for (int p = 0; p < 4; p++) {
			for (int i = 0; i < expected.length; i++) {
				assertEquals(expected[i], AppConfig.keyMap[p][i]);
			}
		}
		assertEquals(6, AppConfig.getMappedKey(KeyEvent.KEYCODE_I, 2, false));
		// a virtual device uses the standard map
		assertEquals(7, AppConfig.getMappedKey(GameSirEvent.KEYCODE_BUTTON_A, 2, true));

		AppConfig.keyMap[1][7] = KeyEvent.KEYCODE_BUTTON_R2;
		AppConfig.savePhysicKeyMapConfig(act);
		AppConfig.keyMap = new int[4][15];
		AppConfig.loadKeyMapConfig(act);
		assertEquals(KeyEvent.KEYCODE_BUTTON_R2, AppConfig.keyMap[1][7]);
		assertEquals(KeyEvent.KEYCODE_K, AppConfig.keyMap[0][7]);
		assertEquals(KeyEvent.KEYCODE_K, EmuKeyUtils.loadKeytoFBA(act, true)[1][7]);

		// the second emulator: code and mask pairs, A = button 1, B = button 2, up, start
		int[][] dc = EmuKeyUtils.loadKeytoDC(act, false);
		assertEquals(KeyEvent.KEYCODE_I, dc[0][0]);
		assertEquals(0x0004, dc[0][1]);
		assertEquals(KeyEvent.KEYCODE_BUTTON_R2, dc[1][2]);
		assertEquals(KeyEvent.KEYCODE_W, dc[3][8]);
		assertEquals(KeyEvent.KEYCODE_2, dc[3][16]);
	}

	@Test
	public void devicesPlayTheirSavedPlayerElseAFreeOne() {
		Activity act = launched();
		AppConfig.devicesID = null;
		assertEquals(-1, EmuKeyUtils.deviceMarktoPlayer(key(7)));
		EmuKeyUtils.saveInputDevice(act, key(7), 2);
		assertEquals(2, EmuKeyUtils.deviceMarktoPlayer(key(7)));
		// while an arcade game runs, an unknown pad takes the first free player
		AppConfig.devicesID = new int[] { -1, -1, -1, -1 };
		assertEquals(0, EmuKeyUtils.deviceMarktoPlayer(key(8)));
		assertEquals(1, EmuKeyUtils.deviceMarktoPlayer(key(9)));
		assertEquals(0, EmuKeyUtils.deviceMarktoPlayer(key(8)));
		assertEquals(2, EmuKeyUtils.deviceMarktoPlayer(key(7)));
		AppConfig.devicesID = null;
		assertTrue(EmuKeyUtils.isVirtualJoyStickEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(EmuKeyUtils.isVirtualJoyStickEvent(key(7)));
	}

	@Test
	public void turboFavouritesAndTheGamesOwnSettings() throws Exception {
		Activity act = launched();
		File ini = new File(AppConfig.CONFIG_PATH + "sf2.ini");
		FileWriter w = new FileWriter(ini);
		w.write("akey=384\nakeyTurbo=true\nscreenMode=2\n");
		w.close();
		GameConfig.romOrient = 4;
		GameConfig.loadGameConfig(act, ini.getPath(), 1);
		assertEquals(384, GameConfig.akey);
		assertEquals(AppConfig.bKeyValue, GameConfig.bkey);
		assertEquals(2, GameConfig.screenMode);
		assertEquals(4, GameConfig.romOrient);

		// the physical A sends the game's A (the rotated table too); held with turbo it runs as
		// turbo while down; one without never does
		assertEquals(384, AppConfig.keyMapValueRot[6]);
		GameConfig.setTurboKeyOn(384, true);
		assertTrue(GameConfig.isTurboKeyEnableAndClicked(64));
		GameConfig.setTurboKeyOn(384, false);
		assertFalse(GameConfig.isTurboKeyEnableAndClicked(64));
		GameConfig.setTurboKeyOn(AppConfig.bKeyValue, true);
		assertFalse(GameConfig.isTurboKeyEnableAndClicked(128));
		// a touch on the pad switches it
		GameConfig.setTurboKeyClickIfEnabled(64);
		assertTrue(GameConfig.isTurboKeyEnableAndClicked(64));
		GameConfig.setTurboKeyClickIfEnabled(64);
		assertFalse(GameConfig.isTurboKeyEnableAndClicked(64));

		// reset goes back to the global settings, in the game's file too
		GameConfig.reset(act, ini.getPath());
		GameConfig.loadGameConfig(act, ini.getPath(), 1);
		assertEquals(AppConfig.aKeyValue, GameConfig.akey);
		assertFalse(GameConfig.akeyTurbo);
		GameConfig.romOrient = 0;

		GameConfig.setRomFavor(act, "sf2.zip", true);
		assertTrue(GameConfig.getRomFavor(act, "sf2.zip"));
		assertFalse(GameConfig.getRomFavor(act, "kof97.zip"));
		GameConfig.setRomFavor(act, "sf2.zip", false);
		assertFalse(GameConfig.getRomFavor(act, "sf2.zip"));
	}

	static void touch(SoftwareInputView pad, int action, int x, int y) {
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void padTouchesGiveTheKeyBits() {
		Activity act = Robolectric.setupActivity(Activity.class);
		FrameLayout parent = new FrameLayout(act);
		SoftwareInputView pad = new SoftwareInputView(act, null);
		parent.addView(pad);
		act.setContentView(parent);
		AppConfig.enablePad = true;
		AppConfig.bOldPadStyle = true;
		AppConfig.mInputData = new int[4];
		AppConfig.curPlayer = 0;
		GameConfig.romOrient = 0;
		GameConfig.akey = 0x180;
		pad.Initialise(act.getWindowManager().getDefaultDisplay(), act.getPackageName(), parent, 6);
		pad.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
		int w = parent.getWidth(), h = parent.getHeight();

		// the stick: base of 150 at the bottom left; its top cell is up, dragged right is right
		touch(pad, MotionEvent.ACTION_DOWN, 95, h - 145);
		assertEquals(0x01, AppConfig.mInputData[0]);
		touch(pad, MotionEvent.ACTION_MOVE, w - 10, h - 95);
		assertEquals(0x08, AppConfig.mInputData[0]);
		touch(pad, MotionEvent.ACTION_UP, w - 10, h - 95);
		assertEquals(0, AppConfig.mInputData[0]);
		// a game turned on its side turns the stick a quarter
		GameConfig.romOrient = 4;
		touch(pad, MotionEvent.ACTION_DOWN, 95, h - 145);
		assertEquals(0x08, AppConfig.mInputData[0]);
		touch(pad, MotionEvent.ACTION_UP, 95, h - 145);
		GameConfig.romOrient = 0;

		// fire button A (bottom right, two places from the edge) sends GameConfig.akey; start
		// (top left) sends 0x20
		touch(pad, MotionEvent.ACTION_DOWN, w - 168 + 32, h - 84 + 32);
		assertEquals(0x180, AppConfig.mInputData[0]);
		touch(pad, MotionEvent.ACTION_UP, w - 168 + 32, h - 84 + 32);
		touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(0x20, AppConfig.mInputData[0]);
		touch(pad, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(0, AppConfig.mInputData[0]);
		GameConfig.akey = 0x40;
		AppConfig.enablePad = false;
	}
}
