package com.zenverex.emu.input;

import android.graphics.Rect;
import android.view.View;

import com.zenverex.emu.afba.R;
import com.zenverex.emu.common.IButtons;

/**
 * The stick of the on-screen pad: a base (stickBottom) with the knob (stick) on it, placed at the
 * bottom left. The base is cut in a 3x3 grid; mStickRectDirection holds its cells, numbered
 * 1 up-left, 2 up, 3 up-right, 4 left, 0 centre, 5 right, 6 down-left, 7 down, 8 down-right. A
 * finger that starts on the base is then followed over the whole screen: mScreenRectDirection
 * holds the same cells with the outer ones running to the screen edges.
 */
public class SoftwareStick implements IButtons {

	static final int FAR = 100000;

	int buttons_count = -1;
	private final View parent;
	public CustomDrawable stick, stickBottom;
	public int mStickPointerID = -1;
	public Rect[] mStickRectDirection = new Rect[9];
	public Rect[] mScreenRectDirection = new Rect[9];

	public SoftwareStick(int bc, View parent_) {
		parent = parent_;
		buttons_count = bc;
		stickBottom = new CustomDrawable(parent.getContext(), R.drawable.stick_base, 0);
		stick = new CustomDrawable(parent.getContext(), R.drawable.stick, 0);
		updatePos();
	}

	@Override
	public void load(int resolution) {
		if (stickBottom.load(buttons_count, resolution)) {
			stick.setScale(stickBottom.getScale());
			stick.setAlpha(stickBottom.getAlpha());
			setCenter(stickBottom.getCenter().x, stickBottom.getCenter().y);
		} else {
			updatePos();
		}
	}

	@Override
	public void save(int deviceWidth, int deviceHeight) {
		stickBottom.save(deviceWidth, deviceHeight);
	}

	@Override
	public void setAlpha(int value) {
		stick.setAlpha(value);
		stickBottom.setAlpha(value);
	}

	@Override
	public void setScale(float value) {
		int x = stickBottom.getCenter().x, y = stickBottom.getCenter().y;
		stick.setScale(value);
		stickBottom.setScale(value);
		setCenter(x, y);
	}

	@Override
	public void setVisibility(boolean value) {
		stick.setVisibility(value);
		stickBottom.setVisibility(value);
	}

	public void setCenter(int x, int y) {
		stickBottom.setCenter(x, y);
		stick.setCenter(x, y);
		updateRects();
	}

	public void setStickCenter(int x, int y) {
		stick.setCenter(x, y);
	}

	public void updatePos() {
		setCenter(stickBottom.getWidth() / 2 + 20, parent.getHeight() - stickBottom.getHeight() / 2 - 20);
	}

	void updateRects() {
		Rect r = stickBottom.getBounds();
		int[] xs = { r.left, r.left + r.width() / 3, r.left + r.width() * 2 / 3, r.right };
		int[] ys = { r.top, r.top + r.height() / 3, r.top + r.height() * 2 / 3, r.bottom };
		int[] fxs = { -FAR, xs[1], xs[2], FAR };
		int[] fys = { -FAR, ys[1], ys[2], FAR };
		// grid cell (column, row) of each direction index
		int[][] cells = { { 1, 1 }, { 0, 0 }, { 1, 0 }, { 2, 0 }, { 0, 1 }, { 2, 1 }, { 0, 2 }, { 1, 2 }, { 2, 2 } };
		for (int i = 0; i < 9; i++) {
			int c = cells[i][0], w = cells[i][1];
			mStickRectDirection[i] = new Rect(xs[c], ys[w], xs[c + 1], ys[w + 1]);
			mScreenRectDirection[i] = new Rect(fxs[c], fys[w], fxs[c + 1], fys[w + 1]);
		}
	}
}
