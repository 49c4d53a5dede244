package com.tordarel.games.special;

/**
 * One tile of a game list: its name, its icon path and what it opens ("other").
 */
public class SpecialInfo {
	private String name;
	private String icon;
	private String other;

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getOther() {
		return other;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setOther(String other) {
		this.other = other;
	}
}
