/*
 * Shows a settings tile that takes focus as soon as the view is created and grows when focused.
 * When focus leaves, the tile shrinks back; tapping it opens SetActivity. move2Next and
 * move2Before cycle focusIndex through 0, 1 and 2, wrapping at either end.
 */
package com.tordarel.games.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.tordarel.games.R;
import com.tordarel.games.ui.FragmentMainActivity;
import com.tordarel.games.ui.SetActivity;

/**
 * 设置
 * 
 */
public class MySettingFragment extends Fragment implements OnClickListener,
		OnFocusChangeListener {

	private FragmentMainActivity fmActivity;
	public RelativeLayout set_rl;
	public RelativeLayout landing_rl;
	public RelativeLayout control_rl;
	public View contentView;
	/**
	 * Wraps through 0 to 2, starting at 1.
	 */
	private int focusIndex = 1;

	private void initListener() {
		set_rl.setOnClickListener(this);
		set_rl.setOnFocusChangeListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		contentView = inflater.inflate(R.layout.g2guan_setting_layout,
				container, false);
		set_rl = (RelativeLayout) contentView.findViewById(R.id.set_rl);

		// Touch-mode focus is enabled so the tile can hold focus on a touch screen, and it is
		// magnified to show that it starts focused.
		set_rl.setFocusable(true);
		set_rl.setFocusableInTouchMode(true);
		set_rl.requestFocus();
		set_rl.requestFocusFromTouch();
		anim_magnify(set_rl);

		return contentView;
	}

	public void move2Next() {
		focusIndex++;
		if (focusIndex > 2) {
			focusIndex = 0;
		}

	}

	public void move2Before() {
		focusIndex--;
		if (focusIndex < 0) {
			focusIndex = 2;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on each start, re-setting this fragment as the tile's click and focus listener.
		initListener();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.set_rl:

			Intent intent = new Intent(getActivity(), SetActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	private void stopMusic() {
		if (fmActivity.mp_recommend != null) {
			fmActivity.mp_recommend.pause();
		}
		if (fmActivity.mp_mygame != null) {
			fmActivity.mp_mygame.pause();
		}

		if (fmActivity.mp_setting != null) {
			fmActivity.mp_setting.pause();
		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.set_rl:

			if (hasFocus) {
				anim_magnify(set_rl);
			} else {
				anim_shrink(set_rl);
			}
			break;

		default:
			break;
		}

	}

	private void anim_magnify(View view) {
		// bringToFront draws the enlarged tile over its siblings. The scale pivots on the centre
		// and grows from 1.0 to 1.2 over 300 ms, and fillAfter keeps the final size.
		view.bringToFront();
		ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(300);
		animation.setFillAfter(true);
		view.startAnimation(animation);

	}

	private void anim_shrink(View view) {
		view.bringToFront();
		// Scales about the centre from 1.1 down to normal size over 200 ms, and fillAfter keeps it
		// there.
		ScaleAnimation animation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(200);
		animation.setFillAfter(true);
		view.startAnimation(animation);

	}

}
