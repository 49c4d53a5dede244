/*
 * Turns a tap on a game menu button into the action for the command code it was built with. The
 * settings code opens the key setup screen and the info code opens the help viewer on the game's
 * info page. Any other code is broadcast under GameMenuAct.INTENT_ACTION for a receiver to carry
 * out.
 */
package com.zenverex.emu.afba;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class CommandClickListener implements View.OnClickListener
{
	final GameMenuAct activity;
	int command;
	Context context;
	
	CommandClickListener(GameMenuAct act, Context cont, int cmd)
	{
		activity = act;
		command = cmd;
		context = cont;
	}

	public void onClick(View v) 
	{
		if(command == GameMenuAct.MSG_CMD_GAME_SETTING)
		{
			Intent intent = new Intent();
			intent.setClass(activity, GameSettingCombiKey.class);
			activity.startActivityForResult(intent, 0); 			
		}
		else if(command == GameMenuAct.MSG_CMD_GAME_INFO)
		{
			String strPath = activity.findGameInfoFile();
			
			Intent intent = new Intent();
			intent.putExtra( "WEBVIEW_TITLE", context.getResources().getString(R.string.InfoTitle) );
			intent.putExtra("WEBVIEW_URL", strPath);
			intent.setClass(activity, HelpAct.class);	
			activity.startActivity(intent);
		}
		else
		{
			Intent it = new Intent();
			
			it.setAction( GameMenuAct.INTENT_ACTION );
			it.putExtra( GameMenuAct.MSG_NAME , command);
			activity.sendBroadcast(it);
		}

		
		// All three branches reach this line, so the menu closes on every tap, including when
		// another screen has just been started over it.
		activity.finish();
	}
}
