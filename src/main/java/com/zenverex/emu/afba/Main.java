package com.zenverex.emu.afba;

import android.os.Bundle;

/**
 * Entry of the arcade emulator for other apps: ACTION_VIEW with the ROM zip's path as data. The
 * emulator is set up first, then GameListAct starts that ROM at once.
 */
public class Main extends GameListAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppConfig.initialise(this);
		super.onCreate(savedInstanceState);
	}
}
