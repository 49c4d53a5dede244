/*
 * Keeps the emulator's global settings in static fields and moves them between those fields, the
 * shared preferences file and the app folders on external storage. initialise is the startup path:
 * createAppDir resolves and creates the folder paths, setDefaultConfig writes defaults on first
 * run or when the launching intent carries a keymap, and updateConfig reads the preferences back
 * into the static fields, ending in loadKeyMapConfig. After that, bundled assets are copied into
 * the folders and the first-run flag is cleared. The save methods each write a few preferences,
 * and only saveKeyMapConfig reloads the fields afterwards. Other helpers turn FbaEmu driver data
 * into board and category numbers cached in allRomInfo, and map input device ids and key codes to
 * player slots and key indexes.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import com.zenverex.emu.fba.FbaEmu;
import com.zenverex.emu.utils.EmuKeyUtils;
import com.zenverex.emu.utils.GameSirEvent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class AppConfig {

	static final String TAG = "FBA";

	public static final boolean DEBUG = true;
	/**
	 * Set again by updateConfig each time it runs: 1 when the device locale language is "zh",
	 * otherwise 0.
	 */
	public static int language = 1; // 0: en 1:cn

	public static final int MAX_PLAYER = 4;
	/**
	 * Width of each player's row in keyMap and the number of slots getMappedKey scans;
	 * setDefaultConfig fills only the first 12 of them.
	 */
	public static final int MAX_KEY = 15;
	public static final int MAX_SCREENSHOT_NUM = 32;
	public static final int MAX_STATE_NUMS = 8;
	public static final int STATE_PIC_WIDTH = 320;
	public static final int STATE_PIC_HEIGHT = 180;

	public static final int ROMS_MODE_ALL = 0;
	public static final int ROMS_MODE_SUPPORT = 1;
	public static final int ROMS_MODE_FAVOR = 2;
	public static final int ROMS_MODE_BOARD = 3;
	public static final int ROMS_MODE_TYPE = 4;
	public static int curListMode = ROMS_MODE_ALL;
	public static int curBoardType;
	public static int curGameType;
	public static final int START_MODE_RESTART = 0;
	public static final int START_MODE_LOAD_STATE = 1;
	public static final int START_MODE_SAVE_STATE = 2;
	public static final int START_MODE_RESUME_LAST = 3;
	
	public static final String KEY_START_MODE = "startMode";
	public static final String KEY_ROM_PATH = "romPath";
	public static final String KEY_STATE_PATH = "statePath";
	public static final String KEY_ROM_NAME = "romName";
	public static final String KEY_ROM_TITLE = "romTitle";
	public static final String KEY_LAST_DIR = "LAST_DIR";
	
	public static final String KEY_WEBVIEW_TITLE = "WEBVIEW_TITLE";
	public static final String KEY_WEBVIEW_URL = "WEBVIEW_URL";
	
    public static final String PREF_LAST_NETADDR  = "lastNetAddr";
	
	/**
	 * These initial values hold only until createAppDir rebuilds every path from the external
	 * storage root, which also renames the info and snapshot folders to .info/ and .snapshot/.
	 * Each path ends in a slash because callers append file names directly.
	 */
	public static String APP_PATH = "/sdcard/happyfba/";
	public static String STATE_PATH = APP_PATH + ".states/";
	public static String SNAP_PATH = APP_PATH + ".screenshot/";
	public static String CONFIG_PATH = APP_PATH + ".config/";
	public static String ROM_PATH = APP_PATH;
	public static String INFO_PATH = APP_PATH + ".rominfo/";
	public static String CHEAT_PATH = APP_PATH + ".cheats/";
	public static String TMP_PATH = APP_PATH + ".tmp/";
	public static String IPS_PATH = APP_PATH + ".ips/";
	public static String PRIVATE_PATH;

	public static final int ORIENT_AUTO = 0;
	public static final int ORIENT_LANDSCAPE = 1; // 横向
	public static final int ORIENT_PORTRAIT = 2; // 纵向
	public static final int ORIENT_LANDSCAPE_REV = 3; // 横向
	public static final int ORIENT_PORTRAIT_REV = 4; // 纵向

	public static final int RENDER_MODE_CPU = 0; // CPU渲染
	public static final int RENDER_MODE_GPU = 1; // GPU渲染

	public static final int SCREEN_MODE_FIT = 0; // 模拟器显示模式
	public static final int SCREEN_MODE_FULL = 1;
	public static final int SCREEN_MODE_ORIGIN = 2;
	public static final int SCREEN_MODE_RATIO3TO4 = 3;
	public static final int SCREEN_MODE_RATIO4TO3 = 4;

	static final String PREF_FIRST_RUN = "firstRun";
	static final String PREF_ENABLE_PHYSICAL_KEY = "enablePhysicalKey";
	static final String PREF_SCREEN_MODE = "screenMode";
	static final String PREF_FRAME_SKIP = "frameSkip";
	static final String PREF_SHOW_FPS = "showFPS";
	static final String PREF_RENDER_MODE = "renderMode";
	static final String PREF_RENDER_QUALITY = "renderQuality";
	static final String PREF_ENABLE_AUDIO = "enableAudio";
	static final String PREF_VPAD_AUTOLAYOUT = "vpadAutoLayout";
	static final String PREF_ENABLE_VPAD = "enableVPad";
	static final String PREF_VPAD_OLDSTYLE = "vpadStyle";
	static final String PREF_ENABLE_VIBRATOR = "enableVibrator";
	static final String PREF_SCREENT_ORIENT = "screenOrient";

	// 自定义按键
	static final String PREF_AKEY_VAL = "aKeyVal";
	static final String PREF_BKEY_VAL = "bKeyVal";
	static final String PREF_CKEY_VAL = "cKeyVal";
	static final String PREF_DKEY_VAL = "dKeyVal";
	static final String PREF_EKEY_VAL = "eKeyVal";
	static final String PREF_FKEY_VAL = "fKeyVal";
	static final String PREF_AKEY_SHOW = "aKeySHOW";
	static final String PREF_BKEY_SHOW = "bKeySHOW";
	static final String PREF_CKEY_SHOW = "cKeySHOW";
	static final String PREF_DKEY_SHOW = "dKeySHOW";
	static final String PREF_EKEY_SHOW = "eKeySHOW";
	static final String PREF_FKEY_SHOW = "fKeySHOW";
	static final String PREF_AKEY_TURBO = "aKeyTurbo";
	static final String PREF_BKEY_TURBO = "bKeyTurbo";
	static final String PREF_CKEY_TURBO = "cKeyTurbo";
	static final String PREF_DKEY_TURBO = "dKeyTurbo";
	static final String PREF_EKEY_TURBO = "eKeyTurbo";
	static final String PREF_FKEY_TURBO = "fKeyTurbo";
	/**
	 * Stored with putInt, unlike the orientation and screen mode values, which are stored as
	 * strings; updateConfig reads it back with getInt and a default of 8.
	 */
	static final String PREF_TURBO_SPEED = "turboSpeed";

	/**
	 * Returns the player slot for an input device, claiming the first free slot (marked -1) on
	 * first sight. Example: with devicesID {7, -1, -1, -1}, id 9 is written to slot 1 and 1 is
	 * returned, and id 7 returns 0. When all four slots hold other ids, the result falls back to
	 * 0. devicesID must already hold at least MAX_PLAYER entries before this runs.
	 */
	public static int deviceIDtoPlayer(int deviceId) {
		int result = 0;
		for (int i = 0; i < MAX_PLAYER; i++) {
			if (devicesID[i] == -1) {
				devicesID[i] = deviceId;
				result = i;
				break;
			} else if (devicesID[i] == deviceId) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Must run before anything reads the path fields, since it replaces every one of them;
	 * initialise calls it first.
	 */
	public static void createAppDir(Context context) {
		File sdcard = Environment.getExternalStorageDirectory();
		
		// PRIVATE_PATH and APP_PATH resolve to the same folder, so the hidden subfolders sit
		// inside the ROM folder.
		PRIVATE_PATH = sdcard.getAbsolutePath() + "/happyfba/";

		APP_PATH = sdcard.getAbsolutePath() + "/happyfba/";
		ROM_PATH = APP_PATH; /* 读取rom目录 */
		STATE_PATH = PRIVATE_PATH + ".states/"; /* 保存进度目录 */
		CONFIG_PATH = PRIVATE_PATH + ".config/"; /* 配置文件 */
		INFO_PATH = PRIVATE_PATH + ".info/"; /* 游戏信息文件 */
		SNAP_PATH = PRIVATE_PATH + ".snapshot/"; /* 截屏保存目录 */
		CHEAT_PATH = PRIVATE_PATH + ".cheats/"; /* 金手指文件 */
		IPS_PATH = PRIVATE_PATH + ".ips/";
		TMP_PATH = PRIVATE_PATH + ".tmp/"; /* 临时文件 */

		// createFolder only reports failure through its return value, which is not checked here,
		// so a missing folder shows up later when files are written into it.
		createFolder(APP_PATH);
		createFolder(STATE_PATH);
		createFolder(ROM_PATH);
		createFolder(CONFIG_PATH);
		createFolder(INFO_PATH);
		createFolder(SNAP_PATH);
		createFolder(CHEAT_PATH);
		createFolder(IPS_PATH);
		createFolder(TMP_PATH);
	}
	
	/**
	 * Returns true when the folder already exists or mkdirs creates it, including any missing
	 * parents, and false only when mkdirs fails.
	 */
	static boolean createFolder(String path) {
		boolean result = true;
		File dir = new File(path);
		if (!dir.exists()) {
			if (dir.mkdirs()) {
				log("mkdir: ok" + path);
			} else {
				log("mkdir: failed" + path);
				result = false;
			}
		}
		return result;
	}

	/**
	 * Copies each named asset to targetPath plus the same file name, so targetPath must end with a
	 * slash. An IOException on one file is printed and the loop moves on to the next file.
	 */
	static void createResFile(Context context, String targetPath, String[] files, boolean overwrite) {
		File dir = new File(targetPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		AssetManager am = context.getAssets();
		for (int i = 0; i < files.length; i++) {
			try {
				if (!overwrite) {
					// With overwrite false, a file that is already there is kept, so later runs of
					// initialise do not replace files the user has changed.
					File f = new File(targetPath + files[i]);
					if (f.exists()) {
						continue;
					}
				}
				try (InputStream in = am.open(files[i], AssetManager.ACCESS_BUFFER);
						OutputStream out = new FileOutputStream(targetPath + files[i])) {
					int n;
					byte[] b = new byte[1024];
					// read returns -1 at end of stream, which ends the copy; both streams are
					// closed by the try-with-resources even when a write fails.
					while ((n = in.read(b)) > 0) {
						out.write(b, 0, n);
					}
					out.flush();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the file name between the last slash and the last dot. Example: "roms/kof98.zip"
	 * gives "kof98" and "kof98.zip" gives "kof98". A path with no dot gives null. The last dot
	 * must come after the last slash, otherwise substring throws.
	 */
	public static String getNameNoExt(String filePath) {
		String result = null;
		int start = filePath.lastIndexOf('/');
		int end = filePath.lastIndexOf('.');
		if (end == -1) {
			result = null;
		} else if (start == -1) {
			result = filePath.substring(0, end);
		} else {
			result = filePath.substring(start + 1, end);
		}
		return result;
	}

	public static String getNameWithExt(String filePath) {
		// With no slash, lastIndexOf gives -1 and the +1 makes the start 0, so the whole string is
		// returned.
		return filePath.substring(filePath.lastIndexOf('/') + 1, filePath.length());
	}

	/**
	 * Rebuilds allRomInfo from the native driver list and writes the same records to drvrom.xml in
	 * INFO_PATH. The map is filled before the file is written, so it stays populated even when
	 * writing fails. Records are keyed by name: a repeated name replaces the earlier map entry,
	 * but the list written to XML keeps both.
	 */
	static void createRomInfoXml(Context context) {
		List<RomInfo> list = new ArrayList<RomInfo>();
		allRomInfo = new HashMap<String, RomInfo>();

		int result = FbaEmu.getRomInfo("", 3); // driver count
		if (result > 0) {
			for (int i = 0; i < result; i++) {
				String nameStr = FbaEmu.getDrvInfo(0, i);
				String boardSt = FbaEmu.getDrvInfo(6, i);
				String categoryStr = FbaEmu.getDrvInfo(10, i);
				RomInfo room = new RomInfo();
				room.ID = String.valueOf(i);
				room.name = nameStr;
				room.sBoard = boardSt;
				room.sCatogary = categoryStr;
				room.board = getGameBoard(boardSt);
				// The category string "null" gets list category 5. Any other value is parsed as an
				// integer, and text that is not a number throws NumberFormatException out of this
				// method.
				if (categoryStr.equalsIgnoreCase("null")) {
					room.catogary = 5;
				} else {
					room.catogary = getGameCatagory(Integer.valueOf(categoryStr));
				}
				allRomInfo.put(nameStr, room);
				list.add(room);
			}
		}

		// The file is overwritten on each call. Its name matches the drvrom.xml asset that
		// initialise copies into the same folder without overwriting.
		File file = new File(INFO_PATH + "drvrom.xml");
		try {
			FileOutputStream out = new FileOutputStream(file);
			OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(writer);
			RomInfoXml.writeXML(list, bw);

			bw.flush();
			bw.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Loads the map from drvrom.xml only when it is still null, so after createRomInfoXml or an
	 * earlier load this does nothing. If reading fails, the error is printed and allRomInfo stays
	 * null, so the next call tries again.
	 */
	public static void getAllRomInfo(Context context) {
		if (allRomInfo == null) {
			File file = new File(INFO_PATH + "drvrom.xml");
			try {

				FileInputStream in = new FileInputStream(file);
				allRomInfo = RomInfoXml.readXMLToMap(in);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static String filePathToURL(String pathString) {
		String result = "";
		result = "file://" + pathString;
		return result;
	}

	public static String getLibDir(Context context) {
		String libDir;
		try {
			// String.replace swaps every occurrence of "cache" in the canonical cache path, not
			// only the last folder name; the fixed path below is used only when resolving the path
			// throws.
			libDir = context.getCacheDir().getCanonicalPath().replace("cache", "lib");
		} catch (Exception e) {
			e.printStackTrace();
			libDir = "/data/data/com.zenverex.emulator/lib";
		}
		return libDir;
	}

	// Index of the key mapped to keyCode for the player, or -1
	public static int getMappedKey(int keyCode, int player, boolean useDefault) {
		// A keyCode of 0 or below returns -1 at once, so the zero entries at the end of
		// fbaDefaultKeymap never match.
		if (keyCode > 0) {
			int[] map = keyMap[player];
			// With useDefault the player's own row is ignored, but player still indexes keyMap
			// first and must be 0 to 3.
			if (useDefault) {
				map = fbaDefaultKeymap;
			}
			// Only the first MAX_KEY (15) entries are scanned, and the first match wins. Example:
			// the code stored in slot 7 of the chosen row returns 7.
			for (int i = 0; i < MAX_KEY; i++) {
				if (keyCode == map[i]) {
					return i;
				}
			}
			return -1;
		}
		return -1;
	}

	public static int getNumCores() {
		int result = 1;
		try {
			File dir = new File("/sys/devices/system/cpu/");
			// Counts cpu0 to cpu9 entries in sysfs. If the folder cannot be listed, listFiles
			// returns null and the resulting exception falls back to 1 core.
			File[] files = dir.listFiles(new CpuFilter());
			result = files.length;
		} catch (Exception e) {
			result = 1;
		}
		return result;
	}

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	/**
	 * The order matters: paths must exist before assets are copied, and defaults must be written
	 * before updateConfig reads them back. setDefaultConfig casts the context to Activity, so it
	 * must be one.
	 */
	public static void initialise(Context context) {
		createAppDir(context);
		setDefaultConfig(context);
		updateConfig(context);
		String[] configFiles = { "pad_analog.ini", "pad_digital.ini" };
		String[] infoFiles = { "listcn.txt", "drvrom.xml" };
		String[] cheatFiles = { "cheat.zip" };
		String[] neogeo = { "neogeo.zip", "pgm.zip" };

		// neogeo.zip and pgm.zip go into the ROM folder itself; isGameFile excludes these two
		// names so they are not listed as games.
		createResFile(context, APP_PATH, neogeo, false);

		createResFile(context, INFO_PATH, infoFiles, false);
		createResFile(context, CONFIG_PATH, configFiles, false);
		createResFile(context, CHEAT_PATH, cheatFiles, false);

		// Cleared last, so on later launches setDefaultConfig runs again only when the intent
		// carries a keymap.
		setFirstRun(context, false);
	}

	/**
	 * True when the flag has never been stored, that is, until setFirstRun writes it.
	 */
	static boolean isFirstRun(Context context) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		return settings.getBoolean(PREF_FIRST_RUN, true);
	}

	/**
	 * Matching is case-sensitive: "kof97.zip" and "kof97.fba" pass, "KOF97.ZIP" does not. Because
	 * endsWith is used, any name ending in "pgm.zip" or "neogeo.zip" is rejected, for example
	 * "xpgm.zip".
	 */
	static boolean isGameFile(String name) {
		return (name.endsWith(".fba") || name.endsWith(".zip"))
				&& !name.endsWith("pgm.zip") && !name.endsWith("neogeo.zip");
	}

	// 手机默认设置
	static boolean setDefaultConfig(Context context) {
		boolean result = false;
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		// Needs an Activity because the key layout comes from the launching intent's "keymap" int
		// array.
		Activity activity = (Activity) context;
		Intent intent = activity.getIntent();
		int[] kv = intent.getIntArrayExtra("keymap");
		// Runs on first launch, or on any launch whose intent carries a keymap. In the second case
		// it overwrites the user's orientation, screen mode, pad and vibrator choices.
		if (settings.getBoolean(PREF_FIRST_RUN, true) || kv != null) {
			Log.e(">>>>>>>>>>>>", "setkeymap");
			KeyValueInfo kmap = new KeyValueInfo(kv);

			SharedPreferences.Editor editor = settings.edit();

			screenOrientation = ORIENT_LANDSCAPE;
			screenMode = AppConfig.SCREEN_MODE_FIT;
			enablePad = kmap.ShowVPad;
			enableVibrator = false;
			enablePhysicalKey = true;

			// Twelve entries, copied into indexes 0 to 11 of every player's row; indexes 12 to 14
			// keep their previous values.
			int[] defKey = { kmap.Select, kmap.Start, kmap.LEFT, kmap.UP, kmap.RIGHT, kmap.DOWN, kmap.Cross, kmap.Circle, kmap.Square, kmap.Triangle,
					kmap.L1, kmap.R1, };
			for (int j = 0; j < MAX_PLAYER; j++) {
				for (int i = 0; i < defKey.length; i++) {
					keyMap[j][i] = defKey[i];
				}
			}

			// Orientation and screen mode are stored as strings because updateConfig reads them
			// with getString and matches the text.
			editor.putString(PREF_SCREENT_ORIENT, String.valueOf(screenOrientation));
			editor.putString(PREF_SCREEN_MODE, String.valueOf(screenMode));
			editor.putBoolean(PREF_ENABLE_VPAD, enablePad);
			editor.putBoolean(PREF_ENABLE_VIBRATOR, enableVibrator);
			editor.putBoolean(PREF_ENABLE_PHYSICAL_KEY, enablePhysicalKey);

			// Only player 0's row is persisted, as KEY_0 to KEY_11.
			for (int i = 0; i < defKey.length; i++) {
				editor.putInt("KEY_" + i, keyMap[0][i]);
			}
			editor.commit();
			result = true;
		}
		return result;
	}

	/**
	 * Uses commit, so the flag is written to disk before the method returns.
	 */
	static void setFirstRun(Context context, boolean value) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(PREF_FIRST_RUN, value);
		editor.commit();
	}

	public static void updateConfig(Context context) {
		language = context.getResources().getConfiguration().locale.getLanguage().equals("zh") ? 1 : 0;

		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		enableAudio = settings.getBoolean(PREF_ENABLE_AUDIO, true);
		// The render mode preference is a boolean: true, the default, selects GPU and false
		// selects CPU.
		if (settings.getBoolean(PREF_RENDER_MODE, true)) {
			renderMode = AppConfig.RENDER_MODE_GPU;
		} else {
			renderMode = AppConfig.RENDER_MODE_CPU;
		}
		renderQuality = settings.getBoolean(PREF_RENDER_QUALITY, true);

		// A stored value outside "0" to "4" matches no branch and leaves screenOrientation
		// unchanged; the screen mode chain below works the same way.
		String stringValue = settings.getString(PREF_SCREENT_ORIENT, "0");
		if (stringValue.equalsIgnoreCase("0"))
			screenOrientation = ORIENT_AUTO;
		else if (stringValue.equalsIgnoreCase("1"))
			screenOrientation = ORIENT_LANDSCAPE;
		else if (stringValue.equalsIgnoreCase("2"))
			screenOrientation = ORIENT_PORTRAIT;
		else if (stringValue.equalsIgnoreCase("3"))
			screenOrientation = ORIENT_LANDSCAPE_REV;
		else if (stringValue.equalsIgnoreCase("4"))
			screenOrientation = ORIENT_PORTRAIT_REV;

		stringValue = settings.getString(PREF_SCREEN_MODE, "0");
		if (stringValue.equalsIgnoreCase("0"))
			screenMode = SCREEN_MODE_FIT;
		else if (stringValue.equalsIgnoreCase("1"))
			screenMode = SCREEN_MODE_FULL;
		else if (stringValue.equalsIgnoreCase("2"))
			screenMode = SCREEN_MODE_ORIGIN;
		else if (stringValue.equalsIgnoreCase("3"))
			screenMode = SCREEN_MODE_RATIO3TO4;
		else if (stringValue.equalsIgnoreCase("4"))
			screenMode = SCREEN_MODE_RATIO4TO3;

		// Frame skip is stored as a string, so a value that is not an integer makes parseInt throw
		// out of updateConfig.
		frameSkip = Integer.parseInt(settings.getString(PREF_FRAME_SKIP, "-1"));
		turboSpeed = settings.getInt(PREF_TURBO_SPEED, 8);
		enableVibrator = settings.getBoolean(PREF_ENABLE_VIBRATOR, true);
		enablePad = settings.getBoolean(PREF_ENABLE_VPAD, false);
		bOldPadStyle = settings.getBoolean(PREF_VPAD_OLDSTYLE, true);
		bAutoLayoutBtn = settings.getBoolean(PREF_VPAD_AUTOLAYOUT, true);
		enablePhysicalKey = settings.getBoolean(PREF_ENABLE_PHYSICAL_KEY, true);

		// Key settings are reloaded last, so every call to updateConfig also replaces keyMap.
		loadKeyMapConfig(context);
		log(autoSearchRom + " " + enableAudio + " " + enableVibrator + " " + renderMode + " " + screenMode + " " + vkeypadLayout + " " + controlScale
				+ " " + enablePhysicalKey);
	}

	// Board type for a board name, 5 when none matches
	public static int getGameBoard(String sBoard) {
		// The first name in list order that appears anywhere in sBoard wins, and 5 is returned
		// when none does. Example: "Neo Geo MVS" gives 3, and both "CPS3" and "CPS-3" give 2.
		// sBoard must not be null.
		int result = 5;
		String[] boards = { "Neo Geo", "CPS1", "CPS2", "CPS3", "PolyGameMaster", "CPS-3", "CPS Changer" };
		int[] whichBoard = { 3, 0, 1, 2, 4, 2, 0 };
		for (int k = 0; k < boards.length; k++) {
			if (sBoard.contains(boards[k])) {
				result = whichBoard[k];
				break;
			}
		}
		return result;
	}

	// Maps a driver category number to a list category, 5 when out of range
	public static int getGameCatagory(int category) {
		int result = 5;

		// Slot 3 is never assigned and keeps Java's default 0, so category 3 returns 0. Example:
		// category 12 gives 4, and category 25 or -1 gives 5.
		int[] cat = new int[20];

		cat[0] = 2;
		cat[1] = 2;
		cat[2] = 1;
		cat[4] = 5; // BIOS
		cat[5] = 4; // BREAKOUT
		cat[6] = 4; // CASINO
		cat[7] = 4; // BALLPADDLE
		cat[8] = 4; // MAZE
		cat[9] = 4; // MINIGAMES
		cat[10] = 4; // PINBALL
		cat[11] = 2; // PLATFORM
		cat[12] = 4; // PUZZLE
		cat[13] = 4; // QUIZ
		cat[14] = 3; // SPORTSMISC
		cat[15] = 3; // SPORTSFOOTBALL
		cat[16] = 5;
		cat[17] = 4;
		cat[18] = 3; // RACING
		cat[19] = 2; // SHOOT

		if (category >= 0 && category < cat.length) {
			result = cat[category];
		}

		return result;
	}

	// Genre name for a single-bit genre flag, "unknown" otherwise
	public static String getGameType(int flag) {
		String result = "unknown";
		int index = 0;

		String[] type = { "HORSHOOT", "VERSHOOT", "SCRFIGHT", "VSFIGHT", "BIOS", "BREAKOUT", "CASINO", "BALLPADDLE", "MAZE", "MINIGAMES", "PINBALL",
				"PLATFORM", "PUZZLE", "QUIZ", "SPORTSMISC", "SPORTSFOOTBALL", "MISC", "MAHJONG", "RACING", "SHOOT" };

		// The loop counts right shifts until the value reaches 1, giving the position of the
		// highest set bit. Example: 8 shifts to 4, 2, 1, so index 3 gives "VSFIGHT". For 6 the
		// index is 2, giving "SCRFIGHT", because lower bits are dropped. Flags 0 and 1 both give
		// "HORSHOOT".
		if (flag != 1 && flag != 0) {
			// The cap of 32 stops a negative flag, which an arithmetic shift never brings to 1;
			// index 32 is past the table, so the result is "unknown".
			while (flag != 1 && index < 32) {
				index++;
				flag >>= 1;
			}
		}

		if (index < type.length) {
			result = type[index];
		}

		return result;
	}

	static String getLastDir(Context context) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		// The default drops the trailing slash from ROM_PATH, so "/sdcard/happyfba/" becomes
		// "/sdcard/happyfba"; values saved with saveLastDir are returned as stored.
		String value = AppConfig.ROM_PATH.substring(0, AppConfig.ROM_PATH.length() - 1);
		String lastDir = settings.getString(KEY_LAST_DIR, value);
		return lastDir;
	}

	// 按键布局配置
	public static void loadKeyMapConfig(Context context) {

		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		// The defaults match the initial values of the fields and of keyMapValue slots 6 to 11, so
		// with nothing saved the table below is unchanged.
		aKeyValue = settings.getInt(PREF_AKEY_VAL, 0x0040);
		bKeyValue = settings.getInt(PREF_BKEY_VAL, 0x0080);
		cKeyValue = settings.getInt(PREF_CKEY_VAL, 0x0100);
		dKeyValue = settings.getInt(PREF_DKEY_VAL, 0x0200);
		eKeyValue = settings.getInt(PREF_EKEY_VAL, 0x0400);
		fKeyValue = settings.getInt(PREF_FKEY_VAL, 0x0800);

		aKeyShow = settings.getBoolean(PREF_AKEY_SHOW, false);
		bKeyShow = settings.getBoolean(PREF_BKEY_SHOW, false);
		cKeyShow = settings.getBoolean(PREF_CKEY_SHOW, false);
		dKeyShow = settings.getBoolean(PREF_DKEY_SHOW, false);
		eKeyShow = settings.getBoolean(PREF_EKEY_SHOW, false);
		fKeyShow = settings.getBoolean(PREF_FKEY_SHOW, false);

		aKeyTurbo = settings.getBoolean(PREF_AKEY_TURBO, false);
		bKeyTurbo = settings.getBoolean(PREF_BKEY_TURBO, false);
		cKeyTurbo = settings.getBoolean(PREF_CKEY_TURBO, false);
		dKeyTurbo = settings.getBoolean(PREF_DKEY_TURBO, false);
		eKeyTurbo = settings.getBoolean(PREF_EKEY_TURBO, false);
		fKeyTurbo = settings.getBoolean(PREF_FKEY_TURBO, false);

		// The whole keyMap array is replaced by the returned one, so any reference to the old
		// array held elsewhere no longer sees later changes.
		keyMap = EmuKeyUtils.loadKeytoFBA(context, false);
		// Slots 6 to 11 take the custom button values A to F in order; slots 12 to 14 keep their
		// fixed combined values.
		keyMapValue[6] = aKeyValue;
		keyMapValue[7] = bKeyValue;
		keyMapValue[8] = cKeyValue;
		keyMapValue[9] = dKeyValue;
		keyMapValue[10] = eKeyValue;
		keyMapValue[11] = fKeyValue;
	}

	/**
	 * Writes the E button only and does not reload, so aKeyValue and the other static fields stay
	 * stale until loadKeyMapConfig runs; saveFkeyConfig below behaves the same way.
	 */
	static void saveEkeyConfig(Context context, int keyValue, boolean keyTurbo) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putInt(PREF_EKEY_VAL, keyValue);
		editor.putBoolean(PREF_EKEY_TURBO, keyTurbo);
		editor.commit();
	}

	static void saveFkeyConfig(Context context, int keyValue, boolean keyTurbo) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putInt(PREF_FKEY_VAL, keyValue);
		editor.putBoolean(PREF_FKEY_TURBO, keyTurbo);
		editor.commit();
	}

	/**
	 * Array index i maps to buttons A to F in order, so each of the three arrays needs at least 6
	 * entries. The reload at the end makes the static fields and keyMapValue match what was saved.
	 */
	static void saveKeyMapConfig(Context context, int[] keyMap, boolean[] bKeyTurbo, boolean[] bKeyShow) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		android.content.SharedPreferences.Editor editor = settings.edit();
		String[] keyVal = new String[] { PREF_AKEY_VAL, PREF_BKEY_VAL, PREF_CKEY_VAL, PREF_DKEY_VAL, PREF_EKEY_VAL, PREF_FKEY_VAL };
		String[] keyTurbo = new String[] { PREF_AKEY_TURBO, PREF_BKEY_TURBO, PREF_CKEY_TURBO, PREF_DKEY_TURBO, PREF_EKEY_TURBO, PREF_FKEY_TURBO };
		String[] keyShow = new String[] { PREF_AKEY_SHOW, PREF_BKEY_SHOW, PREF_CKEY_SHOW, PREF_DKEY_SHOW, PREF_EKEY_SHOW, PREF_FKEY_SHOW };
		for (int i = 0; i < keyVal.length; i++) {
			editor.putInt(keyVal[i], keyMap[i]);
			editor.putBoolean(keyTurbo[i], bKeyTurbo[i]);
			editor.putBoolean(keyShow[i], bKeyShow[i]);
		}
		editor.commit();
		loadKeyMapConfig(context);// 重新加载配置
	}

	static void savePhysicKeyMapConfig(Context context) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		// Packs all four players into a flat array of 15 ints per block, with player p's slot at s
		// + p * 15. The order differs from keyMap's: indexes 0 and 1 go to 10 and 11, 2 stays at
		// 2, 3 to 0, 4 to 3, 5 to 1, and 6 to 11 go to 4 to 9. Example: player 1's index 3 lands
		// in kv[15]. Slots 12 to 14 of each block stay 0.
		int[] kv = new int[15 * 4];
		for (int i = 0; i < MAX_PLAYER; i++) {
			// 1
			kv[10 + i * 15] = keyMap[i][0];
			// 2
			kv[11 + i * 15] = keyMap[i][1];
			// 3
			kv[2 + i * 15] = keyMap[i][2];
			// 4
			kv[0 + i * 15] = keyMap[i][3];
			// 5
			kv[3 + i * 15] = keyMap[i][4];
			// 6
			kv[1 + i * 15] = keyMap[i][5];
			// 7
			kv[4 + i * 15] = keyMap[i][6];
			// 8
			kv[5 + i * 15] = keyMap[i][7];
			// 9
			kv[6 + i * 15] = keyMap[i][8];
			// 10
			kv[7 + i * 15] = keyMap[i][9];
			// 11
			kv[8 + i * 15] = keyMap[i][10];
			// 12
			kv[9 + i * 15] = keyMap[i][11];

		}
		EmuKeyUtils.saveKeys(context, kv, 15);
	}

	/**
	 * Stored as strings to match how updateConfig parses screen mode and frame skip.
	 */
	public static void saveScreenModeConfig(Context context) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putString(PREF_SCREEN_MODE, String.valueOf(screenMode));
		editor.putString(PREF_FRAME_SKIP, String.valueOf(frameSkip));
		editor.commit();
	}

	// 设置键值
	public static void saveLastDir(Context context, String value) {
		// Paired with getLastDir, which returns the value exactly as stored here.
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putString(KEY_LAST_DIR, value);
		editor.commit();
	}
	
	public static void saveStringPref(Context context, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * Reads the same preferences file the save methods write, so a key from saveStringPref can be
	 * read back here.
	 */
	public static String getStringPref(Context context, String key, String defaultValue) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		String value = settings.getString(key, defaultValue);
		return value;
	}

	/**
	 * Does not update the turboSpeed field; it changes only after updateConfig runs.
	 */
	static void saveTurboSpeed(Context context, int speed) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putInt(PREF_TURBO_SPEED, speed);
		editor.commit();
	}

	public static void lockScreenOrientation(Context context, int mode) {
		Activity activity = (Activity) context;
		// ORIENT_AUTO and any unknown value match no case, so the activity's requested orientation
		// is left as it was.
		switch (mode) {
		case AppConfig.ORIENT_LANDSCAPE:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case AppConfig.ORIENT_LANDSCAPE_REV:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			break;
		case AppConfig.ORIENT_PORTRAIT:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case AppConfig.ORIENT_PORTRAIT_REV:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			break;
		}
	}

	static class CpuFilter implements FileFilter {
		@Override
		public boolean accept(File pathname) {
			// Check if filename is "cpu", followed by a single digit number
			if (Pattern.matches("cpu[0-9]", pathname.getName())) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Null until createRomInfoXml builds it or getAllRomInfo loads it from drvrom.xml; keyed by
	 * driver name.
	 */
	public static HashMap<String, RomInfo> allRomInfo = null;// 所有驱动列表
	/**
	 * Player slot to input device id, with -1 marking a free slot, as deviceIDtoPlayer reads and
	 * fills it.
	 */
	public static int[] devicesID;
	public static int[] mInputData;
	/**
	 * One row of key codes per player, filled by setDefaultConfig and then replaced by
	 * loadKeyMapConfig.
	 */
	public static int[][] keyMap = new int[MAX_PLAYER][MAX_KEY];
	// Last two slots are left unmapped
	public static final int[] fbaDefaultKeymap = { GameSirEvent.KEYCODE_BUTTON_SELECT, GameSirEvent.KEYCODE_BUTTON_START, GameSirEvent.KEYCODE_DPAD_LEFT,
			GameSirEvent.KEYCODE_DPAD_UP, GameSirEvent.KEYCODE_DPAD_RIGHT, GameSirEvent.KEYCODE_DPAD_DOWN,

			GameSirEvent.KEYCODE_BUTTON_X, GameSirEvent.KEYCODE_BUTTON_A, GameSirEvent.KEYCODE_BUTTON_Y, GameSirEvent.KEYCODE_BUTTON_B,
			GameSirEvent.KEYCODE_BUTTON_R1, GameSirEvent.KEYCODE_BUTTON_R2, GameSirEvent.KEYCODE_BUTTON_L1, GameSirEvent.KEYCODE_BUTTON_L2, 0, 0 };

	public static boolean enablePad = false;
	public static boolean bAutoLayoutBtn = true;
	public static boolean bOldPadStyle = true;
	public static boolean bShowPlayerBtn = false;
	public static boolean enablePhysicalKey = false;
	public static boolean enableAudio = true;
	public static boolean enableAutoOri = true;
	public static int renderMode = RENDER_MODE_CPU;
	public static boolean renderQuality = false;
	public static boolean autoSearchRom = false;
	/**
	 * The preference default in updateConfig is FIT, not this value, so FULL holds only until
	 * updateConfig runs.
	 */
	public static int screenMode = SCREEN_MODE_FULL;
	public static int frameSkip = -1;
	public static int screenOrientation = ORIENT_AUTO; // 横竖屏
	public static boolean landscape = false;
	public static boolean enableVibrator = true;
	public static float controlScale = 1.0f;
	public static String vkeypadLayout = "bottom_bottom";
	public static int vkeypadTransparency = 30; // 透明度
	public static int curPlayer = 0;
	/**
	 * Which settings pages were saved: the screen page ORs in 0x40, the combination key page sets
	 * 31.
	 */
	public static int selKey = 0;

	/**
	 * Same values as keyMapValue except the first six entries, which are in a different order.
	 */
	public static int[] keyMapValueRot = { 0x0010, 0x0020, 0x0001, 0x0008, 0x0002, 0x0004, 0x0040, 0x0080, 0x0100, 0x0200, 0x0400, 0x0800,
			256 + 128, 512 + 64, 256 + 128 + 64, };

	public static String lastRomPath = "";
	public static boolean aKeyShow = true;// a键是否显示
	public static boolean bKeyShow = true;
	public static boolean cKeyShow = true;
	public static boolean dKeyShow = true;
	public static boolean eKeyShow = true;
	public static boolean fKeyShow = true;

	public static int aKeyValue = 0x0040;// a键值
	public static int bKeyValue = 0x0080;// b键值
	public static int cKeyValue = 0x0100;// c键值
	public static int dKeyValue = 0x0200;// d键值
	public static int eKeyValue = 0x0400;// e键值
	public static int fKeyValue = 0x0800;// f键值

	public static boolean aKeyTurbo = false;// a键是否启用烧饼
	public static boolean bKeyTurbo = false;
	public static boolean cKeyTurbo = false;
	public static boolean dKeyTurbo = false;
	public static boolean eKeyTurbo = false;
	public static boolean fKeyTurbo = false;

	/**
	 * Slots 12 to 14 are ORs of button values: 256 + 128 equals 0x0100 | 0x0080 (slots 8 and 7),
	 * 512 + 64 equals 0x0200 | 0x0040 (slots 9 and 6), and the last entry combines slots 6, 7 and
	 * 8.
	 */
	public static int[] keyMapValue = { 0x0010, 0x0020, 0x0004, 0x0001, 0x0008, 0x0002,

	0x0040, 0x0080, 0x0100, 0x0200, 0x0400, 0x0800, 256 + 128, 512 + 64, 256 + 128 + 64, };

	public static int turboSpeed = 8;
	public static int cpuCores = 1;
	public static boolean multiThread = true;
	
	static {
		// Runs once when the class loads, before any other static method can use cpuCores.
		cpuCores = AppConfig.getNumCores();
		log("number of cpu core:" + cpuCores);
	}
}
