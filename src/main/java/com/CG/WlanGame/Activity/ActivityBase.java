package com.CG.WlanGame.Activity;

import android.app.Activity;

/**
 * The lobby's screens: PublicHandle closes the one in front through onDisconnected.
 */
public abstract class ActivityBase extends Activity {
	public abstract void onDisconnected();
}
