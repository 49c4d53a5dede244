package com.zenverex.emu.afba;

import android.app.Activity;

/**
 * Picks a paired Bluetooth device for netplay and returns its address under
 * EXTRA_DEVICE_ADDRESS.
 */
public class DeviceListActivity extends Activity {
	public static final String EXTRA_DEVICE_ADDRESS = "device_address";
}
