package com.yunos.tv.exdeviceservice.keyboard;

/**
 * Stand-in for the device SDK's combination key: a name and the key codes that make it.
 */
public class CombKey {
	public final String name;
	final int[] keys;
	final boolean[] down;

	public CombKey(String name, int... keys) {
		this.name = name;
		this.keys = keys;
		this.down = new boolean[keys.length];
	}

	/**
	 * Notes a key going down or up; true when that press completes the combination.
	 */
	public boolean update(int keyCode, boolean pressed) {
		boolean mine = false;
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] == keyCode) {
				down[i] = pressed;
				mine = true;
			}
		}
		if (!mine || !pressed)
			return false;
		for (boolean d : down) {
			if (!d)
				return false;
		}
		return true;
	}
}
