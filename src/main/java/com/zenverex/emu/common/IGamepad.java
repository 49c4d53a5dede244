/*
 * Declares what an on-screen gamepad offers its host. This covers per-player save and reset, an
 * edit mode, style and transparency, button and stick scaling, visibility of single fire buttons,
 * activation, and setup against a display and a parent view.
 */
package com.zenverex.emu.common;

import android.view.Display;
import android.view.View;

public interface IGamepad {
	
	public void setEditMode(boolean mode);
	
	public void save(int player);
	
	public void reset(int player);
	
	public void setStyle(int style_id);
	
	public void setAlpha(int alpha_value);
	
	public int getPadAlpha();

	public void Initialise(Display display,
			 String prefix,
			 View parent,int buttonCount);
	
	public void postInvalidate(int delay);
	
	public void updateVisible();

	
	public void setFireButtonVisible(int id, boolean visible);

	public float getButtonsScale();

	public void setButtonsScale(float scale);

	public float getStickScale();

	public void setStickScale(float scale);
	
	public void setActive(boolean active);
}
