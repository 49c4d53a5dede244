package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for umeng's analytics agent (an outside analytics service): the screens report their
 * resume and pause, and nothing is recorded or sent.
 */
public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
