package com.yunos.tv.exdeviceservice.motion;

/**
 * Stand-in for the device SDK's joystick event of one device (a() its number from 0).
 */
public class JMotionEvent {
	final int device;
	final b_2 coords;

	public JMotionEvent(int device, float[] axes) {
		this.device = device;
		this.coords = new b_2(axes);
	}

	public int a() {
		return device;
	}

	public b_2 c() {
		return coords;
	}
}
