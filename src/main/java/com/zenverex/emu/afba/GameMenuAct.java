/*
 * Shows the in-game menu as a small untitled window of six buttons. Each button gets a
 * CommandClickListener that carries one MSG_CMD_ code, does the work and closes the menu. A
 * touch-down beyond the window edges plus the system's window touch slop also closes it.
 * INTENT_ACTION, MSG_NAME and the MSG_CMD_ codes define the broadcast that this menu and the
 * settings screens send to the running game, with the command as an int extra. findGameInfoFile
 * chooses the page the info button opens.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.io.File;

public class GameMenuAct extends Activity
{
	/**
	 * Action and extra key of the command broadcast; each sender puts one MSG_CMD_ value under
	 * MSG_NAME as an int.
	 */
	static public final String INTENT_ACTION = "GameMenuAct.action";
	static public final String MSG_NAME = "game cmd"; 
	
	/**
	 * Command codes 1 to 12. Codes 3 and 4 are handled by CommandClickListener instead of being
	 * broadcast. Codes 11 and 12 are sent by the settings screens and the listeners.
	 */
	static public final int MSG_CMD_SAVE_STATE = 1;
	static public final int MSG_CMD_LOAD_STATE = 2;
	static public final int MSG_CMD_GAME_SETTING = 3;
	static public final int MSG_CMD_GAME_INFO = 4;
	static public final int MSG_CMD_GAME_RESTART = 5;
	static public final int MSG_CMD_CLOSE_GAME = 6;
	static public final int MSG_CMD_LOAD_IPS = 7;
	static public final int MSG_CMD_DEBUG_GAME = 8;
	static public final int MSG_CMD_CHEAT = 9;
	static public final int MSG_CMD_SCREEN_SHOT = 10;
	static public final int MSG_CMD_UPDATE_CONFIG = 11;
	static public final int MSG_CMD_VIRTUAL_KEY_CONFIG = 12;

	
	Button btnSaveState;
	Button btnLoadState;
	Button btnGameShot;
	Button btnGameInfo;
	Button btnGameRestart;
	Button btnCloseGame;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		AgentApp.getInstance().addActivity(this) ;		

    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_menu_dlg);
        
        btnSaveState = (Button) findViewById(R.id.menuSaveState);
        btnSaveState.setOnClickListener(new CommandClickListener(this, this, MSG_CMD_SAVE_STATE));
        
        btnLoadState = (Button) findViewById(R.id.menuLoadState);
        btnLoadState.setOnClickListener(new CommandClickListener(this, this, MSG_CMD_LOAD_STATE));
        
        btnGameShot = (Button) findViewById(R.id.menuGameShot);
        btnGameShot.setOnClickListener(new CommandClickListener(this, this, MSG_CMD_SCREEN_SHOT));
        
        btnGameInfo = (Button) findViewById(R.id.menuGameInfo);
        btnGameInfo.setOnClickListener(new CommandClickListener(this, this, MSG_CMD_GAME_INFO));
        
        btnGameRestart = (Button) findViewById(R.id.menuRestartGame);
        btnGameRestart.setOnClickListener(new CommandClickListener(this, this, MSG_CMD_GAME_RESTART));
        
        btnCloseGame = (Button) findViewById(R.id.menuCloseGame);
        btnCloseGame.setOnClickListener(new CommandClickListener(this, this, MSG_CMD_CLOSE_GAME));
        
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
	}
	
	/**
	 * Only ACTION_DOWN is tested, so a drag that starts inside and ends outside keeps the menu
	 * open. The event is still passed to the base class.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
	        if (isOutOfBounds(this, event)) {
	            finish();
	        }
		}
	    return super.onTouchEvent(event);
	}

    /**
     * Event coordinates are relative to this window, so a touch outside it gives negative values
     * or values past the decor size. With slop 16 and width 400, x = 420 counts as outside (420 >
     * 416), but x = 410 does not.
     */
    private boolean isOutOfBounds(Activity context, MotionEvent event) 
    {
    	int x = (int)event.getX();
    	int y = (int)event.getY();
    	final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
    	final View decorView = context.getWindow().getDecorView();
    	return (x < -slop) || (y < -slop) || (x > (decorView.getWidth()+slop)) || (y > (decorView.getHeight()+slop));
	}	
    
    /**
     * Returns a URL for the info page. If a .htm file named after the last ROM without its
     * extension exists in INFO_PATH, it returns that file as a URL; otherwise it returns the
     * bundled search page.
     */
    String findGameInfoFile()
    {
    	String strPath = "file:///android_asset/search.htm";
    	
    	String strRomName = AppConfig.getNameNoExt(AppConfig.lastRomPath);
    	//search htm
    	String strFileName = AppConfig.INFO_PATH + strRomName + ".htm";
    	File file = new File(strFileName);
    	if(file.exists() )
    	{
    		strPath = AppConfig.filePathToURL(strFileName);
    	}
    	
    	return strPath;
    }


}
