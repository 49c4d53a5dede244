package com.zenverex.a;

import android.content.Context;

import com.yunos.tv.exdeviceservice.DeviceManager;

/**
 * Listener of the TV-box device service: receives its key, combination-key and motion events
 * while resumed.
 */
public abstract class DeviceServiceListener implements DeviceManager.Listener {

	public DeviceManager mDMgr;

	public DeviceServiceListener(Context context) {
		mDMgr = DeviceManager.getInstance(context);
	}

	public void pause() {
		mDMgr.removeListener(this);
	}

	public void resume() {
		mDMgr.addListener(this);
	}
}
