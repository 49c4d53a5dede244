package com.zenverex.input;

/**
 * The A and B key codes of one named gamepad, as kept in BaseInfo.
 */
public class GamepadKeyMapping {

	private String deviceName;
	private int keyA;
	private int keyB;

	public String getDeviceName() {
		return deviceName;
	}

	public int getKeyA() {
		return keyA;
	}

	public int getKeyB() {
		return keyB;
	}
}
