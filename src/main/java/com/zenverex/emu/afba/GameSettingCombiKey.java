/*
 * Loads the current key setup from GameConfig into six spinners, twelve check boxes and a turbo
 * speed bar. Each spinner's choice is kept as a button bit mask in a working field. Clear writes
 * defaults into the widgets and GameConfig at once, without storing them. Both save buttons copy
 * the working masks and the widget states into GameConfig before storing them; only save-game
 * broadcasts afterwards. A press outside the window closes the screen and drops edits that were
 * not saved.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;

/**
 * Edits the six on-screen keys A to F: the button combination each one sends, turbo, visibility
 * and turbo speed. Spinner edits stay in the *keyVal fields until a save button copies them to
 * GameConfig and stores them.
 */
public class GameSettingCombiKey extends Activity implements AdapterView.OnItemSelectedListener 
{
	/**
	 * All six spinners share one adapter over combiKeys, and a spinner's position indexes
	 * combiKeyValues.
	 */
	Spinner spinAkey;
	Spinner spinBkey;
	Spinner spinCkey;
	Spinner spinDkey;
	Spinner spinEkey;
	Spinner spinFkey;
	
	/**
	 * Turbo boxes have no listeners; their state is read only when a save button is pressed.
	 */
	CheckBox cbAkeyAuto;
	CheckBox cbBkeyAuto;
	CheckBox cbCkeyAuto;
	CheckBox cbDkeyAuto;
	CheckBox cbEkeyAuto;
	CheckBox cbFkeyAuto;
	
	/**
	 * Show boxes, likewise read only on save.
	 */
	CheckBox cbAkeyShow;
	CheckBox cbBkeyShow;
	CheckBox cbCkeyShow;
	CheckBox cbDkeyShow;
	CheckBox cbEkeyShow;
	CheckBox cbFkeyShow;
	
	/**
	 * Range 0 to 16, set in onCreate.
	 */
	SeekBar sbTurboSpeed;
	
	/**
	 * Working masks for keys A to F. They are seeded from GameConfig and replaced by
	 * onItemSelected, and they reach GameConfig only through a save button or clear.
	 */
	int akeyVal;
	int bkeyVal;
	int ckeyVal;
	int dkeyVal;
	int ekeyVal;
	int fkeyVal;
	
	Button btnConfigClear;
	Button btnConfigAll;
	Button btnConfigGame;
	
	boolean[] bakShow; //a,b,c,d,e,f
	
	/**
	 * Labels for the spinners. Entry i must describe combiKeyValues[i], because one position
	 * indexes both arrays, so both arrays must keep the same length and order.
	 */
	static final String[] combiKeys = { "E", "F", "A", "B", "C", "D", "A+B", "A+C", "A+D", "B+C", "B+D", "B+E", "C+D", "C+F", "A+B+C", "A+C+D", "B+C+D", "D+E+F", "A+B+C+D" };
	/**
	 * Each single button is one bit: A 0x40, B 0x80, C 0x100, D 0x200, E 0x400, F 0x800.
	 * Combinations OR these bits, so A+B = 0x40 | 0x80 = 0xC0.
	 */
	static final int[] combiKeyValues = {
		0x0400,
		0x0800,
		0x0040,
		0x0080,
		0x0100,
		0x0200,
		
		0x00C0, //A+B
		0x0140, //A+C
		0x0240, //A+D
		0x0180, //B+C
		0x0280, //B+D
		0x0480, //B+E
		0x0300, //C+D
		0x0900, //C+F
		
		0x01C0, //A+B+C
		0x0340, //A+C+D
		0x0380, //B+C+D
		0x0e00, //D+E+F
		0x03c0, //A+B+C+D
	};
	
	/**
	 * Counts a point as outside when it lies more than the window touch slop beyond any edge of
	 * the decor view.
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
	 * One listener serves all six spinners, and parent picks which working mask to replace. For
	 * example, choosing position 7 (A+C) on spinner B sets bkeyVal to 0x140.
	 */
	public void onItemSelected(AdapterView parent, View view, int position, long id) 
	{
		if(parent == spinAkey)
		{
			akeyVal = combiKeyValues[position];
		}
		else if(parent == spinBkey)
		{
			bkeyVal = combiKeyValues[position];
		}
		else if(parent == spinCkey)
		{
			ckeyVal = combiKeyValues[position];
		}
		else if(parent == spinDkey)
		{
			dkeyVal = combiKeyValues[position];
		}
		else if(parent == spinEkey)
		{
			ekeyVal = combiKeyValues[position];
		}
		else if(parent == spinFkey)
		{
			fkeyVal = combiKeyValues[position];
		}
	}

