/*
 * Robolectric tests that drive the emulator's settings screens, in-game menu, cheat list, key
 * mapping, options and help pages, and check what each one writes to shared preferences, per-game
 * ini files, static GameConfig and AppConfig fields and the running core. The play helper builds a
 * ROM, opens it through Main the way an external VIEW intent would, follows Main to the
 * FbaActivity it starts, and waits until frames are being produced. menu, open and select then act
 * on that running game, and idle drains the main looper so posted work finishes before assertions.
 * The tests share static config state and one preferences file, so some tests put changed statics
 * back before they return.
 */
package com.zenverex.emu.fba;

import static com.zenverex.emu.fba.FbaActivityTest.frameCount;
import static com.zenverex.emu.fba.FbaActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.afba.GameCheat;
import com.zenverex.emu.afba.GameConfig;
import com.zenverex.emu.afba.GameMenuAct;
import com.zenverex.emu.afba.GameSettingCombiKey;
import com.zenverex.emu.afba.GameSettingScreen;
import com.zenverex.emu.afba.HelpAct;
import com.zenverex.emu.afba.KeyMapAct;
import com.zenverex.emu.afba.Main;
import com.zenverex.emu.afba.OptionAct;
import com.zenverex.emu.afba.R;
import com.zenverex.emu.ui.EmuMenuDlg3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

	/**
	 * Name of the preferences file that the settings screens write to and that prefs() reads back,
	 * so assertions see exactly what Save all or the options screen stored.
	 */
	static final String PREFS = "com.zenverex.tvbox_preferences";

	/**
	 * Opens the preferences file through the application context with mode 0 (private), the same
	 * file every test inspects.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0);
	}

	/**
	 * Runs every task queued on the main looper, so dialog results, posted callbacks and listener
	 * work are finished before the next assertion.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A ROM the test makes, handed to Main as the store does, played in CPU mode with frames
	 * going.
	 */
	static FbaActivity play(String name) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Turning renderMode off puts the game in CPU mode before it starts, so frames go through
		// the SurfaceHolder canvas rather than GL.
		prefs().edit().putBoolean("renderMode", false).commit();
		File rom = FbaActivityTest.makeRom(new File(app.getCacheDir(), "roms"), name);
		// The ROM path travels as the intent's data, as a file manager would send it; Main is
		// expected to start FbaActivity, which is picked up as the next started activity.
		Intent view = new Intent(Intent.ACTION_VIEW).setClass(app, Main.class).setData(Uri.parse(rom.getPath()));
		Main main = Robolectric.buildActivity(Main.class, view).setup().get();
		FbaActivity act = Robolectric.buildActivity(FbaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		final FbaView game = (FbaView) act.findViewById(R.id.gameView);
		// The fake surface holder only records callbacks, so once the ROM has loaded each
		// registered callback gets surfaceCreated by hand to let drawing begin.
		waitFor(() -> game.emuRomLoaded());
		for (SurfaceHolder.Callback cb : shadowOf(game).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(game.getHolder());
		}
		// Waiting for more than five new frames past this snapshot ensures the emulation loop is
		// actually running before any test acts on it.
		final int start = frameCount();
		waitFor(() -> frameCount() > start + 5);
		return act;
	}

	/** A button of the in-game menu, as the player presses it. */
	static void menu(int button) {
		// Each call builds a fresh GameMenuAct, clicks one button and requires the menu to finish
		// itself; idle then runs whatever the click posted to the game.
		GameMenuAct menu = Robolectric.buildActivity(GameMenuAct.class).setup().get();
		menu.findViewById(button).performClick();
		assertTrue(menu.isFinishing());
		idle();
	}

	static <T extends Activity> T open(FbaActivity act, int item, Class<T> screen) {
		// The options item must start exactly the requested screen class; that same intent then
		// builds the screen, so any extras the game added reach it.
		act.onOptionsItemSelected(new RoboMenuItem(item));
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void select(Spinner spinner, int position) {
		// The item-selected listener is called directly, with position as both position and id, so
		// the screen reacts at once instead of waiting for a layout pass; idle then flushes its
		// posted work.
		spinner.setSelection(position);
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
		idle();
	}

	static String read(String path) throws Exception {
		// Decodes with the platform charset, which is enough for the ASCII key=value ini files
		// checked here.
		return new String(Files.readAllBytes(new File(path).toPath()));
	}

	static KeyEvent key(int action, int code, int device) {
		// Builds a gamepad event with zero times, repeat, meta state, scan code and flags; only
		// action, key code and device id vary, and the device id tells one pad from another (tests
		// use 3 and 5).
		return new KeyEvent(0, 0, action, code, 0, 0, device, 0, 0, InputDevice.SOURCE_GAMEPAD);
	}

	@Test
	public void menuCommandsSaveLoadShootRestartAndClose() throws Exception {
		final FbaActivity act = play("sf2.zip");
		final FbaView game = (FbaView) act.findViewById(R.id.gameView);

		// save into slot 3: the state and its picture, where the ROM detail lists them
		menu(R.id.menuSaveState);
		// Item 2 is the third slot, which writes STATE_PATH + "sf2.2"; the PNG preview becoming
		// non-empty is the sign that the save has finished.
		AlertDialog slots = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(slots).clickOnItem(2);
		final File state = new File(AppConfig.STATE_PATH + "sf2.2");
		waitFor(() -> new File(state.getPath() + ".png").length() > 0);
		DataInputStream in = new DataInputStream(new FileInputStream(state));
		// DataInputStream reads big-endian, so reverseBytes yields the little-endian int at the
		// file's start, which the test treats as the frame count at save time.
		final int saved = Integer.reverseBytes(in.readInt());
		in.close();

		// the load list names the slots; loading slot 3 brings its frame count back
		final int before = frameCount();
		// Letting 20 more frames pass ensures the later load must visibly rewind: the count has to
		// drop below the value taken before the click, yet stay at or above the saved one.
		waitFor(() -> frameCount() > before + 20);
		menu(R.id.menuLoadState);
		slots = ShadowAlertDialog.getLatestAlertDialog();
		// The adapter items are maps keyed "StateName": an empty slot shows state_null_name, and
		// slot index 2 is numbered from 1, giving state_name plus "3".
		assertEquals(act.getString(R.string.state_null_name), ((Map) slots.getListView().getAdapter().getItem(0)).get("StateName"));
		assertEquals(act.getString(R.string.state_name) + "3", ((Map) slots.getListView().getAdapter().getItem(2)).get("StateName"));
		final int later = frameCount();
		shadowOf(slots).clickOnItem(2);
		waitFor(() -> frameCount() < later && frameCount() >= saved);

		// a screenshot of the running game
		menu(R.id.menuGameShot);
		// The first screenshot of this ROM is named sf2_0.png.
		waitFor(() -> new File(AppConfig.SNAP_PATH + "sf2_0.png").length() > 0);

		// restart: the ROM loads again from frame 0
		final int running = frameCount();
		menu(R.id.menuRestartGame);
		// Restart is detected by the frame count dropping below its value before the click while
		// still advancing past 0.
		waitFor(() -> frameCount() < running && frameCount() > 0);

		// the system menu: "start game" (EmuCmd 2) goes on with the game, zoom full widens it, a
		// state path saves there
		act.onMenuOpened(0, null);
		Intent dlg = shadowOf(act).getNextStartedActivity();
		EmuMenuDlg3 menu3 = Robolectric.buildActivity(EmuMenuDlg3.class, dlg).setup().get();
		GridView grid = (GridView) menu3.findViewById(com.zenverex.emu.emuutils.R.id.gridview);
		// The game is paused first so that grid item 0 can be seen to resume it once the menu's
		// result intent is fed back through receiveResult.
		game.emuSetPause(true);
		grid.performItemClick(null, 0, 0);
		shadowOf(act).receiveResult(dlg, Activity.RESULT_OK, shadowOf(menu3).getResultIntent());
		assertFalse(game.emuGetPause());
		// The first dialog has finished, so a new one is built from the same intent to pick item
		// 2, full zoom, which is applied and stored as screenMode "1".
		menu3 = Robolectric.buildActivity(EmuMenuDlg3.class, dlg).setup().get();
		((GridView) menu3.findViewById(com.zenverex.emu.emuutils.R.id.gridview)).performItemClick(null, 2, 2);
		shadowOf(act).receiveResult(dlg, Activity.RESULT_OK, shadowOf(menu3).getResultIntent());
		assertEquals(AppConfig.SCREEN_MODE_FULL, GameConfig.screenMode);
		assertEquals("1", prefs().getString("screenMode", null));
		// A result with EmuCmd 9 and a path in EmuData saves a state at that path; its PNG shows
		// the save completed.
		shadowOf(act).receiveResult(dlg, Activity.RESULT_OK, new Intent().putExtra("EmuCmd", 9).putExtra("EmuData", AppConfig.STATE_PATH + "sf2.5"));
		waitFor(() -> new File(AppConfig.STATE_PATH + "sf2.5.png").length() > 0);

		// close ends the game
		menu(R.id.menuCloseGame);
		// Close must both finish the activity and unload the ROM from the core.
		assertTrue(act.isFinishing());
		assertFalse(game.emuRomLoaded());
	}

	@Test
	public void screenRatioAndFrameSkipApplyAtOnceAndAreStored() throws Exception {
		FbaActivity act = play("dino.zip");
		FbaView game = (FbaView) act.findViewById(R.id.gameView);
		// gameDstRect is private, so reflection reads the rectangle the game is drawn into.
		Field rect = FbaView.class.getDeclaredField("gameDstRect");
		rect.setAccessible(true);
		GameSettingScreen screen = open(act, R.id.gameScreen, GameSettingScreen.class);

		// Spinner positions line up with the SCREEN_MODE constants; full mode must fill the whole
		// view at once, before anything is saved.
		select((Spinner) screen.findViewById(R.id.spinScreenRatio), AppConfig.SCREEN_MODE_FULL);
		assertEquals(new Rect(0, 0, game.getWidth(), game.getHeight()), rect.get(game));
		select((Spinner) screen.findViewById(R.id.spinScreenFrameSkip), 3);
		// Choosing spinner position 3 is expected to set frameSkip to 2.
		assertEquals(2, GameConfig.frameSkip);
		// frame skip 2: one frame in three is drawn
		final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.RGB_565));
		final AtomicInteger drawn = new AtomicInteger();
		// Swapping in a holder whose lockCanvas returns a 320x240 bitmap canvas and whose unlock
		// counts calls lets the test count the frames actually drawn.
		game.surfaceHolder = new ShadowSurfaceView.FakeSurfaceHolder() {
			public Canvas lockCanvas() { return canvas; }
			public void unlockCanvasAndPost(Canvas c) { drawn.incrementAndGet(); }
		};
		final int start = frameCount();
		drawn.set(0);
		waitFor(() -> frameCount() >= start + 30);
		int frames = frameCount() - start;
		// Allows a tolerance of 9 around one drawn frame in three: with 30 frames, |3d - 30| <= 9
		// accepts 7 to 13 drawn frames.
		assertTrue(drawn.get() + " of " + frames, Math.abs(3 * drawn.get() - frames) <= 9);
		screen.findViewById(R.id.btnScreenSaveGame).performClick();
		assertTrue(screen.isFinishing());
		// Save game writes per-game key=value lines ending in "\n" to CONFIG_PATH + the ROM name
		// with ".ini".
		String ini = read(AppConfig.CONFIG_PATH + "dino.ini");
		assertTrue(ini.contains("screenMode=1\n") && ini.contains("frameSkip=2\n"));

		screen = open(act, R.id.gameScreen, GameSettingScreen.class);
		select((Spinner) screen.findViewById(R.id.spinScreenRatio), AppConfig.SCREEN_MODE_ORIGIN);
		screen.findViewById(R.id.btnScreenSaveAll).performClick();
		// Save all stores the origin mode as "2", and frameSkip keeps the 2 chosen on the earlier
		// screen because these values persist across screens.
		assertEquals("2", prefs().getString("screenMode", null));
		assertEquals("2", prefs().getString("frameSkip", null));
		int w = game.getWidth(), h = game.getHeight();
		// Origin mode centres the 320x240 image; for a 480x320 view the rect is (80, 40, 400,
		// 280).
		assertEquals(new Rect((w - 320) / 2, (h - 240) / 2, (w - 320) / 2 + 320, (h - 240) / 2 + 240), rect.get(game));
		game.onClose();
	}

	@Test
	public void comboAndTurboKeysAreKeptPerGameAndPlayed() throws Exception {
		FbaActivity act = play("mslug.zip");
		GameSettingCombiKey keys = open(act, R.id.gameCombiKey, GameSettingCombiKey.class);
		// Spinner 6 stores 192 = 0xC0, the A mask 0x40 plus B 0x80; spinner 10 stores 640 = 0x280,
		// B 0x80 plus D 0x200.
		select((Spinner) keys.findViewById(R.id.spinBkey), 6); // A+B
		select((Spinner) keys.findViewById(R.id.spinEkey), 10); // B+D
		((CheckBox) keys.findViewById(R.id.cbEkeyTurbo)).setChecked(true);
		((CheckBox) keys.findViewById(R.id.cbFkeyDisplay)).setChecked(false);
		((SeekBar) keys.findViewById(R.id.seekBar)).setProgress(4);
		keys.findViewById(R.id.btnCombiKeySaveGame).performClick();
		// The save click posts work that updates the on-screen pad, so the looper is drained
		// before the file and pad are checked.
		idle();
		String ini = read(AppConfig.CONFIG_PATH + "mslug.ini");
		assertTrue(ini.contains("bkey=192\n") && ini.contains("ekey=640\n") && ini.contains("ekeyTurbo=true\n") && ini.contains("fkeyShow=false\n")
				&& ini.contains("turboSpeed=4\n"));
		// the pad's F button is hidden (cmd 12)
		Object pad = act.findViewById(R.id.gamePad);
		// The pad's button list is private; the button with mask 2048 (0x800, the F key value seen
		// in fKeyVal) must now have visible false.
		Field buttons = pad.getClass().getDeclaredField("buttons");
		buttons.setAccessible(true);
		Object f = ((com.zenverex.emu.input.SoftwareButtonList) buttons.get(pad)).getButton(2048);
		assertFalse(f.getClass().getField("visible").getBoolean(f));

		// the game's own settings come back when it starts again
		GameConfig.loadGameConfig(act, AppConfig.CONFIG_PATH + "mslug.ini", 0);
		assertEquals(AppConfig.bKeyValue, GameConfig.bkey);
		menu(R.id.menuRestartGame);
		waitFor(() -> GameConfig.bkey == 0xC0 && GameConfig.ekeyTurbo && GameConfig.turboSpeed == 4);

		// a gamepad's B is the game's A+B
		act.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B, 3));
		// Device 3's B button is mapped to the combo, so the core sees both A and B held (0xC0),
		// and releasing B clears them.
		waitFor(() -> FbaActivityTest.keysOfPlayer0() == 0xC0);
		act.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_B, 3));
		waitFor(() -> FbaActivityTest.keysOfPlayer0() == 0);
		// held E (L1) with turbo: B+D pressed three frames of four, released on the fourth, and
		// all of it let go with the key
		act.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1, 3));
		// Turbo toggles the combo, so the test waits for pressed, then released, then pressed
		// again.
		waitFor(() -> FbaActivityTest.keysOfPlayer0() == 0x280);
		waitFor(() -> FbaActivityTest.keysOfPlayer0() == 0);
		waitFor(() -> FbaActivityTest.keysOfPlayer0() == 0x280);
		act.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_L1, 3));
		// Eight frames after release, no turbo phase may still hold keys down.
		final int released = frameCount();
		waitFor(() -> frameCount() > released + 8);
		assertEquals(0, FbaActivityTest.keysOfPlayer0());

		// Save all keeps them as the settings of every game
		keys = open(act, R.id.gameCombiKey, GameSettingCombiKey.class);
		keys.findViewById(R.id.btnCombiKeySaveAll).performClick();
		assertEquals(0xC0, prefs().getInt("bKeyVal", 0));
		assertTrue(prefs().getBoolean("eKeyTurbo", false));
		assertEquals(4, prefs().getInt("turboSpeed", 0));
		// a game turned on its side: after Save all its physical B sends the new B+C
		GameConfig.romOrient = 4;
		keys = open(act, R.id.gameCombiKey, GameSettingCombiKey.class);
		select((Spinner) keys.findViewById(R.id.spinBkey), 9); // B+C
		keys.findViewById(R.id.btnCombiKeySaveAll).performClick();
		act.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B, 3));
		// After Save all the new B+C combo, 0x80 | 0x100 = 0x180, takes effect immediately for the
		// physical B button.
		waitFor(() -> FbaActivityTest.keysOfPlayer0() == 0x180);
		act.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_B, 3));
		GameConfig.romOrient = 0;
		((FbaView) act.findViewById(R.id.gameView)).onClose();
	}

	@Test
	public void resetShowsAndSavesEachKeysOwnButton() {
		// Built without a running game, so only the screen's own defaults and preferences are
		// involved.
		GameSettingCombiKey keys = Robolectric.buildActivity(GameSettingCombiKey.class).setup().get();
		select((Spinner) keys.findViewById(R.id.spinDkey), 10); // B+D
		// Clear sets each key back to its own single letter; Save all then stores those defaults:
		// A 0x40, D 0x200, F 0x800.
		keys.findViewById(R.id.btnCombiKeyClear).performClick();
		idle();
		assertEquals("D", ((Spinner) keys.findViewById(R.id.spinDkey)).getSelectedItem());
		assertEquals("F", ((Spinner) keys.findViewById(R.id.spinFkey)).getSelectedItem());
		keys.findViewById(R.id.btnCombiKeySaveAll).performClick();
		assertEquals(0x40, prefs().getInt("aKeyVal", 0));
		assertEquals(0x200, prefs().getInt("dKeyVal", 0));
		assertEquals(0x800, prefs().getInt("fKeyVal", 0));
	}

	@Test
	public void gameConfigIniRoundTrip() throws Exception {
		Activity act = Robolectric.setupActivity(Activity.class);
		File ini = new File(act.getCacheDir(), "round.ini");
		// Loading before the file exists starts from defaults; the fields changed next are then
		// saved and read back.
		GameConfig.loadGameConfig(act, ini.getPath(), 0);
		GameConfig.ekey = 0x0e00;
		GameConfig.ckeyShow = false;
		GameConfig.fkeyTurbo = true;
		GameConfig.turboSpeed = 3;
		GameConfig.screenMode = AppConfig.SCREEN_MODE_RATIO4TO3;
		GameConfig.frameSkip = 1;
		GameConfig.saveGameConfig(act, ini.getPath());
		GameConfig.loadGameConfig(act, ini.getPath(), 0);
		// ckeyShow is forced true before loading with 1, so reading false afterwards proves the
		// value came from the file.
		GameConfig.ckeyShow = true;
		// Loading with 0 keeps the global key values, so ekey reads as the default rather than the
		// saved 0x0e00.
		assertEquals(AppConfig.eKeyValue, GameConfig.ekey);
		GameConfig.loadGameConfig(act, ini.getPath(), 1);
		assertEquals(0x0e00, GameConfig.ekey);
		assertEquals(AppConfig.aKeyValue, GameConfig.akey);
		assertFalse(GameConfig.ckeyShow);
		assertTrue(GameConfig.fkeyTurbo);
		assertEquals(3, GameConfig.turboSpeed);
		assertEquals(AppConfig.SCREEN_MODE_RATIO4TO3, GameConfig.screenMode);
		assertEquals(1, GameConfig.frameSkip);
		GameConfig.ckeyShow = true;
		// Restores ckeyShow and the defaults, because these statics are shared with the other
		// tests.
		GameConfig.loadGameConfig(act, ini.getPath(), 0);
	}

	@Test
	public void cheatsOfTheCheatFileAreListedAndApplied() throws Exception {
		FbaActivity act = play("ssf2.zip");
		act.onOptionsItemSelected(new RoboMenuItem(R.id.gameCheat));
		// With no cheat file for the ROM, the cheat item only shows a toast and opens no screen.
		assertEquals(act.getString(R.string.no_cheat_file), ShadowToast.getTextOfLatestToast());

		FileWriter w = new FileWriter(AppConfig.CHEAT_PATH + "ssf2.ini");
		// Three cheats in the file's format: a name line, an optional default line, then numbered
		// options with label, values and addresses; the third has a single option and no default
		// line.
		w.write("cheat \"Infinite Time\"\ndefault 0\n0 \"Disabled\"\n1 \"Enabled\", 0, 0x10A83A, 0x99\n\n"
				+ "cheat \"Infinite Energy\"\ndefault 0\n0 \"Disabled\"\n1 \"P1\", 0, 0x1, 0x2\n2 \"P2\", 0, 0x3, 0x4\n"
				+ "cheat \"Max Power\"\n0 \"Enabled\", 0, 0x5, 0x6\n");
		w.close();
		GameCheat cheats = open(act, R.id.gameCheat, GameCheat.class);
		ViewGroup list = (ViewGroup) cheats.findViewById(R.id.linearChecks);
		// Each cheat gets one button, in file order.
		assertEquals(3, list.getChildCount());
		Button energy = (Button) list.getChildAt(1);
		assertEquals("Infinite Energy", energy.getText().toString());

		energy.performClick();
		Spinner options = (Spinner) cheats.findViewById(R.id.cheatOption);
		assertEquals(3, options.getAdapter().getCount());
		// Picking option index 2 appends its label to the button text.
		select(options, 2);
		assertEquals("Infinite Energy: P2", energy.getText().toString());
		// a cheat of one option is checked with that option
		Button power = (Button) list.getChildAt(2);
		// A cheat with one option is turned on by the click itself, with no option to choose.
		power.performClick();
		idle();
		assertEquals("Max Power: Enabled", power.getText().toString());
		cheats.findViewById(R.id.btnCheatApply).performClick();
		assertTrue(cheats.isFinishing());
		// Applying closes the screen, and the core's bytes at 21 and 20 are checked afterwards.
		assertEquals(2, FbaEmu.readByte(21));
		assertEquals(0, FbaEmu.readByte(20));
		((FbaView) act.findViewById(R.id.gameView)).onClose();
	}

	@Test
	public void aKeyPressedOnASlotIsStoredAndPlayed() throws Exception {
		// playerIndex 1 makes this screen edit the second player's map.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyMapAct.class).putExtra("playerIndex", 1);
		ActivityController<KeyMapAct> c = Robolectric.buildActivity(KeyMapAct.class, intent).setup();
		KeyMapAct map = c.get();
		ViewGroup slots = (ViewGroup) map.findViewById(R.id.linearChecks);
		assertEquals(12, slots.getChildCount());
		String[] names = map.getResources().getStringArray(R.array.key_map);
		// Pressing a key fills the focused slot with the slot name and the key's name; releasing
		// it moves focus on to the next slot.
		map.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X, 5));
		assertEquals(names[0] + ": BUTTON_X", ((TextView) slots.getChildAt(0)).getText().toString());
		map.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_X, 5));
		assertTrue(slots.getChildAt(1).isFocused());
		// the screen goes off and on before OK
		c.pause().stop().restart().start().resume();
		map.findViewById(R.id.btnConfigOk).performClick();
		assertTrue(map.isFinishing());

		// the game reads it back: that pad's X is player 2's coin
		AppConfig.keyMap = new int[4][15];
		FbaActivity act = play("kof98.zip");
		assertEquals(KeyEvent.KEYCODE_BUTTON_X, AppConfig.keyMap[1][0]);
		act.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X, 5));
		waitFor(() -> FbaEmu.readByte(8) == 0x10);
		act.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_X, 5));
		waitFor(() -> FbaEmu.readByte(8) == 0);
		((FbaView) act.findViewById(R.id.gameView)).onClose();
	}

	@Test
	public void optionsAreWhatAppConfigLoads() {
		ActivityController<OptionAct> c = Robolectric.buildActivity(OptionAct.class).setup();
		OptionAct options = c.get();
		ListView list = options.getListView();
		// render mode (GPU on by default) switched off, screen orientation set to portrait
		list.performItemClick(null, 0, 0);
		((ListPreference) options.findPreference("screenOrient")).setValue(String.valueOf(AppConfig.ORIENT_PORTRAIT));
		assertFalse(prefs().getBoolean("renderMode", true));
		assertEquals("2", prefs().getString("screenOrient", null));
		// The values are only checked in AppConfig after pause, where the options screen is
		// expected to apply them.
		c.pause();
		assertEquals(AppConfig.RENDER_MODE_CPU, AppConfig.renderMode);
		assertEquals(AppConfig.ORIENT_PORTRAIT, AppConfig.screenOrientation);
	}

	@Test
	public void helpShowsTheGivenPageElseTheBundledOne() {
		HelpAct help = Robolectric.buildActivity(HelpAct.class).setup().get();
		assertEquals(help.getString(R.string.HelpTitle), ((TextView) help.findViewById(R.id.topbar_title)).getText().toString());
		// With no extras, HelpAct shows the bundled about.htm under the help title.
		assertEquals("file:///android_asset/about.htm", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());

		// the game's info page, from the in-game menu
		GameMenuAct menu = Robolectric.buildActivity(GameMenuAct.class).setup().get();
		// The game-info button starts HelpAct with an intent that loads search.htm under the info
		// title.
		menu.findViewById(R.id.menuGameInfo).performClick();
		Intent info = shadowOf(menu).getNextStartedActivity();
		help = Robolectric.buildActivity(HelpAct.class, info).setup().get();
		assertEquals(help.getString(R.string.InfoTitle), ((TextView) help.findViewById(R.id.topbar_title)).getText().toString());
		assertEquals("file:///android_asset/search.htm", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());

		// a link tapped in the page is loaded there, once; a download goes to the browser there is
		WebView web = (WebView) help.findViewById(R.id.webView);
		// The client handles link taps itself, returning true and loading the URL into the same
		// WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/about.htm"));
		assertEquals("file:///android_asset/about.htm", shadowOf(web).getLastLoadedUrl());
		// Registers a browser activity for http VIEW intents; checkActivities(true) makes starting
		// an activity fail if nothing resolves, so the download must be sent to an installed
		// handler.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
		view.addCategory(Intent.CATEGORY_DEFAULT);
		view.addDataScheme("http");
		shadowOf(help.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(help.getPackageManager()).addIntentFilterForActivity(browser, view);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		help.onDownloadStart("http://127.0.0.1/game.zip", "", "", "application/zip", 1);
		assertEquals(browser, shadowOf(help).getNextStartedActivity().resolveActivity(help.getPackageManager()));
	}
}
