/*
 * Shows the player's games as cards in a Gallery and lets them open a game's details or delete it.
 * On each start, MygameInit reads "mygame.db" into resultList: first the rows named after the game
 * in the first GameDatadb row, then paused ("3"), downloading ("2"), waiting ("1") and installed
 * ("0") rows other than that game. Gallery positions are raw and get reduced modulo getTotal()+1.
 * The reduced slot equal to getTotal() acts as a delete-mode toggle, and every other slot indexes
 * resultList. The delete flag, mNum and resultList are shared by the click, long-click and
 * selection listeners. A deletion removes the file and database row, then rebuilds the list.
 */
package com.tordarel.games.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordarel.games.R;
import com.tordarel.games.adapter.MygameAdapter;
import com.tordarel.games.db.GameDatadb;
import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.detailsLayout.DetailsActivity;
import com.tordarel.games.tools.DownTool;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.tools.LayoutSize;
import com.tordarel.games.tools.MemorySpace;
import com.tordarel.games.ui.FragmentMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;
import java.util.Timer;

import net.tsz.afinal.FinalDb;

public class MyGameFragment extends Fragment {

	private View contentView, viewtext;
	/**
	 * Raw gallery position, kept by clicks and selections; reduced modulo getTotal()+1 before it
	 * indexes resultList.
	 */
	public Gallery mygame_cf;
	private LayoutSize layoutSize = new LayoutSize();
	int mNum = 0;
	MygameAdapter mAdapter;
	/**
	 * Rows in display order, rebuilt by MygameInit; a reduced position below getTotal() indexes
	 * into it.
	 */
	List resultList = null; // MyGame查询结果集

	/**
	 * While true, tapping a game card deletes it at once, and selection redraws the capacity bar
	 * instead of showing the tips.
	 */
	public boolean delete = false; // 判断是否是删除选项
	// 删除游戏确认提示框
	Mdi deleteDialog;

	/**
	 * Downloaded file of the most recently deleted game, as located under DownTool's cache
	 * directory.
	 */
	private File file;// 删除手机里对应的游戏apk文件
	private LinearLayout capacity_ll, capacity_used_ll;// 容量显示部分
	private TextView main_tips_tv, introduction_tv; // tips提示与游戏介绍
	private ScrollView introduction_sv;
	private TextView capacity_used_tv, capacity_available_tv,
			capacity_occupy_tv;

	// 配置参数方法类
	private GameParameter parameter = new GameParameter();
	// 计算内存利用率
	private MemorySpace memorySpace = new MemorySpace();
	private Timer timer1;

	FragmentMainActivity fmActivity;

	private FinalDb database;
	private String gamename;
	RelativeLayout main_tips;

	Context context;

	private ImageLoader loader;
	private DisplayImageOptions options;

	/**
	 * The system recreates fragments through this constructor, which leaves context, loader and
	 * options null; onStart then takes context and loader from the activity and the app, and the
	 * loader's default options stand for options.
	 */
	public MyGameFragment() {

	}

	/**
	 * Only this constructor supplies display options for the adapter; context must be an Activity,
	 * because Mdi casts it to one.
	 */
	public MyGameFragment(Context context, ImageLoader loader,
			DisplayImageOptions options) {
		this.context = context;
		this.loader = loader;
		this.options = options;
	}

	/***********************************
	 * 功能：进入删除编辑模式 返回值：无
	 **********************************/
	final void EnterTheDelete(int position) {
		// The adapter's label changes to the cancel text; notifyDataSetChanged below redraws the
		// cards with it, and setSelection keeps the gallery on the same card.
		mAdapter.str = "取消删除";
		capacity_ll.setVisibility(View.VISIBLE);
		introduction_sv.setVisibility(View.GONE);
		// 显示容量使用情况
		CapacityShow(position);
		// 删除选项标志位
		delete = true;
		mygame_cf.setSelection(mNum);
		mAdapter.notifyDataSetChanged();

	}

