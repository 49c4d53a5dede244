/*
 * Launches a saved game in one of three emulator activities, picked by the numeric type stored
 * with its database record. onCreate does all the work in one pass. It finds the record named by
 * the intent's "name" extra, copies two bundled archives from assets into the download directory,
 * and then branches on the type. Type 3 makes sure the disc image has been extracted at a large
 * enough size before starting MainActivity. Type 2 hands the stored path straight to Main, and
 * type 1 writes one-time key and display settings before starting MAME4all. Each branch for types
 * 1 to 3 ends with finish(), so the activity only stays open for other type values.
 */
package com.tordarel.games.ui;

import com.tordarel.games.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.tools.DownTool;
import com.tordarel.games.util.ZipUtil;
import com.veltavo.emulator.MainActivity;
import com.seleuco.mame4all.MAME4all;
import com.zenverex.emu.afba.Main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import com.umeng.analytics.MobclickAgent;

import net.tsz.afinal.FinalDb;

/*
 * simulator:
 * 1为MAME模拟器
 * 2为FBA模拟器
 * 3为happydc模拟器
 * */
public class RunTheGame extends Activity {

	/**
	 * Chooses the launch branch: 1, 2 and 3 each have one. The initial 2 is always replaced by the
	 * parsed record type before any branch reads it.
	 */
	public int simulator = 2;
	private ZipUtil util;
	/**
	 * Static so that the static copyBigRomData can reach assets; it holds whichever RunTheGame
	 * instance ran onCreate most recently.
	 */
	private static Context context;
	private ProgressBar pb;
	private List resultList;
	private FinalDb db;
	private String mfilepath;
	private boolean finishFlag = false;
	private String gamefilename;
	private boolean isUpZipFinish;
	private ProgressDialog dialog;
	private TextView tv;
	/**
	 * Index into the size table of the type 3 branch. It stays 0 for any file name other than the
	 * three listed, so those names are checked against the first size.
	 */
	private int romSizeChoose;

	/*
	 * 从assets复制大ROM文件到roms目录
	 */
	/* dat The file name to be copied */
	public static void copyBigRomData(String dat) throws IOException {

		// Reads the static context, so onCreate must set it before any call. Once the asset opens,
		// the target file is recreated and overwritten. Data is copied in 1 MB chunks until read stops
		// returning bytes.
		String dirName = DownTool.getMyCacheDir("");// 目标目录，即下载目录

		File folder = new File(dirName);
		if (!folder.exists()) {
			folder.mkdirs();
		}

		// 先打开asset, 打不开时不留下空的目标文件; 复制出错时两个流也都关闭
		InputStream myInput = context.getAssets().open(dat);
		OutputStream myOutput = new FileOutputStream(dirName + dat);
		try {
			int length;
			byte[] buffer = new byte[1024 * 1024];// 1M
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		} finally {
			myInput.close();
			myOutput.close();
		}

	}

	/**
	 * Checks for ",emu" in the comma-prefixed list stored under "emuconfiged". With the "" default
	 * it returns false; once setEmulatorConfigStatus(ctx, "MAME") has stored ",MAME", it returns
	 * true.
	 */
	private boolean getEmulatorConfigStatus(Context context, String emu){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String emuConfiged = sp.getString("emuconfiged", "");
		return emuConfiged.indexOf("," + emu) != -1;
	}

	/**
	 * Appends ",emu" only when it is missing, so repeated calls leave a single entry. commit
	 * writes synchronously before returning.
	 */
	private void setEmulatorConfigStatus(Context context, String emu){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String emuConfiged = sp.getString("emuconfiged", "");
		if(emuConfiged.indexOf("," + emu) == -1){
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("emuconfiged",emuConfiged + "," + emu);
			editor.commit();
		}
	}

