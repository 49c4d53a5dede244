package com.veltavo.emu;

import android.app.Activity;
import android.graphics.Color;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows the frames drawn per second over the game.
 */
public class FpsPopup extends PopupWindow {

	private TextView fpsText;

	public FpsPopup(OnScreenTextMenu menu, Activity context) {
		super(context);
		fpsText = new TextView(context);
		fpsText.setTextColor(Color.WHITE);
		fpsText.setBackgroundColor(0x80000000);
		fpsText.setText("FPS: 0");
		setContentView(fpsText);
	}

	public void setText(int fps) {
		fpsText.setText("FPS: " + fps);
	}
}
