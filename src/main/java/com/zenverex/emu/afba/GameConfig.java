package com.zenverex.emu.afba;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * Settings of the running game. akey to fkey are the key masks the six fire buttons send, with
 * their show and turbo flags; the *TurboClicked flags tell which turbo keys are held (E and F
 * toggle on the pad). Per game they are kept in CONFIG_PATH + "<rom>.ini" as "name=value" lines;
 * what a game's file lacks comes from the global settings in AppConfig.
 */
public class GameConfig {

	public static int romOrient = 0;

	public static int akey = 0x0040;
	public static int bkey = 0x0080;
	public static int ckey = 0x0100;
	public static int dkey = 0x0200;
	public static int ekey = 0x0400;
	public static int fkey = 0x0800;

	public static boolean akeyShow = true;
	public static boolean bkeyShow = true;
	public static boolean ckeyShow = true;
	public static boolean dkeyShow = true;
	public static boolean ekeyShow = true;
	public static boolean fkeyShow = true;

	public static boolean akeyTurbo = false;
	public static boolean bkeyTurbo = false;
	public static boolean ckeyTurbo = false;
	public static boolean dkeyTurbo = false;
	public static boolean ekeyTurbo = false;
	public static boolean fkeyTurbo = false;

	static boolean aTurboClicked = false;
	static boolean bTurboClicked = false;
	static boolean cTurboClicked = false;
	static boolean dTurboClicked = false;
	public static boolean eTurboClicked = false;
	public static boolean fTurboClicked = false;

	public static int screenMode = AppConfig.SCREEN_MODE_FIT;
	public static int frameSkip = -1;
	public static int turboSpeed = 8;