	private void setMAME4droidConfig(Context context,int[] keymap){
		// Only indexes 0 to 14 of keymap are read. The dpad codes keep their order, then the face
		// buttons go in as 7, 6, 9, 8, followed by 4, 5 and 10 to 13. With the map from onCreate,
		// the fifth to eighth slots are B, X, A, Y.
		String keysdefinedBlock1 = keymap[0]+":"+keymap[1]+":"+keymap[2]+":"+keymap[3]+":"+keymap[7]+":"+keymap[6]+":"+keymap[9]+":"+keymap[8]+":"+keymap[4]+":"+keymap[5]+":"+keymap[10]+":"+keymap[11]+":"+keymap[12]+":"+keymap[13];
		// 其余按键未定义
		String keysdefinedBlock2 = ":-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:-1:";

		String definedKeysBig =
				keysdefinedBlock1+
						keysdefinedBlock2;

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();

		editor.putString("PREF_ANALOG_DZ", "2");
		// Both touch controllers are enabled only when keymap[14] is 1. onCreate never sets that
		// slot, so its default 0 turns them off.
		editor.putBoolean("PREF_PORTRAIT_TOUCH_CONTROLLER", keymap[13 + 1] == 1);
		editor.putBoolean("PREF_LANDSCAPE_TOUCH_CONTROLLER", keymap[13 + 1] == 1);
		editor.putBoolean("PREF_GLOBAL_SOUND_THREADED", true);
		editor.putBoolean("PREF_PORTRAIT_BITMAP_FILTERING", true);
		editor.putBoolean("PREF_LANDSCAPE_BITMAP_FILTERING", true);
		editor.putBoolean("PREF_GLOBAL_IDLE_WAIT", true);
		editor.putString("PREF_TILT_DZ", "3");
		editor.putString("PREF_DEFINED_KEYS", definedKeysBig);
		editor.putString("PREF_PORTRAIT_FILTER_2", "1");
		editor.putString("PREF_CONTROLLER_TYPE", "2");
		editor.putString("PREF_INPUT_EXTERNAL", "1");
		editor.putString("PREF_LANDSCAPE_FILTER_2", "1");
		editor.putString("PREF_GLOBAL_VIDEO_RENDER_MODE", "2");
		editor.putBoolean("PREF_ANIMATED_INPUT", true);
		editor.putString("PREF_PORTRAIT_SCALING_MODE_2", "5");
		editor.putBoolean("PREF_TOUCH_DZ", true);
		editor.putBoolean("PREF_GLOBAL_ASMCORES", true);
		editor.putBoolean("PREF_TOUCH_DZ", true);
		editor.putString("PREF_LANDSCAPE_SCALING_MODE_2", "5");
		editor.putBoolean("PREF_VIBRATE", false);
		editor.putBoolean("PREF_GLOBAL_SHOW_INFOWARNINGS", false);

		// All values go out in one commit, which has finished by the time onCreate goes on to
		// startActivity.
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_run_game);
		context = this;
		pb = (ProgressBar) findViewById(R.id.pb_rom);
		// A missing extra stays null through the escaping, and string concatenation then turns it
		// into the text null inside the where clause.
		String name = getIntent().getStringExtra("name");
		// 转义双引号, 防止拼接查询条件时被注入
		String safeName = name == null ? null : name.replace("\"", "\"\"");

		// 解压准备操作
		db = FinalDb.create(this, "mygame.db");
		// For the name a"b the clause becomes name="a""b". The code expects at least one match and
		// uses only the first row for both the path and the type.
		resultList = db.findAllByWhere(MyGamesdb.class, "name=" + "\"" + safeName + "\"");
		mfilepath = ((MyGamesdb) resultList.get(0)).getFilePath();

		// The type text must be a plain integer; otherwise parseInt throws NumberFormatException
		// and no emulator starts.
		simulator = Integer.parseInt(((MyGamesdb) resultList.get(0)).getType());

		gamefilename = DownTool.getFileName(mfilepath);
		// end 解压准备操作

