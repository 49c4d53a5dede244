/*
 * Shows a horizontally scrolling gallery of recommended items built from the main JSON data, and
 * sends a tap to a game details screen or to one of three special screens. Each onStart measures
 * the screen into LayoutSize before building the adapter, because the gallery spacing comes from
 * those sizes. Clicks and selections reach into the host activity for its media players, sound
 * pool and preferences, so onCreate must have cast the host before any of them run.
 */
package com.tordarel.games.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.tordarel.games.R;
import com.tordarel.games.adapter.RecommendAdapter;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.special.Special1;
import com.tordarel.games.special.Special2;
import com.tordarel.games.special.Special3;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.tools.JsonData;
import com.tordarel.games.tools.JsonTool;
import com.tordarel.games.tools.LayoutSize;
import com.tordarel.games.ui.FragmentMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;

public class RecommentFragment extends Fragment {
	private View contentView;

	private Timer timer1;
	public Gallery recommend_cf;
	private RecommendAdapter rAdapter;
	private String[] paths;
	private String[] rImagePaths = null;
	private LayoutSize ls = new LayoutSize();
	/**
	 * Holds the adapter's count from the first build only; later onStart calls find it non-zero
	 * and leave it unchanged.
	 */
	private int rNum = 0;
	FragmentMainActivity fmActivity;
	String[] rNamePaths = null;
	/**
	 * Parsed main JSON list, rebuilt on each onStart and read again by the click listener for the
	 * item kinds and names.
	 */
	ArrayList info;
	/**
	 * Universal Image Loader 图片加载器
	 **/
	private ImageLoader loader;
	//声明一个图片初始化参数变量
	private DisplayImageOptions options;

	// 游戏界面参数类
	private GameParameter parameter = new GameParameter();

	Context context;

	private String gamename;

	/**
	 * The system recreates fragments through this no-argument constructor, which leaves context,
	 * loader, paths and options unset; onStart then takes context and loader from the activity
	 * and the app, and the loader's default options stand for options.
	 */
	public RecommentFragment() {
	}

	/**
	 * Used when the caller creates the fragment directly; the context and loader it fills let
	 * onStart skip its fallback lookups.
	 */
	public RecommentFragment(Context context, ImageLoader loader,
			String[] paths, DisplayImageOptions options) {
		this.context = context;
		this.loader = loader;
		this.paths = paths;
		this.options = options;

	}

	// 游戏展示界面
	final void GameDetails(String name, int NUM, View v, int status) {
		// Records the chosen name in this fragment's GameParameter before opening DetailsActivity;
		// the intent itself carries no extras.
		gamename = name;
		parameter.setGameName(gamename);
		Intent intent = new Intent();
		intent.setClass(context, DetailsActivity.class);
		startActivity(intent);

		// Replaces the default transition with a scale and fade pair; it must follow startActivity
		// to apply to that launch.
		getActivity().overridePendingTransition(R.anim.my_scale_action,
				R.anim.my_alpha_action);

	}

	/**
	 * Rebuilds the adapter from freshly parsed JSON each time it runs, so the gallery reflects the
	 * current main data whenever the fragment starts.
	 */
	private void RecommendcfInit() {

		info = JsonTool.getInfo_main(JsonData.getjson_main());

		rImagePaths = JsonTool.getImagePaths_main(info);

		rAdapter = new RecommendAdapter(context, loader, rImagePaths, options);
		recommend_cf.setAdapter(rAdapter);
		recommend_cf.setAnimationDuration(260);
		// Relies on getScreen having run first, so the interval comes from the current screen
		// size.
		recommend_cf.setSpacing(ls.getRecommendcfInterval());

		if (rNum == 0) {
			rNum = rAdapter.getNum();
		}
		// Starts the selection one past the adapter's getNum value; move2Next selects the same
		// index and move2Before the one two below it.
		recommend_cf.setSelection(rAdapter.getNum() + 1);
		rAdapter.notifyDataSetChanged();
		initListener();

	}

