/*
 * Runs a four-page guide in a ViewPager while a looping sound plays. The pages are inflated once
 * and served by the inner adapter. The start button sits on the last page and is shown only when
 * that page is selected. Pressing it stops the sound, stores a completion flag in shared
 * preferences, opens FragmentMainActivity and finishes, and the player is released in onDestroy.
 */
package com.tordarel.games.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tordarel.games.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class GuideActivity extends Activity {

	public static final String TAG = "GuideActivity";
	private ViewPager mPager;
	/**
	 * Pages in order, index 0 to 3; its size decides which position counts as the last page.
	 */
	List viewList;
	private View view1;
	private View view2;
	private View view3;
	private View view4;
	private ImageView view1_text1;
	private ImageView view1_text2;
	private ImageView view1_text3;
	private ImageView view2_text1;
	private ImageView view2_text2;
	private ImageView view2_text3;
	private ImageView view3_text1;
	private ImageView view3_text2;
	private ImageView view3_text3;
	private ImageView view4_text1;
	private ImageView view4_text2;
	private ImageView view4_text3;
	ImageButton mBtn;

	MediaPlayer mPlayer;

	/**
	 * Pages are inflated with no parent because the adapter attaches them; initView needs them to
	 * exist.
	 */
	private void initPager() {
		viewList = new ArrayList();
		// 创建各个滑动的View层
		view1 = View.inflate(this, R.layout.pager_layout_one, null);
		view2 = View.inflate(this, R.layout.pager_layout_two, null);
		view3 = View.inflate(this, R.layout.pager_layout_three, null);
		view4 = View.inflate(this, R.layout.pager_layout_four, null);
		// 将View添加到查看器中显示
		viewList.add(view1);
		viewList.add(view2);
		viewList.add(view3);
		viewList.add(view4);
		initView();
	}

	private void initView() {
		view1_text1 = (ImageView) view1.findViewById(R.id.one_txt_1);
		view1_text2 = (ImageView) view1.findViewById(R.id.one_txt_2);
		view1_text3 = (ImageView) view1.findViewById(R.id.one_txt_3);
		view2_text1 = (ImageView) view2.findViewById(R.id.two_txt_1);
		view2_text2 = (ImageView) view2.findViewById(R.id.two_txt_2);
		view2_text3 = (ImageView) view2.findViewById(R.id.two_txt_3);
		view3_text1 = (ImageView) view3.findViewById(R.id.three_txt_1);
		view3_text2 = (ImageView) view3.findViewById(R.id.three_txt_2);
		view3_text3 = (ImageView) view3.findViewById(R.id.three_txt_3);
		view4_text1 = (ImageView) view4.findViewById(R.id.four_txt_1);
		view4_text2 = (ImageView) view4.findViewById(R.id.four_txt_2);
		view4_text3 = (ImageView) view4.findViewById(R.id.four_txt_3);
		mBtn = (ImageButton) view4.findViewById(R.id.start_btn);
		playAnim();
	}

	final void openMainActivity() {
		SharedPreferences sp = this.getSharedPreferences("IsGuided",
				Context.MODE_PRIVATE);
		// commit writes synchronously, so the flag is stored under has_guided in the private
		// IsGuided file before the next screen starts.
		sp.edit().putBoolean("has_guided", true).commit();
		Intent it = new Intent(this, FragmentMainActivity.class);
		startActivity(it);
		finish();
	}

	private void playAnim() {
		Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.pager_translate);
		Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.pager_translate);
		Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.pager_translate);
		Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.pager_translate);
		// 设置为保持动画结束前的状态
		anim1.setFillAfter(true);
		anim2.setFillAfter(true);
		anim3.setFillAfter(true);
		anim4.setFillAfter(true);
		// Each page's three images share one Animation. setAnimation does not start it, so with no
		// start time set it runs when the views are first drawn.
		view1_text1.setAnimation(anim1);
		view1_text2.setAnimation(anim1);
		view1_text3.setAnimation(anim1);
		view2_text1.setAnimation(anim2);
		view2_text2.setAnimation(anim2);
		view2_text3.setAnimation(anim2);
		view3_text1.setAnimation(anim3);
		view3_text2.setAnimation(anim3);
		view3_text3.setAnimation(anim3);
		view4_text1.setAnimation(anim4);
		view4_text2.setAnimation(anim4);
		view4_text3.setAnimation(anim4);
	}

	private void playMusic() {
		// create returns a prepared player, so start can follow at once; looping keeps the sound
		// going until the start button stops it.
		mPlayer = MediaPlayer.create(this, R.raw.wind_chimes);
		mPlayer.setLooping(true);
		mPlayer.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);

		mPager = (ViewPager) findViewById(R.id.guide_viewpager);
		// Has to run before the adapter is set and before mBtn gets its listener, since it
		// inflates the pages and finds the button.
		initPager();
		playMusic();
		mPager.setAdapter(new ViewPagerAdapter(viewList));
		mPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// With four pages the last position is 3. There the button is shown and given
				// focus so key navigation reaches it, and on other pages it is removed from
				// layout. This callback fires on page changes, so the first page keeps the button
				// state from the layout.
				if (position == viewList.size() - 1) {
					mBtn.setVisibility(View.VISIBLE);
					mBtn.setFocusable(true);
					mBtn.setFocusableInTouchMode(true);
					mBtn.requestFocus();
					mBtn.requestFocusFromTouch();
				} else {
					mBtn.setVisibility(View.GONE);
				}
			}
		});
		mBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPlayer.stop();
				openMainActivity();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Released here whether or not the start button already stopped it.
		mPlayer.release();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_ENTER:
			// Steps one page forward; on the last page 3 becomes 4, which ViewPager clamps back to
			// 3. The key still goes on to default handling.
			int index = mPager.getCurrentItem();
			mPager.setCurrentItem(index+1);
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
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

	/**
	 * instantiateItem adds the prebuilt view and returns that same view as the page key, so
	 * isViewFromObject compares identity and destroyItem removes by position.
	 */
	class ViewPagerAdapter extends PagerAdapter {
		private List data;

		public ViewPagerAdapter(List data) {
			super();
			this.data = data;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) data.get(position));
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView((View) data.get(position));
			return data.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
