package com.seleuco.mame4all;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the MAME4all emulator (another app): shows the ROM it was handed (the "MAME" zip
 * name, the "filePath" folder and the data) and nothing more.
 */
public class MAME4all extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("MAME4all: " + getIntent().getStringExtra("MAME") + "\n"
				+ getIntent().getStringExtra("filePath") + "\n" + getIntent().getData());
		setContentView(text);
	}
}
