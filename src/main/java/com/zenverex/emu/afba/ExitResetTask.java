package com.zenverex.emu.afba;

import android.os.Looper;

class ExitResetTask implements Runnable {

	GameListAct.Exit exit;
	ExitResetTask(GameListAct.Exit exit)
	{
		this.exit = exit;
	}
	
	@Override
	public void run() {
		// Runs on the HandlerThread one second after the first back press, then ends that thread.
		exit.isExit = false;
		Looper.myLooper().quit();
	}
}
