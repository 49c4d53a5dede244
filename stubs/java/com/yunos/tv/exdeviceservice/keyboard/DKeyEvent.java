package com.yunos.tv.exdeviceservice.keyboard;

/**
 * Stand-in for the device SDK's key event of one device (a() its number from 0).
 */
public class DKeyEvent {
	final int device;
	final b_2 data;

	public DKeyEvent(int device, int keyCode, int state) {
		this.device = device;
		this.data = new b_2(new int[] { keyCode }, new int[] { state });
	}

	public int a() {
		return device;
	}

	public b_2 c() {
		return data;
	}
}
