/*
 * Shows an in-game menu as a four-column grid, hands the chosen command back to the launching
 * activity through setResult, then finishes. onCreate reads the emulator type and ROM path from
 * the intent, builds the grid from parallel name and icon arrays, and maps each tapped position to
 * an EmuCommon command. Positions 4 and 5 instead open a list of save slots built by findStates
 * from state files beside the ROM or under the FBA states folder; picking a row returns a load or
 * save command with that slot's path. Every key event first goes to HandleSetKeyUtil with a key
 * map parsed from JSON in shared preferences.
 */
package com.zenverex.emu.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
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

public class EmuMenuDlg3 extends Activity 
{
	final boolean TEST = false;
	/**
	 * Shared with KeyDownRunnable; initSetKey creates it together with btnHandler.
	 */
	static Instrumentation instrumentation;
	static Handler btnHandler;
	String emuType = "";
	String romPath = "";
	private String statePath = "";
	int selectedMenuId;
	/**
	 * Picks both the dialog title in showStateDlg and whether its click returns a save or a load
	 * command; set just before each showStateDlg call.
	 */
	boolean saveState;
	
	private GridView menuGrid;
	private int[] menu_image_array;
	private String[] menu_name_array;
	
	/**
	 * Strips directory and extension, e.g. "/sdcard/roms/kof.zip" gives "kof". A file name with
	 * no '.' gives null; null input gives "".
	 */
	private static String getNameNoExt(String sPath)
	{
		if (sPath == null)
			return "";
			
		int p1 = sPath.lastIndexOf('/');
		int p2 = sPath.lastIndexOf('.');
				
		if (p2 == -1 || p2 < p1)
			return null;
		
		if (p1 == -1)
			return sPath.substring(0, p2);

		return sPath.substring(p1 + 1, p2);		
	}
	
	/**
	 * Keeps the directory part including its trailing '/', e.g. "/sdcard/roms/kof.zip" gives
	 * "/sdcard/roms/"; a path with no '/' comes back unchanged and null gives "".
	 */
	private static String getNamePath(String sPath)
	{
		if (sPath == null)
			return "";
			
		int p1 = sPath.lastIndexOf('/');
				
		if (p1 == -1)
			return sPath;

		return sPath.substring(0, p1 + 1);		
	}
	
	/**
	 * Thumbnail path for slot idx. For FBA it is SDCARD + "/happyfba/.states/kof.2.png"; otherwise
	 * the ROM path plus ".idx.png".
	 */
	private String getPngPath(String sEmuType, String sRomPath, int idx)
	{
		String sName = getNameNoExt(sRomPath);
		String sPngPath = "";
				
		// fba模拟器
		if (sEmuType.equals("FBA"))
		{
			sPngPath = SDCARD + "/happyfba/.states/" + sName + "." + idx + ".png";
		}
		else
			sPngPath = sRomPath + "." + idx + ".png";
		return sPngPath;
	}
	
	final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Number of save slots; it sizes hasState and bounds the loop in findStates, so the dialog
	 * rows are slots 0 to 4.
	 */
	final int MAX_STATE_NUMS = 5;
	/**
	 * Save-state file for slot idx, the png name without ".png": for "/sdcard/roms/kof.zip" and
	 * idx 2, FBA gives SDCARD + "/happyfba/.states/kof.2" and any other type gives
	 * "/sdcard/roms/kof.zip.2".
	 */
	final String getStatePath(String sEmuType, String sRomPath, int idx)
	{
		String sName = getNameNoExt(sRomPath);
		String sStatePath = "";
				
		// fba模拟器
		if (sEmuType.equals("FBA"))
		{
			sStatePath = SDCARD + "/happyfba/.states/" + sName + "." + idx;
		}
		else
			sStatePath = sRomPath + "." + idx;
		return sStatePath;
	}
	
