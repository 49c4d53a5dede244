/*
 * Shows a single-button screen that closes itself when the button is clicked, and reports pauses
 * and resumes to Umeng analytics.
 */
package com.tordarel.games.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tordarel.games.R;
import com.umeng.analytics.MobclickAgent;

public class DutyActivity extends Activity implements OnClickListener {

	private ImageButton exit_btn;

	ImageView exit_btn_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_duty);

		exit_btn_view = (ImageView) this.findViewById(R.id.duty_view);
		exit_btn = (ImageButton) this.findViewById(R.id.duty_btn);
		// The button takes focus at start, also in touch mode, so key presses reach it at once.
		// The focus listener shows duty_view only while the button holds focus.
		exit_btn.setOnClickListener(this);
		exit_btn.setFocusable(true);
		exit_btn.setFocusableInTouchMode(true);
		exit_btn.requestFocus();
		exit_btn.requestFocusFromTouch();
		exit_btn.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					exit_btn_view.setVisibility(View.VISIBLE);
				}else {
					exit_btn_view.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
