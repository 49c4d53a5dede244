/*
 * Lists the current directory as a browsable game list and starts games from it. searchAndFillRoms
 * reads the folder, then a worker thread loads ROM info and calls fillRoms, which rebuilds
 * listItem as maps keyed GameThumb, GameTitle, GameName and GamePath, with row 0 always the
 * up-level entry. Message 0 to the handler then rebinds the ListView on the UI thread and closes
 * the progress dialog. The click listeners write rowId and lastPosition, which RomOpen,
 * GameLoadState and the operation dialog read back. Two back presses within a second finish the
 * activity through Exit, and onCreate skips the list and launches the emulator directly when the
 * intent names a game.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zenverex.emu.common.FileUtil;
import com.zenverex.emu.common.FileWrapper;
import com.zenverex.emu.fba.FbaActivity;
import com.zenverex.emu.fba.FbaEmu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameListAct extends Activity implements ILoadSaveState {
	/**
	 * Adapter rows, replaced by a new list on each fillRoms call; index 0 is the up-level row, and
	 * rowId indexes into this list.
	 */
	ArrayList listItem;
	private  ListView listView;

	/**
	 * Path being listed, restored from the saved last directory in onCreate and saved again in
	 * onPause and on each navigation.
	 */
	String curDir = null;
	FileWrapper[] listFiles ;

	ProgressDialog prgDialog = null;
	GameListAct.Exit exit = new GameListAct.Exit(this);

	/**
	 * Row of the last tap or long press, -1 until one happens; the listeners copy the adapter id,
	 * which for a SimpleAdapter equals the position.
	 */
	int rowId = -1;
	/**
	 * Position that updateListView tries to reselect after a reload; an int field, so it starts at
	 * 0.
	 */
	int lastPosition;
	
	// 设置一个exit的静态类，用于判定用户是否两次点击了back按键
	static class Exit {
		/**
		 * Set by doExitInOneSecond and cleared by ExitResetTask on its HandlerThread.
		 */
		boolean isExit;
		private Runnable task;
		GameListAct activity;
		public Exit(GameListAct activity)
		{
			this.activity = activity;
			isExit = false;
			// One task instance is reused by every doExitInOneSecond call.
			task = new ExitResetTask(this);
		}
		/**
		 * Arms the double-back exit. The flag clears after 1000 ms on a separate HandlerThread. A
		 * second back press inside that window finishes the activity. Each call starts a new
		 * HandlerThread, which ends once it has cleared the flag.
		 */
		public void doExitInOneSecond() {
			isExit = true;
			HandlerThread doTask = new HandlerThread("doTask");
			doTask.start();
			Handler taskHandler = new Handler(doTask.getLooper());
			taskHandler.postDelayed(task, 1000);
		}

		public boolean isExit() {
			return isExit;
		}

		public void setExit(boolean isExit) {
			this.isExit = isExit;
		}
	}

	/**
	 * Both listeners hold this activity and write rowId and lastPosition before acting on the row.
	 */
	AdapterView.OnItemClickListener listClickListener = new RomItemClickListener(this);
	AdapterView.OnItemLongClickListener listLongClickListener = new RomItemLongClickListener(this);

	/**
	 * 记录卷轴的状态<br/>
	 * true 显示<br/>
	 * false 隐藏
	 */
	boolean overLayVisible;
	/**
	 * 卷轴显示状态的控制变量
	 */
	boolean overLayEnable;
	/**
	 * 卷轴控件
	 */
	TextView tvOverlay;
	private WindowManager windowManager;

	private void initOverlay() {
		// The overlay shows the first letter of the top visible title while the list is dragged.
		tvOverlay = (TextView) View.inflate(this, R.layout.overlay, null);
		windowManager = this.getWindowManager();

		// Not focusable and not touchable, so touches pass through to the list underneath; the
		// view is removed again in onDestroy.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);

		windowManager.addView(tvOverlay, params);
	}
	
	private void pressAgainExit() {
		// 判定是否在一秒之内连续点击返回键，是则退出，否则不退出
		if (this.exit.isExit()) {
			finish();
		} else {
			Toast.makeText(this.getApplicationContext(), R.string.exit_msg,
					Toast.LENGTH_SHORT).show();
			this.exit.doExitInOneSecond();
		}
	}

	/**
	 * Created during construction on the UI thread, so message 0 posted from the worker thread in
	 * fillRoms is handled there; no other message code is used.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				updateListView();
				if(prgDialog != null)prgDialog.dismiss();
				break;
			}
			
		}
	};
	
	/**
	 * Reads the directory on the calling thread; only getAllRomInfo and the row building run on
	 * the new thread. The dialog opened here is closed by the handler once fillRoms posts message
	 * 0.
	 */
	final void searchAndFillRoms()
	{
			listFiles = FileUtil.listSortedFiles(new File(curDir));
			prgDialog = ProgressDialog.show(this, getResources().getText(R.string.prg_title), 
				getResources().getText(R.string.prg_findgame), true);  
			new Thread(){
				public void run()
				{
					AppConfig.getAllRomInfo(GameListAct.this); // 获取所有ROM信息
					fillRoms(listFiles);
				}
			}.start();  
	}

	/**
	 * Always ends by posting message 0 so the handler rebinds the list. From searchAndFillRoms it
	 * runs on the worker thread, from RomItemClickListener on the UI thread.
	 */
	final void fillRoms(FileWrapper[] listFiles)
	{
		listItem = new ArrayList();
		// With a null array the handler is messaged here and again below, and searchRoms still
		// adds the up-level row.
		if(listFiles == null)
			handler.sendEmptyMessage(0);

		searchRoms(listFiles);
		handler.sendEmptyMessage(0);
	}
	
	/**
	 * Cuts at the last '/': "/sdcard/roms" gives "/sdcard", "/sdcard" gives "/" because the slash
	 * is at index 0, and a path with no slash comes back unchanged.
	 */
	final String getParentDir()
	{
        String upLevelDir = curDir;
        int pos = upLevelDir.lastIndexOf('/');
        if(pos > 0)
        	upLevelDir = upLevelDir.substring(0, pos);
        else
        {
        	if(pos == 0) upLevelDir = "/";
        }

		return upLevelDir;
	}

	private void searchRoms(FileWrapper[] listFiles) {
		Map<String, Object> item;
		long filesize;
		String filepath;
		String filename;

		item = new HashMap<String, Object>();
		// The up-level row carries curDir as its path; RomItemClickListener recognises it by row
		// 0, not by this path.
		item.put("GameThumb", R.drawable.updir);
		item.put("GameTitle", getResources().getString(R.string.upLevelDir));
		item.put("GameName", curDir);
		item.put("GamePath", curDir);
		listItem.add(item);

		if(listFiles == null) return;
		for (FileWrapper f : listFiles) {
			// 列出子目录
			if (f.mfile.isDirectory() && !f.mfile.isHidden()) {
				item = new HashMap<String, Object>();
				filepath = f.mfile.getPath();
				filename = AppConfig.getNameWithExt(filepath);
				item.put("GameThumb", R.drawable.dir);
				item.put("GameTitle", filename);
				// File.list returns null for an unreadable directory, which leaves that row
				// without a GameName entry.
				if(f.mfile.list() != null)
				item.put("GameName", "files:" + f.mfile.list().length);
				item.put("GamePath", filepath);
				listItem.add(item);
			} else if (f.mfile.isFile()) {
				filepath = f.mfile.getPath();
				filesize = f.mfile.length();
				String myfilesize;
				// Sizes above 1024 × 1024 and above 1024 bytes show one decimal: 2,621,440 bytes
				// is 2.5 × 10 = 25, rounded, then / 10.0 gives "2.5 MB"; 1536 bytes gives "1.5
				// KB"; exactly 1024 bytes stays "1024 Bytes" because both tests are strict.
				if (filesize > 1024 * 1024)
					myfilesize = "  ("
							+ Math.round((float) filesize / 1024 / 1024 * 10)
							/ 10.0F + " MB)";
				else if (filesize > 1024)
					myfilesize = "  ("
							+ Math.round((float) filesize / 1024 * 10) / 10.0F
							+ " KB)";
				else
					myfilesize = "  (" + filesize + " Bytes)";

				// 只添加游戏文件
				if (AppConfig.isGameFile(filepath)) {
					item = new HashMap<String, Object>();
					// The lowercase base name names a raw thumbnail resource. A leading digit gets
					// an "a" prefix because resource names cannot start with a digit, so
					// "1941.zip" is looked up as "a1941".
					String rm = AppConfig.getNameNoExt(filepath).toLowerCase();
					if (Character.isDigit(rm.charAt(0)))
                        rm = "a" + rm;
					int resID = getResources().getIdentifier(rm, "raw",
							getPackageName());
					// getIdentifier returns 0 when no such resource exists, and those rows get the
					// generic games icon. Found resources are decoded to a Bitmap, which
					// MyViewBinder binds.
					if (resID > 0)
						item.put("GameThumb",
								BitmapFactory.decodeResource(getResources(),
										resID));
					else
						item.put("GameThumb", R.drawable.games);
					// Looks the title up in the table filled by readRomNameFile, keyed by the
					// lowercase base name.
					String name = (String) cnNames.get(AppConfig
							.getNameNoExt(filepath).toLowerCase());
					if (name != null) {
						item.put("GameTitle", name);
						item.put("GameName",
								AppConfig.getNameWithExt(filepath)
										+ myfilesize);
					} else if (filepath.endsWith(".fba")) {
						item.put("GameTitle", AppConfig.getNameNoExt(filepath));
						item.put("GameName", "fba game" + myfilesize);
					} else {
						// RomOpen checks for this literal "NULL" title and then falls back to the
						// GameName text.
						item.put("GameTitle", "NULL");
						item.put("GameName",
								AppConfig.getNameWithExt(filepath)
										+ myfilesize);
					}
					item.put("GamePath", filepath);
					listItem.add(item);
				}
			}
		}
	}
	
	private View mainView;
	private View view;
	
	private ListView lv_group;
	private List groups;
	PopupWindow popupWindow;

	/**
	 * Builds the category popup once and reuses it; each call reapplies its flags, shows it below
	 * the button and reinstalls the item listener. Positions 0 to 4 follow the order strings were
	 * added to groups. The first three set AppConfig.curListMode and reload only when it changes,
	 * position 3 opens showSelectBoardDlg and 4 opens showSelectGameTypeDlg, and both of those
	 * always reload.
	 */
	final void showWindow(View parent) { 
		if (popupWindow == null) {  
			LayoutInflater layoutInflater = (LayoutInflater) this  
					.getSystemService(LAYOUT_INFLATER_SERVICE);  
			view = layoutInflater.inflate(R.layout.game_catagory, null);  
			lv_group = (ListView) view.findViewById(R.id.lv_list);  
  
			// 加载数据  
			groups = new ArrayList();  
			groups.add(getResources().getString(R.string.RomAll));
			groups.add(getResources().getString(R.string.RomSupport));
			groups.add(getResources().getString(R.string.RomMyFavor));
			groups.add(getResources().getString(R.string.RomSystem));
			groups.add(getResources().getString(R.string.RomGameType));
			GroupAdapter adapter = new GroupAdapter(this,groups);  
			lv_group.setAdapter(adapter);  
			
			popupWindow = new PopupWindow(view,  
					RelativeLayout.LayoutParams.WRAP_CONTENT,  
					RelativeLayout.LayoutParams.WRAP_CONTENT,true);
		}  
  
		popupWindow.setFocusable(true);  
		popupWindow.setOutsideTouchable(true);  
		  
		// 这个是为了点击“返回Back”也能使其消失，并且并不会影响背景  
		popupWindow.setBackgroundDrawable(new BitmapDrawable());  

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xPos = wm.getDefaultDisplay().getWidth()/2 - popupWindow.getWidth()/2;
		popupWindow.showAsDropDown(parent,0, 0);
		
		lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
  
            @Override  
            public void onItemClick(AdapterView parent, View view, int position,  
                    long id) {  
            	if(popupWindow != null)
            	 popupWindow.dismiss(); 
                switch (position) {  
                case 0: 
					// The button label is set even when the mode is unchanged and no reload
					// happens.
					menuBtn.setText(R.string.RomAll);
                	if(AppConfig.curListMode != AppConfig.ROMS_MODE_ALL)
                	{
                		AppConfig.curListMode = AppConfig.ROMS_MODE_ALL;
                		searchAndFillRoms();
                	}
                    break;  
                case 1: 
					menuBtn.setText(R.string.RomSupport);
                	if(AppConfig.curListMode != AppConfig.ROMS_MODE_SUPPORT)
                	{
                		AppConfig.curListMode = AppConfig.ROMS_MODE_SUPPORT;
                		searchAndFillRoms();
                	}
                    break;  
                case 2: 
                	menuBtn.setText(R.string.RomMyFavor);
                	if(AppConfig.curListMode != AppConfig.ROMS_MODE_FAVOR)
                	{
                		AppConfig.curListMode = AppConfig.ROMS_MODE_FAVOR;
                		searchAndFillRoms();
                	}
                    break;  
                case 3: 
                   	showSelectBoardDlg();
                    break;  
                case 4:
                	showSelectGameTypeDlg();
                	break;
                default:  
                    break;  
                }  

            }  
        });  
    } 
	
	/**
	 * Binds a new SimpleAdapter over listItem, mapping the four keys to the row views in order,
	 * then restores the selection. A size of one means only the up-level row exists, so the
	 * no-files toast shows. Otherwise lastPosition is used if it is still in range, else the last
	 * row: lastPosition 12 in a 5-row list selects row 4.
	 */
	final void updateListView()
	{
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.file_row, new String[] { "GameThumb", "GameTitle", "GameName", "GamePath" },
				new int[] { R.id.GameThumb, R.id.GameTitle, R.id.GameName, R.id.GamePath });
        // Needed because decoded thumbnails are Bitmaps; resource ids and text still go through
        // the adapter's default binding.
        listItemAdapter.setViewBinder(new MyViewBinder());
		listView.setAdapter(listItemAdapter);
		if (listItem.size() <= 1)
			Toast.makeText(this, R.string.nofile_found_msg, Toast.LENGTH_SHORT).show();
		else if(lastPosition >= 0 && lastPosition < listView.getCount())
			listView.setSelection(lastPosition);
		else if(listView.getCount() > 0)
			listView.setSelection(listView.getCount()-1);
	}
	
    /**
     * Drives the letter overlay. onScroll shows the first character of the top visible row's title
     * only while overLayEnable (finger down, set by the touch listener in onCreate) and
     * overLayVisible are both true. onScrollStateChanged sets overLayVisible and hides the overlay
     * when scrolling stops or becomes a fling.
     */
    class ListViewOnScrollListener implements AbsListView.OnScrollListener
    {
     /**
     * 日志标记
     */
     private static final String TAG = "ListViewOnScrollListener"; 
     
     GameListAct activity;
     
     ListViewOnScrollListener(GameListAct activity)
     {
    	 this.activity = activity;
     }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
              
            if (overLayEnable && overLayVisible && firstVisibleItem >= 0) {
                String indexName = ((HashMap<String, Object>) listItem.get(firstVisibleItem)).get("GameTitle").toString();
            	//获取可见区域的第一项，用可见区域的第一项显示卷轴
                tvOverlay.setText(indexName.substring(0, 1));
                tvOverlay.setVisibility(View.VISIBLE);

                //当可见型区域的第一项为0或可见区域的最后一项等于数据列表总数时，隐藏卷轴
                if (firstVisibleItem == 0 || firstVisibleItem + visibleItemCount == listItem.size()) {
                    tvOverlay.setVisibility(View.INVISIBLE);
                }
                
            }
        }


    /**
     * 在ListView滚动状态改变的时候调用
     */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            System.out.println("onScrollStateChanged");
            // Set on every state change and cleared nowhere in this file, so after the first
            // scroll only overLayEnable gates the overlay.
            overLayVisible = true;
            switch (scrollState) {
            //当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                tvOverlay.setVisibility(View.INVISIBLE);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                tvOverlay.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }  
	
	/**
	 * Opens the detail screen for the row at rowId in restart mode with its path and display
	 * title. Returns false and starts nothing when the file no longer exists.
	 */
	public boolean RomOpen()
	{
		String filePath = (String) ((HashMap<String, Object>) listItem
				.get(rowId)).get("GamePath");
		File f = new File(filePath);
		
		if (!f.exists()) {
			return false;
		} else {
			String name = (String) ((HashMap<String, Object>) listItem
					.get(rowId)).get("GameTitle");
			if (name.equalsIgnoreCase("NULL")) {
				name = (String) ((HashMap<String, Object>) listItem.get(rowId))
						.get("GameName");
			}
			Intent it = new Intent();
			it.setClass(GameListAct.this, GameDetail.class);
			Bundle bd = new Bundle();
			bd.putString("romPath",filePath);
			bd.putString("romTitle", name);
			bd.putInt(AppConfig.KEY_START_MODE, AppConfig.START_MODE_RESTART);
			it.putExtras(bd);
			startActivityForResult(it, 0);
			AppConfig.log("RomOpen:" + filePath);
			return true;
		} 
	}

	/**
	 * Skips the detail screen and starts the emulator directly in load-state mode for the row at
	 * rowId, passing the given state file path.
	 */
	public boolean GameLoadState(String statePath) {
		String filePath = (String) ((HashMap<String, Object>) listItem
				.get(rowId)).get("GamePath");
		Intent intent = new Intent();
		intent.setClass(this, FbaActivity.class);
		Bundle bd = new Bundle();
		bd.putString("romPath", filePath);
		bd.putInt(AppConfig.KEY_START_MODE, AppConfig.START_MODE_LOAD_STATE);
		bd.putString("statePath", statePath);
		intent.putExtras(bd);
		startActivityForResult(intent, 0);
		return true;
	}

	/**
	 * Saving is not done from the list; this always reports false.
	 */
	public boolean GameSaveState(String statePath) {
		return false;
	}

	HashMap cnNames;
	/**
	 * Fills cnNames from a GBK text file, one entry per line. The key is the text before the first
	 * comma, and the value starts two characters after it and drops the last character, so
	 * abc,"Name" maps abc to Name. Lines with an empty key or an empty value are skipped, and a
	 * repeated key keeps its last value. On a read error the map keeps what was read so far and is
	 * never left null.
	 */
	void readRomNameFile(String path)
	{
		cnNames = new HashMap();
		String encoding = "GBK";
		try (FileInputStream fis = new FileInputStream(path);
				InputStreamReader isr = new InputStreamReader(fis, encoding);
				BufferedReader br = new BufferedReader(isr)) {
			String line = null;
			int pos = 0;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				pos = line.indexOf(",");
				if(pos > 0 && pos + 2 < line.length() - 1)
				{
					String romname = line.substring(0, pos);
					String gamename = line.substring(pos+2, line.length() - 1);
					cnNames.put(romname, gamename);
				}
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void showAdView() {
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.AdLinearLayout);
	}
	
	Thread runCopyResFiles = new Thread()
	{
		public void run()
		{
		}
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AgentApp.getInstance().addActivity(this);
		// Must come before setContentView below, since window features cannot be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Paths, settings and key maps; copies the bundled files on the first run.
		AppConfig.initialise(this);
		
		runCopyResFiles.run();

		mainView = LayoutInflater.from(this).inflate(R.layout.listview, null);
		setContentView(mainView);

		// Added after setContentView; onDestroy removes it.
		initOverlay();
		
		listView = (ListView) findViewById(R.id.filelist);
		listView.setLongClickable(true);
		listView.setOnItemClickListener(listClickListener);
		listView.setOnItemLongClickListener(listLongClickListener);
		listView.setOnScrollListener(new ListViewOnScrollListener(this));
		// While a finger is down, overLayEnable lets onScroll show the overlay; on lift it is
		// disabled and hidden. Returning false lets the ListView still handle the touch itself.
		listView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN)
				{
					overLayEnable = true;
					if (tvOverlay != null) {
						tvOverlay
								.setVisibility(View.INVISIBLE);
					}
				}
				else if(action == MotionEvent.ACTION_UP)
				{
					overLayEnable = false;
					if (tvOverlay != null) {
						tvOverlay
								.setVisibility(View.INVISIBLE);
					}
				}

				return false;
			}
		});
		
		// 上次访问目录
		curDir = AppConfig.getLastDir(this);
		
		menuBtn = (Button) findViewById(R.id.menuBtn);
		menuBtn.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
					showWindow(v);  
			}
		});

		String startGame = null;
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			// Folder and name extras build folder/name.zip, so roms "/sdcard/roms" and rom "abc"
			// give "/sdcard/roms/abc.zip"; without them the intent's data string is used as the
			// path.
			String paths = extras.getString("roms");
			String names = extras.getString("rom");
			if(paths != null && names != null)
				startGame = paths + File.separator + names + ".zip";
		}
		if (startGame == null && getIntent().getDataString() != null)
			startGame = getIntent().getDataString();
		Log.e(">>>>>>>>stargame:", startGame == null ? "" : startGame);

		// A named game skips the list: the native emulator is initialised, the game starts in
		// restart mode, and this activity finishes.
		if (startGame != null) {
			FbaEmu.soInit(0, AppConfig.language, AppConfig.getLibDir(this), AppConfig.getNameNoExt(startGame), this);
			FbaEmu.ipsInit(AppConfig.language);
			Intent it = new Intent();
			it.setClass(GameListAct.this, FbaActivity.class);
			Bundle bd = new Bundle();
			bd.putString("romPath", startGame);
			bd.putInt(AppConfig.KEY_START_MODE, AppConfig.START_MODE_RESTART);
			it.putExtras(bd);
			startActivity(it);
			finish();
		} else {
			// The name table must be loaded before searchAndFillRoms, because searchRoms looks
			// titles up in cnNames.
			readRomNameFile(AppConfig.INFO_PATH + "listcn.txt");
			FileUtil.setMode(this, 1, cnNames);
			searchAndFillRoms();
		}
	}
	
	 Button menuBtn;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.main_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
       // Cancels a progress dialog that is still open and detaches the overlay that initOverlay
       // added directly to the window manager.
       if (prgDialog != null && prgDialog.isShowing())
    	   prgDialog.cancel();
       windowManager.removeView(tvOverlay);
       super.onDestroy();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean status = false;
		// Back is handled on key up and always consumed, so the default back handling never runs;
		// pressAgainExit decides whether to finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			pressAgainExit();
			status = true;
		} else {
			status = super.onKeyUp(keyCode, event);
		}
		
		return status;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		int id = item.getItemId();
		if (id == R.id.setting) {
			Intent it = new Intent();
			it.setClass(GameListAct.this, OptionAct.class);
			startActivity(it);
		} else if(id == R.id.about)
		{
			Intent it = new Intent();
			it.setClass(GameListAct.this, HelpAct.class);
			startActivity(it);
		} else if (id == R.id.exit)
		{
			AgentApp.getInstance().onTerminate();
		}

		// Every item is reported as handled, including ids not matched above.
		return true;
	}

	@Override
	public void onOptionsMenuClosed(Menu menu) {
		super.onOptionsMenuClosed(menu);
	}
	
	@Override
	protected void onPause() {
		// Saved on every pause so the next onCreate reopens this directory.
		AppConfig.saveLastDir(this, curDir); 
		super.onPause();
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	protected void onResume() { 
		super.onResume();
	}
	
	/**
	 * Offers add favourite, remove favourite and delete for the row at rowId, and the listener's
	 * id is the item index in that order. Removing a favourite reloads only in favourites mode, so
	 * the row drops out of that view. Delete asks for confirmation and reloads only if File.delete
	 * succeeds. rowId is read when an item is picked, so it depends on the long-press listener
	 * having set it.
	 */
	void showRomOperationDlg()
	{
		final DialogInterface.OnClickListener ROItemDlgListener = new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int id) {
				 if(id == 0)
				 {
					 String filePath = (String) ((HashMap<String, Object>) listItem
								.get(rowId)).get("GamePath");
					 GameConfig.setRomFavor(GameListAct.this, AppConfig.getNameWithExt(filePath), true);
				 }
				 else if(id == 1)
				 {
					 String filePath = (String) ((HashMap<String, Object>) listItem.get(rowId)).get("GamePath");
					 GameConfig.setRomFavor(GameListAct.this, AppConfig.getNameWithExt(filePath), false);
					 if(AppConfig.curListMode == AppConfig.ROMS_MODE_FAVOR)
						 searchAndFillRoms();
				 }
				 else if(id == 2)
				 {
					 DialogInterface.OnClickListener DeleteOkDlgListener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								String filePath = (String) ((HashMap<String, Object>) listItem
										.get(rowId)).get("GamePath");
								File f = new File(filePath);
								if(f.delete())
									searchAndFillRoms();
							}};

					new AlertDialog.Builder(GameListAct.this)
							.setTitle(R.string.DlgTitle)
							.setMessage(R.string.DlgMsgDeleteFile)
							.setPositiveButton(R.string.DlgYes, DeleteOkDlgListener)
							.setNegativeButton(R.string.DlgNo, null).show();
				 }
            }};

		AlertDialog.Builder builder = new AlertDialog.Builder(GameListAct.this);
		builder.setItems(
				new String[] { getResources().getString(R.string.RomAddFavor),
						getResources().getString(R.string.RomDelFavor),
						getResources().getString(R.string.RomDelete)},
						ROItemDlgListener);

		AlertDialog dlg = builder.create();
		dlg.setCanceledOnTouchOutside(true);
		dlg.show();
	}
	
	void showSelectBoardDlg()
	{
		final DialogInterface.OnClickListener BoardSelectDlgListener = new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int id) {
				 // resNames must stay in the same order as the dialog items, because id indexes
				 // both; id is also stored as curBoardType.
				 int[] resNames = {R.string.BoardCPS1, R.string.BoardCPS2, R.string.BoardCPS3,
						 						R.string.BoardNEOGEO, R.string.BoardPGM,
						                         R.string.BoardOthers};
				 menuBtn.setText(resNames[id]);
				 AppConfig.curListMode = AppConfig.ROMS_MODE_BOARD;
				 AppConfig.curBoardType = id;
				 searchAndFillRoms();
			 }};

		AlertDialog.Builder builder = new AlertDialog.Builder(GameListAct.this);
		builder.setItems(
				new String[] {
						getResources().getString(R.string.BoardCPS1),
						getResources().getString(R.string.BoardCPS2),
						getResources().getString(R.string.BoardCPS3),
						getResources().getString(R.string.BoardNEOGEO),
						getResources().getString(R.string.BoardPGM),
						getResources().getString(R.string.BoardOthers) },
				BoardSelectDlgListener);

		AlertDialog dlg = builder.create();
		dlg.setCanceledOnTouchOutside(true);
		dlg.show();
	}
	
	void showSelectGameTypeDlg()
	{
		final DialogInterface.OnClickListener GameTypeDlgListener = new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int id) {
				 // Same order rule as the board dialog: id indexes both arrays and is stored as
				 // curGameType.
				 int resNames[] = {R.string.TypeFight, R.string.TypeAction, R.string.TypeShoot,
						 					R.string.TypeSports, R.string.TypeCasual, R.string.TypeOthers};
				 menuBtn.setText(resNames[id]);
				 AppConfig.curListMode = AppConfig.ROMS_MODE_TYPE;
				 AppConfig.curGameType = id;
				 searchAndFillRoms();
			 }};

		AlertDialog.Builder builder = new AlertDialog.Builder(GameListAct.this);
		builder.setItems(
				new String[] { getResources().getString(R.string.TypeFight),
						getResources().getString(R.string.TypeAction),
						getResources().getString(R.string.TypeShoot),
						getResources().getString(R.string.TypeSports),
						getResources().getString(R.string.TypeCasual),
						getResources().getString(R.string.TypeOthers) },
						GameTypeDlgListener);

		AlertDialog dlg = builder.create();
		dlg.setCanceledOnTouchOutside(true);
		dlg.show();
	}
	
	public class MyViewBinder implements SimpleAdapter.ViewBinder {
        @Override 
        public boolean setViewValue(View view, Object data,
                String textRepresentation) {
                boolean bind = false;
                // Any other pair returns false and is left to SimpleAdapter's default binding,
                // which handles the drawable ids stored in GameThumb.
                if((view instanceof ImageView) & (data instanceof Bitmap)) {
                    ImageView iv = (ImageView) view;
                    Bitmap bm = (Bitmap) data; 
                    iv.setImageBitmap(bm); 
                    bind = true;
                }
                return bind;
        } 
	}
}