	/**
	 * Reads the pixel size of the default display and lets LayoutSize derive the gallery
	 * dimensions from it.
	 */
	private void getScreen() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int w_screen = dm.widthPixels;
		int h_screen = dm.heightPixels;
		ls.setScreen(w_screen, h_screen);
		ls.setRecommendSize();
	}

	private void initListener() {
		recommend_cf
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView parent, View v,
							int position, long id) {

						// Pauses any playing background music before a new screen can open.
						stopMusic();
						String[] OtherPaths = JsonTool.getOther_main(info);
						// The modulo maps positions past the end back into the list: with five
						// entries, position 12 reads index 2. An empty list makes the modulo throw
						// ArithmeticException. A kind matching none of the four strings does
						// nothing beyond stopping the music.
						if (OtherPaths[position % OtherPaths.length].equals("游戏")) {
							rNamePaths = JsonTool.getName_main(info);
							GameDetails(rNamePaths[position
									% rNamePaths.length], position, null, 1);
						} else if (OtherPaths[position % OtherPaths.length]
								.equals("专辑1")) {
							Intent intent = new Intent();
							intent.setClass(context, Special1.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.my_scale_action,
									R.anim.my_alpha_action);

						} else if (OtherPaths[position % OtherPaths.length]
								.equals("专辑2")) {
							Intent intent = new Intent();
							intent.setClass(context, Special2.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.my_scale_action,
									R.anim.my_alpha_action);

						} else if (OtherPaths[position % OtherPaths.length]
								.equals("专辑3")) {
							Intent intent = new Intent();
							intent.setClass(context, Special3.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.my_scale_action,
									R.anim.my_alpha_action);

						}

					}
				});
		recommend_cf
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int num, long index) {

						// Plays the change sound on each selection unless "openSound" is stored as
						// false; a missing key counts as on.
						if (fmActivity.sp.getBoolean("openSound", true)) {
							fmActivity.soundPool.play(fmActivity.soundChange,
									1.0f, 1.0f, 0, 0, 1);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
	}
	
	/**
	 * Pauses each of the host's three players that is playing, so their positions are kept; needs
	 * fmActivity from onCreate.
	 */
	final void stopMusic() {

		if (fmActivity.mp_recommend.isPlaying()) {
			fmActivity.mp_recommend.pause();
		}
        if (fmActivity.mp_mygame.isPlaying()) {
			fmActivity.mp_mygame.pause();
		}
        if(fmActivity.mp_setting.isPlaying()){
        	fmActivity.mp_setting.pause();
        }
	}

	/**
	 * Requests focus so the gallery takes key input, then selects the index one below getNum.
	 */
	public void move2Before() {
		recommend_cf.setFocusable(true);
		recommend_cf.requestFocus();
		recommend_cf.setSelection(rAdapter.getNum() - 1);
		rAdapter.notifyDataSetChanged();
	}

	public void move2Next() {
		recommend_cf.setFocusable(true);
		recommend_cf.requestFocus();
		recommend_cf.setSelection(rAdapter.getNum() + 1);
		rAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Casts the host activity; a host of any other type throws ClassCastException here.
		fmActivity = (FragmentMainActivity) getActivity();
		super.onCreate(savedInstanceState);
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates without attaching, because the fragment manager adds the returned view to the
		// container itself.
		contentView = inflater.inflate(R.layout.fragment_recomment, container, false);

		recommend_cf = (Gallery) contentView.findViewById(R.id.recommend_cf);
		return contentView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Null only after the no-argument constructor; then the activity serves as context and the
		// app-wide ImageLoader singleton as loader, while options stays null.
		if (context == null) {
			context = getActivity();
			loader = ImageLoader.getInstance();
		}
		// Sizes must be set before RecommendcfInit reads the spacing.
		getScreen();
		RecommendcfInit();
	}



}
