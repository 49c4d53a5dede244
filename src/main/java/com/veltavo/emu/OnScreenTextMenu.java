package com.veltavo.emu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The in-game popups. The VMU screen (a view the core draws into) is shown either in the main
 * popup or floating in its own popup, so it always has one parent.
 */
public class OnScreenTextMenu {

	private SharedPreferences prefs;
	private View vmu;

	public OnScreenTextMenu(Activity context, SharedPreferences prefs) {
		this.prefs = prefs;
		vmu = new View(context);
		vmu.setLayoutParams(new LinearLayout.LayoutParams(96, 64));
		vmu.setBackgroundColor(0xFF9BBC0F);
	}

	public View getVmu() {
		return vmu;
	}

	/**
	 * The main popup opens no further popups here, so none is ever dismissed.
	 */
	public boolean dismissPopUps() {
		return false;
	}

	public class VmuHolder extends PopupWindow {

		VmuHolder(Activity context) {
			super(context);
			setContentView(new LinearLayout(context));
		}

		public void showVmu() {
			((LinearLayout) getContentView()).addView(vmu);
		}
	}

	/**
	 * Holds the VMU screen unless it floats.
	 */
	public class MainPopup extends VmuHolder {

		public MainPopup(Activity context) {
			super(context);
			if (!prefs.getBoolean("vmu_floating", false))
				showVmu();
		}
	}

	public class VmuPopup extends VmuHolder {

		public VmuPopup(Activity context) {
			super(context);
		}
	}
}