		// 拷贝大ROM
		try {
			// Both archives are copied again on every onCreate, whatever the type. A failure on
			// the first skips the second and is only printed.
			copyBigRomData("neogeo.zip");
			copyBigRomData("pgm.zip");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// end 拷贝大ROM

		if (simulator == 3) {
			// Seventeen slots: 0 to 13 get key codes and 14 to 16 stay 0. The same layout is built
			// again in each branch.
			int[] map = new int[17];
			map[ 0] = KeyEvent.KEYCODE_DPAD_UP;
			map[ 1] = KeyEvent.KEYCODE_DPAD_DOWN;
			map[ 2] = KeyEvent.KEYCODE_DPAD_LEFT;
			map[ 3] = KeyEvent.KEYCODE_DPAD_RIGHT;
			map[ 4] = KeyEvent.KEYCODE_BUTTON_L1;
			map[ 5] = KeyEvent.KEYCODE_BUTTON_R1;
			map[ 6] = KeyEvent.KEYCODE_BUTTON_X;
			map[ 7] = KeyEvent.KEYCODE_BUTTON_B;
			map[ 8] = KeyEvent.KEYCODE_BUTTON_Y;
			map[ 9] = KeyEvent.KEYCODE_BUTTON_A;
			map[10] = KeyEvent.KEYCODE_BUTTON_SELECT;
			map[11] = KeyEvent.KEYCODE_BUTTON_START;
			map[12] = KeyEvent.KEYCODE_BUTTON_L2;
			map[13] = KeyEvent.KEYCODE_BUTTON_R2;
			Intent intent = new Intent(this,MainActivity.class);
			intent.setAction("android.intent.action.VIEW");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// For example, "3610001.zip" gives str[0] "3610001" and startPath
			// "<roms>/3610001.cdi". The name needs a dot because str[1] is read.
			String[] str = gamefilename.split("\\.");
			String startPath = DownTool.getMyCacheDir("")+str[0]+".cdi";
			Log.i("Unzip:", "startPath="+startPath);
			Log.i("Unzip:", "gamefilename="+gamefilename);
			Log.i("Unzip:", "str[0]="+str[0]);
			Log.i("Unzip:", "str[1]="+str[1]);
			File  unzipfile = new File(startPath);
			int[] filesize = new int[]{
					221624360,
					122265600,
					808872960,
			};
			if (gamefilename.equals("3610001.zip")) {
				romSizeChoose = 0;
			} else if (gamefilename.equals("3600138.zip")) {
				romSizeChoose = 1;
			}else if (gamefilename.equals("3610020.zip")) {
				romSizeChoose = 2;
			}
			// For "3600138.zip" the index is 1, so an existing image of at least 122265600 bytes
			// is reused. A shorter or missing file triggers a fresh unzip.
			if (unzipfile.exists()&&unzipfile.length() >= filesize[romSizeChoose]) {
				isUpZipFinish=true;
			} else {// 文件解压出来大小必须大于设置的rom的大小,否则重新解压
				Toast.makeText(context, "开始解压游戏包", Toast.LENGTH_SHORT).show();
				util = new ZipUtil(context, mfilepath,
						DownTool.getMyCacheDir(""), startPath);
				// The boolean from Unzip alone decides whether the emulator is started below.
				isUpZipFinish = util.Unzip();
			}

			// When unzipping fails, a message tells so and nothing is started.
			if (isUpZipFinish) {
				intent.setData(Uri.
						parse(startPath));
				intent.putExtra("keymap", map);
				startActivity(intent);
				finish();
			} else {
				Toast.makeText(context, "游戏包解压失败", Toast.LENGTH_SHORT).show();
				finish();
			}
		}

		if (simulator == 2) {
			Log.i("sdDir",
					Environment.getExternalStorageDirectory()
					.toString());
			Intent intent = new Intent(this, Main.class);
			intent.setAction("android.intent.action.VIEW");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The stored file path goes to Main unchanged, with no extraction or size check.
			intent.setData(Uri.parse(mfilepath));
			int[] map = new int[17];
			map[ 0] = KeyEvent.KEYCODE_DPAD_UP;
			map[ 1] = KeyEvent.KEYCODE_DPAD_DOWN;
			map[ 2] = KeyEvent.KEYCODE_DPAD_LEFT;
			map[ 3] = KeyEvent.KEYCODE_DPAD_RIGHT;
			map[ 4] = KeyEvent.KEYCODE_BUTTON_L1;
			map[ 5] = KeyEvent.KEYCODE_BUTTON_R1;
			map[ 6] = KeyEvent.KEYCODE_BUTTON_X;
			map[ 7] = KeyEvent.KEYCODE_BUTTON_B;
			map[ 8] = KeyEvent.KEYCODE_BUTTON_Y;
			map[ 9] = KeyEvent.KEYCODE_BUTTON_A;
			map[10] = KeyEvent.KEYCODE_BUTTON_SELECT;
			map[11] = KeyEvent.KEYCODE_BUTTON_START;
			map[12] = KeyEvent.KEYCODE_BUTTON_L2;
			map[13] = KeyEvent.KEYCODE_BUTTON_R2;
			intent.putExtra("keymap", map);
			startActivity(intent);

			finish();

		} else if (simulator == 1) {

			int[] map = new int[17];
			map[ 0] = KeyEvent.KEYCODE_DPAD_UP;
			map[ 1] = KeyEvent.KEYCODE_DPAD_DOWN;
			map[ 2] = KeyEvent.KEYCODE_DPAD_LEFT;
			map[ 3] = KeyEvent.KEYCODE_DPAD_RIGHT;
			map[ 4] = KeyEvent.KEYCODE_BUTTON_L1;
			map[ 5] = KeyEvent.KEYCODE_BUTTON_R1;
			map[ 6] = KeyEvent.KEYCODE_BUTTON_X;
			map[ 7] = KeyEvent.KEYCODE_BUTTON_B;
			map[ 8] = KeyEvent.KEYCODE_BUTTON_Y;
			map[ 9] = KeyEvent.KEYCODE_BUTTON_A;
			map[10] = KeyEvent.KEYCODE_BUTTON_SELECT;
			map[11] = KeyEvent.KEYCODE_BUTTON_START;
			map[12] = KeyEvent.KEYCODE_BUTTON_L2;
			map[13] = KeyEvent.KEYCODE_BUTTON_R2;

			Intent intent = new Intent(this, MAME4all.class);
			final String sdDir = DownTool.getMyCacheDir("");
			// Cutting at "roms" gives "<sdcard>/dwgame/" as filePath, while the data URI keeps
			// the full roms directory.
			String mfilePath = sdDir.substring(0, sdDir
					.lastIndexOf("roms"));
			intent.putExtra("filePath", mfilePath);
			// The archive name comes from the stored path through getFileName.
			intent.putExtra("MAME", gamefilename);
			intent.setAction("android.intent.action.VIEW");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri
					.parse(sdDir));

			// Settings are written only on the first MAME launch. Once "MAME" is recorded, later
			// launches leave the stored values as they are.
			if (!getEmulatorConfigStatus(RunTheGame.this, "MAME")) {
				setMAME4droidConfig(RunTheGame.this, map);
				setEmulatorConfigStatus(RunTheGame.this, "MAME");
			}

			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the onResume call to mark this activity's analytics session.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}

}
