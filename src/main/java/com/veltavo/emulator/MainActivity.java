package com.veltavo.emulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry of the emulator: hands the disc image (the intent's data) and the key map extra on to
 * GL2JNIActivity as a LAUNCH_ROM intent, then closes.
 */
public class MainActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = new Intent("com.reciast.LAUNCH_ROM", getIntent().getData(), this, GL2JNIActivity.class);
		intent.putExtra("keymap", getIntent().getIntArrayExtra("keymap"));
		startActivity(intent);
		finish();
	}
}
