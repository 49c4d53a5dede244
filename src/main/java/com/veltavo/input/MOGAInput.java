package com.veltavo.input;

import android.app.Activity;

/**
 * Glue of the MOGA controller SDK, which is not part of this build: it follows the activity's
 * lifecycle, no MOGA controller ever connects, so Gamepad.isActiveMoga stays false.
 */
public class MOGAInput {

	public void onCreate(Activity activity, Gamepad pad) {
	}

	public void onDestroy() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
