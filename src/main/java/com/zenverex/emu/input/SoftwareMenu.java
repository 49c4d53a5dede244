/*
 * Holds four images for one menu button and shows one at a time, chosen by state. switchPressed
 * cycles state through 0, 1, 2, 3 and back to 0, and getBitmap returns the image for the current
 * state.
 */
package com.zenverex.emu.input;

import android.graphics.Bitmap;
import android.view.View;

import com.zenverex.emu.afba.R;
import com.zenverex.emu.common.IButtons;

public class SoftwareMenu implements IButtons {
	
	int buttons_count = -1;
	private final View parent;
	public CustomDrawable[] menu;
	private int state;
	
	public SoftwareMenu(int bc, View parent_) {
		parent = parent_;
		buttons_count = bc;
		menu = new CustomDrawable [4];
		menu[0] = new CustomDrawable(parent.getContext(), R.drawable.p1, 111);
		menu[1] = new CustomDrawable(parent.getContext(), R.drawable.p2, 112);
		menu[2] = new CustomDrawable(parent.getContext(), R.drawable.p3, 112);
		menu[3] = new CustomDrawable(parent.getContext(), R.drawable.p4, 112);
		state = 0;
	}

	public Bitmap getBitmap() {
		return menu[ state ].getBitmap();
	}
	
	public int getState() {
		return state;
	}
	
	public void load(int resolution) {
		for (int i = 0; i < 4; i++) {
			// The load result is ignored, and every image is placed at the top right afterwards,
			// so loaded positions are overridden.
			menu[i].load(buttons_count, resolution);
		}
		updatePos();
	}
	
	public void save(int deviceWidth, int deviceHeight) {
		for (int i = 0; i < 4; i++) {
			menu[i].save(deviceWidth, deviceHeight);
		}
	}
	
	public void setAlpha(int value) {
		for (int i = 0; i < 4; i++) {
			menu[i].setAlpha(value);
		}
	}
	
	public void setScale(float value) {
		for (int i = 0; i < 4; i++) {
			menu[i].setScale(value);
		}
	}
	
	public void setVisibility(boolean value) {
		for (int i = 0; i < 4; i++) {
			menu[i].setVisibility(value);
		}
	}
	
	public void switchPressed() {
		++state;
		if ( state >= 4 )
			state = 0;
	}
	
	void updatePos() {
		for (int i = 0; i < 4; ++i)
		menu[i].setPosition(parent.getWidth()-menu[i].getWidth(), 0);
	}
}
