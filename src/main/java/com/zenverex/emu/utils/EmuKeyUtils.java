package com.zenverex.emu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zenverex.emu.afba.AppConfig;

/**
 * Physical key maps shared by the emulators, and which input device plays which player.
 *
 * Keys are kept per player in input order: 0 UP, 1 DOWN, 2 LEFT, 3 RIGHT, 4 to 9 buttons 1 to 6,
 * 10 SELECT, 11 START (saveKeys). The arcade core takes them in its own slot order (see
 * AppConfig.fbaDefaultKeymap: SELECT, START, LEFT, UP, RIGHT, DOWN, buttons 1 to 6), the second
 * emulator as key code and mask pairs. With nothing saved, every player gets the map the launcher
 * handed over (AppConfig.setDefaultConfig, "KEY_0".."KEY_11"), else the pad's standard keys.
 *
 * Devices are told apart by descriptor, saved as "device_descriptor_player_1".."4" in the default
 * preferences. A device not saved for a player takes a free player of the running arcade game
 * (AppConfig.deviceIDtoPlayer), so an unknown pad keeps its keys; with no arcade game it has none
 * (-1).
 */
public class EmuKeyUtils {

	public static final int MAX_KEY = 12;
	public static final String[] emulatorInputLabels = { "投币", "开始", "左", "上", "右", "下",
			"A", "B", "C", "D", "E", "F" };

	static final int INPUT_COUNT = 15;
	/** input order index of each arcade slot */
	static final int[] FBA_TO_INPUT = { 10, 11, 2, 0, 3, 1, 4, 5, 6, 7, 8, 9 };

	static String[] playerDevices = new String[4];

	public static int deviceMarktoPlayer(InputEvent event) {
		String descriptor = getDescriptor(event);
		if (descriptor != null) {
			for (int i = 0; i < 4; i++) {
				if (descriptor.equals(playerDevices[i]))
					return i;
			}
		}
		if (AppConfig.devicesID != null)
			return AppConfig.deviceIDtoPlayer(event.getDeviceId());
		return -1;
	}

	/**
	 * Events of the on-screen keyboard or of a virtual device (the ones an app injects).
	 */
	public static boolean isVirtualJoyStickEvent(InputEvent event) {
		InputDevice device = event.getDevice();
		return event.getDeviceId() == KeyCharacterMap.VIRTUAL_KEYBOARD
				|| (device != null && device.isVirtual());
	}

	public static boolean isPlayerDeviceSaved(int player, InputDevice device) {
		String descriptor = getDescriptor(device);
		return descriptor != null && descriptor.equals(playerDevices[player]);
	}

	/**
	 * The gamepad that ships with the box names itself "Xiaji".
	 */
	public static boolean isXiajiGamepad(KeyEvent event) {
		InputDevice device = event.getDevice();
		return device != null && device.getName() != null
				&& device.getName().toLowerCase().contains("xiaji");
	}

	public static void saveInputDevice(Context context, InputEvent event, int player) {
		String descriptor = getDescriptor(event);
		// 一个设备只属于一个玩家
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		for (int i = 0; i < 4; i++) {
			if (descriptor.equals(playerDevices[i])) {
				playerDevices[i] = null;
				editor.remove("device_descriptor_player_" + (i + 1));
			}
		}
		playerDevices[player] = descriptor;
		editor.putString("device_descriptor_player_" + (player + 1), descriptor);
		editor.commit();
	}

	static String getDescriptor(InputDevice device) {
		return device == null ? null : device.getDescriptor();
	}

	/**
	 * An event of no known device (one an app makes) is told apart by its device id.
	 */
	static String getDescriptor(InputEvent event) {
		InputDevice device = event.getDevice();
		return device == null ? "id:" + event.getDeviceId() : device.getDescriptor();
	}

	/**
	 * kv holds count keys per player in input order.
	 */
	public static void saveKeys(Context context, int[] kv, int count) {
		SharedPreferences.Editor editor = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS).edit();
		for (int p = 0; p * count < kv.length; p++) {
			StringBuffer keys = new StringBuffer();
			for (int i = 0; i < count; i++) {
				keys.append(kv[p * count + i]).append(":");
			}
			editor.putString("PLAYER_KEYS_" + p, keys.toString());
		}
		editor.commit();
	}

	/**
	 * Keys of the four players in input order; reset ignores what was saved.
	 */
	static int[][] loadKeys(Context context, boolean reset) {
		SharedPreferences settings = context.getSharedPreferences("com.zenverex.tvbox_preferences", Context.MODE_MULTI_PROCESS);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		int[][] keys = new int[4][INPUT_COUNT];
		for (int p = 0; p < 4; p++) {
			playerDevices[p] = prefs.getString("device_descriptor_player_" + (p + 1), null);
			String saved = reset ? null : settings.getString("PLAYER_KEYS_" + p, null);
			if (saved != null) {
				String[] values = saved.split(":");
				for (int i = 0; i < values.length && i < INPUT_COUNT; i++) {
					keys[p][i] = Integer.parseInt(values[i]);
				}
			} else {
				for (int i = 0; i < FBA_TO_INPUT.length; i++) {
					keys[p][FBA_TO_INPUT[i]] = settings.getInt("KEY_" + i, AppConfig.fbaDefaultKeymap[i]);
				}
			}
		}
		return keys;
	}

	public static int[][] loadKeytoFBA(Context context, boolean reset) {
		int[][] keys = loadKeys(context, reset);
		int[][] map = new int[4][AppConfig.MAX_KEY];
		for (int p = 0; p < 4; p++) {
			for (int i = 0; i < FBA_TO_INPUT.length; i++) {
				map[p][i] = keys[p][FBA_TO_INPUT[i]];
			}
		}
		return map;
	}

	/**
	 * Pairs of key code and controller mask: 0 A, 2 B, 4 X, 6 Y, 8 to 14 up, down, left, right,
	 * 16 START, 18 SELECT, 20 L, 22 R (L and R are the analog triggers, marked by the masks 4*1024 and 8*1024 as in Gamepad).
	 */
	public static int[][] loadKeytoDC(Context context, boolean reset) {
		int[][] keys = loadKeys(context, reset);
		final int[] input = { 4, 5, 6, 7, 0, 1, 2, 3, 11, 10, 8, 9 };
		final int[] mask = { 0x0004, 0x0002, 0x0400, 0x0200, 0x0010, 0x0020, 0x0040, 0x0080, 0x0008, 0, 4 * 1024, 8 * 1024 };
		int[][] map = new int[4][24];
		for (int p = 0; p < 4; p++) {
			for (int i = 0; i < input.length; i++) {
				map[p][i * 2] = keys[p][input[i]];
				map[p][i * 2 + 1] = mask[i];
			}
		}
		return map;
	}
}
