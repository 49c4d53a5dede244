/*
 * Maps gamepad key events to up to four players and saves each player's device identifier and key
 * mapping in shared preferences. initDevicesID must run first: it stores the context, opens the
 * preferences and loads the saved device IDs, and the static helpers all read mPerferences and
 * devicesID. On API 16 and above a device is matched by its descriptor. Below 16 it is matched by
 * name plus a runtime id kept in tempID. Device IDs are saved as a '#'-joined string and key
 * mappings as a ':'-joined string of integers.
 */
package com.zenverex.emu.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;

/**
 * 处理手柄输入
 * 
 */
public class InputUtil {
	public static Context context;
	/**
	 * Read once at class load; every method uses it to choose between the descriptor path (16 and
	 * above) and the name plus runtime id path.
	 */
	static int SDK_VER = Build.VERSION.SDK_INT;
	/**
	 * Null until initDevicesID runs, and every preference helper dereferences it.
	 */
	protected static SharedPreferences mPerferences;
	/**
	 * One bit per emulator button, 18 entries in all, so each player's slice of a key mapping
	 * array has 18 slots in this order.
	 */
	final static int emulatorInputValues[] = { 
		1, 	// UP 
		1 << 4,	// DOWN
		1 << 2,	// LEFT
		1 << 6,	// RIGHT
		
		1 << 13,
		1 << 14,
		
		1 << 12,
		1 << 15,
		
		1 << 10, // L
		1 << 11, // R
		
		1 << 9, // select
		1 << 8, // start
		
		1 << 16, // L2
		1 << 17, // R2
		1 << 18, // Reserve1
		1 << 19, // Reserve2
		1 << 20, 
		1 << 21,
	};
	
	public static final int UP_VALUE = 1;
	public static final int DOWN_VALUE = 16;
	public static final int LEFT_VALUE = 4;
	public static final int RIGHT_VALUE = 64;		
	/**
	 * These four constants are listed in a different order from the array: 1<<13, 1<<14, 1<<12 and
	 * 1<<15 fill slots five to eight, so those slots are B, X, A and Y.
	 */
	public static final int B_VALUE = 8192;
	public static final int X_VALUE = 16384;		
	public static final int A_VALUE = 4096;
	public static final int Y_VALUE = 32768;		
	public static final int L1_VALUE = 1024;
	public static final int R1_VALUE = 2048;
	public static final int SELECT_VALUE = 512;
	public static final int START_VALUE = 256;		
	public static final int L2_VALUE = 65536;		
	public static final int R2_VALUE = 131072;
	public static final int RESERVE1_VALUE = 262144;
	public static final int RESERVE2_VALUE = 524288;
	public static final int RESERVE3_VALUE = 1048576;
	public static final int RESERVE4_VALUE = 2097152;

	/**
	 * Sizes devicesID and tempID; key mapping arrays hold 18 * 4 = 72 codes.
	 */
	public static final int MAX_PLAYERS = 4;
    /**
     * The string "-1" marks a player with no device assigned.
     */
    protected static String[] devicesID = new String[MAX_PLAYERS];
	/**
	 * Runtime device id per player, with -1 meaning not yet bound; it is only consulted below API
	 * 16 and is never saved.
	 */
	public static int[] tempID = new int[MAX_PLAYERS];

	// 每个玩家 emulatorInputValues.length 个按键码，-1 表示未映射
	public static int defaultKeyMapping[] = {
			19, 20, 21, 22, 23, 4, 8, 31, 54, -1, 44, 41, 36, -1, -1, -1, -1, -1,
			37, 39, 38, 43, 17, 76, 55, 56, -1, -1, 81, 69, 73, -1, -1, -1, -1, -1,
			92, 93, 89, 90, 66, 67, 1, 2, -1, -1, 107, 106, 110, -1, -1, -1, -1, -1,
			42, 45, 48, 75, 94, 95, 83, 91, -1, -1, 108, 109, 28, -1, -1, -1, -1, -1,
		};
	public static final String PREF_DEFINED_KEYS = "PREF_DEFINED_KEYS";
	public static final String PREF_DEVICE_ID_KEYS = "PREF_DEVICE_ID_KEYS";

	/**
	 * 初始化手柄的设备ID
	 * 
	 * @param ct
	 */
	public void initDevicesID(Context ct) {
		context = ct;
		// The preferences file is named after the package plus "_prefs".
		mPerferences = context.getSharedPreferences(context.getPackageName()
				+ "_prefs", Context.MODE_MULTI_PROCESS);

		// Runtime ids are not saved, so every slot starts unbound and is rebound by the next
		// events.
		tempID[3] = -1;
		tempID[2] = -1;
		tempID[1] = -1;
		tempID[0] = -1;
		// A saved string such as "a#-1#-1#-1#" splits back into four entries, because split drops
		// the trailing empty string.
		devicesID = getDevicesIDPreference();
	}