	/***********************************
	 * 功能：退出删除编辑模式 返回值：无
	 **********************************/
	public void Undelete() {
		// Reverses EnterTheDelete: the label goes back, the capacity bar hides and the
		// introduction returns.
		mAdapter.str = "删除游戏";
		capacity_ll.setVisibility(View.GONE);
		introduction_sv.setVisibility(View.VISIBLE);
		// 退出删除选项标志复位
		delete = false;
		mygame_cf.setSelection(mNum);
		mAdapter.notifyDataSetChanged();

	}

	/***********************************
	 * 功能：进入游戏详细界面 返回值：无
	 **********************************/
	final void GameDetails(String item, int s, View v, int managerORhome) {
		// The name and the tapped view travel through GameParameter's static setters; the intent
		// itself carries no extras.
		gamename = item;

		// 传值，view用来传情景帧
		GameParameter.setView(v);
		GameParameter.setGameName(gamename);

		Intent intent = new Intent();
		intent.setClass(context, DetailsActivity.class);
		startActivity(intent);

		// Must follow startActivity directly to replace the default transition with the zoom pair.
		getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

	}

	/**
	 * Slides the shared tips bar down with the delete hint. When that animation ends, a second one
	 * moves it back up, and fillAfter holds it at its final position.
	 */
	final void tipsdelete() {

		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.tips_move_move_down);

