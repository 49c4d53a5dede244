/*
 * Hosts the emulator view and turns controller input into per-player state in GL2JNIView's static
 * arrays (button bits in kcode_raw, sticks in jx/jy, triggers in lt/rt), followed by pushInput.
 * onCreate binds input devices to players through saved descriptors, picks a key map per player in
 * Gamepad.map, and builds the view, popups and optional mic and FPS display. Key and motion
 * callbacks resolve a player and translate input through handle_key or the trigger helper; on
 * TV-box devices they defer to AliSdkUtils instead. Exit and menu flows go through displayTvDialog
 * and the EmuMenuDlg activity, whose result drives onActivityResult.
 */
package com.veltavo.emulator;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.veltavo.config.Config;
import com.veltavo.emu.FpsPopup;
import com.veltavo.emu.GL2JNIView;
import com.veltavo.emu.JNIdc;
import com.veltavo.emu.OnScreenTextMenu;
import com.veltavo.input.Gamepad;
import com.veltavo.input.HeadsetPlugReceiver;
import com.veltavo.input.MOGAInput;
import com.veltavo.input.SipEmulator;
import com.zenverex.a.DeviceServiceUtils;
import com.zenverex.emu.ui.EmuMenuDlg;
import com.zenverex.emu.utils.EmuKeyUtils;
import com.zenverex.input.ControllerWindow;
import com.yunos.tv.exdeviceservice.keyboard.CombKey;

import tv.ouya.console.api.OuyaController;