	/**
	 * With nothing selected, the working mask keeps its last value.
	 */
	public void onNothingSelected(AdapterView parent) 
	{		
	}
	
	/**
	 * Linear search for a mask's spinner position. A mask that is not in the table falls back to
	 * position 0, which is the E entry (0x400).
	 */
	int getKeyIndex(int value)
	{
		for(int i = 0; i < combiKeyValues.length; i++)
		{
			if(value == combiKeyValues[i])
				return i;
		}
		
		return 0;
	}
	
    /**
     * The working masks are loaded before the spinners are built, because getKeyIndex turns them
     * into initial positions.
     */
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        AgentApp.getInstance().addActivity(this) ;		

    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_setting_combikey);
        
        akeyVal = GameConfig.akey;
        bkeyVal = GameConfig.bkey;
        ckeyVal = GameConfig.ckey;
        dkeyVal = GameConfig.dkey;
        ekeyVal = GameConfig.ekey;
        fkeyVal = GameConfig.fkey;
        
        // One adapter is shared by all six spinners; they only read from it.
        ArrayAdapter adapter = new ArrayAdapter(this,
        		android.R.layout.simple_spinner_item, combiKeys); 
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        // setAdapter must come before setSelection, because the position refers to the adapter's
        // entries.
        spinAkey = (Spinner) findViewById(R.id.spinAkey);
        spinAkey.setAdapter(adapter); 
    
        spinAkey.setSelection(getKeyIndex(akeyVal));
        spinAkey.setOnItemSelectedListener(this);
        
        spinBkey = (Spinner) findViewById(R.id.spinBkey);
        spinBkey.setAdapter(adapter); 
    
        spinBkey.setSelection(getKeyIndex(bkeyVal));
        spinBkey.setOnItemSelectedListener(this);
        
        spinCkey = (Spinner) findViewById(R.id.spinCkey);
        spinCkey.setAdapter(adapter); 
    
        spinCkey.setSelection(getKeyIndex(ckeyVal));
        spinCkey.setOnItemSelectedListener(this);
        
        spinDkey = (Spinner) findViewById(R.id.spinDkey);
        spinDkey.setAdapter(adapter); 
    
        spinDkey.setSelection(getKeyIndex(dkeyVal));
        spinDkey.setOnItemSelectedListener(this);
        
        spinEkey = (Spinner) findViewById(R.id.spinEkey);
        spinEkey.setAdapter(adapter); 
    
        spinEkey.setSelection(getKeyIndex(ekeyVal));
        spinEkey.setOnItemSelectedListener(this);
        
        spinFkey = (Spinner) findViewById(R.id.spinFkey);
        spinFkey.setAdapter(adapter); 
        
        spinFkey.setSelection(getKeyIndex(fkeyVal));
        spinFkey.setOnItemSelectedListener(this);
        
        // The boxes start from GameConfig's current flags; changing them alters nothing until a
        // save.
        cbEkeyAuto = (CheckBox) findViewById(R.id.cbEkeyTurbo);
        cbEkeyAuto.setChecked(GameConfig.ekeyTurbo);
        
        cbFkeyAuto = (CheckBox) findViewById(R.id.cbFkeyTurbo);
        cbFkeyAuto.setChecked(GameConfig.fkeyTurbo);
        
        cbAkeyAuto = (CheckBox) findViewById(R.id.cbAkeyTurbo);
        cbAkeyAuto.setChecked(GameConfig.akeyTurbo);
        
        cbBkeyAuto = (CheckBox) findViewById(R.id.cbBkeyTurbo);
        cbBkeyAuto.setChecked(GameConfig.bkeyTurbo);
        
        cbCkeyAuto = (CheckBox) findViewById(R.id.cbCkeyTurbo);
        cbCkeyAuto.setChecked(GameConfig.ckeyTurbo);
        
        cbDkeyAuto = (CheckBox) findViewById(R.id.cbDkeyTurbo);
        cbDkeyAuto.setChecked(GameConfig.dkeyTurbo);
        
        cbAkeyShow = (CheckBox) findViewById(R.id.cbAkeyDisplay);
        cbAkeyShow.setChecked(GameConfig.akeyShow);
        
        cbBkeyShow = (CheckBox) findViewById(R.id.cbBkeyDisplay);
        cbBkeyShow.setChecked(GameConfig.bkeyShow);
        
        cbCkeyShow = (CheckBox) findViewById(R.id.cbCkeyDisplay);
        cbCkeyShow.setChecked(GameConfig.ckeyShow);
        
        cbDkeyShow = (CheckBox) findViewById(R.id.cbDkeyDisplay);
        cbDkeyShow.setChecked(GameConfig.dkeyShow);
        
        cbEkeyShow = (CheckBox) findViewById(R.id.cbEkeyDisplay);
        cbEkeyShow.setChecked(GameConfig.ekeyShow);
        
        cbFkeyShow = (CheckBox) findViewById(R.id.cbFkeyDisplay);
        cbFkeyShow.setChecked(GameConfig.fkeyShow);
        
        bakShow = new boolean[]{
        	GameConfig.akeyShow, GameConfig.bkeyShow, GameConfig.ckeyShow, GameConfig.dkeyShow, GameConfig.ekeyShow, GameConfig.fkeyShow
        };
        
        sbTurboSpeed = (SeekBar) findViewById(R.id.seekBar);
        // The bar is limited to 0 to 16, and the stored speed is shown within that range.
        sbTurboSpeed.setMax(16);
        sbTurboSpeed.setProgress(GameConfig.turboSpeed);
        
        btnConfigClear = (Button) findViewById(R.id.btnCombiKeyClear);
        // Resets the widgets and GameConfig together but stores nothing, so a save button is still
        // needed to keep the defaults. The turbo speed bar is left as it is.
        btnConfigClear.setOnClickListener(
        	new OnClickListener()
        	{
				@Override
				public void onClick(View v) 
				{
					spinAkey.setSelection(2);
					spinBkey.setSelection(3);
					spinCkey.setSelection(4);
					spinDkey.setSelection(5);
					spinEkey.setSelection(0);
					spinFkey.setSelection(1);
					
					akeyVal = GameConfig.akey = 0x40;
			        bkeyVal = GameConfig.bkey = 0x80;
			        ckeyVal = GameConfig.ckey = 0x100;
			        // Defaults: each key sends its own button, A 0x40 to F 0x800, as the spinner
			        // positions above show, so the selection callback writes back the same values.
			        // Turbo is on for D, E and F only, and all keys are shown.
			        dkeyVal = GameConfig.dkey = 0x200;
			        ekeyVal = GameConfig.ekey = 0x400;
			        fkeyVal = GameConfig.fkey = 0x800;
			        
			        // Each setChecked takes the value of the assignment, so the box and GameConfig
			        // get the same flag in one statement.
			        cbAkeyAuto.setChecked(GameConfig.akeyTurbo = false);
			        cbBkeyAuto.setChecked(GameConfig.bkeyTurbo = false);
			        cbCkeyAuto.setChecked(GameConfig.ckeyTurbo = false);
			        cbDkeyAuto.setChecked(GameConfig.dkeyTurbo = true);
			        cbEkeyAuto.setChecked(GameConfig.ekeyTurbo = true);
			        cbFkeyAuto.setChecked(GameConfig.fkeyTurbo = true);
			        
			        cbAkeyShow.setChecked(GameConfig.akeyShow = true);
			        cbBkeyShow.setChecked(GameConfig.bkeyShow = true);
			        cbCkeyShow.setChecked(GameConfig.ckeyShow = true);
			        cbDkeyShow.setChecked(GameConfig.dkeyShow = true);
			        cbEkeyShow.setChecked(GameConfig.ekeyShow = true);
			        cbFkeyShow.setChecked(GameConfig.fkeyShow = true);
				}
        	}
        );
        
        btnConfigAll = (Button) findViewById(R.id.btnCombiKeySaveAll);
        // Saves everything into GameConfig and the global settings, puts the values into both key
        // tables of the running game, and closes without sending any broadcast.
        btnConfigAll.setOnClickListener(
            	new OnClickListener()
            	{
    				@Override
    				public void onClick(View v) 
    				{
    					// Overwrites selKey with 31 instead of adding bits to it.
    					AppConfig.selKey = 31;
    					// Masks come from the working fields, which hold the last onItemSelected
    					// result for each spinner.
    					GameConfig.akey = akeyVal;
    					GameConfig.bkey = bkeyVal;
    					GameConfig.ckey = ckeyVal;
    					GameConfig.dkey = dkeyVal;
    					GameConfig.ekey = ekeyVal;
    					GameConfig.fkey = fkeyVal;
    					
    					GameConfig.akeyShow = cbAkeyShow.isChecked();
    					GameConfig.bkeyShow = cbBkeyShow.isChecked();
    					GameConfig.ckeyShow = cbCkeyShow.isChecked();
    					GameConfig.dkeyShow = cbDkeyShow.isChecked();
    					GameConfig.ekeyShow = cbEkeyShow.isChecked();
    					GameConfig.fkeyShow = cbFkeyShow.isChecked();
    					
    					GameConfig.akeyTurbo = cbAkeyAuto.isChecked();
    					GameConfig.bkeyTurbo = cbBkeyAuto.isChecked();
    					GameConfig.ckeyTurbo = cbCkeyAuto.isChecked();
    					GameConfig.dkeyTurbo = cbDkeyAuto.isChecked();
    					GameConfig.ekeyTurbo = cbEkeyAuto.isChecked();
    					GameConfig.fkeyTurbo = cbFkeyAuto.isChecked();
    					
    					// The speed comes from the bar's progress and is stored by its own call,
    					// apart from the key map.
    					GameConfig.turboSpeed = sbTurboSpeed.getProgress();
    					// The global store receives three arrays ordered A to F: masks, turbo
    					// flags and show flags.
    					AppConfig.saveKeyMapConfig(GameSettingCombiKey.this, new int[] { akeyVal, bkeyVal, ckeyVal, dkeyVal, ekeyVal, fkeyVal },
    							new boolean[] { GameConfig.akeyTurbo, GameConfig.bkeyTurbo, GameConfig.ckeyTurbo, GameConfig.dkeyTurbo, GameConfig.ekeyTurbo, GameConfig.fkeyTurbo },
    							new boolean[] { GameConfig.akeyShow, GameConfig.bkeyShow, GameConfig.ckeyShow, GameConfig.dkeyShow, GameConfig.ekeyShow, GameConfig.fkeyShow });
    					AppConfig.saveTurboSpeed(GameSettingCombiKey.this, GameConfig.turboSpeed);
    					// Comes after all of the GameConfig assignments above, so it sees the new
    					// values.
    					GameConfig.setKeyMapValues();
    					
    					finish();
    				}
            	}
            );
        
        btnConfigGame = (Button) findViewById(R.id.btnCombiKeySaveGame);
        // Same save into GameConfig, kept in this game's .ini, then broadcasts
        // MSG_CMD_VIRTUAL_KEY_CONFIG so the running game shows or hides the pad's buttons.
        btnConfigGame.setOnClickListener(
            	new OnClickListener()
            	{
    				@Override
    				public void onClick(View v) 
    				{
    					// The assignments repeat those of save-all; only where the values are
    					// stored and the broadcast differ.
    					AppConfig.selKey = 31;
    					GameConfig.akey = akeyVal;
    					GameConfig.bkey = bkeyVal;
    					GameConfig.ckey = ckeyVal;
    					GameConfig.dkey = dkeyVal;
    					GameConfig.ekey = ekeyVal;
    					GameConfig.fkey = fkeyVal;
    					
    					GameConfig.akeyShow = cbAkeyShow.isChecked();
    					GameConfig.bkeyShow = cbBkeyShow.isChecked();
    					GameConfig.ckeyShow = cbCkeyShow.isChecked();
    					GameConfig.dkeyShow = cbDkeyShow.isChecked();
    					GameConfig.ekeyShow = cbEkeyShow.isChecked();
    					GameConfig.fkeyShow = cbFkeyShow.isChecked();
    					
    					GameConfig.akeyTurbo = cbAkeyAuto.isChecked();
    					GameConfig.bkeyTurbo = cbBkeyAuto.isChecked();
    					GameConfig.ckeyTurbo = cbCkeyAuto.isChecked();
    					GameConfig.dkeyTurbo = cbDkeyAuto.isChecked();
    					GameConfig.ekeyTurbo = cbEkeyAuto.isChecked();
    					GameConfig.fkeyTurbo = cbFkeyAuto.isChecked();
    					
    					GameConfig.turboSpeed = sbTurboSpeed.getProgress();
    					// The .ini name is the last ROM's name without its extension, under
    					// CONFIG_PATH.
    					GameConfig.saveGameConfig(GameSettingCombiKey.this, AppConfig.CONFIG_PATH + AppConfig.getNameNoExt(AppConfig.lastRomPath) + ".ini");

    					Intent it = new Intent();
    					
    					it.setAction( GameMenuAct.INTENT_ACTION );
    					it.putExtra( GameMenuAct.MSG_NAME , GameMenuAct.MSG_CMD_VIRTUAL_KEY_CONFIG);
    					sendBroadcast(it);
    					
    					finish();
    				}
            	}
            );
        
        
        getWindowManager();
        
        // Centres the dialog-style window on the screen.
        this.getWindow().setGravity(Gravity.CENTER);
	}
    
	/**
	 * Only a press that starts outside the window closes it, and unsaved spinner and box edits are
	 * dropped.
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
