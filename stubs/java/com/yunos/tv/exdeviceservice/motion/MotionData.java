package com.yunos.tv.exdeviceservice.motion;

/**
 * Stand-in for the device SDK's axis values: getAxisValue(axis) in -1..1, 0 for an axis not given.
 */
public class MotionData {
	final float[] axes;

	public MotionData(float[] axes) {
		this.axes = axes;
	}

	public float getAxisValue(int axis) {
		return axis < axes.length ? axes[axis] : 0f;
	}
}
