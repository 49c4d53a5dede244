/*
 * Shows the detail screen for one ROM, whose path and title arrive as "romPath" and "romTitle"
 * intent extras, and launches FbaActivity to play it. onCreate first initialises the native FbaEmu
 * layer for that ROM and scans the screenshot folder. initViews then wires a screenshot Gallery, a
 * ROM info text, and one GridView that a RadioGroup switches between save-state slots and IPS
 * patches. onResume rescans screenshots and state files so both lists match what is on disk after
 * a game session. The static bitmap cache is keyed by IPS patch path and is trimmed while the grid
 * scrolls and again in onDestroy.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenverex.emu.fba.FbaActivity;
import com.zenverex.emu.fba.FbaEmu;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetail extends Activity implements DownloadListener {
	/**
	 * Static, so it is shared across instances and outlives this activity; its keys are entries of
	 * ipsPaths and its values are Bitmaps, which recycleBitmapCaches and onDestroy remove and
	 * recycle.
	 */
	public static Map gridviewBitmapCaches = new HashMap();

	public String romPath;
	String romTitle;

	private String[] stateTitles;
	Button btnStartGame;

	TextView txtTopbar;
	TextView txtGameTitle;
	TextView txtGameText;

	MyGallery myStateView;
	boolean hasScreenShot;
	Gallery gallery;
	/**
	 * Gallery item height in pixels: a quarter of the display height in portrait, half otherwise.
	 * ImageAdapter makes each item 4/3 as wide, so an 800 px portrait display gives 200 high by
	 * 266 wide.
	 */
	int picHeight;
	ImageAdapter galleryAdapter;
	WebView webView;
	/**
	 * Screenshot PNG paths for the current ROM, refilled by initScreenShotData; ImageAdapter reads
	 * it by gallery position.
	 */
	List screenPaths = new ArrayList();
	/**
	 * Gallery position from the last selection event, -1 until one arrives; onContextItemSelected
	 * deletes the screenshot at this index.
	 */
	int imageSelected = -1;

	final int MAX_IMG_HEIGHT = 240;
	final int MIN_IMG_HEIGHT = 120;

	/**
	 * Slot of the last long-pressed state cell; the dialog listener reads it later, after the
	 * long-press handler has returned.
	 */
	int curStateIndex;

	private LayoutInflater mInflater;
	RadioGroup radioGroup;
	GridView stateGridView;
	MyGridViewAdapter stateViewAdapter;

	GridView ipsGridView;
	MyGridViewAdapter ipsViewAdapter;

	/**
	 * True while the grid shows the IPS adapter; it decides whether a tap toggles a patch check
	 * and whether a long press opens the state menu.
	 */
	boolean bIpsMode = false;

	ArrayList ipsPaths;
	CheckBox cbApplyIps;
	/**
	 * One flag per patch, indexed like ipsPaths and ipsTitle; grid taps in IPS mode toggle it.
	 */
	boolean[] ipsCheck;
	private String[] ipsTitle;
	public CheckBox ipsCheckBox[];
	public Drawable drawableCheck;

	final int MAX_STATE_CNT = 8;
	List stateList = new ArrayList();

	/**
	 * After initStateData it holds exactly MAX_STATE_CNT entries, one per slot, with an empty
	 * string for a slot that has no state file, so list positions match grid cells.
	 */
	List statePathList;

	Bitmap blankBmp;

	final boolean showStates = true;

	/**
	 * Collects files in SNAP_PATH whose names start with the ROM base name plus "_" and end in
	 * ".png". For ROM "abc.zip", "abc_1.png" matches but "abcd_1.png" does not. Order follows
	 * listFiles. If the folder is missing, the list ends empty and hasScreenShot is false.
	 */
	private void initScreenShotData() {
		String filename = AppConfig.getNameNoExt(romPath);

		File screenShotDir = new File(AppConfig.SNAP_PATH);
		File[] fileList = null;
		if (screenShotDir.exists()) {
			fileList = screenShotDir.listFiles();
		}

		int imageCount = 0;
		// Cleared first because onResume and screenshot deletion call this again, and the list
		// would otherwise collect duplicates.
		screenPaths.clear();
		if (fileList != null) {
			for (File f : fileList) {
				String fname = f.getName();
				if (fname.startsWith(filename + "_")
						&& fname.endsWith(".png")) {
					screenPaths.add(f.getPath().toString());
					imageCount++;
				}

			}
		}

		if (imageCount > 0) {
			hasScreenShot = true;
		} else {
			hasScreenShot = false;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent key) {
		// The key mapped at keyMap[0][1] starts the game the same way as the start button
		// (startMode 0) when first pressed; that press, its repeats and its release are all
		// consumed.
		if (AppConfig.enablePhysicalKey
				&& key.getKeyCode() == AppConfig.keyMap[0][1]) {
			if (key.getAction() != KeyEvent.ACTION_DOWN || key.getRepeatCount() > 0)
				return true;
			Intent i = new Intent();
			i.setClass(GameDetail.this, FbaActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("romPath", romPath);
			bundle.putInt(AppConfig.KEY_START_MODE, AppConfig.START_MODE_RESTART);
			i.putExtras(bundle);
			startActivityForResult(i, 0);
			return true;
		}

		return super.dispatchKeyEvent(key);
	}

	/**
	 * Only the ROM-specific page is checked for existence; when it is absent, the URL of
	 * search.html in the same folder is returned instead.
	 */
	String findGameInfoURL() {
		String romname = AppConfig.getNameNoExt(romPath);
		String gameInfoFile = AppConfig.INFO_PATH + romname + ".html";
		File f = new File(gameInfoFile);
		if (!f.exists()) {
			gameInfoFile = AppConfig.INFO_PATH + "search.html";
			return AppConfig.filePathToURL(gameInfoFile);
		} else {
			return AppConfig.filePathToURL(gameInfoFile);
		}
	}

	/**
	 * Writes INFO_PATH/search.html, overwriting any existing file, as a page with a web search
	 * form prefilled with the keyword. htmlEncode keeps quotes in the keyword from ending the
	 * value attribute early, and String.valueOf turns a null keyword into "null". I/O errors are
	 * only printed.
	 */
	void generateDefaultHtml(String keyword) {
		String str = "<html><p>没有找到关联的ROM信息，您可以联网搜索游戏资料:</p><form action=\"http://www.baidu.com/baidu\">"
				+ "<input type=text name=word size=40 value=\""
				+ TextUtils.htmlEncode(String.valueOf(keyword))
				+ "\">"
				+ "<input type=\"submit\" value=\"百度搜索\"></form></html>";

		try {
			FileOutputStream outputStream = null;
			File outFile = new File(AppConfig.INFO_PATH + "search.html");
			outputStream = new FileOutputStream(outFile);
			// getBytes uses the platform default charset.
			byte[] t1 = str.getBytes();
			outputStream.write(t1);
			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the native layer for this ROM's IPS patch paths and sizes the three arrays to match.
	 * Each title is the 1-based index plus the first line of the patch description, so the second
	 * patch with description "A\nB" is titled "2:A". The entries of ipsCheckBox are left null
	 * here.
	 */
	void initIpsData() {
		String filename = AppConfig.getNameNoExt(romPath);
		ipsPaths = FbaEmu.getIpsPaths(filename);

		ipsCheck = new boolean[ipsPaths.size()];
		ipsTitle = new String[ipsPaths.size()];
		ipsCheckBox = new CheckBox[ipsPaths.size()];
		for (int i=0; i<ipsPaths.size(); i++) {
			String desc = FbaEmu.getIpsPatchDesc((String) ipsPaths.get(i));
			String[] str = desc.split("\\n");
			ipsTitle[i] = (i+1) + ":" + str[0];
		}
	}

	/**
	 * Reuses the same list and title array rather than replacing them, and these are the objects
	 * handed to stateViewAdapter in initViews.
	 */
	void initStateData() {
		String filename = AppConfig.getNameNoExt(romPath);

		if (statePathList == null) {
			statePathList = new ArrayList();
		} else {
			statePathList.clear();
		}

		if (stateTitles == null) {
			stateTitles = new String[8];
		}

		String stateName = (String) getResources().getText(R.string.state_name);
		SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd HH:mm:ss");

		// Slot i's state file is STATE_PATH + name + "." + i. Only that file's existence is
		// checked, and its title gets the 1-based slot number plus the file's modification time in
		// yy/MM/dd HH:mm:ss form.
		for (int i = 0; i < MAX_STATE_CNT; i++) {
			String filePath = AppConfig.STATE_PATH + filename + "." + i + ".png";
			String fileStatePath = AppConfig.STATE_PATH + filename + "." + i;
			File f = new File(fileStatePath);
			if (f.exists()) {
				statePathList.add(fileStatePath);
				Date date = new Date(f.lastModified());
				stateTitles[i] = stateName + (i+1) + ":" + formatter.format(date);
			} else {
				statePathList.add("");
				stateTitles[i] = stateName + (i+1);
			}
		}
	}

	/**
	 * Needs hasScreenShot, screenPaths and picHeight to be set already, because the gallery
	 * adapter and setSelection read them. It calls initStateData and initIpsData itself before
	 * building the grid adapters.
	 */
	void initViews() {
		/* button - start game */
		btnStartGame = (Button) findViewById(R.id.btnGameStart);
		btnStartGame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				/* startgame.. */
				Intent i = new Intent();
				i.setClass(GameDetail.this, FbaActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("romPath", romPath);
				bundle.putInt(AppConfig.KEY_START_MODE, AppConfig.START_MODE_RESTART);
				i.putExtras(bundle);
				startActivityForResult(i, 0);
			}
		});

		/* textview - rom text */
		txtGameText = (TextView) findViewById(R.id.tvGameText);
		String romname = AppConfig.getNameNoExt(romPath);
		String info = FbaEmu.getRomText(romname, 0, 1);
		String year = FbaEmu.getRomText(romname, 0, 5);
		String company = FbaEmu.getRomText(romname, 0, 6);
		// The info text has four lines: a header built from three ROM text fields, a further text
		// field, the game type from getRomInfo, and the file name with its extension.
		info = info + " @ " + year + "("+ company +")";
		info = info + "\n" + FbaEmu.getRomText(romname, 0, 2);
		info = info + "\n" + AppConfig.getGameType(FbaEmu
				.getRomInfo(romname, 1));
		info = info + "\n" + AppConfig.getNameWithExt(romPath);

		txtGameText.setText(info);

		/* textview - top bar */
		txtTopbar = (TextView) findViewById(R.id.tvTopbar);

		/* textview - title */
		txtGameTitle = (TextView) findViewById(R.id.tvGameTitle);
		txtGameTitle.setText(romTitle);

		/* gallery */
		gallery = (Gallery) findViewById(R.id.gamePics);
		galleryAdapter = new ImageAdapter(GameDetail.this, this);
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView parent, View view, int position,
					long id) {
				imageSelected = position;
			}

			public void onNothingSelected(AdapterView arg0) {

			}
		});
		if (hasScreenShot) {
			// Opens on the middle screenshot: 5 paths select index 2, and 4 paths select (4-1)/2 =
			// 1.
			gallery.setSelection((screenPaths.size() - 1) / 2);
		}

		registerForContextMenu(gallery);

        drawableCheck = getResources().getDrawable(R.drawable.image_check);

		/* preview grid view - states/ipsCheck */
		stateGridView = (GridView) findViewById(R.id.gridview);
		
		int columnCnt = 2;
		stateGridView.setNumColumns(columnCnt);
		this.initStateData();
		this.initIpsData();

		stateViewAdapter = new MyGridViewAdapter(GameDetail.this, statePathList, stateTitles, null, 0);
		stateGridView.setAdapter(stateViewAdapter);	
		stateGridView
		.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent,
					View view, int position, long id) {
				// Acts only in state mode and opens a dialog only when the slot's state file
				// exists.
				if (!bIpsMode) {
					curStateIndex = position;
					DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener(){
						public void onClick(
								DialogInterface dialog, int which) {
							// which 0 is the first dialog item, load state; it passes this slot's
							// state path to FbaActivity. which 1 deletes the state file and then
							// its ".png" thumbnail, showing the toast only when the thumbnail was
							// removed, and rescans the slots so the grid shows the empty slot.
							if(which==0){
								Intent i = new Intent();
								i.setClass(GameDetail.this, FbaActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("romPath", romPath);
								bundle.putInt(AppConfig.KEY_START_MODE, AppConfig.START_MODE_LOAD_STATE);
								bundle
										.putString("statePath",
												(String) statePathList
														.get(curStateIndex));
								i.putExtras(bundle);
								startActivityForResult(i, 0);
							}
							else if (which==1) {
								File stateFile = new File((String) statePathList
										.get(curStateIndex));
								if (stateFile.exists()) {
									stateFile.delete();
								}
								
								stateFile = new File((String) statePathList
										.get(curStateIndex) + ".png");
								if (stateFile.exists()) {
									stateFile.delete();
									Toast.makeText(GameDetail.this, R.string.delete_success_msg,
											Toast.LENGTH_SHORT).show();
								}
								
								updateStateInfo();
								stateViewAdapter.notifyDataSetChanged();
								stateGridView.invalidate();
							}
						}
					};
					if (statePathList.get(curStateIndex)!=null) {
						File stateFile = new File((String) statePathList
								.get(curStateIndex));
						if (stateFile.exists()) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									GameDetail.this);
							builder
									.setItems(
											new String[] {
													getResources()
															.getString(
																	R.string.MenuLoadState),
													getResources()
															.getString(
																	R.string.MenuGameDelete) },
											listener);
							AlertDialog alert = builder.create();
							alert.setCanceledOnTouchOutside(true);
							alert.show();
						}
					}
				}
				
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		
		ipsViewAdapter = new MyGridViewAdapter(GameDetail.this, ipsPaths, ipsTitle, ipsCheck, 1);
		
		stateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int i, long l) {
				Log.d("test", "onItemClick:" + i);
				if (bIpsMode) {
					// update checked status
					ipsCheck[i] = !ipsCheck[i];
					MyGridViewHolder holder = (MyGridViewHolder) arg0.getTag();
					TextView check = (TextView) view.findViewById(R.id.item_check);
					if (ipsCheck[i]) {
						check.setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
					} else {
						check.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					}
					check.invalidate();
				}
			}			
		});

		stateGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView v, int first, int visibleCount, int total) {
				int end = first + visibleCount;
				int cnt = 4 + visibleCount/2;
				recycleBitmapCaches(0, first - cnt);
				recycleBitmapCaches(end + cnt, ipsPaths.size());
			}
			@Override
			public void onScrollStateChanged(AbsListView v, int scrollState) {
			}
		});

		cbApplyIps = (CheckBox) findViewById(R.id.cbApplyIPS);

		/* radioButton with radioGroup */
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkId) {
						// Switching modes swaps the grid's adapter, and the apply-IPS checkbox is
						// visible only in IPS mode.
						if (checkId == R.id.radioStates) {
							bIpsMode = false;
							stateGridView.setAdapter(stateViewAdapter);
							stateViewAdapter.notifyDataSetChanged();
							cbApplyIps.setVisibility(View.GONE);
						} else if (checkId == R.id.radioIPS) {
							bIpsMode = true;
							stateGridView.setAdapter(ipsViewAdapter);
							ipsViewAdapter.notifyDataSetChanged();
							cbApplyIps.setVisibility(View.VISIBLE);
						}
						stateGridView.invalidate();
					}
				});
		// If radioStates is already checked in the layout, check() fires no change event, so the
		// checkbox visibility is set explicitly below as well.
		radioGroup.check(R.id.radioStates);

		if (radioGroup.getCheckedRadioButtonId() == R.id.radioStates) {
			cbApplyIps.setVisibility(View.GONE);
		}

	}

	/**
	 * Posts the load to the UI thread, so callers on other threads can use it.
	 */
	public void loadurl(final WebView view, final String url) {
		runOnUiThread(new Runnable() {
			public void run() {
				view.loadUrl(url);
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		DisplayMetrics dm = new DisplayMetrics();
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			picHeight = dm.heightPixels / 4;
		} else {
			picHeight = dm.heightPixels / 2;
		}
		galleryAdapter.notifyDataSetChanged();
		gallery.invalidate();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();

		if (hasScreenShot && imageSelected != -1) {
			String path = (String) screenPaths.get(imageSelected);
			File file = new File(path);
			boolean result = file.delete();
			if (result) {
				initScreenShotData();
				galleryAdapter.notifyDataSetChanged();
				gallery.invalidate();
				Toast.makeText(this, R.string.delete_success_msg, Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this, R.string.delete_fail_msg, Toast.LENGTH_SHORT)
				.show();
			}
		}

		return true;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AgentApp.getInstance().addActivity(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.game_detail);

		Intent i = getIntent();
		if (i != null) {
			romPath = i.getStringExtra("romPath");
			romTitle = i.getStringExtra("romTitle");
		}

		FbaEmu.soInit(0, AppConfig.language, AppConfig.getLibDir(this),
				AppConfig.getNameNoExt(romPath), this);
		FbaEmu.ipsInit(AppConfig.language);

		/* init */
		initScreenShotData();
		DisplayMetrics dm = new DisplayMetrics();
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			picHeight = dm.heightPixels / 4;
		} else {
			picHeight = dm.heightPixels / 2;
		}

		initViews();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		if (hasScreenShot) {
			menu.add(R.string.MenuDelImage);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_options_menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * For each position in [firstPic, lastPic), looks up the cached bitmap by IPS path and removes
	 * it from the map before recycling it, so no recycled bitmap stays in the map.
	 */
	final void recycleBitmapCaches(int firstPic, int lastPic) {
		Bitmap delBitmap = null;
		for (int del = firstPic; del < lastPic; del++) {
			delBitmap = (Bitmap) GameDetail.gridviewBitmapCaches.get(ipsPaths.get(del));
			if (delBitmap != null) {
				GameDetail.gridviewBitmapCaches.remove(ipsPaths.get(del));
				delBitmap.recycle();
				delBitmap = null;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// 回收这个界面所有的bitmap cache
		Bitmap delBitmap = null;
		for (int del = 0; del < ipsPaths.size(); del++) {
			delBitmap = (Bitmap) GameDetail.gridviewBitmapCaches.get(ipsPaths.get(del));
			if (delBitmap != null) {
				GameDetail.gridviewBitmapCaches.remove(ipsPaths.get(del));
				delBitmap.recycle();
				delBitmap = null;
			}
		}
		super.onDestroy();
	}

	/**
	 * Passes any download the WebView starts to an app that handles ACTION_VIEW for that URL.
	 */
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * The exit item calls onTerminate on the AgentApp instance. Every item returns true, including
	 * ids not handled here.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		int itemId = item.getItemId();
		if (itemId == R.id.setting) {
			/* Settings... */
			Intent i = new Intent();
			i.setClass(this, OptionAct.class);
			startActivity(i);
		} else if (itemId == R.id.about) {
			/* About... */
			Intent i = new Intent();
			i.setClass(this, HelpAct.class);
			startActivity(i);
		} else if (itemId == R.id.exit) {
			/* exit to java */
			AgentApp.getInstance().onTerminate();
		}

		return true;
	}

	@Override
	public void onOptionsMenuClosed(Menu menu) {
		super.onOptionsMenuClosed(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initScreenShotData();
		if (hasScreenShot) {
			gallery.setSelection((screenPaths.size() - 1) / 2);
		}
		galleryAdapter.notifyDataSetChanged();
		gallery.invalidate();

		updateStateInfo();
		stateViewAdapter.notifyDataSetChanged();
		stateGridView.invalidate();
	}

	/**
	 * Rebuilds the slot paths and titles in place; callers then notify stateViewAdapter.
	 */
	void updateStateInfo() {
		initStateData();
	}
}
