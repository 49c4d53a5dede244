package com.zenverex.emu.ui;

import android.annotation.TargetApi;
import android.view.KeyEvent;

/**
 * Posts a synthetic key event through the shared Instrumentation, so initSetKey must have run
 * first.
 */
class EmuMenuDlg3$KeyDownRunnable implements Runnable
{
	int action, keycode;
	public EmuMenuDlg3$KeyDownRunnable(int _action, int _keycode)
	{
		action = _action;
		keycode = _keycode;
	}
	
	@TargetApi(12)
	@Override
	public void run() 
	{
		KeyEvent event = new KeyEvent(action, keycode);
		event.setSource(1000);
		
		// sendKeySync blocks and cannot run on the main thread.
		EmuMenuDlg3.instrumentation.sendKeySync(event);
	}
}
