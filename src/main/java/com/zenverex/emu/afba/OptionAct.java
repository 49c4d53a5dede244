package com.zenverex.emu.afba;

import android.app.Activity;

/**
 * Settings page for the preferences AppConfig reads from "com.zenverex.tvbox_preferences".
 */
public class OptionAct extends Activity {
}
