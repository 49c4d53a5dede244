/*
 * An Activity that shows a prompt dialog with yes and no image buttons. It returns CMD_EXIT or
 * CMD_RESUME to the caller and then finishes. It also holds a state-slot picker for five slots,
 * which returns CMD_SAVE_STATE or CMD_LOAD_STATE with the chosen file path. Key events are
 * remapped through HandleSetKeyUtil, using a key map read as JSON from shared preferences. A
 * static Instrumentation and a looper thread, set up by initSetKey, are what KeyDownRunnable needs
 * before it can inject key events. Cancelling any of its dialogs finishes the activity.
 */
package com.zenverex.emu.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.google.gson.Gson;
import com.zenverex.model.BaseInfo;
import com.zenverex.emu.emuutils.R;
import com.zenverex.emu.utils.EmuCommon;
import com.zenverex.emu.utils.HandleSetKeyUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;

public class EmuMenuDlg extends Activity {
	//调试用
	final boolean TEST = false;
	//模拟器相关
	static Instrumentation instrumentation;
	static Handler btnHandler = null;
	String emuType = "";
	String romPath = "";
	private int selectedMenuId;
	private String[] menu_name_array;// 菜单名字
	private int[] menu_image_array;// 菜单图标
	private GridView menuGrid;
	private Mdi mdi;
	//存档相关
	ArrayList listItem;
	private String statePath = "";
	final String SDCARD = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	/**
	 * Slots are numbered 0 to 4, and that number is the suffix of each state and thumbnail file.
	 */
	final int MAX_STATE_NUMS = 5;
	/**
	 * Filled per slot by findStates: true when that slot's state file exists.
	 */
	boolean hasState[] = new boolean[MAX_STATE_NUMS];
	/**
	 * Chooses the dialog title, and whether a picked slot sends the save or the load command.
	 */
	boolean saveState;

