/*
 * Settings screen with two toggles, music and sound, plus buttons for an update check, a statement
 * page and an about page. initView reads both toggle states from the "HasSetted" preferences,
 * clicks change them only in memory, and onDestroy writes them back. Focus changes drive the look:
 * the focused item is brought to front and scaled to 125%. Focusing one of the two section headers
 * shows its content panel and hides the other. onCreate must assign sp before calling initView,
 * which reads it.
 */
package com.tordarel.games.ui;

import com.tordarel.games.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateCheck;

public class SetActivity extends Activity implements View.OnClickListener,
View.OnFocusChangeListener {

	private RelativeLayout music_rl;
	private RelativeLayout about_rl;
	private RelativeLayout return_rl;
	private RelativeLayout music_content_rl;
	private RelativeLayout about_content_rl;
	private ImageButton music_item_ib;
	private RelativeLayout music_item_ib_rl;
	private ImageButton sound_item_ib;
	private RelativeLayout sound_item_ib_rl;
	private ImageButton check_ib;
	private RelativeLayout check_rl;
	private ImageButton statement_ib;
	private RelativeLayout statement_rl;
	private ImageButton about_gg;
	private RelativeLayout about_gg_rl;
	private SharedPreferences sp;
	/**
	 * In-memory toggle states. initView replaces these defaults with the stored values, and true
	 * is used when nothing has been saved.
	 */
	private boolean openMusic=true;
	private boolean openSound=true;

	/**
	 * Scales from 1.0 to 1.25 around the view's centre over 300 ms. fillAfter keeps the view
	 * enlarged after the animation ends, until anim_shrink plays the reverse.
	 */
	private void anim_magnify(View view) {
		view.bringToFront();
		ScaleAnimation animation = new ScaleAnimation(1.0f, 1.25f, 1.0f, 1.25f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(300);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

	/**
	 * Mirror of anim_magnify: it takes the view from 1.25 back to 1.0 and keeps that size.
	 */
	private void anim_shrink(View view) {
		view.bringToFront();
		ScaleAnimation animation = new ScaleAnimation(1.25f, 1.0f, 1.25f, 1.0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(300);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

	private void initView() {
		music_item_ib = (ImageButton) findViewById(R.id.music_item_ib);
		sound_item_ib = (ImageButton) findViewById(R.id.sound_item_ib);
		check_ib = (ImageButton) findViewById(R.id.check_ib);
		statement_ib = (ImageButton) findViewById(R.id.statement_ib);
		about_gg = (ImageButton) findViewById(R.id.about_gg);
		music_rl = (RelativeLayout) findViewById(R.id.music_rl);
		about_rl = (RelativeLayout) findViewById(R.id.about_rl);
		return_rl = (RelativeLayout) findViewById(R.id.return_rl);
		music_content_rl = (RelativeLayout) findViewById(R.id.music_content_rl);
		music_item_ib_rl = (RelativeLayout) findViewById(R.id.music_item_ib_rl);
		sound_item_ib_rl = (RelativeLayout) findViewById(R.id.sound_item_ib_rl);
		about_content_rl = (RelativeLayout) findViewById(R.id.about_content_rl);
		statement_rl = (RelativeLayout) findViewById(R.id.statement_rl);
		about_gg_rl = (RelativeLayout) findViewById(R.id.about_gg_rl);
		check_rl = (RelativeLayout) findViewById(R.id.check_rl);
		openMusic=sp.getBoolean("openMusic", true);
		openSound=sp.getBoolean("openSound", true);
		// The icon must match the stored flag here, because onClick picks the next icon from the
		// flag rather than from the current image.
		if (openMusic) {
			music_item_ib.setImageResource(2130837871);
		} else {
			music_item_ib.setImageResource(2130837869);
		}
		if (openSound) {
			sound_item_ib.setImageResource(2130837940);
		} else {
			sound_item_ib.setImageResource(2130837938);
		}
		// Only these eight items get listeners; the content panels and wrapper layouts are changed
		// from onFocusChange.
		music_rl.setOnClickListener(this);
		about_rl.setOnClickListener(this);
		return_rl.setOnClickListener(this);
		music_item_ib.setOnClickListener(this);
		sound_item_ib.setOnClickListener(this);
		check_ib.setOnClickListener(this);
		statement_ib.setOnClickListener(this);
		about_gg.setOnClickListener(this);
		music_rl.setOnFocusChangeListener(this);
		about_rl.setOnFocusChangeListener(this);
		return_rl.setOnFocusChangeListener(this);
		music_item_ib.setOnFocusChangeListener(this);
		sound_item_ib.setOnFocusChangeListener(this);
		check_ib.setOnFocusChangeListener(this);
		statement_ib.setOnFocusChangeListener(this);
		about_gg.setOnFocusChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks on music_rl and about_rl fall to the default case and do nothing, so those
		// headers act only through focus.
		switch (v.getId()) {
		case R.id.return_rl:
			finish();
			break;
		case R.id.music_item_ib:
			// Each press flips the flag and swaps the icon, but nothing is saved until onDestroy
			// runs.
			if (openMusic) {
				music_item_ib.setImageResource(2130837869);
				openMusic=false;
			} else {
				music_item_ib.setImageResource(2130837871);
				openMusic=true;
			}
			break;
		case R.id.sound_item_ib:
			if (openSound) {
				sound_item_ib.setImageResource(2130837938);
				openSound=false;
			} else {
				sound_item_ib.setImageResource(2130837940);
				openSound=true;
			}
			break;
		case R.id.check_ib:
			// The update check is prepared and started again on every press.
			UmengUpdateCheck.prepare(this);
			UmengUpdateCheck.checkNow(this);
			break;
		case R.id.statement_ib:
			Intent statement=new Intent(this,DutyActivity.class);
			startActivity(statement);
			// The custom transition has to follow startActivity so that it applies to this launch.
			overridePendingTransition(R.anim.translate,R.anim.scale);
			break;
		case R.id.about_gg:
			startActivity(new Intent(this, AboutActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setmenu);
		sp=getSharedPreferences("HasSetted", MODE_PRIVATE);
		initView();
	}

	@Override
	protected void onDestroy() {
		// Saves the flags whenever the activity is destroyed, including after the return item
		// calls finish, so the next initView reads the latest choice.
		sp.edit().putBoolean("openMusic", openMusic).commit();
		sp.edit().putBoolean("openSound", openSound).commit();
		super.onDestroy();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focusing a header switches the visible panel. return_rl hides both panels whether it
		// gains or loses focus.
		switch (v.getId()) {
		case R.id.music_rl:
			if (hasFocus) {
				anim_magnify(music_rl);
				music_content_rl.setVisibility(View.VISIBLE);
				about_content_rl.setVisibility(View.GONE);
			} else {
				anim_shrink(music_rl);
			}
			break;
		case R.id.about_rl:
			if (hasFocus) {
				anim_magnify(about_rl);
				about_content_rl.setVisibility(View.VISIBLE);
				music_content_rl.setVisibility(View.GONE);
			} else {
				anim_shrink(about_rl);
			}
			break;
		case R.id.return_rl:
			about_content_rl.setVisibility(View.GONE);
			music_content_rl.setVisibility(View.GONE);
			if (hasFocus) {
				anim_magnify(return_rl);
			} else {
				anim_shrink(return_rl);
			}
			break;
		// Buttons scale their wrapper layout rather than the button itself.
		case R.id.music_item_ib:
			if (hasFocus) {
				anim_magnify(music_item_ib_rl);
			} else {
				anim_shrink(music_item_ib_rl);
			}
			break;
		case R.id.sound_item_ib:
			if (hasFocus) {
				anim_magnify(sound_item_ib_rl);
			} else {
				anim_shrink(sound_item_ib_rl);
			}
			break;
		case R.id.check_ib:
			if (hasFocus) {
				anim_magnify(check_rl);
			} else {
				anim_shrink(check_rl);
			}
			break;
		case R.id.statement_ib:
			if (hasFocus) {
				anim_magnify(statement_rl);
			} else {
				anim_shrink(statement_rl);
			}
			break;
		case R.id.about_gg:
			if (hasFocus) {
				anim_magnify(about_gg_rl);
			} else {
				anim_shrink(about_gg_rl);
			}
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the onResume call to mark this activity's analytics session.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}

}
