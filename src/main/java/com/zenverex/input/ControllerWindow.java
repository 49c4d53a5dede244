/*
 * Builds a small translucent button meant as an overlay window centred at the bottom of the
 * screen, whose icon updateWindow switches between a selected image (state 1) and an unselected
 * one (any other state). addFloatView adds the view only when showHandTip is true, but it sets
 * showHandTip to false first, so the view is not added and removeFloatWindow and updateWindow
 * return without effect afterwards.
 */
package com.zenverex.input;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import com.zenverex.emu.emuutils.R;

public class ControllerWindow {
	
	private WindowManager wm;
	private WindowManager.LayoutParams params;
	private Button btn_floatView;
	private Context mContext;
	private boolean isAdded = false;
	private boolean showHandTip = true;
	
	public void addFloatView(Context context) {
		mContext = context;
		mContext.getSharedPreferences("Config_Setting", Context.MODE_PRIVATE);
		showHandTip = false;

		btn_floatView = new Button(mContext);
		btn_floatView.setBackgroundResource(R.drawable.handle_icon_unselect);
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		params.format = PixelFormat.RGBA_8888;
		params.alpha = 0.6f;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.flags = 0x38;
		// WindowManager.LayoutParams sizes are in pixels.
		params.width = 40;
		params.height = 40;
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		if (showHandTip) {
			btn_floatView.setAlpha(0.6f);
			wm.addView(btn_floatView, params);
			isAdded = true;
		}
	}


	public void removeFloatWindow(Context context){
		if(showHandTip&&isAdded){
			wm.removeView(btn_floatView);
			isAdded = false;
		}
	}

	public void updateWindow(int state){
		if(!showHandTip){
			return;
		}

		if(state==1){
			btn_floatView.setBackgroundResource(R.drawable.handle_icon_select);
		}else{

			btn_floatView.setBackgroundResource(R.drawable.handle_icon_unselect);
		}
		btn_floatView.invalidate();
	}
}