	/**
	 * Creates the Instrumentation and a Handler on a new thread running its own Looper, and does
	 * nothing if both already exist. btnHandler is assigned on that new thread, so it can still be
	 * null right after this method returns.
	 */
	public static void initSetKey()
	{
		if(instrumentation!=null&&btnHandler!=null)
		{
			
		}
		else
		{
			instrumentation = new Instrumentation();
			// 在独立线程中创建带Looper的Handler
			new Thread(new Runnable() 
			{
	            public void run() 
	            {
	            	Looper.prepare();
	            	btnHandler = new Handler();
	            	
	            	Looper.loop();
	            }
			}).start();
		}
	}
	/**
	 * Parses sJson with Gson into objClass; null or empty input and any exception during parsing
	 * all give null, so callers must check the result.
	 */
	public static Object jsonToObj(String sJson, Class objClass)
	{
		if((sJson!=null)&&(sJson!=null)&&(sJson.length()>0))
		{
			Gson gson = new Gson();
			try
			{
				return gson.fromJson(sJson, objClass);
			}catch(Exception e){e.printStackTrace();}
		}
		return null;
	}
	ArrayList listItem;
	/**
	 * Per-slot flag set by findStates: true when that slot's state file exists.
	 */
	boolean hasState[] = new boolean[MAX_STATE_NUMS];
	/**
	 * Decodes a PNG from disk; a missing file or data BitmapFactory cannot decode gives null,
	 * which findStates stores as a row without a picture.
	 */
	private Bitmap readPngFile(String sFileName)
	{
		FileInputStream fis;	
		try 
		{
			fis = new FileInputStream(sFileName);
		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			fis = null;
		}
	
		Bitmap bmpFInputStream = null;
		
		if (fis != null)
		{
			bmpFInputStream = BitmapFactory.decodeStream(new BufferedInputStream(fis)); 
			try
			{
				fis.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		
		return bmpFInputStream;
	}
	/**
	 * Rebuilds listItem with one row map per slot in slot order, so the row position the dialog
	 * later reports equals the slot index. An existing slot gets a numbered name (slot 0 shows
	 * state_name + "1"), its thumbnail and the file's last-modified time in GMT; an empty slot
	 * gets the placeholder drawable and empty info.
	 */
	private void findStates()
	{
		listItem = new ArrayList<HashMap<String, Object>>();				
		String sLoad = (String)getResources().getText(R.string.state_name);
		String sLoadNull = (String)getResources().getText(R.string.state_null_name);
		
		for (int i = 0; i < MAX_STATE_NUMS; i++)
		{
			String sSaveGame = getStatePath(emuType, romPath, i);
			String sSaveGamePng = getPngPath(emuType, romPath, i);
						
			HashMap<String, Object> map = new HashMap<String, Object>();
			File f = new File(sSaveGame);
			
			// 显示状态信息
			if (f.exists())
			{			
				Date dt = new Date(f.lastModified());
				Bitmap png = readPngFile(sSaveGamePng);				
				
				// 120 * (100 : 56) = 120 * 0.56 = 67.2
				// 160 * (100 : 56) = 160 * 0.56 = 90
				// 160 * (100 : 62.5) = 160 * 0.625 = 100
				// 180 * (100 : 56) = 180 * 0.56 = 100.8
				if (png != null)
					png = Bitmap.createScaledBitmap(png, 160, 90, false);
								
				map.put("StateName", sLoad+(i+1));
				map.put("StatePath", sSaveGame);
				map.put("StateImage", png);
				map.put("StateInfo", dt.toGMTString());
				hasState[i] = true;
			}
			// 空状态信息
			else
			{
				map.put("StateName", sLoadNull);
				map.put("StatePath", sSaveGame);
				// A resource id rather than a Bitmap, so MyViewBinder declines it and
				// SimpleAdapter binds it by its default rule.
				map.put("StateImage", R.drawable.blank_state);
				
				map.put("StateInfo", "");		
				hasState[i] = false;
			}	
			listItem.add(map);
		}
	}		
		
	/**
	 * Needs saveState set first. Each of the four map keys feeds the view with the matching id in
	 * emu_state_row, and MyViewBinder takes over for the Bitmap thumbnails.
	 */
	final void showStateDlg()
	{		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (saveState)
			builder.setTitle(R.string.state_title2);
		else
			builder.setTitle(R.string.state_title1);
		
		findStates();
		
		SimpleAdapter adapter = new SimpleAdapter(this,
                                                  listItem,//数据来源  
                                                  R.layout.emu_state_row,

                                                  //动态数组与ImageItem对应的子项          
                                                  new String[] {"StateImage", "StateName", "StateInfo", "StatePath"}, 
                                                  
                                                  new int[] {R.id.StateImage,R.id.StateName,R.id.StateInfo, R.id.StatePath} 
                                                  );
				
		adapter.setViewBinder(new MyViewBinder(this));

		builder.setAdapter(adapter, new DialogInterface.OnClickListener()
		{
			// whichButton is the row position, which findStates makes equal to the slot index, so
			// the path sent back is that slot's state file.
			public void onClick(DialogInterface dialog, int whichButton)
			{				
				Intent i = new Intent();		
								
				if (saveState)
					i.putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_SAVE_STATE);
				else
					i.putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_LOAD_STATE);
				
				i.putExtra(EmuCommon.EXTRA_DATA, getStatePath(emuType, romPath, whichButton));
				
				setResult(RESULT_OK, i);
				
				finish();
			}
		});
		AlertDialog dlg = builder.create();
		
		// Back or a touch outside the dialog cancels it and closes this activity as well, without
		// setting a result.
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(true);
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			@Override
			public void onCancel(DialogInterface arg0)
			{
				finish();
			}
		});		
		dlg.show();		
	}
	
	/**
	 * Closes the menu whenever an activity started from here returns, whatever its result.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}
	/**
	 * Reads and parses the saved key map from preferences on every key event. With a BaseInfo its
	 * key map goes to HandleSetKeyUtil, otherwise the overload without a map is used; an event it
	 * reports as handled is consumed and never reaches the grid or dialog.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) 
	{
		SharedPreferences preferences = getSharedPreferences("SharedPreferences", MODE_PRIVATE);
		BaseInfo baseInfo = null;
		String baseInfoJson = preferences.getString("baseinfo","");
		if(baseInfoJson!=null&&baseInfoJson.length()>0)
		{
			baseInfo = (BaseInfo) jsonToObj(baseInfoJson,BaseInfo.class);
		}
		
		if(baseInfo!=null)
		{
			if(HandleSetKeyUtil.setHandle_A_B(event.getKeyCode(), event, baseInfo.getKeyMap()))
			{
				return true;
			}
			
		}
		else
		{
			
			if(HandleSetKeyUtil.setHandle_A_B(event.getKeyCode(), event))
			{
				return true;
			}
		}
	    return super.dispatchKeyEvent(event);  
	}
	/**
	 * Pairs names[i] with imgs[i] into the item_text and item_image views of emu_item_menu, so
	 * imgs must be at least as long as names.
	 */
	private SimpleAdapter createMenuAdapter(String[] names, int[] imgs)
	{
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		
		String[] itemTag = new String[] {"itemText", "itemImage"};
		int[] itemIds = new int[] {R.id.item_text, R.id.item_image};
		
		for (int i = 0; i < names.length; i++)
		{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put(itemTag[0], names[i]);
			listItem.put(itemTag[1], imgs[i]);
			listItems.add(listItem);
		}
		
		SimpleAdapter adapter = new SimpleAdapter(this, listItems, R.layout.emu_item_menu, itemTag, itemIds);
		
		return adapter;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
	    super.onCreate(savedInstanceState);
		
	    // 去掉标题栏
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    Intent i = getIntent();
	    
	    if (i != null)
	    {
	    	// These two values decide where findStates and the slot click look for state files.
	    	emuType = i.getStringExtra("EmuType");
	    	romPath = i.getStringExtra("RomPath");
	    }
	    
	    //获取imageItems资源    
	    menu_image_array = new int[] {R.drawable.menu_restart, R.drawable.menu_zoom_normal, R.drawable.menu_zoom_full, R.drawable.menu_quit};
	    // Same order as menu_image_array, since createMenuAdapter pairs them by index and the
	    // click switch maps positions 0 to 3 onto these entries.
	    menu_name_array = new String[] {getResources().getString(R.string.restartGame), getResources().getString(R.string.zoomNormal), getResources().getString(R.string.zoomFull), getResources().getString(R.string.exitGame)};
	    	    	    
	    // 创建GridView布局 
	    LayoutInflater inflater = getLayoutInflater();
	    View gridviewLyt = inflater.inflate(R.layout.emu_gridview_menu, null);        
	    
	    //获取GridView
	    menuGrid = (GridView)gridviewLyt.findViewById(R.id.gridview);
	    
	    //设置一行有四个ImageView  
		menuGrid.setNumColumns(4);
	    
	    // Only one page exists, so pageNo stays 0.
	    SimpleAdapter[] menuAdaps = {createMenuAdapter(menu_name_array, menu_image_array)};		
		int pageNo = 0;
	    
		menuGrid.setAdapter(menuAdaps[pageNo]);

	    //添加消息处理  
		
		menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()	    
	    {    		
	    	@Override
	    	public void onItemClick(AdapterView parent, View view, int position, long id)
	    	{		
	    		// Positions 0 to 3 each return one EmuCommon command and finish; 4 and 5 keep the
	    		// activity open for the slot dialog, which sets the result itself.
	    		selectedMenuId = position;
	    		
	    		switch(selectedMenuId)
	    		{
	    			case 0:
	    				setResult(RESULT_OK, new Intent().putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_RESUME));
		    			finish();
	    			break;
	    			
	    			case 1:
	    				setResult(RESULT_OK, new Intent().putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_ZOOM_NORMAL));
		    			finish();
	    			break;
	    			
	    			case 2:
	    				setResult(RESULT_OK, new Intent().putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_ZOOM_FULL));
		    			finish();
	    			break;
		    				    				    			
	    			case 3:
		    			setResult(RESULT_OK, new Intent().putExtra(EmuCommon.EXTRA_CMD, EmuCommon.CMD_EXIT));
		    			finish();
	    			break;		
	    			
					case 4:
						saveState = false;
		    			showStateDlg();	
					break;
					
					case 5:
						saveState = true;
	    				showStateDlg();
					break;
					
					case 6:
						finish();				
					break;
					
					case 7:
						finish();				
					break;	    				
	    		}		    			    		
	    	}	    	
	    });
		
	    setContentView(gridviewLyt);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onDestroy() 
	{		
		super.onDestroy();		
		// Ends the whole app process once the activity is destroyed, so anything else running in
		// that process stops too.
		Process.killProcess(Process.myPid());
	}

	/**
	 * Replays one key event through the shared instrumentation, so initSetKey must have run first.
	 * sendKeySync waits for the event to be handled and is not allowed on the main thread, which
	 * suits the Looper thread behind btnHandler.
	 */
	static class KeyDownRunnable implements Runnable
	{
		int action, keycode;
		public KeyDownRunnable(int _action, int _keycode)
		{
			action = _action;
			keycode = _keycode;
		}
	
		@TargetApi(12)
		@Override
		public void run() 
		{
			KeyEvent event = new KeyEvent(action, keycode);
			event.setSource(1000);
		
			EmuMenuDlg3.instrumentation.sendKeySync(event);
		}
	}

	/**
	 * Handles only an ImageView with Bitmap data and returns false for everything else, letting
	 * SimpleAdapter apply its default binding to text and drawable ids.
	 */
	public static class MyViewBinder implements SimpleAdapter.ViewBinder
	{	
		final EmuMenuDlg3 dlg;
		public MyViewBinder(EmuMenuDlg3 dlg)
		{
			this.dlg = dlg;		
		}
	
		@Override
		public boolean setViewValue(View view, Object data, String textRepresentation) 
		{
			boolean bRet = false;
		
			if ( (view instanceof ImageView) & (data instanceof Bitmap) )
			{
				ImageView image = (ImageView) view;
				Bitmap png = (Bitmap) data;
				image.setImageBitmap(png);
				bRet = true;
			}
			
			return bRet;
		}
	}
}
