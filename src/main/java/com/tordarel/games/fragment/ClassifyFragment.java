/*
 * Shows five game categories as a Gallery of images with titles, and plays or pauses sounds from
 * the host activity. onCreate keeps the host as FragmentMainActivity. onCreateView then inflates
 * the layout, finds and focuses the Gallery, and fills in the context if needed before initData
 * builds the adapter and listeners. Selecting an item plays a short sound unless the "openSound"
 * preference is false. Clicking an item pauses the host's three music players and opens the detail
 * screen with that category's title.
 */
package com.tordarel.games.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import com.tordarel.games.R;
import com.tordarel.games.adapter.MyClassifyAdapter;
import com.tordarel.games.ui.ClassifyItemDetailActivity;
import com.tordarel.games.ui.FragmentMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ClassifyFragment extends Fragment {
	public Gallery classify_cf;
	private DisplayImageOptions options;
	private Context context;
	private ImageLoader loader;
	/**
	 * Holds one ImageView per entry of imageRes, built in initData and handed to the adapter.
	 */
	private ArrayList mViewList;
	private int num;
	private int mNum = 0;
	/**
	 * imageRes and titleRes are read in parallel, so index i pairs an image with a title, and both
	 * arrays must keep the same length.
	 */
	private int[] imageRes = { 2130837687,
			2130837689, 2130837696,
			2130837695, 2130837688, };
	String[] titleRes = new String[] { "动作冒险", "飞行射击", "休闲益智", "激情竞速",
			"角色扮演" };

	public MyClassifyAdapter mClassifyAdapter;
	FragmentMainActivity fmActivity;
	private View contentView;

	public ClassifyFragment() {
		super();
	}

	public ClassifyFragment(Context context) {
		super();
		this.context = context;
	}

	public ClassifyFragment(Context context, ImageLoader loader,
			DisplayImageOptions options) {
		super();
		this.context = context;
		this.loader = loader;
		this.options = options;
	}

	/**
	 * Needs classify_cf already found and context set, by a constructor taking a Context or, for a
	 * fragment the system recreated, by onCreateView.
	 */
	private void initData() {
		mViewList = new ArrayList();

		for (int i = 0; i < imageRes.length; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(imageRes[i]);
			mViewList.add(imageView);
		}
		classify_cf.setAnimationDuration(260);
		mClassifyAdapter = new MyClassifyAdapter(context, mViewList, imageRes,
				titleRes);
		classify_cf.setAdapter(mClassifyAdapter);
		// After setAdapter, which selects the first item.
		classify_cf.setSelection(2);// 设置初始显示元素
		mClassifyAdapter.notifyDataSetChanged();
		// A negative spacing makes neighbouring items overlap by 80 pixels instead of leaving a
		// gap.
		classify_cf.setSpacing(-80);// 设置间距
		initListener();
	}

	private void initListener() {
		// 单击事件
		classify_cf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				stopMusic();
				Intent intent = new Intent(getActivity(),
						ClassifyItemDetailActivity.class);
				// The modulo keeps the index inside titleRes: position 7 gives 7 % 5 = 2, the
				// third title.
				intent.putExtra("name", titleRes[position % titleRes.length]);
				startActivity(intent);

			}
		});

		// 选中事件
		classify_cf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The sound also plays when the preference was never saved, because the default is
				// true.
				if (fmActivity.sp.getBoolean("openSound", true)) {
					fmActivity.soundPool.play(fmActivity.soundChange, 1, 1,
							0, 0, 1);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

	}

	// 当页面跳转时，停止播放音乐
	final void stopMusic() {
		//停止播放音乐
		if(fmActivity.mp_recommend.isPlaying()){
			// pause, not stop, so each player keeps its position; isPlaying is checked first so
			// only players that are running are touched.
			fmActivity.mp_recommend.pause();
		}
		//停止播放音乐
		if(fmActivity.mp_mygame.isPlaying()){
			fmActivity.mp_mygame.pause();
		}
		//停止播放音乐
		if(fmActivity.mp_setting.isPlaying()){
			fmActivity.mp_setting.pause();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before any view exists, because both listeners and stopMusic read fmActivity; a host
		// that is not a FragmentMainActivity throws ClassCastException here.
		fmActivity = (FragmentMainActivity) getActivity();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(
				R.layout.fragment_classify, container, false);
		classify_cf = (Gallery) contentView.findViewById(R.id.classify_cf);
		// Making the Gallery focusable, also in touch mode, and taking focus lets key presses move
		// its selection at once.
		classify_cf.setFocusable(true);
		classify_cf.requestFocus();
		classify_cf.setFocusableInTouchMode(true);
		classify_cf.requestFocusFromTouch();
		classify_cf.requestFitSystemWindows();
		// The system recreates the fragment through the no-argument constructor.
		if (context == null) {
			context = getActivity();
		}
		// Runs last, since initData needs both classify_cf and context set.
		initData();
		return contentView;
	}

}
