package com.yunos.tv.exdeviceservice.motion;

/**
 * Stand-in for the device SDK's joystick event of one device (getDevice() its number from 0).
 */
public class JMotionEvent {
	final int device;
	final MotionData coords;

	public JMotionEvent(int device, float[] axes) {
		this.device = device;
		this.coords = new MotionData(axes);
	}

	public int getDevice() {
		return device;
	}

	public MotionData getMotionData() {
		return coords;
	}
}
