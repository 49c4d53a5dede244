package com.zenverex.emu.afba;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings page for the preferences AppConfig reads from "com.zenverex.tvbox_preferences". Each
 * change is stored at once; leaving the page makes AppConfig load them again.
 */
public class OptionAct extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AgentApp.getInstance().addActivity(this);

		getPreferenceManager().setSharedPreferencesName("com.zenverex.tvbox_preferences");
		getPreferenceManager().setSharedPreferencesMode(Context.MODE_MULTI_PROCESS);
		addPreferencesFromResource(R.xml.options);
	}

	@Override
	protected void onPause() {
		AppConfig.updateConfig(this);
		super.onPause();
	}
}
