package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for umeng's update agent (an outside update service), with the member names its
 * callers use: b(boolean) takes the setting, b(Context) checks for an update at start, and the
 * answer is always that there is none, so nothing is shown.
 */
public class UmengUpdateAgent {

	public static void b(boolean value) {
	}

	public static void b(Context context) {
	}
}
