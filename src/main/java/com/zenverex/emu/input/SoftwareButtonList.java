/*
 * Builds the start and coin buttons plus up to six numbered face buttons, whose drawables are
 * looked up by name at runtime. The visible face buttons are stacked in pairs near the bottom
 * right of the parent view. Start and coin take the first two list slots at the top left, and the
 * face buttons follow in numeric order. Each face button is tagged with the matching code from
 * BTNS_ID, which getButton and setCenter use to find it.
 */
package com.zenverex.emu.input;

import android.util.Log;
import android.view.View;

import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.afba.R;
import com.zenverex.emu.common.IButtons;

import java.util.ArrayList;
import java.util.Iterator;

public class SoftwareButtonList implements IButtons {
	
	int buttons_count = -1;
	int visible_count = -1;
	private final View parent;
	private ArrayList<CustomDrawable> buttons;
	/**
	 * Codes assigned to button_1 through button_6 in that order, so index i belongs to
	 * button_(i+1).
	 */
	final int[] BTNS_ID = { 64, 128, 
			256, 512, 
			1024, 2048 };
	
	public SoftwareButtonList(String pName, View parent_, int vc) { 
		AppConfig.log("SoftwareButtonList: parent view: "+parent_.getWidth()+":"+parent_.getHeight());
		parent = parent_;
		buttons = new ArrayList();
		// A zero or negative count makes all six face buttons visible.
		if (vc <= 0) {
			visible_count = 6;
		}
		else visible_count = vc;
		buttons_count = 6;

		buttons.add(new CustomDrawable(parent.getContext(), R.drawable.button_start, 32));
		((CustomDrawable) buttons.get(0)).setPosition(0, 0);
		buttons.add(new CustomDrawable(parent.getContext(), R.drawable.button_coins, 16));
		((CustomDrawable) buttons.get(1)).setPosition(0, ((CustomDrawable) buttons.get(0)).getHeight());
		
		Log.e("aaaaaaaa","aaaaaaaaaaa " + buttons_count);
		for (int i = 0; i < buttons_count; i++) {
			String name = "button_"+(i+1);
			AppConfig.log("CustomDrawable: loading "+name+" - package="+pName);
			int id = parent.getResources().getIdentifier(name, "drawable", pName);
			// getIdentifier returns 0 when no such drawable exists, so that button is left out and
			// later buttons move up one slot.
			if ( id > 0) {
				CustomDrawable cd = new CustomDrawable(parent.getContext(), id, 0);
				cd.id = BTNS_ID[i];
				if (i < visible_count) {
					cd.visible = true;
				}
				else {
					cd.visible = false;
				}
				buttons.add(cd);
			}
		}
	}
	
	public CustomDrawable getButton(int id) {
		Iterator i = buttons.iterator();
		while (i.hasNext()) {
			CustomDrawable cd = (CustomDrawable)i.next();
			// Returns the first match; start and coin are found by their codes 32 and 16, and an
			// unknown code gives null.
			if ( cd.id == id ) {
				return cd;
			}
		}
		return null;
	}

	public ArrayList<CustomDrawable> getButtons() {
		return buttons;
	}
	
	@Override
	public void load(int resolution) {
		boolean loadOK = true;
		Iterator i = buttons.iterator();
		while (i.hasNext()) {
			CustomDrawable cd = (CustomDrawable)i.next();
			loadOK = cd.load(buttons_count, resolution);
			if ( ! loadOK ) break;
		}
		if ( !loadOK ) {
			updatePos();
		}
	}
	
	@Override
	public void save(int deviceWidth, int deviceHeight) {
		Iterator i = buttons.iterator();
        while (i.hasNext()) {
        	CustomDrawable cd = (CustomDrawable)i.next();
            cd.save(deviceWidth, deviceHeight);
        }
	}
	
	@Override
	public void setAlpha(int value) {
		Iterator i = buttons.iterator();
        while (i.hasNext()) {
        	CustomDrawable cd = (CustomDrawable)i.next();
            cd.setAlpha(value);
        }
	}
	
	public void setCenter(int id, int x, int y) {
		Iterator i = buttons.iterator();
        while (i.hasNext()) {
        	CustomDrawable cd = (CustomDrawable)i.next();
        	if (cd.id == id) {
        		cd.setCenter(x, y);
        		break;
        	}
        }
	}
	
	@Override
	public void setScale(float value) {
		Iterator i = buttons.iterator();
        while (i.hasNext()) {
        	CustomDrawable cd = (CustomDrawable)i.next();
            // Unlike the fixed layouts, scaling here leaves positions unchanged until updatePos
            // runs.
            cd.setScale(value);
        }
	}
	
	@Override
	public void setVisibility(boolean value) {
		Iterator i = buttons.iterator();
        while (i.hasNext()) {
        	CustomDrawable cd = (CustomDrawable)i.next();
            cd.setVisibility(value);
        }
	}
	
	public void updatePos() {
		((CustomDrawable)buttons.get(0)).setPosition(0, 0);
		((CustomDrawable)buttons.get(1)).setPosition(0, ((CustomDrawable) buttons.get(0)).getHeight());
		CustomDrawable cd;
		visible_count = 0;
		Log.e("buttons_count", AppConfig.enablePad+"   "+buttons.size());
		// the first two entries are start and coin
		for (int i = 0; i < buttons_count; ++i) {
			// Reads slots 2 through 7, so all six face drawables must have been found.
			cd = (CustomDrawable) buttons.get(i + 2);
				if ( cd.visible )
					++visible_count;
		}
		if ( visible_count != 0 ) {
			int n = visible_count, x = 0, y = 0, placed = 0;
			// visible buttons are stacked in two columns from the bottom right corner
			for (int i = 0; i < buttons_count; ++i) {
				cd = (CustomDrawable) buttons.get(i + 2);
				if ( cd.visible ) {
					// Placement k, counted from 0, goes to column k % 2 and row k / 2 counted up
					// from the bottom, with 20 pixels added to each step. With a 1000 by 600
					// parent and 80-pixel buttons, the first visible button lands at (800, 500),
					// the second at (900, 500) and the third at (800, 400).
					cd.setPosition(parent.getWidth() - (2 - x) * (cd.getWidth() + 20),
							parent.getHeight() - (++y) * (cd.getHeight() + 20));
					AppConfig.log("button["+cd.id+"] updated: "+cd.getBounds().left+":"+cd.getBounds().top+" (width:"+cd.getWidth()+")");
					++placed;
					x = placed % 2;
					y = placed / 2;
				}
				if ( placed > n )
					return;
			}
		}
	}
}