	/**
	 * Player must be 0 to 3; the new assignment is saved straight to preferences.
	 */
	@TargetApi(16)
	public static void addDeviceIDtoPlayer(KeyEvent event, int Player) {
        // Clears the same runtime id from every other player, so one physical pad drives only one
        // player.
        if(SDK_VER < 16){
			for (int i = 0; i < MAX_PLAYERS; i++) {
				if (i != Player && (tempID[i] == event.getDeviceId())) {
					tempID[i] = -1;
				}
			}
			devicesID[Player] = event.getDevice().getName();
			tempID[Player] = event.getDeviceId();
		}
        if(SDK_VER >= 16){devicesID[Player] = event.getDevice().getDescriptor();}
		SharedPreferences.Editor edit = mPerferences.edit();
		setDevicesIDPreference(devicesID);
		edit.commit();
	}

	/**
	 * True when no player slot holds the event's descriptor (API 16+) or name; it indexes four
	 * entries, so devicesID must hold at least four.
	 */
	@TargetApi(9) 
	public static boolean deviceIDisNotFound(KeyEvent event) {
		boolean isNotFound = true;
		for (int i = 0; i < MAX_PLAYERS; i++) {
			if (devicesID[i].equals(SDK_VER >= 16 ? event.getDevice().getDescriptor() : event.getDevice().getName())) {
				isNotFound = false;
				break;

			}
		}
		return isNotFound;
	}

	
	/**
	 * Only logs the slots and the resolved player; returning false leaves the event unconsumed.
	 */
	public boolean onKey(View view, int keyCode, KeyEvent event) {
			Log.e("devicesID_0", devicesID[0] + tempID[0]);
			Log.e("devicesID_1", devicesID[1] + tempID[1]);
			Log.e("devicesID_2", devicesID[2] + tempID[2]);
			Log.e("devicesID_3", devicesID[3] + tempID[3]);
			int playerid = deviceIDtoPlayer(event);
		Log.e("playerid", playerid+"");


		return false;
	}
	
	/**
	 * 设备ID到玩家 
	 * 
	 * @param event
	 *            输入事件
	 * @return 玩家id
	 */
	@TargetApi(16) 
	public static int deviceIDtoPlayer(KeyEvent event) {
		// Stays -1 when no slot matches the event's device.
		int playerid = -1;
        InputDevice dev = event.getDevice();
    // Example with two pads sharing a name: the first event, from id 5, binds slot 0 (tempID[0] =
    // 5). Pad id 7 then fails slot 0 because 5 differs from 7, and it claims the next same-named
    // slot whose tempID is -1.
    if(SDK_VER < 16){
		for (int i = 0; i < MAX_PLAYERS; i++) {
			if (!devicesID[i].equals("-1")) { 
				if (devicesID[i].equals(dev.getName())) {
					if (tempID[i] != -1) {
						if (tempID[i] == dev.getId()) {
							playerid = i;
							break;	
						}
					} else {
						if (tempID[i] == -1) {
							tempID[i] = dev.getId();
							playerid = i;
							break;
						}
					} 
				}
			}
		}
      }	
       // The first slot whose stored descriptor equals the device's descriptor wins.
       if(SDK_VER >= 16){
    	   for (int i = 0; i < MAX_PLAYERS; i++) {
           if (!devicesID[i].equals("-1")) { 
        	   if (devicesID[i].equals(dev.getDescriptor())) {
        		   playerid = i;
        		   break;}
           }
         } 
       }

		return playerid;
	}
	public static String[] getDevicesIDPreference() {
		// With nothing saved, all four players read as "-1".
		return mPerferences.getString(PREF_DEVICE_ID_KEYS, "-1#-1#-1#-1").split("#");
	}

	/**
	 * The default string is built from defaultKeyMapping as "19:20:...:". The result always has 72
	 * slots, and slots past the number of saved entries stay 0.
	 */
	public static int[] getKeyMapPreference() {
		int[] keys = new int[emulatorInputValues.length * MAX_PLAYERS];
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < defaultKeyMapping.length; i++) {
			strBuf.append(defaultKeyMapping[i] + ":");
		}
		String tempKeys[] = mPerferences.getString(PREF_DEFINED_KEYS,
				strBuf.toString()).split(":");
		for (int i = 0; i < tempKeys.length; i++) {
			keys[i] = Integer.valueOf(tempKeys[i]);
		}

		return keys;
	}

	/**
	 * Appends '#' after each entry, so {"a","-1","-1","-1"} becomes "a#-1#-1#-1#". A null or empty
	 * array writes nothing.
	 */
	public static void setDevicesIDPreference(String devices[]) {
		String tmp = "";
		if (null != devices && devices.length > 0) {
			for (String de : devices) {
				tmp = tmp + de;
				tmp = tmp + "#";
			}
			SharedPreferences.Editor edit = mPerferences.edit();
			edit.putString(PREF_DEVICE_ID_KEYS, tmp);
			edit.commit();
		}
	}

	/**
	 * Writes {19, 20} as "19:20:", the format getKeyMapPreference parses.
	 */
	public static void setKeyMapPreference(int keys[]) {
		SharedPreferences.Editor edit = mPerferences.edit();
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < keys.length; i++) {
			strBuf.append(keys[i] + ":");
		}
		edit.putString(PREF_DEFINED_KEYS, strBuf.toString());
		edit.commit();
	}	
	
}
