package com.zenverex.emu.common;

import android.view.Display;
import android.view.View;

/**
 * Control for an on-screen gamepad. Per-player calls take a player index, while style, alpha,
 * scale and edit mode take no player argument.
 */
public interface IGamepad {
	
	public void setEditMode(boolean mode);
	
	public void save(int player);
	
	public void reset(int player);
	
	public void setStyle(int style_id);
	
	public void setAlpha(int alpha_value);
	
	public int getPadAlpha();

	public void Initialise(Display display,
			 String owner,
			 View OnScreenControlsView,int idx);
	
	public void postInvalidate(int player);
	
	public void updateVisible();

	
	public void setFireButtonVisible(int player, boolean MMode);

	public float getButtonsScale();

	public void setButtonsScale(float s);

	public float getStickScale();

	public void setStickScale(float s);
	
	public void setActive(boolean b);
}