import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class GL2JNIActivity extends Activity
{

	private SharedPreferences prefs;
	public static byte[] syms;
	public GL2JNIView mView;
	private Config config;
	MOGAInput moga = new MOGAInput();
	public OnScreenTextMenu.MainPopup popUp;
	OnScreenTextMenu.VmuPopup vmuPop;
	OnScreenTextMenu menu;
	FpsPopup fpsPop;
	ControllerWindow controllerWindow;

	public Gamepad pad = new Gamepad();
	/**
	 * Set when the saved or intent key map cannot be used as is; consumed once by
	 * checkRestoreKeymap on the first key or motion event.
	 */
	private boolean restoreKeymap;

	AlertDialog dialog;
	/**
	 * Set in onCreate; used as the Context when the first unbound input device is saved as player
	 * 0.
	 */
	public static GL2JNIActivity self = null;
	private AliSdkUtils aliSdk;
	private HeadsetPlugReceiver headsetReceiver;

	public boolean isAliDev;
	/**
	 * Track whether Select and Start are currently held, so showMenuTv can detect the two-key
	 * chord across separate down and up events.
	 */
	private boolean isSelectDown = false;
	private boolean isStartDown = false;
	/**
	 * Start+Select combination keys per player, added to the device service manager on each
	 * onResume when isAliDev is set.
	 */
	CombKey tvMenuKeyPlayer1;
	CombKey tvMenuKeyPlayer2;
	CombKey tvMenuKeyPlayer3;
	CombKey tvMenuKeyPlayer4;
	/**
	 * Last state passed to updateControllerWindow; repeating the same state posts nothing.
	 */
	boolean controllConnected = false;

    @Override protected void onCreate(Bundle icicle)
     {
		// Must come before any content is added to the window, which setContentView does later in
		// this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		self = this;
		restoreKeymap = false;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Render type 2, also the default when unset, turns on hardware acceleration for the
		// window.
		if (prefs.getInt("render_type", 2) == 2) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		config = new Config(this);
		config.getConfigurationPrefs();
		menu = new OnScreenTextMenu(this, prefs);
		int[] intentKeymap = getIntent().getIntArrayExtra("keymap");
		pad.isXperiaPlay = pad.IsXperiaPlay();
		pad.isOuyaOrTV = pad.IsOuyaOrTV(this);
		String loadFile = null;
		super.onCreate(icicle);
		OuyaController.init(this);
		// A pref with no saved descriptor puts a null key; repeated nulls collapse into one entry,
		// which the remove below drops, so only real descriptors map to players 0-3.
		pad.deviceDescriptor_PlayerNum.put(prefs.getString("device_descriptor_player_1", null), 0);
		pad.deviceDescriptor_PlayerNum.put(prefs.getString("device_descriptor_player_2", null), 1);
		pad.deviceDescriptor_PlayerNum.put(prefs.getString("device_descriptor_player_3", null), 2);
		pad.deviceDescriptor_PlayerNum.put(prefs.getString("device_descriptor_player_4", null), 3);
		pad.deviceDescriptor_PlayerNum.remove(null);
		moga.onCreate(self, pad);
		isAliDev = DeviceServiceUtils.isTvBox();
        /*****************Ali Sdk Init Here****************/
        if(isAliDev){
        	Log.d("Ali key Event", "isAliDev");
        	aliSdk =new AliSdkUtils(this,this);
			// Must run before the CombKeys are built, because it replaces Gamepad.map and the keys
			// read indexes 16 (start) and 18 (select) from it.
			LoadKey4Ali();
			tvMenuKeyPlayer1 = new CombKey("tvMenuKeyPlayer1", Gamepad.map[0][16], Gamepad.map[0][18]);
			tvMenuKeyPlayer2 = new CombKey("tvMenuKeyPlayer2", Gamepad.map[1][16], Gamepad.map[1][18]);
			tvMenuKeyPlayer3 = new CombKey("tvMenuKeyPlayer3", Gamepad.map[2][16], Gamepad.map[2][18]);
			tvMenuKeyPlayer4 = new CombKey("tvMenuKeyPlayer4", Gamepad.map[3][16], Gamepad.map[3][18]);
        }
		// Per-device player binding needs the InputDevice API from Gingerbread on; older systems
		// go straight to runCompatibilityMode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			boolean maple_devices[] = {true , true, true};
			JNIdc.initControllers(maple_devices);
			int [] ids = InputDevice.getDeviceIds();

			for(int id : ids) {
				String descriptor;
				// Descriptors exist from Jelly Bean on; older systems key the device by its name,
				// so two devices with the same name share one key there.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					descriptor = InputDevice.getDevice(id).getDescriptor();
				} else {
					descriptor = InputDevice.getDevice(id).getName();
				}
				Log.d("reidc","InputDevice ID: " + id);
				Log.d("reidc","InputDevice Name: " + InputDevice.getDevice(id).getName());
				Log.d("reidc","InputDevice Descriptor: " + descriptor);
				pad.deviceId_deviceDescriptor.put(id, descriptor);
			}

			// Second pass: a device whose descriptor was saved for a player gets that player's
			// layout flags and key map, read with the port suffix; unmatched devices are left
			// alone.
			for(int id : ids) {
				Integer playerNum = pad.deviceDescriptor_PlayerNum.get(pad.deviceId_deviceDescriptor.get(id));
				if (playerNum != null) {
					String port = Gamepad.portId[playerNum];
					pad.custom[playerNum] = prefs.getBoolean("modified_key_layout" + port, false);
					pad.compat[playerNum] = prefs.getBoolean("controller_compat" + port, false);
					// The separate-stick setting is honoured only for custom or compatibility
					// layouts; otherwise onGenericMotionEvent always tracks the left stick.
					if (pad.custom[playerNum] || pad.compat[playerNum]) {
						pad.joystick[playerNum] = prefs.getBoolean("separate_joystick" + port, false);
					} else {
						pad.joystick[playerNum] = false;
					}
					// Non-compat players get a map from their custom prefs or, failing that, by
					// matching the device name; a device matching no name and flagged isActiveMoga
					// keeps its current map.
					if (!pad.compat[playerNum]) {
						if (pad.custom[playerNum]) {
							Gamepad.map[playerNum] = pad.setModifiedKeys(port, playerNum, prefs);
						} else if (InputDevice.getDevice(id).getName().equals("Sony PLAYSTATION(R)3 Controller")) {
							Gamepad.map[playerNum] = pad.getConsoleController();
						} else if (InputDevice.getDevice(id).getName().equals("Microsoft X-Box 360 pad")) {
							Gamepad.map[playerNum] = pad.getConsoleController();
						} else if (InputDevice.getDevice(id).getName().contains("NVIDIA Corporation NVIDIA Controller")) {
							Gamepad.map[playerNum] = pad.getConsoleController();
						} else if (InputDevice.getDevice(id).getName().contains("keypad-zeus")) {
							Gamepad.map[playerNum] = pad.getXPlayController();
						} else if (!pad.isActiveMoga[playerNum]) {
							Gamepad.map[playerNum] = pad.getOUYAController();
						}
					} else if (intentKeymap == null) {
						getCompatibilityMap(playerNum, port);
					} else {
						restoreKeymap = true;
					}
					initJoyStickLayout(playerNum);
				}
			}
			// With no input devices at all, players already flagged compat are still set up from
			// their saved maps.
			if (ids.length == 0) {
				runCompatibilityMode();
			}
		} else {
			runCompatibilityMode();
		}
		// An intent keymap or a missing player 1 map forces checkRestoreKeymap to rebuild the maps
		// on the first input event.
		if ((intentKeymap != null) || (Gamepad.map[0] == null)) {
			restoreKeymap = true;
		}

		config.loadConfigurationPrefs();
		Intent intent = getIntent();
		// Only this launch action carries a ROM; for any other action loadFile stays null and is
		// passed to the view as null.
		if (intent.getAction().equals("com.reciast.LAUNCH_ROM")) {
			loadFile = Uri.decode( intent.getData().toString() );
		}

		int depth = prefs.getInt("depth_render", 24);
		mView = new GL2JNIView(getApplication(),config, loadFile, false, depth, 0, false);
		setContentView(mView);
		controllerWindow = new ControllerWindow();
        controllerWindow.addFloatView(this);


		if (prefs.getBoolean("mic_plugged_in", false))
		{
			SipEmulator sip = new SipEmulator();
			sip.startRecording();
			JNIdc.setupMic(sip);
		}

		popUp = menu.new MainPopup(this);
		vmuPop = menu.new VmuPopup(this);
		if (prefs.getBoolean("vmu_floating", false))
		{
			// Stored as false first so the posted toggleVmu flips it back to true and moves the
			// VMU into its floating popup after onCreate returns.
			prefs.edit().putBoolean("vmu_floating", false).commit();
			mView.post(new Runnable() { public void run() {
				toggleVmu();
			}});
		}
		JNIdc.setupVmu(menu.getVmu());

		if (prefs.getBoolean("show_fps", false))
		{
			fpsPop = new FpsPopup(menu, this);
			mView.setFpsDisplay(fpsPop);
			// Posted so the popup is anchored only after onCreate has finished and the view is
			// attached.
			mView.post(new Runnable() { public void run() { displayFPS(); }});
		}
    }

	@Override
	protected void onDestroy() {
		moga.onDestroy();
		controllerWindow.removeFloatWindow(this);
		super.onDestroy();
	}

    /**
     * Loads the saved compat map only when a controller id is stored for the port; -1 (unset)
     * leaves Gamepad.map for that player unchanged.
     */
    private void getCompatibilityMap(int playerNum, String port) {
		pad.name[playerNum] = prefs.getInt("controller" + port, -1);
		if (pad.name[playerNum] != -1) {
			Gamepad.map[playerNum] = pad.setModifiedKeys(port, playerNum, prefs);
		}
    }

	/**
	 * Same as the two-argument overload, but passes the intent keymap through to setModifiedKeys.
	 */
	private void getCompatibilityMap(int playerNum, String port, int[] intentKeymap) {
		pad.name[playerNum] = prefs.getInt("controller" + port, -1);
		if (pad.name[playerNum] != -1) {
			Gamepad.map[playerNum] = pad.setModifiedKeys(port, playerNum, prefs, intentKeymap);
		}
	}

    /**
     * Walks all four ports; only ports flagged compat get their stick setting, saved map and stick
     * reset.
     */
    private void runCompatibilityMode() {
		for (int i = 0; i < 4; i++) {
			if (pad.compat[i]) {
				String port = Gamepad.portId[i];
				pad.joystick[i] = prefs.getBoolean("separate_joystick" + port, false);
				getCompatibilityMap(i, Gamepad.portId[i]);
				initJoyStickLayout(i);
			}
		}
	}

	/**
	 * Zeroes the current and previous left-stick values when the stick is not separate, so the
	 * movement test at the end of onGenericMotionEvent starts from rest.
	 */
	private void initJoyStickLayout(int playerNum) {
		if (!pad.joystick[playerNum]) {
			pad.globalLS_X[playerNum]=0;
			pad.previousLS_X[playerNum]=0;

			pad.globalLS_Y[playerNum]=0;
			pad.previousLS_Y[playerNum]=0;
		}
	}

	/**
	 * Announces the open state with a broadcast (extra open=true) before listening for headset
	 * plug changes; onResume calls this and onPause undoes it in reverse order.
	 */
	private void registerHeadsetPlugReceiver() {
		Intent intent = new Intent();
		intent.setAction("zenverex_open_ation");
		intent.putExtra("open",true);
		sendBroadcast(intent);
		headsetReceiver = new HeadsetPlugReceiver(this);
		IntentFilter headsetFilter = new IntentFilter();
		headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		registerReceiver(headsetReceiver, headsetFilter);
	}

	/**
	 * Stops the receiver's capture before unregistering, then broadcasts open=false; it must
	 * follow a matching register call, or unregisterReceiver throws IllegalArgumentException.
	 */
	private void unregisterHeadsetPlugReceiver() {
		headsetReceiver.stopCapture();
		unregisterReceiver(headsetReceiver);
		Intent intent = new Intent();
		intent.setAction("zenverex_open_ation");
		intent.putExtra("open", false);
		sendBroadcast(intent);
	}
    
    /**
     * Replaces every player's map with the device-service layout. It then saves player 1's key
     * codes under the port suffix, taking even indexes because odd indexes hold button masks;
     * onAliKeyDown later reads l_button and r_button from these. Each put commits on its own.
     */
    void LoadKey4Ali()
    {
    	String playerId = Gamepad.portId[0];
		Gamepad.map = DeviceServiceUtils.loadKeytoDC(this,false);
    	SharedPreferences sharedPrefs=PreferenceManager.getDefaultSharedPreferences(this);
    	sharedPrefs.edit().putInt("a_button" + playerId, Gamepad.map[0][0]).commit();
    	sharedPrefs.edit().putInt("b_button" + playerId, Gamepad.map[0][2]).commit();
    	sharedPrefs.edit().putInt("x_button" + playerId, Gamepad.map[0][4]).commit();
    	sharedPrefs.edit().putInt("y_button" + playerId, Gamepad.map[0][6]).commit();
    	sharedPrefs.edit().putInt("dpad_up" + playerId, Gamepad.map[0][8]).commit();
    	sharedPrefs.edit().putInt("dpad_down" + playerId, Gamepad.map[0][10]).commit();
    	sharedPrefs.edit().putInt("dpad_left" + playerId, Gamepad.map[0][12]).commit();
    	sharedPrefs.edit().putInt("dpad_right" + playerId, Gamepad.map[0][14]).commit();
    	sharedPrefs.edit().putInt("start_button" + playerId, Gamepad.map[0][16]).commit();
    	sharedPrefs.edit().putInt("select_button" + playerId, Gamepad.map[0][18]).commit();
    	sharedPrefs.edit().putInt("l_button" + playerId, Gamepad.map[0][20]).commit();
    	sharedPrefs.edit().putInt("r_button" + playerId, Gamepad.map[0][22]).commit();	
    }
    
    /**
     * 恢复按键映射配置
     */
    public void checkRestoreKeymap(){
    	// Runs once: it does the same copy as LoadKey4Ali but from EmuKeyUtils, then clears the
    	// flag so later events skip it.
    	if(restoreKeymap){
    		String playerId = Gamepad.portId[0];
    		Gamepad.map=EmuKeyUtils.loadKeytoDC(this, false);
    		SharedPreferences sharedPrefs=PreferenceManager.getDefaultSharedPreferences(this);
    		sharedPrefs.edit().putInt("a_button" + playerId, Gamepad.map[0][0]).commit();
    		sharedPrefs.edit().putInt("b_button" + playerId, Gamepad.map[0][2]).commit();
    		sharedPrefs.edit().putInt("x_button" + playerId, Gamepad.map[0][4]).commit();
    		sharedPrefs.edit().putInt("y_button" + playerId, Gamepad.map[0][6]).commit();
    		sharedPrefs.edit().putInt("dpad_up" + playerId, Gamepad.map[0][8]).commit();
    		sharedPrefs.edit().putInt("dpad_down" + playerId, Gamepad.map[0][10]).commit();
    		sharedPrefs.edit().putInt("dpad_left" + playerId, Gamepad.map[0][12]).commit();
    		sharedPrefs.edit().putInt("dpad_right" + playerId, Gamepad.map[0][14]).commit();
    		sharedPrefs.edit().putInt("start_button" + playerId, Gamepad.map[0][16]).commit();
    		sharedPrefs.edit().putInt("select_button" + playerId, Gamepad.map[0][18]).commit();
    		sharedPrefs.edit().putInt("l_button" + playerId, Gamepad.map[0][20]).commit();
    		sharedPrefs.edit().putInt("r_button" + playerId, Gamepad.map[0][22]).commit();
    		restoreKeymap = false;
    	}
    }
	
	public GL2JNIView getGameView(){
		return mView;
	}

	/**
	 * Toggles the main popup only when dismissPopUps returns false; the emulator view is paused
	 * while the popup shows and resumed when it closes. Always reports the event as handled.
	 */
	final boolean showMenu() {
		if (popUp != null)
			if (!menu.dismissPopUps())
			{
				if (!popUp.isShowing()) {
					mView.onPause();
					displayPopUp(popUp);
				}
				else
				{
					popUp.dismiss();
					mView.onResume();
				}
			}
		return true;
	}
	
	/**
	 * L and R keys (prefs per port, defaulting to the L1/R1 codes) become full analog triggers;
	 * for example L gives lt=255 and rt=0. Other keys go through handle_key. An unmapped MENU
	 * (when the menu-key condition holds) or BACK opens the exit dialog; any other unmapped key
	 * still returns true.
	 */
	public boolean onAliKeyDown(int keyCode, KeyEvent event,Integer playerNum){
		boolean ret = true;
		String port = Gamepad.portId[playerNum];

		if (keyCode == prefs.getInt("l_button" + port, KeyEvent.KEYCODE_BUTTON_L1)) {
			ret = simulatedTouchEvent(playerNum, 1f, 0f);
		} else if (keyCode == prefs.getInt("r_button" + port, KeyEvent.KEYCODE_BUTTON_R1)) {
			ret = simulatedTouchEvent(playerNum, 0f, 1f);
		} else if (!handle_key(playerNum, keyCode, true)) {
			if (((Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
					|| ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) && ViewConfiguration.get(this).hasPermanentMenuKey()))
					&& (keyCode == KeyEvent.KEYCODE_MENU)) {
				ret = displayTvDialog();
			} else if (( keyCode == KeyEvent.KEYCODE_BACK)) {
				ret = displayTvDialog();
			}
		}
		return ret ;
	}

	/**
	 * Releasing L or R zeroes both triggers; other keys are released through handle_key, whose
	 * match result is returned.
	 */
	public boolean onAliKeyUp(int keyCode, KeyEvent event,Integer playerNum){
		boolean ret =true ;
		String port = Gamepad.portId[playerNum];

		if (keyCode == prefs.getInt("l_button" + port, KeyEvent.KEYCODE_BUTTON_L1)) {
			ret = simulatedTouchEvent(playerNum, 0f, 0f);
		} else if (keyCode == prefs.getInt("r_button" + port, KeyEvent.KEYCODE_BUTTON_R1)) {
			ret = simulatedTouchEvent(playerNum, 0f, 0f);
		} else {
			ret = handle_key(playerNum, keyCode, false);
		}
		return ret;
	}
	
	@Override
	public boolean onGenericMotionEvent(MotionEvent event){
		boolean ret = false;
		// On TV-box devices motion arrives through AliSdkUtils.processJMotion, so platform motion
		// events are consumed here without use.
		if(isAliDev){
			return true;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) return false;

		Integer playerNum = Arrays.asList(pad.name).indexOf(event.getDeviceId());

		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) && (playerNum == -1))  {
			playerNum = pad.deviceDescriptor_PlayerNum.get(pad.deviceId_deviceDescriptor.get(event.getDeviceId()));
		}
		if (playerNum == null) {
			playerNum = -1;
		}

		if (pad.deviceDescriptor_PlayerNum.size() == 0) {
			playerNum = 0;
		}

		//将事件的输入设备映射为玩家编号
		playerNum =  EmuKeyUtils.deviceMarktoPlayer(event);
		// An unresolved device is saved into slot 0 unless isPlayerDeviceSaved(0, device) is
		// already true, then resolved again; if it is still -1, the event is dropped below.
		if(playerNum == -1){
			if(!EmuKeyUtils.isPlayerDeviceSaved(0,event.getDevice())){
				EmuKeyUtils.saveInputDevice(self,event, 0);//保存第一个手柄
				playerNum = EmuKeyUtils.deviceMarktoPlayer(event);
			}
		}
		// Runs before the player check, so the first event from any device triggers a pending
		// restore.
		checkRestoreKeymap();
		if (playerNum == null || playerNum == -1) {
			return false;
		}

		// Compat players and non-joystick sources skip axis handling but are reported handled;
		// pushInput still runs.
		if ((pad.compat[playerNum]) ||
			((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) == 0)) {
			ret = true;
		} else {
			float LS_X = event.getAxisValue(MotionEvent.AXIS_X);
			float LS_Y = event.getAxisValue(MotionEvent.AXIS_Y);
			float RS_Y = event.getAxisValue(MotionEvent.AXIS_Z);
			float RS_X = event.getAxisValue(MotionEvent.AXIS_RZ);
			float LT = event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
			float RT = event.getAxisValue(MotionEvent.AXIS_RTRIGGER);

			// The previous/current pair feeds the movement test at the end; with a separate stick
			// it is not updated.
			if (!pad.joystick[playerNum]) {
				pad.previousLS_X[playerNum] = pad.globalLS_X[playerNum];
				pad.previousLS_Y[playerNum] = pad.globalLS_Y[playerNum];
				pad.globalLS_X[playerNum] = LS_X;
				pad.globalLS_Y[playerNum] = LS_Y;
			}

			// Scaling: a stick at 0.5 gives 63 and full left gives -126; a trigger at 1.0 gives
			// 255.
			GL2JNIView.jx[playerNum] = (int)(LS_X * 126);
			GL2JNIView.jy[playerNum] = (int)(LS_Y * 126);
			GL2JNIView.lt[playerNum] = (int)(LT * 255);
			GL2JNIView.rt[playerNum] = (int)(RT * 255);

			// By default the right stick's X axis acts as buttons. Past +0.5 it presses map entry
			// 0, and past -0.5 it presses entry 2. Returning inside that band releases both once,
			// tracked by wasKeyStick.
			if (prefs.getBoolean("right_buttons", true)) {
				if (RS_X > 0.5) {
					handle_key(playerNum, Gamepad.map[playerNum][0], true);
					pad.wasKeyStick[playerNum] = true;
				} else if (RS_X < -0.5) {
					handle_key(playerNum, Gamepad.map[playerNum][2], true);
					pad.wasKeyStick[playerNum] = true;
				} else if (pad.wasKeyStick[playerNum]){
					handle_key(playerNum, Gamepad.map[playerNum][0], false);
					handle_key(playerNum, Gamepad.map[playerNum][2], false);
					pad.wasKeyStick[playerNum] = false;
				}
			}
			else {
				if (RS_X > 0.5) {
					GL2JNIView.rt[playerNum] = (int)(RS_X * 255);
					GL2JNIView.lt[playerNum] = (int)(LT * 255);
				} else if (RS_X < -0.5) {
					GL2JNIView.rt[playerNum] = (int)(RT * 255);
					GL2JNIView.lt[playerNum] = (int)(-RS_X * 255);
				} else {
					GL2JNIView.lt[playerNum] = (int)(LT * 255);
					GL2JNIView.rt[playerNum] = (int)(RT * 255);
				}
			}
		}
		
		GL2JNIView.pushInput();
		// As written, this evaluates (no separate stick and left stick unchanged) or (previous
		// left stick at 0,0); either case returns false and leaves the event unhandled, and any
		// other case returns true.
		if ((!pad.joystick[playerNum]) &&
				((pad.globalLS_X[playerNum] == pad.previousLS_X[playerNum]) &&
				(pad.globalLS_Y[playerNum] == pad.previousLS_Y[playerNum])) ||
				((pad.previousLS_X[playerNum] == 0) && (pad.previousLS_Y[playerNum] == 0))) {
			ret = false;
		}
		else {
			ret = true;
		}
		return ret;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret = true;
		// On TV-box devices only BACK and MENU are acted on here; every other key is consumed, as
		// gameplay keys reach onAliKeyDown through AliSdkUtils.processDKey.
		if(isAliDev){
			if(( keyCode == KeyEvent.KEYCODE_BACK) ||
					( keyCode == KeyEvent.KEYCODE_MENU)){
							ret = displayTvDialog();
			}
		}else{
			Integer playerNum = 0;
			playerNum = EmuKeyUtils.deviceMarktoPlayer(event);
			if(playerNum == -1){
				if(!EmuKeyUtils.isPlayerDeviceSaved(0,event.getDevice())){
					EmuKeyUtils.saveInputDevice(self,event, 0);//保存第一个手柄
					playerNum = EmuKeyUtils.deviceMarktoPlayer(event);
				}
			}
			// Restore and chord tracking run for every key, including keys from unresolved
			// devices.
			checkRestoreKeymap();
			showMenuTv(event);
	
			// L/R handling needs a player; an unresolved device falls through to handle_key, which
			// rejects null or -1.
			if (playerNum != null && playerNum != -1) {
				String port = Gamepad.portId[playerNum];
				if (keyCode == prefs.getInt("l_button" + port, KeyEvent.KEYCODE_BUTTON_L1)) {
					return simulatedTouchEvent(playerNum, 1f, 0f);
				} else if (keyCode == prefs.getInt("r_button" + port, KeyEvent.KEYCODE_BUTTON_R1)) {
					return simulatedTouchEvent(playerNum, 0f, 1f);
				}
			}
			if (handle_key(playerNum, keyCode, true)) {
				// A matched press from player 0 on a device that isXiajiGamepad accepts marks the
				// controller window as connected.
				if (playerNum == 0 && EmuKeyUtils.isXiajiGamepad(event)) {
					updateControllerWindow(true);
				}
			} else if (((Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
						|| ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) && ViewConfiguration.get(this).hasPermanentMenuKey()))
						&& (keyCode == KeyEvent.KEYCODE_MENU) ) {
					// MENU opens EmuMenuDlg only when the platform check passes: below Honeycomb,
					// or Ice Cream Sandwich and later with a permanent menu key.
					ret = showTvMenu();
			} else if (( keyCode == KeyEvent.KEYCODE_BACK) && !pad.isXperiaPlay) {
					ret = displayTvDialog();
			} else if (keyCode == KeyEvent.KEYCODE_BACK) {
				ret = true;
			} else {
				// Any other unmapped key goes to the platform's default handling.
				ret = super.onKeyDown(keyCode, event);
			}
		}
		return ret;
	}

	/**
	 * Builds a new two-button dialog on each call and stores it in dialog. The positive button
	 * only closes it. The negative one dismisses it, stops emulation through exitEmu and finishes
	 * the activity. Always returns true, so callers report the key handled.
	 */
	public boolean displayTvDialog() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("\u662f\u5426\u9000\u51fa\u5f53\u524d\u6e38\u620f");
	    
	    builder.setPositiveButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
	    builder.setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
				GL2JNIActivity.this.dialog.dismiss();
				exitEmu();
				finish();
			}
		});
	    dialog = builder.create();
	    dialog.show();
	    return true;
		
	}
	
	/**
	 * Stops native emulation and the view, then clears mView; both shown callers finish the
	 * activity right after, since the view reference is gone.
	 */
	public void exitEmu(){
		JNIdc.stop();
		mView.onStop();
		mView = null;
		Toast.makeText(this, "\u5df2\u9000\u51fa\u6e38\u620f", Toast.LENGTH_SHORT).show();
	}
	
    /**
     * Callers pass only 0 or 1, so each trigger ends up as 0 or 255 after scaling; always returns
     * true.
     */
    public boolean simulatedTouchEvent(int playerNum, float LT, float RT) {	
		GL2JNIView.lt[playerNum] = (int)(LT * 255);
		GL2JNIView.rt[playerNum] = (int)(RT * 255);
		GL2JNIView.pushInput();
		return true;
    }

	/**
	 * Detects the Select+Start chord across down and up events. A down of a key mapped as Select
	 * (index 18) or Start (16) for any player sets its flag, and a release of either while both
	 * are held opens the exit dialog. For example, Select down, Start down, Start up shows the
	 * dialog. Any other key, or a release of a key not held, clears both flags.
	 */
	public void showMenuTv(KeyEvent event) { // code for menu option on tv emulator
		int keyCode = event.getKeyCode();

		boolean check_Select = false;
		boolean check_Start = false;

		// Check whether the key is mapped as Select or Start for any player
		if ((keyCode == Gamepad.map[0][18]) || (keyCode == Gamepad.map[1][18])
				|| (keyCode == Gamepad.map[2][18]) || (keyCode == Gamepad.map[3][18])) {
			check_Select = true;
		}
		if ((keyCode == Gamepad.map[0][16]) || (keyCode == Gamepad.map[1][16])
				|| (keyCode == Gamepad.map[2][16]) || (keyCode == Gamepad.map[3][16])) {
			check_Start = true;
		}
		// Record new presses
		if (check_Select && event.getAction() == KeyEvent.ACTION_DOWN) {
			isSelectDown = true;
		} else if (check_Start && event.getAction() == KeyEvent.ACTION_DOWN) {
			isStartDown = true;
		}
		// A release of a key that was not held down resets both.
		else if (check_Select && !isSelectDown || check_Start && !isStartDown ) {
			isSelectDown = false;
			isStartDown = false;
		} else if (isSelectDown && isStartDown && (check_Select || check_Start)
				&& (event.getAction() == KeyEvent.ACTION_UP)) {
			displayTvDialog();
			isSelectDown = false;
			isStartDown = false;
		} else {
			isSelectDown = false;
			isStartDown = false;
		}
	}

	/**
	 * Pauses the view and opens EmuMenuDlg with request code 0; onActivityResult resumes or exits
	 * based on its reply.
	 */
	public boolean showTvMenu(){		
		mView.onPause();
		Intent menuIntent = new Intent();
		menuIntent.setClass(GL2JNIActivity.this, EmuMenuDlg.class);
		startActivityForResult(menuIntent, 0);
		return true;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is ignored; for any other code, a missing result intent returns without
		// resuming the view.
		if(requestCode == 1){
			
		}else{
			if(data==null){
				return;
			}
			// A missing EmuCmd extra reads as 0 and falls to default. Only command 2 resumes the
			// view, moga input and the native run; 4 and 5 change widescreen without resuming.
			switch (data.getIntExtra("EmuCmd", 0)) {
			case 2://返回继续游戏
				mView.onResume();
				moga.onResume();
				JNIdc.run(mView);
				break;
			case 3://退出游戏	
				exitEmu();
				finish();
				break;
			case 4://关闭宽屏
				JNIdc.widescreen(0);
				break;
			case 5://开启宽屏
				JNIdc.widescreen(1);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Map rows hold (key code, button mask) pairs at even and odd indexes. The first pair whose
	 * code matches updates kcode_raw with the mask, which is active-low: with kcode_raw 0xFFFF and
	 * mask 0x0004, a press gives 0xFFFB and a release restores 0xFFFF. Later duplicate codes are
	 * ignored, pushInput runs whether or not a pair matched, and the match result is returned.
	 */
	public boolean handle_key(Integer playerNum, int keyCode, boolean down) {
		// An unresolved player returns before pushInput, so nothing is sent.
		if (playerNum == null || playerNum == -1) {
			return false;
		}
		boolean keyFound = false;
		int[] keyArr = Gamepad.map[playerNum];

		for (int i = 0; i < keyArr.length; i+=2) {
			if(!(keyArr[i + 0] == keyCode)) {
				continue;
			}
			keyFound = true;
			if (down) {
				GL2JNIView.kcode_raw[playerNum] &= ~keyArr[i + 1];
			} else {
				GL2JNIView.kcode_raw[playerNum] |= keyArr[i + 1];
			}
			break;
		}
		GL2JNIView.pushInput();
		return keyFound;
	}


	/**
	 * Posts showMenu to the main looper so it can be requested from any thread.
	 */
	public void postShowMenu() {
		Runnable r = new Runnable(){
			public void run(){
				showMenu();
			}
		};
		Handler h = new Handler(getMainLooper());
		h.post(r);
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void screenGrab() {
		mView.screenGrab();
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret = true;
		// On TV-box devices key releases are consumed here; AliSdkUtils forwards them to
		// onAliKeyUp.
		if (!isAliDev) {
			// Unlike onKeyDown, an unknown device is not saved here, so its release reaches
			// handle_key with -1 and matches nothing.
			Integer playerNum = EmuKeyUtils.deviceMarktoPlayer(event);
			showMenuTv(event);
			if (playerNum != null && playerNum != -1) {

	            String port = Gamepad.portId[playerNum];
	            if ((keyCode == prefs.getInt("l_button" + port, KeyEvent.KEYCODE_BUTTON_L1)) ||	(keyCode == prefs.getInt("r_button" + port, KeyEvent.KEYCODE_BUTTON_R1))){
	               return simulatedTouchEvent(playerNum, 0f, 0f);
		        }
			}
			// An unmapped key returns false only if the default handler also declines it.
			if (!handle_key(playerNum, keyCode, false)) {
				if (!super.onKeyUp(keyCode, event)) {
					ret = false;
				}
			}
		}
		return ret;
	}

    @Override
    protected void onPause() {
        super.onPause();
        moga.onPause();
        // Pairs with registerHeadsetPlugReceiver in onResume.
        unregisterHeadsetPlugReceiver();
        if(isAliDev){
			aliSdk.pause();
		}
    }

    @Override
    protected void onResume() {
        super.onResume();
        moga.onResume();
        registerHeadsetPlugReceiver();
        // The comb keys are added on every resume, after the service resumes; each one fires
        // processCombKey, which opens the exit dialog.
        if (isAliDev) {
			aliSdk.resume();
			// 将注册好的dkey添加到管理器中
			aliSdk.mDMgr.addCombKey(tvMenuKeyPlayer1);
			aliSdk.mDMgr.addCombKey(tvMenuKeyPlayer2);
			aliSdk.mDMgr.addCombKey(tvMenuKeyPlayer3);
			aliSdk.mDMgr.addCombKey(tvMenuKeyPlayer4);
		}
        JNIdc.hide_osd();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * From KitKat on, the popup sits 60 pixels above the bottom edge instead of flush with it.
     */
    public void displayPopUp(PopupWindow pw) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			pw.showAtLocation(mView, Gravity.BOTTOM, 0, 60);
		else
			pw.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
		pw.update(-2, -2);
	}

	public void displayFPS() {
		fpsPop.showAtLocation(mView, Gravity.LEFT | Gravity.TOP, 20, 20);
		fpsPop.update(-2, -2);
	}

	public void toggleVmu()
	{
		// Flips the stored floating flag. The main popup is dismissed if showing, and the VMU view
		// is removed from one popup's layout before the other popup shows it, as a view can have
		// only one parent.
		boolean newVmuFloat = !prefs.getBoolean("vmu_floating", false);
		if (newVmuFloat)
		{
			if (popUp.isShowing())
				popUp.dismiss();
			((LinearLayout) popUp.getContentView()).removeView(menu.getVmu());
			vmuPop.showVmu();
			vmuPop.showAtLocation(mView, Gravity.RIGHT | Gravity.TOP, 4, 4);
			vmuPop.update(-2, -2);
		}
		else
		{
			vmuPop.dismiss();
			((LinearLayout) vmuPop.getContentView()).removeView(menu.getVmu());
			popUp.showVmu();
		}
		// Saved last, so the flag matches the state just applied.
		prefs.edit().putBoolean("vmu_floating", newVmuFloat).commit();
	}

	/**
	 * Same placement rule as displayPopUp.
	 */
	public void displayConfig(PopupWindow pw) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			pw.showAtLocation(mView, Gravity.BOTTOM, 0, 60);
		else
			pw.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
		pw.update(-2, -2);
	}

	public void displayDebug(PopupWindow pw) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			pw.showAtLocation(mView, Gravity.BOTTOM, 0, 60);
		else
			pw.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
		pw.update(-2, -2);
	}

	/**
	 * Acts only on a change of state. The window update is posted to the main thread and reads the
	 * field when it runs, so it reflects the latest state set before then.
	 */
	public void updateControllerWindow( boolean controllConnected) {
		if(this.controllConnected != controllConnected){
			this.controllConnected = controllConnected;
			Runnable r = new Runnable(){
				public void run(){
					if(GL2JNIActivity.this.controllConnected){
						controllerWindow.updateWindow(1);
					}else{
						controllerWindow.updateWindow(0);
					}
				}
			};
			Handler h = new Handler(getMainLooper());
			h.post(r);
		}
	}

}
