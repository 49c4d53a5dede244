/*
 * Shows a yes/no prompt when created; yes returns an exit command and no returns a resume command
 * to the calling activity through setResult, then the activity finishes. It also builds a
 * five-slot save-state picker: findStates checks for a state file and PNG thumbnail per slot, and
 * showStateDlg lists those rows and returns a save or load command with the chosen slot's path.
 * Key events are first offered to HandleSetKeyUtil, using a key map parsed from JSON in shared
 * preferences when one is stored. Static helpers prepare an Instrumentation and a handler on its
 * own looper thread for injecting synthetic key events.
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
import java.util.List;
import java.util.Map;

public class EmuMenuDlg2 extends Activity {
	final boolean TEST = false;

	String emuType = "";
	String romPath = "";
	private String statePath = "";
	final String SDCARD = Environment.getExternalStorageDirectory()
			.getAbsolutePath();

	/**
	 * Rows rebuilt by findStates in slot order 0 to 4, each a map with StateName, StatePath,
	 * StateImage and StateInfo keys that showStateDlg binds to the row layout.
	 */
	ArrayList listItem;

	// map store menu item's text and image
	private String[] menu_name_array = null;
	private int[] menu_image_array = null;
	private GridView menuGrid;
	private int selectedMenuId;

	private Mdi mdi;

	boolean saveState;

	/**
	 * Pairs name[i] with drawable[i], so drawable must be at least as long as name or the loop
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private SimpleAdapter createMenuAdapter(String[] name, int[] drawable) {
		List<Map<String, Object>> menuItems = new ArrayList<Map<String, Object>>();
		String[] from = new String[] { "itemText", "itemImage" };
		int[] to = new int[] { R.id.item_text, R.id.item_image };

		for (int i = 0; i < name.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put(from[0], name[i]);
			item.put(from[1], drawable[i]);
			menuItems.add(item);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, menuItems,
				R.layout.emu_item_menu, from, to);
		return adapter;

	}

	/**
	 * Thumbnail path is the state path plus ".png": romPath "/roms/game.nes" and index 2 give
	 * "/roms/game.nes.2.png", while FBA gives SDCARD + "/happyfba/.states/game.2.png".
	 */
	private String getPngPath(String emuType, String romPath, int index) {
		String romName = getNameNoExt(romPath);
		String pngPath = "";
		if (emuType.equals("FBA")) {
			pngPath = SDCARD + "/happyfba/.states/" + romName + "." + index
					+ ".png";
		} else {
			pngPath = romPath + "." + index + ".png";
		}
		return pngPath;
	}

	/**
	 * One flag per slot, set by findStates; its size matches MAX_STATE_NUMS.
	 */
	boolean hasState[] = new boolean[5];

	/**
	 * Strips directory and last extension: "/roms/game.zip" has x1=5 and x2=10, giving "game";
	 * "game.zip" gives "game"; null gives "".
	 */
	private static String getNameNoExt(String name) {
		String filename = "";
		if (name == null) {
			filename = "";
		} else {
			// If the file name has no '.', the result is null rather than "", and callers build
			// paths such as "null.2" from it.
			int x1 = name.lastIndexOf('/');
			int x2 = name.lastIndexOf('.');
			// A dot only in a directory, as in "/a.b/file", also makes x2 < x1 and yields null.
			if (x2 == -1 || x2 < x1) {
				filename = null;
			} else {
				if (x1 == -1) {
					filename = name.substring(0, x2);
				} else {
					filename = name.substring(x1 + 1, x2);
				}
			}
		}
		return filename;
	}

	/**
	 * Keeps the trailing slash: "/roms/game.zip" gives "/roms/"; input without a slash is returned
	 * whole.
	 */
	private static String getNamePath(String name) {
		String filepath = "";
		if (name == null) {
			filepath = "";
		} else {
			int x1 = name.lastIndexOf('/');
			if (x1 != -1) {
				filepath = name.substring(0, x1 + 1);
			} else {
				filepath = name;
			}
		}
		return filepath;
	}

	/**
	 * Non-FBA states keep the full ROM path with its extension, so slot 0 of "/roms/game.nes" is
	 * "/roms/game.nes.0"; FBA uses only the bare name under a fixed folder.
	 */
	final String getStatePath(String emuType, String romPath, int index) {
		String romName = getNameNoExt(romPath);
		String statePath = "";
		if (emuType.equals("FBA")) {
			statePath = SDCARD + "/happyfba/.states/" + romName + "."
					+ index;
		} else {
			statePath = romPath + "." + index;
		}
		return statePath;
	}

	final int MAX_STATE_NUMS = 5;

	/**
	 * Slots with a state file get a 1-based label, the file's modification time and a thumbnail;
	 * missing slots get the empty label and the blank_state drawable.
	 */
	private void findStates() {

		listItem = new ArrayList<HashMap<String, Object>>();
		String state_name = (String) getResources().getText(R.string.state_name);
		String state_null_name = (String) getResources().getText(
				R.string.state_null_name);
		for (int i = 0; i < MAX_STATE_NUMS; i++) {
			String filename = getStatePath(emuType, romPath, i);
			String pngpath = getPngPath(emuType, romPath, i);

			HashMap txt = new HashMap<String, Object>();
			File f = new File(filename);
			if (f.exists()) {
				Date d = new Date(f.lastModified());
				Bitmap bmp = readPngFile(pngpath);
				if (bmp != null) {
					// Thumbnails are forced to 160x90 without filtering; when the PNG is missing
					// or undecodable, StateImage stays null.
					bmp = Bitmap.createScaledBitmap(bmp, 160, 90, false);
				}
				txt.put("StateName", state_name + (i + 1));
				txt.put("StatePath", filename);
				txt.put("StateImage", bmp);
				txt.put("StateInfo", d.toGMTString());

				hasState[i] = true;
			} else {
				txt.put("StateName", state_null_name);
				txt.put("StatePath", filename);
				txt.put("StateImage", R.drawable.blank_state);
				txt.put("StateInfo", "");
				hasState[i] = false;
			}
			listItem.add(txt);
		}
	}

	/**
	 * Returns null when the file cannot be opened (the exception is only logged) or when decoding
	 * fails; closing the buffered stream also closes the file stream.
	 */
	private Bitmap readPngFile(String pngPath) {
		Bitmap bitmap = null;
		FileInputStream onlyfile = null;
		try {
			onlyfile = new FileInputStream(pngPath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (null != onlyfile) {
			BufferedInputStream bufferedinputstream = new BufferedInputStream(
					onlyfile);
			bitmap = BitmapFactory.decodeStream(bufferedinputstream);
			try {
				bufferedinputstream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	private void showStateDlg() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		if (saveState) {
			builder.setTitle(R.string.state_title2);
		} else {
			builder.setTitle(R.string.state_title1);
		}

		// Rows are rebuilt on each call so the list reflects files written since the last time.
		findStates();
		SimpleAdapter sai = new SimpleAdapter(EmuMenuDlg2.this, listItem,
				R.layout.emu_state_row, new String[] { "StateImage",
						"StateName", "StateInfo", "StatePath" }, new int[] {
						R.id.StateImage, R.id.StateName, R.id.StateInfo,
						R.id.StatePath });

		// Needed because SimpleAdapter cannot put a Bitmap into an ImageView on its own.
		sai.setViewBinder(new MyViewBinder());
		builder.setAdapter(sai, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent();
				if (saveState) {
					i.putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_SAVE_STATE);
				} else {
					i.putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_LOAD_STATE);
				}
				// The clicked row index equals the slot number because findStates adds rows in
				// slot order.
				i.putExtra(EmuCommon.EXTRA_DATA, getStatePath(emuType, romPath, which));
				EmuMenuDlg2.this.setResult(Activity.RESULT_OK, i);
				EmuMenuDlg2.this.finish();
			}
		});
		AlertDialog alter = builder.create();
		alter.setCancelable(true);
		alter.setCanceledOnTouchOutside(true);
		// Cancelling finishes without setResult, so the caller receives RESULT_CANCELED.
		alter.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				EmuMenuDlg2.this.finish();
			}
		});

		alter.show();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		SharedPreferences sp = this.getSharedPreferences("SharedPreferences",
				Context.MODE_PRIVATE);
		BaseInfo baseInfo = null;
		String baseinfoStr = sp.getString("baseinfo", "");
		if (baseinfoStr != null && baseinfoStr.length() > 0) {
			baseInfo = (BaseInfo) jsonToObj(baseinfoStr, BaseInfo.class);
		}
		if (baseInfo != null) {
			if (HandleSetKeyUtil.setHandle_A_B(event.getKeyCode(), event,
					baseInfo.getKeyMap()))
				return true;
		} else {
			if (HandleSetKeyUtil.setHandle_A_B(event.getKeyCode(), event))
				return true;
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * Returns null for null or empty input and for JSON that Gson rejects, after logging the
	 * exception.
	 */
	public static Object jsonToObj(String gsonString, Class cls) {
		Object obj = null;
		if (gsonString != null) {
			if (gsonString != null && gsonString.length() > 0) {
				Gson gson = new Gson();
				try {
					obj = gson.fromJson(gsonString, cls);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return obj;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}

	/**
	 * Handles only Bitmap values for ImageViews; returning false leaves text and drawable resource
	 * ids to SimpleAdapter's default binding.
	 */
	public class MyViewBinder implements SimpleAdapter.ViewBinder {

		@Override
		public boolean setViewValue(View view, Object data,
				String textRepresentation) {

			boolean bind = false;
			if (view instanceof ImageView & data instanceof Bitmap) {
				ImageView iv = (ImageView) view;
				Bitmap bm = (Bitmap) data;
				iv.setImageBitmap(bm);
				bind = true;
			}
			return bind;
		}
	}

	/**
	 * The context is cast to Activity to set the owner, so it must be an Activity or the
	 * constructor throws ClassCastException.
	 */
	public class Mdi extends Dialog {
		private int mode = 2;

		public Mdi(Context context, int mode) {
			super(context, R.style.AppBaseTheme);
			setOwnerActivity((Activity) context);
			this.mode = mode;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.prompt_box3);
		}

	}

	/**
	 * Relies on initSetKey having set instrumentation; sendKeySync may not be called on the main
	 * thread, which is why a separate looper thread exists.
	 */
	static class KeyDownRunnable implements Runnable {
		int keycode, action;

		public KeyDownRunnable(int action, int keycode) {
			this.action = action;
			this.keycode = keycode;
		}

		@TargetApi(12)
		@Override
		public void run() {
			KeyEvent keyEvent = new KeyEvent(action, keycode);
			keyEvent.setSource(1000);
			EmuMenuDlg2.instrumentation.sendKeySync(keyEvent);
		}
	}

	static Instrumentation instrumentation;
	static Handler btnHandler;

	/**
	 * btnHandler is assigned on the new thread, so it may still be null right after this returns,
	 * and a second call in that window would start another thread.
	 */
	public static void initSetKey() {
		if (instrumentation == null || btnHandler == null) {
			instrumentation = new Instrumentation();
			// handler thread with its own looper
			new Thread(new Runnable() {

				@Override
				public void run() {
					// Must precede creating the Handler so it binds to this thread's looper; loop
					// then blocks this thread for good.
					Looper.prepare();
					btnHandler = new Handler();
					Looper.loop();
				}
			}).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mdi = new Mdi(this, 1);
		mdi.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});

		// Show comes before findViewById because Mdi.onCreate, which sets the content view, runs
		// on the first show; before that the buttons are not found.
		mdi.show();
		mdi.setCancelable(true);

		Window window = mdi.getWindow();
		ImageButton yes_button = (ImageButton) window
				.findViewById(R.id.word_yes);
		ImageButton no_button = (ImageButton) window.findViewById(R.id.word_no);
		yes_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent().putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_EXIT);
				setResult(Activity.RESULT_OK, i);
				finish();
			}
		});
		no_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent().putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_RESUME);
				setResult(Activity.RESULT_OK, i);
				finish();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog window from outliving its owning activity.
		mdi.dismiss();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