		main_tips.setAnimation(animation);
		main_tips_tv.setText("点击删除游戏后选择或长按该游戏");
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation animation2 = AnimationUtils.loadAnimation(context,
						R.anim.tips_move_move_up);
				animation2.setFillAfter(true);
				main_tips.setAnimation(animation2);

			}
		});
	}

	/***********************************
	 * 功能：是否删除弹出框 返回值：无
	 ************************************/
	final void IsDeleteDialog() {
		// The delete slot gets no dialog. Any other reduced index opens a full-screen confirmation
		// whose buttons are looked up after show(), once the window has its content.
		if (mNum % (mAdapter.getTotal() + 1) == mAdapter.getTotal()) {

		} else {
			deleteDialog = new Mdi(context);
			deleteDialog.show();
			Window window = deleteDialog.getWindow();
			window.setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			window.setContentView(R.layout.custom_delete_dialog);
			ImageButton ib_ok = (ImageButton) window
					.findViewById(R.id.ib_delete_ok);
			final ImageButton ib_cancel = (ImageButton) window
					.findViewById(R.id.ib_delete_cancel);

			ib_ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (fmActivity.sp.getBoolean("openSound", true)) {
						fmActivity.soundPool.play(fmActivity.soundDelete,
								1.0f, 1.0f, 0, 0, 1.0f);
					}

					// mNum is read when OK is tapped, so the card selected at that moment is the
					// one deleted.
					DeleteGame(mNum % (mAdapter.getTotal() + 1));
					introduction_tv.setText("");

					deleteDialog.cancel();
				}
			});

			ib_cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ib_cancel.setBackgroundResource(R.drawable.delete_confirm);
					deleteDialog.cancel();

				}
			});

		}

	}

	/***********************************
	 * 功能：删除确认对话框 返回值：无
	 ************************************/
	public class Mdi extends Dialog {

		public Mdi(Context context) {
			super(context, R.style.MyDialog);
			this.setOwnerActivity((Activity) context);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.custom_delete_dialog);

		}

	}

	// 转义双引号，避免拼接的查询条件被名称中的引号破坏
	private static String escapeQuotes(String value) {
		// Doubles each double quote so a name stays inside the quoted literal of the where clause;
		// for example, a"b becomes a""b. A null name stays null.
		return value == null ? null : value.replace("\"", "\"\"");
	}

	/***********************************
	 * 功能：删除游戏操作 返回值：无
	 **********************************/
	public void DeleteGame(int mNum) {

		// The branch depends on the downParameter of the chosen entry.
		String str = ((MyGamesdb) resultList.get(mNum)).getDownParameter();

		// "1" also clears every GameDatadb row, "2" also broadcasts to stop the running download,
		// and any other value only removes the file and row.
		if (str.equals("1")) {

			String gameBigPicpath = DownTool.getMyCacheDir("")
					+ DownTool.getFileName(((MyGamesdb) resultList.get(mNum))
							.getDownPath());

			file = new File(gameBigPicpath);

			DownTool.deleteFile(file);

			database.deleteByWhere(MyGamesdb.class, "name=\""
					+ escapeQuotes(((MyGamesdb) resultList.get(mNum)).getName()) + "\"");
			database.deleteAll(GameDatadb.class);

		} else if (str.equals("2")) {
			String gameBigPicpath = DownTool.getMyCacheDir("")
					+ DownTool.getFileName(((MyGamesdb) resultList.get(mNum))
							.getDownPath());

			file = new File(gameBigPicpath);

			DownTool.deleteFile(file);

			database.deleteByWhere(MyGamesdb.class, "name=\""
					+ escapeQuotes(((MyGamesdb) resultList.get(mNum)).getName()) + "\"");
			// 进行下一个的开始下载
			Intent downIntent = new Intent();
			// Tells "shopReceiver" to stop the download; the service's failure callback then starts
			// the first waiting ("1") row, if any, on that game's own action.
			downIntent.setAction("shopReceiver");
			downIntent.putExtra("shop", 1);

			getActivity().sendBroadcast(downIntent);

		} else {

			String gameBigPicpath = DownTool.getMyCacheDir("")
					+ DownTool.getFileName(((MyGamesdb) resultList.get(mNum))
							.getDownPath());

			file = new File(gameBigPicpath);

			DownTool.deleteFile(file);

			database.deleteByWhere(MyGamesdb.class, "name=\""
					+ escapeQuotes(((MyGamesdb) resultList.get(mNum)).getName()) + "\"");

		}
		// 占用的容量
		int size = (int) (Double.parseDouble(((MyGamesdb) resultList.get(mNum))
				.getSize()) / 1024);

		String downTag = ((MyGamesdb) resultList.get(mNum)).getDownParameter();
		// Installed ("0") and paused ("3") games report the space they freed; downloading or
		// waiting ones report a cancelled download.
		if (downTag.equals("0") || downTag.equals("3")) {
			Toast.makeText(
					context,
					"成功删除" + ((MyGamesdb) resultList.get(mNum)).getName()
							+ ",空出了" + size + "M空间！", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(context, "取消下载", Toast.LENGTH_SHORT).show();
		}

		mAdapter.notifyDataSetChanged();
		MygameInit();

	}

	/***********************************
	 * 功能：显示游戏容量 返回值：无
	 **********************************/
	final void CapacityShow(int mNum) {
		// 获取父控件的宽度，
		int capacity_width = LayoutSize.getMygameCapacityWidth();
		// 获取总容量大小---单位M
		double sdCapacity = memorySpace.getSDTotalSizes(context) / (1024 * 1024);
		// 获取可用容量---单位M
		double availableCapacity = memorySpace.getSDAvailableSizes(context)
				/ (1024 * 1024);
		// 获取已用内存占总容量的比例
		double used = (sdCapacity - availableCapacity) / sdCapacity;
		// 占用容量显示
		double occupyCapacity = 0;
		if (mNum % (resultList.size() + 1) != mAdapter.getTotal()) {
			int s = mNum % (mAdapter.getTotal() + 1);
			// 占用的容量(M)
			double size = Double.parseDouble(((MyGamesdb) resultList.get(s))
					.getSize()) / 1024;
			// 如果游戏容量不足1M我们认为是1M
			if (size < 1) {
				// Games under 1 M count as 1 M, so even a tiny game gets a visible share.
				occupyCapacity = 1 / sdCapacity;
			} else {
				occupyCapacity = size / sdCapacity;
			}
		}

		// 已用内存部分view的大小更改
		LayoutParams lp1 = new LayoutParams((int) (capacity_width * used),
				LayoutParams.MATCH_PARENT);
		capacity_used_ll.setLayoutParams(lp1);
		// 游戏占用容量
		if (capacity_width * occupyCapacity > 20) {
			LayoutParams lp2 = new LayoutParams(
					(int) (capacity_width * occupyCapacity),
					LayoutParams.MATCH_PARENT);
			capacity_occupy_tv.setLayoutParams(lp2);

		} else if (occupyCapacity == 0) {
			LayoutParams lp2 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
			capacity_occupy_tv.setLayoutParams(lp2);

		} else {

			LayoutParams lp2 = new LayoutParams(20, LayoutParams.MATCH_PARENT);
			capacity_occupy_tv.setLayoutParams(lp2);

		}

		// 已用与可用容量显示
		capacity_used_tv.setText((int) (sdCapacity - availableCapacity) + "M"
				+ "已用");
		capacity_available_tv.setText(((int) availableCapacity) + "M" + "可用");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The host must be FragmentMainActivity, because sound settings and music players are read
		// from it.
		fmActivity = (FragmentMainActivity) getActivity();

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		contentView = inflater.inflate(R.layout.g2guan_mygame_layout, null);

		return contentView;
	}

	@Override
	public void onStart() {
		// Set only after a no-argument recreation; see that constructor.
		if (context == null) {
			context = getActivity();
			loader = ImageLoader.getInstance();
		}
		getScreen();// 获取屏幕长宽

		mygame_cf = (Gallery) contentView.findViewById(R.id.mygame_cf);
		capacity_ll = (LinearLayout) contentView.findViewById(R.id.ou);
		introduction_sv = (ScrollView) contentView
				.findViewById(R.id.introduction_mygame);

		introduction_tv = (TextView) contentView
				.findViewById(R.id.introduction_content);

		capacity_used_ll = (LinearLayout) contentView
				.findViewById(R.id.capacity_used_ll);
		capacity_available_tv = (TextView) contentView
				.findViewById(R.id.capacity_available_tv);
		capacity_used_tv = (TextView) contentView
				.findViewById(R.id.capacity_used_tv);
		capacity_occupy_tv = (TextView) contentView
				.findViewById(R.id.capacity_occupy_tv);

		// The tips bar belongs to the activity's layout, not this fragment's view.
		main_tips = (RelativeLayout) getActivity().findViewById(
				R.id.rl_main_tips);
		main_tips_tv = (TextView) getActivity()
				.findViewById(R.id.main_tips_tv);

		// MygameInit must come before initListener, because the listeners read mAdapter and
		// resultList.
		MygameInit();
		initListener();

		super.onStart();
	}

	private void getScreen() {
		// 获得屏幕属性
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screen_width = dm.widthPixels; // 屏幕宽度（像素）
		int screen_height = dm.heightPixels; // 屏幕高度（像素）
		// Screen size feeds LayoutSize, whose static width and interval getters are read later by
		// CapacityShow and MygameInit.
		layoutSize.setScreen(screen_width, screen_height);
		// 初始化参数
		layoutSize.setRecommendSize();

	}

	/***********************************
	 * 功能：init方法，查询所有和排版 返回值：无
	 **********************************/
	private void MygameInit() {

		database = FinalDb.create(context, "mygame.db");
		String current_game;

		if (database.findAll(GameDatadb.class).size() != 0) {
			GameDatadb data = database.findAll(GameDatadb.class).get(0);
			current_game = data.getGamename();
		} else {
			// A single space stands in for the current game when GameDatadb is empty.
			current_game = " ";

		}

		resultList = database.findAllByWhere(MyGamesdb.class, "name=\""
				+ escapeQuotes(current_game) + "\"");

		List down = database.findAllByWhere(MyGamesdb.class, "downParameter=\"2\"");
		List pause = database.findAllByWhere(MyGamesdb.class, "downParameter=\"3\"");
		List wait = database.findAllByWhere(MyGamesdb.class, "downParameter=\"1\"");
		List installed = database.findAllByWhere(MyGamesdb.class, "downParameter=\"0\"");

		resultListAdd(pause, current_game);
		resultListAdd(down, current_game);
		resultListAdd(wait, current_game);
		resultListAdd(installed, current_game);

		if (resultList != null) {
			mAdapter = new MygameAdapter(context, loader, options, resultList);
			mygame_cf.setAdapter(mAdapter);
			mygame_cf.setAnimationDuration(180);
			// 设置间距
			int interval = LayoutSize.getMygameInterval();
			mygame_cf.setSpacing(interval);
			if (mNum == 0) {
				// On the first build mNum starts from getNum(), and getNum() is added again below.
				// For example, if getNum() is 100, the first build selects 200, and later builds
				// add 100 to the last position.
				mNum = mAdapter.getNum();
			}
			mNum = mAdapter.getNum() + mNum;

			mygame_cf.setSelection(mNum);
			mAdapter.notifyDataSetChanged();

		}

	}

	// 查询的列表和正在下载的列表合并
	private void resultListAdd(List rows, String current_game) {

		// Rows named current_game are skipped because they already lead the list; nothing is added
		// if the first query returned null.
		if (resultList != null) {
			for (int i = 0; i < rows.size(); i++) {
				if (!((MyGamesdb) rows.get(i)).getName().equals(
						current_game)) {
					resultList.add(rows.get(i));
				}
			}

		}
	}

	private void initListener() {

		mygame_cf.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				stopMusic();
				// A tapped card is selected only after the gallery has scrolled to it.
				mNum = position;

				// Outside delete mode, the delete slot enters it and a game opens its details;
				// inside it, the slot leaves delete mode and a game is deleted without a dialog.
				if (!delete) {
					if (mNum % (mAdapter.getTotal() + 1) == mAdapter.getTotal()) {
						tipsdelete();
						EnterTheDelete(mNum);
					} else {
						String item = ((MyGamesdb) resultList.get(mNum
								% (mAdapter.getTotal() + 1))).getName()
								.toString();
						GameDetails(item, mNum, view, 2);
					}

				} else {
					if (mNum % (mAdapter.getTotal() + 1) == mAdapter.getTotal()) {
						Undelete();

					} else {
						if (fmActivity.sp.getBoolean("openSound", true)) {
							fmActivity.soundPool.play(fmActivity.soundDelete,
									1.0f, 1.0f, 0, 0, 1.0f);
						}
						DeleteGame(mNum % (mAdapter.getTotal() + 1));
						introduction_tv.setText("");
					}

				}
			}
		});
		mygame_cf.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Returning false leaves the long press unconsumed.
				IsDeleteDialog();

				return false;
			}
		});

		mygame_cf.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (fmActivity.sp.getBoolean("openSound", true)) {
					fmActivity.soundPool.play(fmActivity.soundChange, 1.0f,
							1.0f, 0, 0, 1.0f);
				}
				
				// The position is reduced like the click path's; the delete tile has no
				// introduction.
				int index = position % (mAdapter.getTotal() + 1);
				if (resultList != null && resultList.size() > index) {
					String strName = ((MyGamesdb) resultList.get(index))
							.getName();

					String[] tv = context.getResources().getStringArray(
							R.array.introductionGame);

					// Every entry containing the name overwrites the text, so the last match wins.
					for (int j = 0; j < tv.length; j++) {
						if (tv[j].contains(strName)) {

							introduction_tv.setText(tv[j]);

						}
					}
				}

				if (delete) {
					// The raw position is passed; CapacityShow reduces it itself.
					CapacityShow(position);

				} else {

					if (position % (mAdapter.getTotal() + 1) == mAdapter
							.getTotal()) {

					} else {
						tipsdelete();
					}
				}

				// 如果为最后一个
				if (position % (mAdapter.getTotal() + 1) == mAdapter.getTotal()) {

					viewtext = view;
				}
				mNum = position;

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	// 暂停所有背景音乐
	final void stopMusic() {

		if (fmActivity.mp_recommend != null) {
			// Pauses each of the host's three background players that exists.
			fmActivity.mp_recommend.pause();
		}
		if (fmActivity.mp_mygame != null) {
			fmActivity.mp_mygame.pause();
		}

		if (fmActivity.mp_setting != null) {
			fmActivity.mp_setting.pause();
		}

	}

	// 向前移动
	public void move2Before() {

		mygame_cf.setFocusable(true);
		mygame_cf.requestFocus();
		// Moves relative to the adapter's getNum(), not to mNum.
		mygame_cf.setSelection(mAdapter.getNum() - 1);
		mAdapter.notifyDataSetChanged();

	}

	// 向后移动
	public void move2Next() {
		mygame_cf.setFocusable(true);
		mygame_cf.requestFocus();
		mygame_cf.setSelection(mAdapter.getNum() + 1);
		mAdapter.notifyDataSetChanged();
	}

	public void resetMygame() {

		// Re-reads the database and rebuilds the adapter and selection.
		this.MygameInit();

	}

}
