package com.yunos.tv.exdeviceservice.keyboard;

/**
 * Stand-in for the device SDK's combination key: a name and the key codes that make it.
 */
public class CombKey {
	public final String name;
	public final int[] keys;

	public CombKey(String name, int... keys) {
		this.name = name;
		this.keys = keys;
	}
}
