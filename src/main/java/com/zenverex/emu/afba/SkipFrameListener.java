/*
 * Turns the frame-skip spinner position into a skip value and stores it in GameSettingScreen and
 * GameConfig. It broadcasts MSG_CMD_UPDATE_CONFIG after each selection, so the running game
 * follows each change.
 */
package com.zenverex.emu.afba;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SkipFrameListener implements AdapterView.OnItemSelectedListener
{
	final GameSettingScreen  screen;
	
	SkipFrameListener(GameSettingScreen act )
	{
		screen = act;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) 
	{
		// Position 0 gives -1 and position 3 gives 2.
		screen.skipMode = position-1;//spinner index => frame skip, starting at -1
		
		GameConfig.frameSkip = screen.skipMode;
		
	    Intent it = new Intent();			
	    it.setAction( GameMenuAct.INTENT_ACTION );
	    it.putExtra( GameMenuAct.MSG_NAME , GameMenuAct.MSG_CMD_UPDATE_CONFIG);
	    screen.sendBroadcast(it);
	}

	public void onNothingSelected(AdapterView parent) 
	{
		
	}
}
