package com.yunos.tv.exdeviceservice.keyboard;

/**
 * Stand-in for the device SDK's key data: key codes in b, their states in c (0 down, 1 up).
 */
public class b_2 {
	public int[] b;
	public int[] c;

	public b_2(int[] keyCodes, int[] states) {
		b = keyCodes;
		c = states;
	}
}
