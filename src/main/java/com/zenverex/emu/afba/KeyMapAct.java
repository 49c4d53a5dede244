/*
 * Lets the user bind a physical key to each of 12 emulator inputs for one player, picked by the
 * "playerIndex" intent extra. generateView builds one button per input, and onClick marks one of
 * them as the row being edited. dispatchKeyEvent writes each pressed key into AppConfig.keyMap on
 * key-down and moves to the next row on key-up, so a user can fill every row by pressing keys in
 * order. The OK button persists the map through AppConfig, and Cancel only closes the screen.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenverex.emu.utils.EmuKeyUtils;

/**
 * Key mapping settings activity
 */
public class KeyMapAct extends Activity implements View.OnClickListener {
	/**
	 * Count of mapping rows, set to 12 in generateView; it sizes the three arrays below and bounds
	 * every loop over them.
	 */
	int keyNumber;
	/**
	 * Per-row selection flag; after any onClick that changes the selection, only the current row
	 * can be true.
	 */
	boolean[] checkStatus;
	/**
	 * Filled with zeros for each row in generateView.
	 */
	int[] checkOption;
	Button[] btnChecks;
	Button btnOK;
	Button btnCancel;
	ScrollView scroll;
	/**
	 * Index of the row being edited; it picks both the label to update and the AppConfig.keyMap
	 * column to write.
	 */
	int curCheatIndex;
	BitmapDrawable drawCheckedOn;
	BitmapDrawable drawCheckedOff;
	BitmapDrawable drawCheckedOnLight;
	/**
	 * Row of AppConfig.keyMap edited by this screen, read from the intent with 0 as the default.
	 */
	int playerIndex;
	/**
	 * Maps KeyEvent codes to short labels for the row buttons; it must be filled before getKeyDesc
	 * is called.
	 */
	private SparseArray<String> KEYCODE_SYMBOLIC_NAMES;
	/**
	 * Fills the table with a fixed set of KeyEvent constants; any code not listed here is labelled
	 * by its number in getKeyDesc.
	 */
	private void initKeycodeSymbolicNames() {
		KEYCODE_SYMBOLIC_NAMES = new SparseArray<String>();
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_UNKNOWN, "UNKNOWN");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SOFT_LEFT, "SOFT_LEFT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SOFT_RIGHT, "SOFT_RIGHT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_HOME, "HOME");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BACK, "BACK");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_CALL, "CALL");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_ENDCALL, "ENDCALL");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_0, "0");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_1, "1");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_2, "2");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_3, "3");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_4, "4");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_5, "5");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_6, "6");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_7, "7");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_8, "8");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_9, "9");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_STAR, "STAR");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_POUND, "POUND");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_DPAD_UP, "DPAD_UP");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_DPAD_DOWN, "DPAD_DOWN");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_DPAD_LEFT, "DPAD_LEFT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_DPAD_RIGHT, "DPAD_RIGHT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_DPAD_CENTER, "DPAD_CENTER");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_VOLUME_UP, "VOLUME_UP");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_VOLUME_DOWN, "VOLUME_DOWN");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_POWER, "POWER");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_CAMERA, "CAMERA");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_CLEAR, "CLEAR");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_A, "A");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_B, "B");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_C, "C");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_D, "D");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_E, "E");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_F, "F");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_G, "G");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_H, "H");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_I, "I");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_J, "J");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_K, "K");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_L, "L");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_M, "M");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_N, "N");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_O, "O");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_P, "P");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_Q, "Q");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_R, "R");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_S, "S");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_T, "T");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_U, "U");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_V, "V");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_W, "W");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_X, "X");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_Y, "Y");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_Z, "Z");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_COMMA, "COMMA");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_PERIOD, "PERIOD");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_ALT_LEFT, "ALT_LEFT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_ALT_RIGHT, "ALT_RIGHT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SHIFT_LEFT, "SHIFT_LEFT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SHIFT_RIGHT, "SHIFT_RIGHT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_TAB, "TAB");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SPACE, "SPACE");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SYM, "SYM");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_EXPLORER, "EXPLORER");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_ENVELOPE, "ENVELOPE");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_ENTER, "ENTER");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_DEL, "DEL");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_GRAVE, "GRAVE");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_MINUS, "MINUS");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_EQUALS, "EQUALS");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_LEFT_BRACKET, "LEFT_BRACKET");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_RIGHT_BRACKET, "RIGHT_BRACKET");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BACKSLASH, "BACKSLASH");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SEMICOLON, "SEMICOLON");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_APOSTROPHE, "APOSTROPHE");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SLASH, "SLASH");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_AT, "AT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_NUM, "NUM");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_HEADSETHOOK, "HEADSETHOOK");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_FOCUS, "FOCUS");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_PLUS, "PLUS");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_MENU, "MENU");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_NOTIFICATION, "NOTIFICATION");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SEARCH, "SEARCH");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "MEDIA_PLAY_PAUSE");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_MEDIA_STOP, "MEDIA_STOP");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_MEDIA_NEXT, "MEDIA_NEXT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_MEDIA_PREVIOUS, "MEDIA_PREVIOUS");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_MEDIA_REWIND, "MEDIA_REWIND");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, "MEDIA_FAST_FORWARD");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_MUTE, "MUTE");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_PAGE_UP, "PAGE_UP");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_PAGE_DOWN, "PAGE_DOWN");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_PICTSYMBOLS, "PICTSYMBOLS");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_SWITCH_CHARSET, "SWITCH_CHARSET");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_A, "BUTTON_A");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_B, "BUTTON_B");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_C, "BUTTON_C");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_X, "BUTTON_X");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_Y, "BUTTON_Y");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_Z, "BUTTON_Z");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_L1, "BUTTON_L1");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_R1, "BUTTON_R1");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_L2, "BUTTON_L2");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_R2, "BUTTON_R2");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_THUMBL, "BUTTON_THUMBL");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_THUMBR, "BUTTON_THUMBR");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_START, "BUTTON_START");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_SELECT, "BUTTON_SELECT");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_BUTTON_MODE, "BUTTON_MODE");
    	KEYCODE_SYMBOLIC_NAMES.append(KeyEvent.KEYCODE_VOLUME_MUTE, "VOLUME_MUTE");
	}
	
	/**
	 * Returns true for every key code.
	 */
	boolean hasNotSet(int keyCode){
		return true;
	}
	
	/**
	 * Builds the text shown after a row's name for a stored key code.
	 */
	String getKeyDesc(int keyCode){
		// Code 0 is reported as "(none)" before the table is consulted, so the table's UNKNOWN
		// entry never shows through this method.
		if(keyCode==0){
			return "(none)";
		}else{
			// A code missing from the table, say 999, yields "key 999".
			return KEYCODE_SYMBOLIC_NAMES.get(keyCode,"key "+keyCode);
		}
		
	}
	
	/**
	 * Turns key presses into mappings: key-down stores the code for the current row, and key-up
	 * moves to the next row. For example, pressing A while row 3 is selected stores KEYCODE_A in
	 * keyMap[playerIndex][3] and relabels row 3 with "A". The release then selects row 4.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		boolean ret = false;
		int keyCode=event.getKeyCode();
		// Home and Back are never captured, so they keep their system behaviour and cannot be
		// bound.
		if(keyCode==KeyEvent.KEYCODE_HOME || keyCode==KeyEvent.KEYCODE_BACK){
			return super.dispatchKeyEvent(event);
		}
		else if(event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0){
			// While OK or Cancel has focus, up or down on the d-pad jumps back to row 0. Every
			// other key, and this one afterwards, falls through to the default dispatch below.
			if(btnOK.isFocused() || btnCancel.isFocused()){
				if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
						|| keyCode == KeyEvent.KEYCODE_DPAD_UP) {
					onClick(btnChecks[0]);
				}
			}else{
				// After the last row, focus moves to OK instead of wrapping, so the next key-down
				// is not recorded.
				if (curCheatIndex < keyNumber-1){
					onClick(btnChecks[curCheatIndex+1]);
					return true;
				}
				btnOK.requestFocus();
				return true;
			}
		}
		// The down branch does not check the repeat count, so a held key writes the same code to
		// the same row again.
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			// Any key-down while a row has focus is recorded. The key_map string array must hold
			// at least keyNumber entries, or indexing keyItem fails.
			if(!btnOK.isFocused() && !btnCancel.isFocused()){
					String[] keyItem = getResources().getStringArray(R.array.key_map);
					btnChecks[curCheatIndex].setText(keyItem[curCheatIndex]+": "+getKeyDesc(keyCode));
					// Changes only the in-memory table; it is written to storage only when OK is
					// pressed.
					AppConfig.keyMap[playerIndex][curCheatIndex] = keyCode;
					// Passes the event to EmuKeyUtils.saveInputDevice along with the player index.
					EmuKeyUtils.saveInputDevice(this, event, playerIndex);
					return true;
			}else{
					// With OK or Cancel focused, key-down goes to the normal dispatch so those
					// buttons can react.
					ret = super.dispatchKeyEvent(event);
					return ret;
			}
		}else{
			ret = super.dispatchKeyEvent(event);
			return ret;
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AgentApp.getInstance().addActivity(this);

		// generateView must run before restoreKeyMap and onClick(btnChecks[0]), because both index
		// btnChecks.
		setContentView(R.layout.keymap);
		drawCheckedOn = (BitmapDrawable)getResources().getDrawable(R.drawable.btn_check_on);
		drawCheckedOff = (BitmapDrawable)getResources().getDrawable(R.drawable.btn_check_off);
		drawCheckedOnLight = (BitmapDrawable)getResources().getDrawable(R.drawable.btn_check_on_selected);
		playerIndex = getIntent().getIntExtra("playerIndex", 0);
		
		scroll = (ScrollView) findViewById(R.id.scrollKey);
		btnOK = (Button) findViewById(R.id.btnConfigOk);
		btnOK.setFocusableInTouchMode(true);
		// OK saves the physical key map for all players through AppConfig and then closes the
		// activity.
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppConfig.savePhysicKeyMapConfig(KeyMapAct.this);
				KeyMapAct.this.finish();
			}
		});
		btnCancel = (Button) findViewById(R.id.btnConfigCancel);
		btnCancel.setFocusableInTouchMode(true);
		// Cancel closes without saving; entries already changed in AppConfig.keyMap are not
		// reverted here.
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyMapAct.this.finish();
			}
		});

		generateView();
		// The name table must exist before restoreKeyMap calls getKeyDesc.
		initKeycodeSymbolicNames();

		// Loading the stored config first lets restoreKeyMap label each row with the saved binding
		// instead of the defaults.
		AppConfig.loadKeyMapConfig(this);
		restoreKeyMap();

		// Selects row 0 so key capture starts at the first input.
		onClick(btnChecks[0]);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Relabels every row as "name: key" from this player's row of AppConfig.keyMap.
	 */
	void restoreKeyMap() {
		String[] keyItem = getResources().getStringArray(R.array.key_map);
		for (int i = 0; i < keyNumber; i++) {
			btnChecks[i].setText(keyItem[i]+": "+getKeyDesc(AppConfig.keyMap[playerIndex][i]));
		}
	}

	/**
	 * Creates the 12 row buttons inside R.id.linearChecks, labels them from R.array.key_map and
	 * clears their selection state.
	 */
	void generateView() {
		LinearLayout paraView = (LinearLayout) findViewById(R.id.linearChecks);
		String[] keyItem = getResources().getStringArray(R.array.key_map);
		keyNumber = 12;
		checkStatus = new boolean[keyNumber];
		checkOption = new int[keyNumber];
		btnChecks = new Button[keyNumber];
		int i;

		for (i = 0; i < keyNumber; i++) {
			checkStatus[i] = false;
			checkOption[i] = 0;
			btnChecks[i] = new Button(this);
			btnChecks[i].setText(keyItem[i]);
			btnChecks[i].setTextColor(Color.BLACK);
			btnChecks[i].setPadding(10, 0, 0, 0);
			btnChecks[i].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// Each row uses this activity's onClick, so clicks and dispatchKeyEvent share one
			// selection path.
			btnChecks[i].setOnClickListener(this);
			// Focusable in touch mode, so requestFocus in onClick also works after a screen tap.
			btnChecks[i].setFocusableInTouchMode(true);
			paraView.addView(btnChecks[i]);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event); 
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// A view that is not a row button leaves the index at 0, which selects the first row.
		curCheatIndex = 0;
		int i;

		for (i = 0; i < keyNumber; i++) {
			if (btnChecks[i] == v) {
				curCheatIndex = i;
				break;
			}
		}

		// Clicking the already selected row only gives it focus again and leaves the drawables
		// unchanged.
		if (checkStatus[curCheatIndex])
			btnChecks[curCheatIndex].requestFocus();
		else {
			// Since the flag was false, this always sets it true, so the highlighted drawable is
			// applied and focus moves to the row.
			checkStatus[curCheatIndex] = !checkStatus[curCheatIndex];
			if (checkStatus[curCheatIndex]) {
				btnChecks[curCheatIndex].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOnLight,
						null, null, null);
				btnChecks[curCheatIndex].requestFocus();
			} else
				btnChecks[curCheatIndex].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOff,
						null, null, null);

			// Clears every other row and shows it with the unchecked drawable, keeping a single
			// selected row.
			for (i = 0; i < keyNumber; i++) {
				if (btnChecks[i] != btnChecks[curCheatIndex]) {
					checkStatus[i] = false;
					if (checkStatus[i])
						btnChecks[i].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOn,
								null, null, null);
					else
						btnChecks[i].setCompoundDrawablesWithIntrinsicBounds(drawCheckedOff,
								null, null, null);
				}
			}
		}
	}
}
