/*
 * Records the spinner choice for the cheat the user last clicked in GameCheat, storing the
 * position in that cheat's option slot and showing it on its button.
 */
package com.zenverex.emu.afba;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class GameCheatOptionListener implements OnItemSelectedListener {
	final GameCheat gameCheat;
	GameCheatOptionListener(GameCheat g) { gameCheat = g; }
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		gameCheat.curOption = position;
		String str = gameCheat.cheatName(gameCheat.curCheatIndex); 
		// The label becomes "name: option"; choosing position 1 shows the name followed by
		// options[1].
		gameCheat.btnChecks[gameCheat.curCheatIndex].setText(str + ": " + gameCheat.options[position]);
		gameCheat.checkOption[gameCheat.curCheatIndex] = gameCheat.curOption;
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		//do nothing
	}

}
