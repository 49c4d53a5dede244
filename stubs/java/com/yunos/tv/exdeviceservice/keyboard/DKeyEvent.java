package com.yunos.tv.exdeviceservice.keyboard;

/**
 * Stand-in for the device SDK's key event of one device (getDevice() its number from 0).
 */
public class DKeyEvent {
	final int device;
	final KeyData data;

	public DKeyEvent(int device, int keyCode, int state) {
		this.device = device;
		this.data = new KeyData(new int[] { keyCode }, new int[] { state });
	}

	public int getDevice() {
		return device;
	}

	public KeyData getKeyData() {
		return data;
	}
}
