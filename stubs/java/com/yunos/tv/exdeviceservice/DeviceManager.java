package com.yunos.tv.exdeviceservice;

import android.content.Context;

import com.yunos.tv.exdeviceservice.keyboard.CombKey;
import com.yunos.tv.exdeviceservice.keyboard.CombKeyEvent;
import com.yunos.tv.exdeviceservice.keyboard.DKeyEvent;
import com.yunos.tv.exdeviceservice.motion.JMotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TV-box device service SDK's device manager (a device: no events unless given
 * some). Listeners get the key, combination-key and motion events handed to deliver(); a
 * combination registered with addCombKey() comes only as a CombKeyEvent handed to deliver().
 */
public class DeviceManager {

	public interface Listener {
		void processDKey(DKeyEvent event);

		void processCombKey(CombKeyEvent event);

		void processJMotion(JMotionEvent event);
	}

	private static DeviceManager instance;
	private final List<Listener> listeners = new ArrayList<Listener>();

	public static synchronized DeviceManager getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceManager();
		}
		return instance;
	}

	public synchronized void addListener(Listener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	public void addCombKey(CombKey combKey) {
	}

	public synchronized void deliver(Object event) {
		for (Listener l : new ArrayList<Listener>(listeners)) {
			if (event instanceof DKeyEvent) {
				l.processDKey((DKeyEvent) event);
			} else if (event instanceof CombKeyEvent) {
				l.processCombKey((CombKeyEvent) event);
			} else if (event instanceof JMotionEvent) {
				l.processJMotion((JMotionEvent) event);
			}
		}
	}
}
