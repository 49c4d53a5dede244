/*
 * Shows the current ROM's cheats as toggle buttons, lets the user pick one option for each cheat,
 * and hands the checked cheats to the engine. onCreate loads the check images and the layout, then
 * generateView counts the cheats and builds one button per cheat. The count comes from the engine
 * or, when the engine reports none, from a cheat file. Clicking a button toggles that cheat and
 * fills the option spinner, whose listener records the choice. Apply sends the checked cheats to
 * FbaEmu and closes the screen, and a touch outside the window closes it without applying.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.zenverex.emu.fba.FbaEmu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class GameCheat extends Activity implements OnClickListener{
	int cheatNumb;
	Button[] btnChecks;
	Button btnDefault;
	Button btnApply;
	Spinner spinOptions;
	String[] options;
	BitmapDrawable drawCheckedOn;
	BitmapDrawable drawCheckedOff;
	BitmapDrawable drawCheckedOnLight;
	/**
	 * Index of the cheat whose options the spinner shows; the option listener reads it to know
	 * which button label and option slot to update.
	 */
	int curCheatIndex;
	int curOption;
	/**
	 * Per-cheat option index and checked flag, both indexed like btnChecks and sized in
	 * generateView.
	 */
	int[] checkOption;
	boolean[] checkStatus;
	/**
	 * Filled only by readCheatFile; when these lists are non-empty, every name and option lookup
	 * uses them instead of the engine.
	 */
	ArrayList<String> fileCheats = new ArrayList<String>();
	ArrayList<ArrayList<String>> fileOptions = new ArrayList<ArrayList<String>>();

	
	/**
	 * True when the touch lies more than the window touch slop outside the decor view; with a slop
	 * of 16 and a width of 400, x = 420 is out and x = 410 is not.
	 */
	private boolean isOutOfBounds(Activity context, MotionEvent event){  
        final int x = (int)event.getX(); 
        final int y = (int)event.getY(); 
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop(); 
        final View decorView = context.getWindow().getDecorView(); 
        return (x < -slop) || (y < -slop)  
                || (x > decorView.getWidth() + slop) || (y > decorView.getHeight() + slop); 
    } 
	
	/**
	 * The cheats of the ROM's cheat file (CHEAT_PATH + "<rom>.ini", else the temporary one), for
	 * an engine that answers none: a "cheat "name"" line starts a cheat and each following
	 * "n "option"" line adds an option to it.
	 */
	int readCheatFile() {
		File file = new File(AppConfig.CHEAT_PATH + AppConfig.getNameNoExt(AppConfig.lastRomPath) + ".ini");
		if (!file.exists())
			file = new File(AppConfig.TMP_PATH + "tmpcheat.ini");
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				int start = line.indexOf('"');
				int end = line.indexOf('"', start + 1);
				// Lines without a quoted pair are skipped, which also keeps empty lines away from
				// charAt(0) below.
				if (start < 0 || end < 0)
					continue;
				if (line.startsWith("cheat")) {
					fileCheats.add(line.substring(start + 1, end));
					fileOptions.add(new ArrayList<String>());
				} else if (Character.isDigit(line.charAt(0)) && !fileOptions.isEmpty()) {
					// Option lines that come before any cheat line are dropped, since fileOptions
					// is still empty at that point.
					fileOptions.get(fileOptions.size() - 1).add(line.substring(start + 1, end));
				}
			}
			br.close();
		} catch (IOException e) {
			// On a read error, the cheats parsed so far are kept and counted.
			e.printStackTrace();
		}
		return fileCheats.size();
	}

	String cheatName(int i) {
		return fileCheats.isEmpty() ? FbaEmu.getRomText("", 1, i) : fileCheats.get(i);
	}

	/**
	 * Only checked cheats are sent, each with its recorded option index; nothing is sent for
	 * unchecked ones.
	 */
	void applyCheats() {
		int i;
		for (i = 0; i < cheatNumb; i++) {
			if (checkStatus[i]) {
				FbaEmu.cheatEnable(i, checkOption[i]);
			}
		}
	}
	
	void clearCheats() {
		int i;
		curCheatIndex  = 0;
		curOption = 0;
		for (i = 0; i < cheatNumb; i++) {
			checkOption[i] = 0;
			checkStatus[i] = false; 
			btnChecks[i].setText(cheatName(i));  
			btnChecks[i].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOff, null, null, null);		
		}
		// No cheat is current any more: the option list is emptied as before the first click, so
		// the option listener writes no option onto a cleared label.
		spinOptions.setAdapter(null);
	}
	
	void generateView() {
		int i;
		LinearLayout linearChecks = (LinearLayout)findViewById(R.id.linearChecks);
		// Zero from the engine switches to the file, and a non-empty fileCheats then routes all
		// later lookups to the file lists.
		cheatNumb = FbaEmu.getRomInfo("", 2);
		if (cheatNumb == 0)
			cheatNumb = readCheatFile();
		checkStatus = new boolean[cheatNumb]; 
		checkOption = new int[cheatNumb];
		btnChecks = new Button[cheatNumb];
		
		// Each button starts unchecked and labelled with the bare cheat name; drawCheckedOff must
		// already be loaded, which onCreate does before calling this method.
		for (i = 0; i < cheatNumb; i++) {
			checkStatus[i] = false;
			checkOption[i] = 0;
			btnChecks[i] = new Button(this);
			btnChecks[i].setText(cheatName(i));  
			btnChecks[i].setTextColor(Color.BLACK);
			btnChecks[i].setPadding(10, 0, 0, 0);
			btnChecks[i].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			btnChecks[i].setOnClickListener(this); 
			btnChecks[i].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOff, null, null, null);		 
			
			linearChecks.addView(btnChecks[i]);
		}
		
		btnDefault = (Button)findViewById(R.id.btnCheatDefault);
		btnDefault.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(GameCheat.this);
				builder.setMessage(GameCheat.this.getText(R.string.cheat_clear_check));
				
				builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				
				// Checks are cleared only after the user confirms; cancel leaves every check as it
				// is.
				builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						clearCheats();
					}
				});
				
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
					
			}
		});
		
		btnApply = (Button)findViewById(R.id.btnCheatApply);
		btnApply.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				applyCheats();
				finish();
			}
		});
		
		spinOptions = (Spinner)findViewById(R.id.cheatOption);
		// The listener writes into this activity's fields, so the spinner must be wired after
		// btnChecks exists.
		spinOptions.setOnItemSelectedListener(new GameCheatOptionListener(this));
	}
	
	@Override
	public void onClick(View v) {
		int i;
		curCheatIndex  = 0;
		
		// The clicked button is found by identity; if no button matches, cheat 0 is used.
		for (i = 0; i < cheatNumb; i++) {
			if (btnChecks[i] == v) {
				curCheatIndex = i;
				break;
			}
		}
		checkStatus[curCheatIndex] = !checkStatus[curCheatIndex];
		if (checkStatus[curCheatIndex]) {
			// The clicked cheat gets the highlighted image, and every other button is redrawn
			// below with the plain on or off image.
			btnChecks[curCheatIndex].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOnLight, null, null, null);		 
		} else {
			btnChecks[curCheatIndex].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOff, null, null, null);	
		}
		
		for (i = 0; i < cheatNumb; i++) {
			if (btnChecks[i] == btnChecks[curCheatIndex]) {
				continue;
			}
			
			if (checkStatus[i]) {
				btnChecks[i].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOn, null, null, null);	
			} else {
				btnChecks[i].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOff, null, null, null);	
			}
		}
		
		// Options are rebuilt on every click; a file cheat with three option lines gives an
		// options array of length 3.
		int numb = fileCheats.isEmpty() ? FbaEmu.getCheatOptionCount(curCheatIndex) : fileOptions.get(curCheatIndex).size();
		options = new String[numb];
		for (i = 0; i < numb; i++) {
			options[i] = fileCheats.isEmpty() ? FbaEmu.getCheatOptionName(curCheatIndex, i) : fileOptions.get(curCheatIndex).get(i);
		}
		
		// The listener indexes options by spinner position, so options must match the adapter that
		// is set here.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options);
		spinOptions.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		if (numb > 0) {
			// A checked cheat preselects option 1 (option 0 when it has only one), an unchecked
			// one option 0. The listener then records that choice.
			if (checkStatus[curCheatIndex] && numb > 1) {
				spinOptions.setSelection(1);
			} else {
				spinOptions.setSelection(0);
			}
		}
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		AgentApp.getInstance().addActivity(this);
		// This must come before setContentView, because Android rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		drawCheckedOn = (BitmapDrawable)getResources().getDrawable(R.drawable.btn_check_on);
		drawCheckedOff = (BitmapDrawable)getResources().getDrawable(R.drawable.btn_check_off);
		drawCheckedOnLight = (BitmapDrawable)getResources().getDrawable(R.drawable.btn_check_on_selected);
		
		setContentView(R.layout.game_cheat); 
        setTitleColor(0xff000000);
        // generateView needs both the layout and the drawables, so it runs last.
        generateView();
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN 
                && isOutOfBounds(this, event)) { 
                finish(); 
             } 
        return super.onTouchEvent(event); 
    } 
}
