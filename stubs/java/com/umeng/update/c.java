package com.umeng.update;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for umeng's update check (an outside update service), with the member names its
 * callers use: a(Context) readies the check, b(Context) runs it and answers that there is no
 * update.
 */
public class c {

	public static void a(Context context) {
	}

	public static void b(Context context) {
		Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
	}
}
