package tv.ouya.console.api;

import android.content.Context;

/**
 * Stand-in for the OUYA console SDK's controller set-up (a console, not part of this build):
 * there is no OUYA controller here, so it has nothing to set up.
 */
public class OuyaController {

	public static void init(Context context) {
	}
}
