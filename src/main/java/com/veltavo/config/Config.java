package com.veltavo.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.veltavo.emu.JNIdc;

/**
 * Emulator settings: getConfigurationPrefs reads them from the default preferences, and
 * loadConfigurationPrefs hands them to the core.
 */
public class Config {

	public static String home_directory = Environment.getExternalStorageDirectory() + "/dc";
	public static boolean widescreen = false;

	private SharedPreferences mPrefs;

	public Config(Activity activity) {
		mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	public void getConfigurationPrefs() {
		home_directory = mPrefs.getString("home_directory", home_directory);
		widescreen = mPrefs.getBoolean("stretch_view", widescreen);
	}

	public void loadConfigurationPrefs() {
		JNIdc.widescreen(widescreen ? 1 : 0);
	}
}
