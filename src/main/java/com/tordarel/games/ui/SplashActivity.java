/*
 * Forwards at once to the guide on first use, or to the main screen after that, depending on the
 * "has_guided" flag in the "IsGuided" preferences.
 */
package com.tordarel.games.ui;

import com.tordarel.games.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {
	/** 是否已经引导过 */
	private boolean flag;
	private Intent it;
	private SharedPreferences sp;
	
	private void isGuide() {
		// The flag defaults to false, so the guide opens until other code stores true. Both paths
		// finish this activity.
		flag = sp.getBoolean("has_guided", false);
		if (flag) {// 已经引导过
			 it = new Intent(this, FragmentMainActivity.class);
			 startActivity(it);
			 finish();
		}else {
			it = new Intent(this, GuideActivity.class);
			startActivity(it);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		sp = getSharedPreferences("IsGuided", MODE_PRIVATE);
		isGuide();
	}
}
