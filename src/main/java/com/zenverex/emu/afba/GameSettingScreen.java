/*
 * Edits the screen ratio and the frame skip. Each spinner listener writes the new choice into this
 * screen's fields and into GameConfig at once and broadcasts MSG_CMD_UPDATE_CONFIG, so the running
 * game follows each change. The save buttons then store the local values, either globally or for
 * the current game. Clear resets GameConfig and the spinners without storing anything. A press
 * outside the window closes the screen.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

public class GameSettingScreen extends Activity
{
	Spinner spinScreenRatio;
	Spinner spinSkip;

	/**
	 * Spinner position of the screen ratio; ScreenRatioListener keeps it equal to the selection.
	 */
	int screenMode;
	int skipMode; // -1 or more

	Button btnConfigClear;
	Button btnConfigAll;
	Button btnConfigGame;

	private boolean isOutOfBounds(Activity context, MotionEvent event) 
	{
		int x = (int)event.getX();
		int y = (int)event.getY();
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = context.getWindow().getDecorView();
		return (x < -slop) || (y < -slop) || (x > (decorView.getWidth()+slop)) || (y > (decorView.getHeight()+slop));
	}	


	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		AgentApp.getInstance().addActivity(this) ;		

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.game_setting_screen);

		// The local copies start from GameConfig. The listeners also write GameConfig, so closing
		// without saving still leaves the live changes in GameConfig.
		screenMode = GameConfig.screenMode;
		skipMode = GameConfig.frameSkip;

		spinScreenRatio = (Spinner) findViewById(R.id.spinScreenRatio);
		String[] modes = getResources().getStringArray(R.array.screen_ratio);
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modes);
		spinScreenRatio.setAdapter(adapter); 

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		

		// The mode is used directly as a position, so it must lie inside the screen_ratio array.
		spinScreenRatio.setSelection(screenMode);
		spinScreenRatio.setOnItemSelectedListener( new ScreenRatioListener(this) );

		spinSkip = (Spinner) findViewById(R.id.spinScreenFrameSkip);

		String[] skipmodes = getResources().getStringArray(R.array.frame_skip);
		ArrayAdapter skipadapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, skipmodes);
		spinSkip.setAdapter(skipadapter); 

		skipadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		

		spinSkip.setSelection(skipMode+1);//spinner index is frame skip + 1
		spinSkip.setOnItemSelectedListener( new SkipFrameListener(this) );		


		btnConfigClear = (Button) findViewById(R.id.btnScreenClear);
		btnConfigClear.setOnClickListener(
				new OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						// Clear sets GameConfig to fit mode and frame skip -1 directly. The local
						// fields change only when the spinner listeners report the new positions.
						spinScreenRatio.setSelection(GameConfig.screenMode = AppConfig.SCREEN_MODE_FIT);
						spinSkip.setSelection(0);
						GameConfig.frameSkip = -1;

					}
				}
				);

		btnConfigAll = (Button) findViewById(R.id.btnScreenSaveAll);
		// Both save buttons copy the local values to GameConfig and close: this one also stores
		// them as the global settings, the other in this game's .ini. Neither broadcasts, because
		// the listeners already did on each change.
		btnConfigAll.setOnClickListener(
				new OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{	
						// ORs in bit 0x40 and keeps the bits already set in selKey.
						AppConfig.selKey = AppConfig.selKey | 0x40;

						// The chained assignments set GameConfig and AppConfig before
						// saveScreenModeConfig, which is passed only the context.
						GameConfig.screenMode = AppConfig.screenMode = screenMode;
						GameConfig.frameSkip = AppConfig.frameSkip = skipMode;
						AppConfig.saveScreenModeConfig(GameSettingScreen.this);

						finish();
					}
				}
				);

		btnConfigGame = (Button) findViewById(R.id.btnScreenSaveGame);
		btnConfigGame.setOnClickListener(
				new OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						AppConfig.selKey = AppConfig.selKey | 0x40;
						
						GameConfig.screenMode = screenMode;
						GameConfig.frameSkip = skipMode;
						GameConfig.saveGameConfig(GameSettingScreen.this, AppConfig.CONFIG_PATH + AppConfig.getNameNoExt(AppConfig.lastRomPath) + ".ini");

						finish();
					}
				}
				);


		getWindowManager();

		this.getWindow().setGravity(Gravity.CENTER);
	}

	/**
	 * A touch-down outside the window, beyond the slop, closes the screen.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (isOutOfBounds(this, event)) {
				finish();
			}
		}
		return super.onTouchEvent(event);
	}
}
