package com.yunos.tv.exdeviceservice.keyboard;

/**
 * Stand-in for the device SDK's key data: key codes and their states (0 down, 1 up).
 */
public class KeyData {
	public int[] keyCodes;
	public int[] states;

	public KeyData(int[] keyCodes, int[] states) {
		this.keyCodes = keyCodes;
		this.states = states;
	}
}
