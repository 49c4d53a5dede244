package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for umeng's update agent (an outside update service): setUpdateOnlyWifi(boolean)
 * takes the setting, update(Context) checks for an update at start, and the answer is always
 * that there is none, so nothing is shown.
 */
public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean value) {
	}

	public static void update(Context context) {
	}
}
