/*
 * Lays out a start button, a coin button and four face buttons in a diamond, and derives a
 * bounding box and five touch squares from the face buttons. Positions come from one of three
 * paths. updatePos anchors the diamond to the bottom right of the parent view, setCenter places it
 * around a given point, and load keeps the loaded positions unless a load fails. Each path
 * recomputes bounds and crossRect from ButtonA, so ButtonA must be placed first.
 */
package com.zenverex.emu.input;

import android.graphics.Rect;
import android.view.View;

import com.zenverex.emu.afba.R;
import com.zenverex.emu.common.IButtons;

import java.util.ArrayList;
import java.util.Iterator;

public class ButtonFour implements IButtons {
	
	int buttons_count = -1;
	private final View parent;
	private ArrayList<CustomDrawable> buttons;
	public CustomDrawable ButtonStart, ButtonCoin, ButtonA, ButtonB, ButtonC, ButtonD;
	Rect bounds;
	
	/**
	 * Five touch squares, each one ButtonA width on a side and rebuilt by updateRects; index i
	 * pairs with crossKey[i] and crossPointer[i].
	 */
	public Rect[] crossRect = new Rect[5];
	public final int[] crossKey = {
		768,
		0,
		448,
		0,
		192
	};
	public final int[] crossPointer = new int [5];
	
	public ButtonFour(int bc, View parent_) {
		parent = parent_;
		buttons_count = bc;
		buttons = new ArrayList();
		ButtonStart = new CustomDrawable(parent.getContext(), R.drawable.button_start, 32);
		ButtonCoin = new CustomDrawable(parent.getContext(), R.drawable.button_coins, 16);
		ButtonA = new CustomDrawable(parent.getContext(), R.drawable.button_1, 64);
		ButtonB = new CustomDrawable(parent.getContext(), R.drawable.button_2, 128);
		ButtonC = new CustomDrawable(parent.getContext(), R.drawable.button_3, 256);
		ButtonD = new CustomDrawable(parent.getContext(), R.drawable.button_4, 512);
		buttons.add(ButtonStart);
		buttons.add(ButtonCoin);
		buttons.add(ButtonA);
		buttons.add(ButtonB);
		buttons.add(ButtonC);
		buttons.add(ButtonD);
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
		boolean loadOK = true;
		for (int i = 0; i < buttons.size(); i++) {
			// A false result stops the loop, so later buttons stay unloaded and the default layout
			// is applied below.
			loadOK = ((CustomDrawable) buttons.get(i)).load(buttons_count, resolution);
			if (!loadOK) {
				break;
			}
		}
		if (!loadOK) {
			updatePos();
		}
		else {
			final int w = ButtonA.getWidth();
			Rect r = ButtonA.getBounds();
			// The box spans one width on each side of ButtonA and rises two widths above its top,
			// which covers the whole diamond when the buttons are square.
			bounds.set(r.left-w, r.top-2*w, r.right+w, r.bottom);
			updateRects();
		}
	}
	
	@Override
	public void save(int deviceWidth, int deviceHeight) {
		for (int i = 0; i < buttons.size(); i++) {
			((CustomDrawable) buttons.get(i)).save(deviceWidth, deviceHeight);
		}
	}
	
	@Override
	public void setAlpha(int value) {
		Iterator i = buttons.iterator();
		while (i.hasNext()) {
			((CustomDrawable) i.next()).setAlpha(value);
		}
	}
	
	public void setCenter(int x, int y) {
		final int w = ButtonA.getWidth();
		final int h = ButtonA.getHeight();
		// (x, y) is the centre of the empty middle cell: with w = h = 100 and (500, 400), ButtonA
		// goes to (450, 450), B to (550, 350), C to (350, 350) and D to (450, 250).
		ButtonA.setPosition(x-w/2, y+h/2);
		ButtonB.setPosition(x+w/2, y-h/2);
		ButtonC.setPosition(x-w*3/2, y-h/2);
		ButtonD.setPosition(x-w/2, y-h*3/2);
		updateRects();
		Rect r = ButtonA.getBounds();
		bounds.set(r.left-w, r.top-2*w, r.right+w, r.bottom);
	}
	
	@Override
	public void setScale(float value) {
		Iterator i = buttons.iterator();
		while (i.hasNext()) {
			((CustomDrawable) i.next()).setScale(value);
		}
		updatePos();
	}
	
	@Override
	public void setVisibility(boolean value) {
		Iterator i = buttons.iterator();
		while (i.hasNext()) {
			((CustomDrawable) i.next()).setVisibility(value);
		}
	}
	
	public void updatePos() {
		ButtonStart.setPosition(0, 0);
		ButtonCoin.setPosition(0, ButtonStart.getHeight());
		final int w = ButtonA.getWidth();
		final int h = ButtonA.getHeight();
		ButtonA.setPosition(parent.getWidth()-w*2, parent.getHeight()-h);
		ButtonB.setPosition(parent.getWidth()-w, parent.getHeight()-h*2);
		ButtonC.setPosition(parent.getWidth()-w*3, parent.getHeight()-h*2);
		ButtonD.setPosition(parent.getWidth()-w*2, parent.getHeight()-h*3);
		Rect r = ButtonA.getBounds();
		bounds.set(r.left-w, r.top-2*w, r.right+w, r.bottom);
		updateRects();
	}
	
	public void updateRects() {
		for ( int i=0; i<5; i++ )
			crossRect[i] = new Rect();
		final int w = ButtonA.getWidth();
		Rect r = ButtonA.getBounds();
		// touch regions laid out around ButtonA
		crossRect[0].set(r.left-w, r.top-2*w, r.left, r.top-w);
		crossRect[1].set(r.right, r.top-2*w, r.right+w, r.top-w);
		crossRect[2].set(r.left, r.top-w, r.right, r.top);
		crossRect[3].set(r.left-w, r.top, r.left, r.bottom);
		crossRect[4].set(r.right, r.top, r.right+w, r.bottom);
	}
}