	/**
	 * Returns null when the file is missing or cannot be decoded. Closing the buffered stream also
	 * closes the file stream under it.
	 */
	private Bitmap readPngFile(String filename) {
		Bitmap bmp = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(filename);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (fis != null) {
			BufferedInputStream bis = new BufferedInputStream(fis);
			bmp = BitmapFactory.decodeStream(bis);// 解码
			try {
				bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bmp;
	}

	/**
	 * Returns "" for null and null when the file name has no dot; "/a/b/game.zip" gives "game".
	 */
	private static String getNameNoExt(String pathName) {
		String name;
		if (pathName == null)
			return "";
		int posSep = pathName.lastIndexOf('/');
		int posDot = pathName.lastIndexOf('.');
		// A dot before the last slash counts as no extension, so "/a.b/game" returns null.
		if (posDot == -1 || posDot < posSep) {
			return null;
		}
		if (posSep == -1)
			name = pathName.substring(0, posDot);
		else
			name = pathName.substring(posSep + 1, posDot);
		return name;
	}

	/**
	 * For "FBA" and rom "/roms/kof.zip", slot 2 gives SDCARD + "/happyfba/.states/kof.2". Any
	 * other emulator gives "/roms/kof.zip.2".
	 */
	final String getStatePath(String emuName, String romPath, int num) {
		String filePath, nameNoExt;
		nameNoExt = getNameNoExt(romPath);
		if (emuName.equals("FBA")) {
			filePath = SDCARD + "/happyfba/.states/" + nameNoExt + "." + num;
		} else {
			filePath = romPath + "." + num;
		}
		return filePath;
	}

	/**
	 * Rebuilds listItem on every call. Each slot map carries the four keys that showStateDlg
	 * binds. An existing slot i is labelled with i + 1, so slot 0 shows as 1. Its thumbnail is a
	 * Bitmap scaled to 160x90, or null if the png cannot be read. An empty slot gets a drawable
	 * resource id instead of a Bitmap.
	 */
	private void findStates() {
		listItem = new ArrayList();
		String pngPath, statePath;
		File f;
		Bitmap bmp = null;
		Date date;
		String StateName = (String) getResources().getText(R.string.state_name);
		String StateNull = (String) getResources().getText(
				R.string.state_null_name);
		for (int i = 0; i < MAX_STATE_NUMS; i++) {
			statePath = getStatePath(emuType, romPath, i);
			pngPath = getPngPath(emuType, romPath, i);
			HashMap map = new HashMap();
			f = new File(statePath);
			if (f.exists()) {
				date = new Date(f.lastModified());
				bmp = readPngFile(pngPath);
				if (bmp != null) {
					bmp = Bitmap.createScaledBitmap(bmp, 160, 90, false);
				}
				map.put("StateName", StateName + (i + 1));
				map.put("StatePath", statePath);
				map.put("StateImage", bmp);
				map.put("StateInfo", date.toGMTString());
				hasState[i] = true;
			} else {
				map.put("StateName", StateNull);
				map.put("StatePath", statePath);
				map.put("StateImage", R.drawable.blank_state);
				map.put("StateInfo", "");
				hasState[i] = false;
			}
			listItem.add(map);
		}
	}

	/**
	 * Same naming as getStatePath with ".png" added, e.g. "/roms/kof.zip.0.png" for slot 0 of a
	 * non-FBA rom.
	 */
	private String getPngPath(String emuName, String romPath, int number) {
		String pngFname, nameNoExt;
		nameNoExt = getNameNoExt(romPath);
		if (emuName.equals("FBA")) {
			pngFname = SDCARD + "/happyfba/.states/" + nameNoExt + "."
					+ number + ".png";
		} else {
			pngFname = romPath + "." + number + ".png";
		}
		return pngFname;
	}

	/**
	 * Keeps the directory with its trailing slash: "/a/b/game.zip" gives "/a/b/". A name with no
	 * slash is returned whole, and null gives "".
	 */
	private static String getNamePath(String fname) {
		String path;
		if (fname == null)
			return "";
		int posSep = fname.lastIndexOf('/');
		if (posSep != -1)
			path = fname.substring(0, posSep + 1);
		else {
			path = fname;
		}
		return path;
	}

	/**
	 * The arrays are parallel. menuImageArray must be at least as long as menuNameArray, or the
	 * loop indexes past its end.
	 */
	private SimpleAdapter createMenuAdapter(String[] menuNameArray,
			int[] menuImageArray) {
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		String[] from = { "itemText", "itemImage" };
		int[] to = { R.id.item_text, R.id.item_image }; // 与上述from一一对应
		for (int i = 0; i < menuNameArray.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>(); // 为每一个项目分别创建一个键值对表
			map.put(from[0], menuNameArray[i]);
			map.put(from[1], menuImageArray[i]);
			lstImageItem.add(map);
		}
		return new SimpleAdapter(this, lstImageItem, R.layout.emu_item_menu,
				from, to);
	}

	/**
	 * Runs again whenever either static is null. btnHandler is assigned on the new thread, so it
	 * can still be null just after this returns. Instrumentation.sendKeySync may not run on the
	 * main thread, which is why the handler lives on its own looper.
	 */
	public static void initSetKey() {
		if (instrumentation == null || btnHandler == null) {
			instrumentation = new Instrumentation();
			// 新建一个线程
			new Thread(new Runnable() {
				@Override
				public void run() {
					Looper.prepare();
					btnHandler = new Handler(); // btnHandler现在是新线程中的handler对象
					Looper.loop();
				}
			}).start(); // 开始运行线程
		}
	}

	/**
	 * The clicked position equals the slot index, so the path is recomputed with getStatePath
	 * rather than read from the row. Cancelling finishes without setting a result, so the caller
	 * sees RESULT_CANCELED.
	 */
	private void showStateDlg() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (saveState)
			builder.setTitle(R.string.state_title2);
		else
			builder.setTitle(R.string.state_title1);
		findStates();
		SimpleAdapter adapter = new SimpleAdapter(this, listItem,
				R.layout.emu_state_row, new String[] { "StateImage",
						"StateName", "StateInfo", "StatePath" }, new int[] {
						R.id.StateImage, R.id.StateName, R.id.StateInfo,
						R.id.StatePath });
		// 为了使图片能显示出来，我们需要编写一个 ViewBinder 类去替换 的 setViewValue
		// SimpleAdapter.ViewBinder.setViewValue()方法的作用是布局的每一个元素找到对应的内容，第一个参数的view是被绑定的元素对象，第二个参数data是数据对象
		adapter.setViewBinder(new MyViewBinder());

		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				if (saveState)
					intent.putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_SAVE_STATE);
				else
					intent.putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_LOAD_STATE);
				intent.putExtra(EmuCommon.EXTRA_DATA, getStatePath(emuType, romPath, which));
				EmuMenuDlg.this.setResult(RESULT_OK, intent);
				EmuMenuDlg.this.finish();
			}
		});

		AlertDialog dialog = builder.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				EmuMenuDlg.this.finish();
			}
		});
		dialog.show();
	}

	/**
	 * Returns null for null or empty input, and also when Gson fails to parse, since the exception
	 * is only printed.
	 */
	public static Object jsonToObj(String json, Class classOfT) {
		Object obj = null;
		if (json != null && json != null && json.length() > 0) {
			Gson gson = new Gson();
			try {
				obj = gson.fromJson(json, classOfT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return obj;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		SharedPreferences sp = getSharedPreferences("SharedPreferences",
				MODE_PRIVATE);
		String currentBaseInfo = sp.getString("baseinfo", "");
		BaseInfo baseInfo = null;
		if (currentBaseInfo != null && currentBaseInfo.length() > 0) {
			baseInfo = (BaseInfo) jsonToObj(currentBaseInfo, BaseInfo.class);
		}
		if (baseInfo != null) {
			if (HandleSetKeyUtil.setHandle_A_B(event.getKeyCode(), event,
					baseInfo.getKeyMap())) {
				return true;
			}
		} else {
			if (HandleSetKeyUtil.setHandle_A_B(event.getKeyCode(), event)) {
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Needs initSetKey to have run first, because run uses the static instrumentation. sendKeySync
	 * blocks the caller, so the runnable is meant for the btnHandler thread.
	 */
	static class KeyDownRunnable implements Runnable {
		int keycode;
		int action;

		public KeyDownRunnable(int action, int keycode) {
			super();
			this.action = action;
			this.keycode = keycode;
		}

		@TargetApi(12)
		@Override
		public void run() {
			KeyEvent event = new KeyEvent(action, keycode);
			event.setSource(1000);
			instrumentation.sendKeySync(event);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mdi = new Mdi(EmuMenuDlg.this, 1);
		mdi.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				EmuMenuDlg.this.finish();
			}
		});
		mdi.show();
		mdi.setCancelable(true);

		Window aWindow = mdi.getWindow();
		ImageButton wordYesBtn = (ImageButton) aWindow
				.findViewById(R.id.word_yes);
		ImageButton wordNoBtn = (ImageButton) aWindow
				.findViewById(R.id.word_no);
		wordYesBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent resultData = new Intent();
				resultData.putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_EXIT);
				EmuMenuDlg.this.setResult(RESULT_OK, resultData);
				EmuMenuDlg.this.finish();
			}
		});
		wordNoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent resultData = new Intent();
				resultData.putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_RESUME);
				EmuMenuDlg.this.setResult(RESULT_OK, resultData);
				EmuMenuDlg.this.finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mdi.dismiss();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Full-window dialog built on prompt_box2. The context must be an Activity, because the
	 * constructor casts it for setOwnerActivity.
	 */
	public class Mdi extends Dialog {

		private int str = 2;

		public Mdi(Context context, int mode) {
			super(context, R.style.AppBaseTheme);
			setOwnerActivity((Activity) context);
			this.str = mode;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.prompt_box2);
		}

	}

	public class MyViewBinder implements SimpleAdapter.ViewBinder {

		public MyViewBinder() {
			super();
		}

		@Override
		public boolean setViewValue(View view, Object data, String textRepresentation) {
			boolean bind = false;
			if ((view instanceof ImageView) & (data instanceof Bitmap)) {
				ImageView img = (ImageView) view;
				Bitmap bmp = (Bitmap) data;
				img.setImageBitmap(bmp);  //完成绑定
				bind = true;
			}
			return bind;
		}
	}
}
