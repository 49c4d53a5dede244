/*
 * Shows the installed app's version name on the about screen, read from the package manager once
 * the layout is inflated.
 */
package com.tordarel.games.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.widget.TextView;

import com.tordarel.games.R;

public class AboutActivity extends Activity {
	
	private TextView tv_version;
	private String versionName;
	
	private void initView(){
		tv_version=(TextView)findViewById(R.id.about_text_version);
		PackageManager pm=getPackageManager();
		try {
			// Flag 0 requests no extra package data; if the lookup throws, the trace is printed
			// and the label keeps its layout text.
			PackageInfo info=pm.getPackageInfo(getPackageName(), 0);
			versionName=info.versionName;
			tv_version.setText("当前版本："+versionName);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initView();
	}
}
