package com.zenverex.model;

import com.zenverex.input.GamepadKeyMapping;

import java.util.List;

/**
 * Settings kept as JSON under "baseinfo" in the "SharedPreferences" file: the A/B keys of known
 * gamepads, used to drive the menus.
 */
public class BaseInfo {

	private List<GamepadKeyMapping> keyMap;

	public List<GamepadKeyMapping> getKeyMap() {
		return keyMap;
	}
}
