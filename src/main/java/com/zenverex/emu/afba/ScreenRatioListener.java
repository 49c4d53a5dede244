/*
 * Keeps GameSettingScreen.screenMode and GameConfig.screenMode equal to the chosen spinner
 * position. It broadcasts MSG_CMD_UPDATE_CONFIG after each selection, so the running game applies
 * the ratio before anything is saved.
 */
package com.zenverex.emu.afba;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ScreenRatioListener implements AdapterView.OnItemSelectedListener
{
	final GameSettingScreen  screen;
	
	ScreenRatioListener(GameSettingScreen act )
	{
		screen = act;
	}


	public void onItemSelected(AdapterView parent, View view, int position, long id) 
	{		
		screen.screenMode = position;
		
		GameConfig.screenMode = screen.screenMode;
		
	    Intent it = new Intent();			
	    it.setAction( GameMenuAct.INTENT_ACTION );
	    it.putExtra( GameMenuAct.MSG_NAME , GameMenuAct.MSG_CMD_UPDATE_CONFIG);
	    screen.sendBroadcast(it);
	}

	public void onNothingSelected(AdapterView parent) 
	{
		
	}
}
