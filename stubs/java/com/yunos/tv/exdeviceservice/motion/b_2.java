package com.yunos.tv.exdeviceservice.motion;

/**
 * Stand-in for the device SDK's axis values: b(axis) in -1..1, 0 for an axis not given.
 */
public class b_2 {
	final float[] axes;

	public b_2(float[] axes) {
		this.axes = axes;
	}

	public float b(int axis) {
		return axis < axes.length ? axes[axis] : 0f;
	}
}