	/**
	 * Takes the global settings, then, when mode is not 0 and the file exists, the game's own
	 * values over them. The show flags are left as they are unless the file names them
	 * (FbaEmu.getBtnCount sets them per ROM), and romOrient is left to the caller. The physical
	 * fire keys (slots 6 to 11 of AppConfig.keyMapValue and keyMapValueRot) then send akey to fkey.
	 */
	public static void loadGameConfig(Context context, String path, int mode) {
		akey = AppConfig.aKeyValue;
		bkey = AppConfig.bKeyValue;
		ckey = AppConfig.cKeyValue;
		dkey = AppConfig.dKeyValue;
		ekey = AppConfig.eKeyValue;
		fkey = AppConfig.fKeyValue;
		akeyTurbo = AppConfig.aKeyTurbo;
		bkeyTurbo = AppConfig.bKeyTurbo;
		ckeyTurbo = AppConfig.cKeyTurbo;
		dkeyTurbo = AppConfig.dKeyTurbo;
		ekeyTurbo = AppConfig.eKeyTurbo;
		fkeyTurbo = AppConfig.fKeyTurbo;
		turboSpeed = AppConfig.turboSpeed;
		screenMode = AppConfig.screenMode;
		frameSkip = AppConfig.frameSkip;
		aTurboClicked = bTurboClicked = cTurboClicked = dTurboClicked = false;
		eTurboClicked = fTurboClicked = false;

		File file = new File(path);
		if (mode == 0 || !file.exists()) {
			setKeyMapValues();
			return;
		}
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line;
			while ((line = br.readLine()) != null) {
				int pos = line.indexOf('=');
				if (pos > 0)
					setValue(line.substring(0, pos).trim(), line.substring(pos + 1).trim());
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setKeyMapValues();
	}

	static void setKeyMapValues() {
		int[] keys = { akey, bkey, ckey, dkey, ekey, fkey };
		System.arraycopy(keys, 0, AppConfig.keyMapValue, 6, 6);
		System.arraycopy(keys, 0, AppConfig.keyMapValueRot, 6, 6);
	}

	static void setValue(String name, String value) {
		boolean b = Boolean.parseBoolean(value);
		if (name.equals("akey")) akey = Integer.parseInt(value);
		else if (name.equals("bkey")) bkey = Integer.parseInt(value);
		else if (name.equals("ckey")) ckey = Integer.parseInt(value);
		else if (name.equals("dkey")) dkey = Integer.parseInt(value);
		else if (name.equals("ekey")) ekey = Integer.parseInt(value);
		else if (name.equals("fkey")) fkey = Integer.parseInt(value);
		else if (name.equals("akeyShow")) akeyShow = b;
		else if (name.equals("bkeyShow")) bkeyShow = b;
		else if (name.equals("ckeyShow")) ckeyShow = b;
		else if (name.equals("dkeyShow")) dkeyShow = b;
		else if (name.equals("ekeyShow")) ekeyShow = b;
		else if (name.equals("fkeyShow")) fkeyShow = b;
		else if (name.equals("akeyTurbo")) akeyTurbo = b;
		else if (name.equals("bkeyTurbo")) bkeyTurbo = b;
		else if (name.equals("ckeyTurbo")) ckeyTurbo = b;
		else if (name.equals("dkeyTurbo")) dkeyTurbo = b;
		else if (name.equals("ekeyTurbo")) ekeyTurbo = b;
		else if (name.equals("fkeyTurbo")) fkeyTurbo = b;
		else if (name.equals("turboSpeed")) turboSpeed = Integer.parseInt(value);
		else if (name.equals("screenMode")) screenMode = Integer.parseInt(value);
		else if (name.equals("frameSkip")) frameSkip = Integer.parseInt(value);
	}

	/**
	 * Writes the game's values to path as the "name=value" lines loadGameConfig reads back; the
	 * physical fire keys send them from now on.
	 */
	public static void saveGameConfig(Context context, String path) {
		setKeyMapValues();
		String[] names = { "akey", "bkey", "ckey", "dkey", "ekey", "fkey", "akeyShow", "bkeyShow", "ckeyShow", "dkeyShow", "ekeyShow",
				"fkeyShow", "akeyTurbo", "bkeyTurbo", "ckeyTurbo", "dkeyTurbo", "ekeyTurbo", "fkeyTurbo", "turboSpeed", "screenMode", "frameSkip" };
		Object[] values = { akey, bkey, ckey, dkey, ekey, fkey, akeyShow, bkeyShow, ckeyShow, dkeyShow, ekeyShow, fkeyShow, akeyTurbo,
				bkeyTurbo, ckeyTurbo, dkeyTurbo, ekeyTurbo, fkeyTurbo, turboSpeed, screenMode, frameSkip };
		try {
			FileWriter fw = new FileWriter(path);
			for (int i = 0; i < names.length; i++)
				fw.write(names[i] + "=" + values[i] + "\n");
			fw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Back to the global settings, also in the game's file at path, which is written with them.
	 */
	public static void reset(Context context, String path) {
		loadGameConfig(context, path, 0);
		saveGameConfig(context, path);
	}

	// 收藏夹: 以带扩展名的文件名为键
	public static void setRomFavor(Context context, String romName, boolean favor) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = settings.edit();
		if (favor)
			editor.putBoolean("favor_" + romName, true);
		else
			editor.remove("favor_" + romName);
		editor.commit();
	}

	public static boolean getRomFavor(Context context, String romName) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		return settings.getBoolean("favor_" + romName, false);
	}

	/**
	 * A held physical key: a fire key (its value akey to fkey) with turbo on is held as turbo while
	 * down.
	 */
	public static void setTurboKeyOn(int keyValue, boolean on) {
		if (keyValue == akey) aTurboClicked = akeyTurbo && on;
		if (keyValue == bkey) bTurboClicked = bkeyTurbo && on;
		if (keyValue == ckey) cTurboClicked = ckeyTurbo && on;
		if (keyValue == dkey) dTurboClicked = dkeyTurbo && on;
		if (keyValue == ekey) eTurboClicked = ekeyTurbo && on;
		if (keyValue == fkey) fTurboClicked = fkeyTurbo && on;
	}

	/**
	 * A touch on the pad's fire key id (64 to 512) switches its turbo on or off when the key has
	 * turbo.
	 */
	public static void setTurboKeyClickIfEnabled(int id) {
		switch (id) {
		case 64: if (akeyTurbo) aTurboClicked = !aTurboClicked; break;
		case 128: if (bkeyTurbo) bTurboClicked = !bTurboClicked; break;
		case 256: if (ckeyTurbo) cTurboClicked = !cTurboClicked; break;
		case 512: if (dkeyTurbo) dTurboClicked = !dTurboClicked; break;
		}
	}

	public static boolean isTurboKeyEnableAndClicked(int id) {
		switch (id) {
		case 64: return akeyTurbo && aTurboClicked;
		case 128: return bkeyTurbo && bTurboClicked;
		case 256: return ckeyTurbo && cTurboClicked;
		case 512: return dkeyTurbo && dTurboClicked;
		case 1024: return ekeyTurbo && eTurboClicked;
		case 2048: return fkeyTurbo && fTurboClicked;
		}
		return false;
	}
}
