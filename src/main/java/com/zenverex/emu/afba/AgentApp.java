package com.zenverex.emu.afba;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the screens of the emulator that are open, so that "exit" can close all of them at once.
 */
public class AgentApp {

	private static AgentApp instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	public static synchronized AgentApp getInstance() {
		if (instance == null) {
			instance = new AgentApp();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	// 结束所有界面
	public void onTerminate() {
		for (Activity activity : activityList) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activityList.clear();
	}
}
