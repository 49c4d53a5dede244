package com.umeng.update;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for umeng's update check (an outside update service), run from the settings:
 * prepare(Context) readies the check, checkNow(Context) runs it and answers that there is no
 * update.
 */
public class UmengUpdateCheck {

	public static void prepare(Context context) {
	}

	public static void checkNow(Context context) {
		Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
	}
}
