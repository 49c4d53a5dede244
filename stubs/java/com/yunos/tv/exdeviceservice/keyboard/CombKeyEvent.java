package com.yunos.tv.exdeviceservice.keyboard;

/**
 * Stand-in for the device SDK's combination-key event: the device and the registered combination.
 */
public class CombKeyEvent {
	final int device;
	final CombKey key;

	public CombKeyEvent(int device, CombKey key) {
		this.device = device;
		this.key = key;
	}

	public int getDevice() {
		return device;
	}

	public CombKey getCombKey() {
		return key;
	}
}
