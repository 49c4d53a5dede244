/*
 * Positions two extra buttons side by side with a one-button gap between them, and keeps a
 * bounding box from the left button's top left to the right button's bottom right. updatePos
 * anchors the pair near the bottom right of the parent, setCenter centres the gap on a point, and
 * load keeps the loaded positions unless a load fails.
 */
package com.zenverex.emu.input;

import android.graphics.Rect;
import android.view.View;

import com.zenverex.emu.afba.R;
import com.zenverex.emu.common.IButtons;

import java.util.ArrayList;

public class ButtonTwo implements IButtons {
	
	int buttons_count = -1;
	private final View parent;
	private ArrayList<CustomDrawable> buttons;
	public CustomDrawable ButtonE, ButtonF;
	Rect bounds;
	
	public ButtonTwo(int bc, View parent_) {
		parent = parent_;
		buttons_count = bc;
		ButtonE = new CustomDrawable(parent.getContext(), R.drawable.button_5, 1024);
		ButtonF = new CustomDrawable(parent.getContext(), R.drawable.button_6, 2048);
		buttons = new ArrayList();
		buttons.add(ButtonE);
		buttons.add(ButtonF);
		bounds = new Rect();
		updatePos();
	}

	public Rect getBounds() {
		return bounds;
	}
	
	public ArrayList<CustomDrawable> getButtons() {
		return buttons;
	}
	
	@Override
	public void load(int resolution) {
		// Because of the else-if chain, a failed ButtonE load skips loading ButtonF, and either
		// failure falls back to the default layout.
		if ( ButtonE.load(buttons_count, resolution) == false) {
			updatePos();
		}
		else if ( ButtonF.load(buttons_count, resolution) == false) {
			updatePos();
		}
		else {
			Rect r1 = ButtonE.getBounds();
			Rect r2 = ButtonF.getBounds();
			bounds.set(r1.left, r1.top, r2.right, r2.bottom);
		}
	}
	
	@Override
	public void save(int deviceWidth, int deviceHeight) {
		ButtonE.save(deviceWidth, deviceHeight);
		ButtonF.save(deviceWidth, deviceHeight);
	}
	
	@Override
	public void setAlpha(int value) {
		ButtonE.setAlpha(value);
		ButtonF.setAlpha(value);
	}
	
	public void setCenter(int x, int y) {
		ButtonE.setPosition(x-3*ButtonE.getWidth()/2, y-ButtonE.getHeight()/2);
		ButtonF.setPosition(x+ButtonE.getWidth()/2, y-ButtonE.getHeight()/2);
		Rect r1 = ButtonE.getBounds();
		Rect r2 = ButtonF.getBounds();
		bounds.set(r1.left, r1.top, r2.right, r2.bottom);
	}
	
	@Override
	public void setScale(float value) {
		ButtonE.setScale(value);
		ButtonF.setScale(value);
		updatePos();
	}
	
	@Override
	public void setVisibility(boolean value) {
		ButtonE.setVisibility(value);
		ButtonF.setVisibility(value);
	}
	
	public void updatePos() {
		// With a 1000 by 600 parent and 100-pixel buttons, ButtonE lands at (700, 200) and ButtonF
		// at (900, 200), giving bounds (700, 200, 1000, 300); both rows use ButtonE's height.
		ButtonE.setPosition(parent.getWidth()-ButtonE.getWidth()*3, parent.getHeight()-ButtonE.getHeight()*4);
		ButtonF.setPosition(parent.getWidth()-ButtonF.getWidth(), parent.getHeight()-ButtonE.getHeight()*4);
		Rect r1 = ButtonE.getBounds();
		Rect r2 = ButtonF.getBounds();
		bounds.set(r1.left, r1.top, r2.right, r2.bottom);
	}
}
