package com.zenverex.emu.common;

/**
 * A group of on-screen pad controls that keeps its layout per button count and orientation.
 */
public interface IButtons {

	public void load(int resolution);

	public void save(int deviceWidth, int deviceHeight);

	public void setAlpha(int value);

	public void setScale(float value);

	public void setVisibility(boolean value);
}
