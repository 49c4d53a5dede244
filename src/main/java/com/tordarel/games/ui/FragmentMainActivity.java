/*
 * Runs the main screen: four page fragments share one container, and the D-pad up and down keys
 * move titleFocus through 1..4 while selectFocus shows one page, hides the others, plays a slide
 * animation chosen by upOrDown and may switch the background music. Startup order is onCreate →
 * initSound, receiver registration, image options, screen sizing, initFragment, then initView →
 * initAnim → initLoading; initLoading needs mgtips_iv from initView and animFadein from initAnim.
 * Several java.util.Timer threads post Messages to Handlers created on the main thread: each
 * second for the clock and joystick check, every 50 ms to drive the loading bar, and, once loading
 * reaches 100 ticks, the title-bar hide and tip timers. A wifi BroadcastReceiver toggles the
 * network icon, and Back either leaves the my-game delete mode or opens an exit dialog.
 */
package com.tordarel.games.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordarel.games.R;
import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.fragment.ClassifyFragment;
import com.tordarel.games.fragment.MyGameFragment;
import com.tordarel.games.fragment.MySettingFragment;
import com.tordarel.games.fragment.RecommentFragment;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.tools.LayoutSize;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;

//主界面
public class FragmentMainActivity extends Activity {
	// 手柄是否连接
	boolean isConnected = false;
	// 手柄连接toast
	boolean isConnnectToast = true;
	// 手柄断开toast
	boolean isUnConnectToast = true;
	// wifi广播
	private BroadcastReceiver wifiReceiver;
	/**
	 * Holds the two wifi actions added in initReceiver; the receiver registered with it is
	 * unregistered in onDestroy.
	 */
	private IntentFilter wifiFilter;
	// 推荐页
	private RecommentFragment recomment_fragment;
	// 分类页
	private ClassifyFragment classify_fragment;
	// 我的游戏页
	private MyGameFragment mygame_fragment;
	// 我的设置页（系统设置页）
	private MySettingFragment mysetting_fragment;
	// 推荐
	private ImageButton ib_recomment;
	// 分类
	private ImageButton ib_classify;
	// 我的游戏
	private ImageButton ib_mygame;
	// 系统设置
	private ImageButton ib_mysetting;
	//提示间隔动画
	private Timer timer4;
	
	//提示信息
	RelativeLayout main_tips;
	//提示信息文本
	TextView main_tips_tv;
	// 动画
	private Animation buttom_into;
	/**
	 * Page slide animations used by selectFocus: on a down move (upOrDown 0) the outgoing page
	 * gets buttom_out and the incoming one top_into; on an up move (upOrDown 1) the outgoing page
	 * gets top_out and the incoming one buttom_into.
	 */
	private Animation buttom_out;
	private Animation top_into;
	private Animation top_out;
	//淡入效果
	private Animation animFadein;
	// 标题栏动画
	private Animation titleInto;

	/**
	 * Loaded with fill-after in initAnim so the bar keeps its end state; started by handler3 and
	 * by the left and right keys.
	 */
	Animation titleOut;
	/**
	 * timer1 drives the clock and joystick check, timer2 the loading ticks and timer3 the title
	 * auto-hide; onDestroy cancels all three, timer3 through stopTitleShowTimer.
	 */
	private Timer timer1, timer2, timer3;
	/**
	 * "HasSetted" preferences; the keys read here are openSound and openMusic (both default true)
	 * and needUpdate (default false, cleared after the my-game page reloads).
	 */
	public SharedPreferences sp;
	/**
	 * Given the screen size in getScreen before any fragment is built.
	 */
	private LayoutSize layoutSize = new LayoutSize();
	/**
	 * Still null when initFragment passes it to RecommentFragment.
	 */
	private String[] rImagePaths = null;
	private String gamename;
	private ArrayList info;
	//数据库查询得到的结果
	private List resultList=null;	
	/**
	 * iv_wifi_state is shown or hidden by the wifi receiver, iv_shoubing by the once-a-second
	 * joystick check.
	 */
	ImageView iv_wifi_state,iv_shoubing;
	//标题栏是否显示
	boolean titleShow = false;
	//最初进度条值
	int loadProgress = 0;
	// 退出此界面
	Mdi exitDialog;
	// 背景音乐
	public MediaPlayer mp_recommend, mp_setting, mp_mygame,mp_loading;
	// 音频
	public SoundPool soundPool;
	// 两个音效
	public int soundDelete, soundChange;

	/**
	 * Built in setImageOptions, which onCreate runs before initFragment hands it to two fragments.
	 */
	private DisplayImageOptions options;
	/**
	 * One shared ImageLoader instance, handed to the recommend and my-game fragments.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	//当前焦点view
	private View currentFocusView;
	//日期
	Date curDate;
	/**
	 * Created on the first clock tick with pattern "HH:mm", so 2:05 pm shows as 14:05.
	 */
	SimpleDateFormat formatter;
	/**
	 * 标题栏加载
	 */
	private ImageView loading_iv,mgtips_iv;
	/**
	 * Loading overlay, hidden by handler2 on ticks 51 to 55.
	 */
	RelativeLayout loading_rl;
	/*时间*/
	TextView tv_time;
 	/**
 	 * Set to this in onCreate before initFragment and initView, both of which read it, so the
 	 * assignment must stay ahead of them.
 	 */
 	private Context context;	
 	 /**
 	  * Opened on "mygame.db" in initLoading.
 	  */
 	 private FinalDb database;
 	ProgressBar progress_horizontal;

	// 代表当前页面（标题）
	private int titleFocus = 1;
	private GameParameter parameter = new GameParameter();
	// 向上翻页还是向下翻页标志
	private int upOrDown = 0;
	private FinalHttp fh = new FinalHttp();

	
	/**
	 * Order matters here: initSound must run before initView because initLoading starts
	 * mp_loading, and setImageOptions must run before initFragment so the fragments get built
	 * options.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 展示音频
		initSound();
		setContentView(R.layout.main);
		// Lets the update check run on any network type, not only wifi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		sp = getSharedPreferences("HasSetted", MODE_PRIVATE);
		// 初始化广播
		initReceiver();
		// 加载图片选项
		setImageOptions();
		getScreen();
		context = this;
		initFragment();
		initView();
	}
	/**
	 * Images are cached in memory and on disc, scaled exactly to the target view and decoded as
	 * RGB_565, which takes 2 bytes per pixel instead of 4.
	 */
	private void setImageOptions() {
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	// 获取布局宽高
	private void getScreen() {
		// Reads the default display size in pixels, for example 1920 by 1080, passes it to
		// layoutSize and then calls setRecommendSize on it.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mScreenWidth = dm.widthPixels;
		int mSreenHeight = dm.heightPixels;
		layoutSize.setScreen(mScreenWidth, mSreenHeight);
		layoutSize.setRecommendSize();
	}

	// 初始化加载
	private void initLoading() {
		// Reached through initView, so mgtips_iv and animFadein are already set when this runs.
		loading_iv = (ImageView) findViewById(R.id.loading_iv);
		progress_horizontal = (ProgressBar)findViewById(R.id.progress_horizontal);
		loading_rl = (RelativeLayout) findViewById(R.id.loading_rl);
		tv_time = (TextView)findViewById(R.id.tv_time);
		iv_shoubing = (ImageView)findViewById(R.id.iv_shoubing);
		iv_wifi_state = (ImageView)findViewById(R.id.iv_wifi_state);
		//数据库连接
		database = FinalDb.create(context, "mygame.db");
		// 更新我的游戏提示信息
		resultList=database.findAllByWhere(MyGamesdb.class, "downParameter=\"3\"");
		// Any count above zero, for example 2 rows with downParameter "3", shows the my-game tip
		// marker; an empty result hides it.
		if(resultList.size()!=0){
			mgtips_iv.setVisibility(View.VISIBLE);
		}else{
			mgtips_iv.setVisibility(View.GONE);
		}
		//进入应用程序,手柄状态检测
		updateState();
		
		
		// The loading sound plays only when openSound is true, and a missing key counts as true.
		if (sp.getBoolean("openSound", true)) {
			//加载音频
			try {
				if (mp_loading != null) {
					mp_loading.stop();
				}
				mp_loading.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mp_loading.start();
		}
		//加载动画
	    loading_iv.setAnimation(animFadein);
	    //进度条显示
	    progress_horizontal.setVisibility(View.VISIBLE);
	    //添加进度条显示计时器
	    timer2 = new Timer();
	    //延迟1秒后每隔50毫秒重复执行
	    timer2.schedule(new TimerTask() {
		    	// This runs on the timer thread. Only the counter changes here; its value goes in the
		    	// message, since handler2 may run it after later ticks, and view updates go through
		    	// handler2.
		    	@Override
		    	//定义进入Run方法要做的事情
				public void run() {
				    //进度加一
				    loadProgress +=1;
				    Message message =new Message();
				    message.what=1;
				    // Tick n arrives about 1000 + 50·(n−1) ms after scheduling, so tick 50 comes
				    // at about 3.45 s and tick 100 at about 5.95 s.
				    message.arg1=loadProgress;
				    //移到这个handler中的handlemessage方法中
				    handler2.sendMessage(message);
				}
			}, 1000,50);
	}

	// 手柄状态检测,每1秒钟检测一次
	private void updateState() {
		// The first check comes 1 s after the call and later checks come every second; what = 1 is
		// the only case handler acts on.
		timer1 = new Timer();
		timer1.schedule(new TimerTask() {
			@Override
			public void run() {
				// obtainMessage takes a pooled Message already aimed at handler, and the handler
				// runs it on the main thread.
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);
			}
		}, 1000, 1000);
	}

	// 时间状态监测,每1秒钟检测一次
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				//显示时间
				if(formatter == null){
					formatter  = new SimpleDateFormat("HH:mm");
				}
				curDate = new Date(System.currentTimeMillis()); //获取当前时间
				String str = formatter.format(curDate);  
				tv_time.setText(str);
				// checkState runs here on the main thread and updates isConnected before the toast
				// logic reads it.
				checkState();
				// 判断手柄是否连接
				if (isConnected && isConnnectToast) {
					//正常连接信号
					iv_shoubing.setVisibility(View.VISIBLE);
					Toast.makeText(getApplicationContext(), "游戏手柄已连接,祝你玩得愉快",
							Toast.LENGTH_SHORT).show();
					isConnnectToast = false;
					isUnConnectToast = true;
				} else if (!isConnected && isUnConnectToast) {
					//未连接信号
					iv_shoubing.setVisibility(View.INVISIBLE);
					Toast.makeText(getApplicationContext(), "游戏手柄未连接，请检查USB连接和电池剩余",
							Toast.LENGTH_SHORT).show();
					isUnConnectToast = false;
					isConnnectToast = true;
				}
				break;
			default:
				break;
			}

			super.handleMessage(msg);
		}
	};
	//加载进度
	final Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Ticks 1..50 set progress to twice the tick, for example tick 25 gives 50 and
					// tick 50 gives 100; ticks 51..55 hide the loading overlay; ticks 56..99 do
					// nothing; tick 100 starts music and the title timers. arg1 only grows, so the
					// tick-100 branch runs once, and later ticks match no branch.
					if(msg.arg1<=50){
						progress_horizontal.setProgress(msg.arg1*2);
					}else if(msg.arg1>=51&&msg.arg1<=55){
						//隐藏加载界面
						loading_rl.setVisibility(View.GONE);
					}else if(msg.arg1==100){
						// 判断是否打开声音
						if (sp.getBoolean("openMusic", true)) {
							mp_recommend.setLooping(true);
							mp_recommend.start();
						}
						initTitleShow();
					}
					break;
			}
		}
	};

	/**
	 * Releases the players, removes the receiver added in initReceiver and cancels the timers so
	 * they stop posting to the handlers. timer1 and timer2 are always created during startup,
	 * while timer4 exists only once loading reached tick 100, which is why only timer4 is
	 * null-checked.
	 */
	@Override
	protected void onDestroy() {
		soundPool.release();
		mp_loading.release();
		if (mp_recommend != null) {
			mp_recommend.release();
		}
		if (mp_mygame != null) {
			mp_mygame.release();
		}
		if (mp_setting != null) {
			mp_setting.release();
		}
		// 注销广播
		unregisterReceiver(wifiReceiver);
		// 停止计时器
		timer1.cancel();
		timer2.cancel();
		if (timer4 != null) {
			timer4.cancel();
		}
		stopTitleShowTimer();
		super.onDestroy();
	}

	/**
	 * MediaPlayer.create returns players that are already prepared; the SoundPool plays up to 3
	 * streams at once on the system stream, and the two load ids are kept in public fields for
	 * other callers.
	 */
	private void initSound() {
		// 加载音频
		mp_loading = MediaPlayer.create(this, R.raw.loading);
		
		soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 5);
		soundDelete = soundPool.load(this, R.raw.delete, 1);
		soundChange = soundPool.load(this, R.raw.change, 1);
		mp_recommend = MediaPlayer.create(this, R.raw.recommend);
		mp_setting = MediaPlayer.create(this, R.raw.systemset);
		mp_mygame = MediaPlayer.create(this, R.raw.mygameback);
	}

	private void initReceiver() {
		// 定义一个actionfilter
		wifiFilter = new IntentFilter();
		// 添加动作网络连接发生改变
		wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		// 添加动作wifi连接状态改变
		wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		
		// 实例化一个广播
		wifiReceiver = new NetwordBrocardReceiver();
		//注册广播并制定过滤器
		registerReceiver(wifiReceiver, wifiFilter);
	}

	// 初始化fragment界面
	private void initFragment() {
		// All four fragments go into one container in a single transaction, with every page but
		// recommend hidden, so later page changes are only show and hide calls and each fragment
		// keeps its views.
		recomment_fragment = new RecommentFragment(context,
				imageLoader, rImagePaths,options);
		mygame_fragment = new MyGameFragment(context,imageLoader,options);
		mysetting_fragment = new MySettingFragment();
		classify_fragment = new ClassifyFragment(context);
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.add(R.id.fragment_container, recomment_fragment);
		ft.add(R.id.fragment_container, mygame_fragment);
		ft.add(R.id.fragment_container, mysetting_fragment);
		ft.add(R.id.fragment_container, classify_fragment);
		ft.hide(mygame_fragment);
		ft.hide(mysetting_fragment);
		ft.hide(classify_fragment);
		ft.commit();
	}

	// 从外部物理连接状态监测
	final void checkState() {
		// Lists input devices by running cat on /proc/bus/input/devices and treats the joystick as
		// connected when any line containing "Name" also contains "Usb Joystick Usb Joystick".
		BufferedReader bufferedreader = null;
		try {
			Process process = Runtime.getRuntime().exec(
					"cat /proc/bus/input/devices");
			bufferedreader = new BufferedReader(new InputStreamReader(process
					.getInputStream()));
			String str = "";
			// 任一输入设备是手柄即为已连接
			boolean found = false;
			while ((str = bufferedreader.readLine()) != null) {
				str = str.trim();
				if (str.contains("Name")) {
					if (str.contains("Usb Joystick Usb Joystick")) {
						found = true;
					}
				}
			}
			// Assigned only after the whole listing is read, so if exec or reading throws,
			// isConnected keeps its previous value.
			isConnected = found;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 根据当前标题获取焦点
	private void getFocus() {
		// Makes the three views unfocusable, then gives focus back only for titleFocus 1
		// (recommend) or 2 (my game); any other value leaves all three unfocusable.
		recomment_fragment.recommend_cf.setFocusable(false);
		mygame_fragment.mygame_cf.setFocusable(false);
		mysetting_fragment.contentView.setFocusable(false);
		switch (titleFocus) {
		case 1:
		{
			recomment_fragment.recommend_cf.setFocusable(true);
			recomment_fragment.recommend_cf.requestFocus();
			break;
		}
		case 2:
		{
			mygame_fragment.mygame_cf.setFocusable(true);
			mygame_fragment.mygame_cf.requestFocus();
			break;
		}
		}
	}

	// 初始化时显示标题栏
	final void initTitleShow() {
		//标题栏出现
		startTitleShowTimer();
		//设置定时任务
		timer4 = new Timer(); 
		// Called once from handler2 at tick 100: the first auto-hide check comes 1 s later, and
		// the tip animation plays after 1 s and then every 16.5 s.
		timer4.schedule(
				new TimerTask() {
					@Override
					public void run() {
						Message message = handler4.obtainMessage();
						message.what = 1;
						handler4.sendMessage(message);						
					}
				},1000,16500);
	}

	// 初始化视图
	private void initView() {
		ib_recomment = (ImageButton) findViewById(R.id.rm_titlebar_recomment);
		ib_mygame = (ImageButton) findViewById(R.id.rm_titlebar_mygame);
		ib_mysetting = (ImageButton) findViewById(R.id.rm_titlebar_setting);
		ib_classify = (ImageButton) findViewById(R.id.rm_titlebar_classify);
		main_tips = (RelativeLayout)findViewById(R.id.rl_main_tips);
		main_tips_tv = (TextView)findViewById(R.id.main_tips_tv);
		mgtips_iv = (ImageView)findViewById(R.id.tips_iv);
		//初始化titlebar
		title_ll = (LinearLayout)findViewById(R.id.ll_title);
		
		//初始化焦点为推荐
		ib_recomment.setBackgroundResource(R.drawable.titlebar_item_focus);
		// Starts true so handler3's first message slides the title bar out.
		titleShow = true;
		// 初始化动画
		initAnim();
		// 初始化等待加载界面
		initLoading();
	}

	
	private void initAnim() {
		animFadein = AnimationUtils.loadAnimation(context,R.anim.loading_fadein);
		// 标题栏进入动画
		titleInto = AnimationUtils.loadAnimation(context, R.anim.title_into);
		titleOut = AnimationUtils.loadAnimation(context, R.anim.title_out);
		buttom_out = AnimationUtils.loadAnimation(context,
				R.anim.recommend_out_buttom);
		buttom_into = AnimationUtils.loadAnimation(context,
				R.anim.recommend_into_buttom);
		top_out = AnimationUtils
				.loadAnimation(context, R.anim.recommend_out_top);
		top_into = AnimationUtils.loadAnimation(context,
				R.anim.recommend_into_top);

		// Fill-after keeps the last frame, so after titleOut the bar stays in its hidden position
		// even though its visibility is unchanged.
		titleOut.setFillAfter(true);
		titleInto.setFillAfter(true);
		animFadein.setFillAfter(true);
	}

	// 标题栏显示定时器
	private void startTitleShowTimer() {
		// Reuses timer3 when it exists; stopTitleShowTimer sets it to null so that a later call
		// can build a new Timer, since a cancelled Timer takes no new tasks.
		if (timer3 == null) {
			timer3 = new Timer();
		}
		// 一段时间后，标题栏自动消失
		timer3.schedule(new TimerTask() {
			@Override
			public void run() {
				Message message = handler3.obtainMessage();
				handler3.sendMessage(message);
			}
		}, 1000, 7000);
	}

	// 停止标题栏定时器
	private void stopTitleShowTimer() {
		if (timer3 != null) {
			timer3.cancel();
			timer3 = null;
		}
	}

	// 标题栏显示定时消失
	final Handler handler3 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only animates the bar out and leaves title_ll VISIBLE, whereas the left and right
			// keys also set it to GONE.
			if (titleShow) {
				title_ll.startAnimation(titleOut);
				titleShow=false;
			}
		}
	};
	final Handler handler4 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				// Each tick loads a fresh entry animation and sets the up/down paging hint; when
				// that animation ends, an exit animation with fill-after replaces it so the tip
				// stays hidden until the next tick.
				Animation tipsAnim2 =AnimationUtils.loadAnimation(getApplicationContext(),R.anim.main_tips_into);
				main_tips.setAnimation(tipsAnim2);
				main_tips_tv.setText("按↑↓键翻页");
				tipsAnim2.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
					
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						Animation tipsAnim =AnimationUtils.loadAnimation(getApplicationContext(),R.anim.main_tips_out);
						tipsAnim.setFillAfter(true);
						main_tips.setAnimation(tipsAnim);
					}
				});
			}
			break;
			}
		}
	};
	// 焦点选中(参数，焦点号)
	private void selectFocus(int focus) {
		// Pages are numbered 1 recommend, 2 classify, 3 my game and 4 settings. Each case clears
		// every highlight and focus through loseFocus, highlights one button, shows its page in
		// one transaction, gives it focus and animates the neighbour it came from. For example,
		// pressing down on page 4 wraps to 1 with upOrDown 0, so settings slides out at the bottom
		// and recommend comes in from the top.
		switch (focus) {
		case 1:// 推荐界面
		{
			loseFocus();
			// 改变推荐焦点
			ib_recomment.setBackgroundResource(R.drawable.titlebar_item_focus);

			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.hide(mygame_fragment);
			ft.hide(mysetting_fragment);
			ft.hide(classify_fragment);
			ft.show(recomment_fragment);
			ft.commit();
			// 点进去跟要点
			recomment_fragment.recommend_cf.setFocusable(true);
			recomment_fragment.recommend_cf.requestFocus();
			recomment_fragment.recommend_cf.setFocusableInTouchMode(true);
			recomment_fragment.recommend_cf.requestFocusFromTouch();
			if (upOrDown == 0) {
				mysetting_fragment.contentView.startAnimation(buttom_out);
				recomment_fragment.recommend_cf.startAnimation(top_into);
			} else if (upOrDown == 1) {
				classify_fragment.classify_cf.startAnimation(top_out);
				recomment_fragment.recommend_cf.startAnimation(buttom_into);
			}
			// 改变音频
			playMusic(mp_recommend);
			break;
		}
		case 2:// 分类界面
		{
			loseFocus();
			// 改变分类焦点
			ib_classify.setBackgroundResource(R.drawable.titlebar_item_focus);
			// 隐藏界面
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.hide(mygame_fragment);
			ft.hide(mysetting_fragment);
			ft.hide(recomment_fragment);
			ft.show(classify_fragment);
			ft.commit();
			//显示翻页动画
			if (upOrDown == 0) {
				recomment_fragment.recommend_cf.startAnimation(buttom_out);
				classify_fragment.classify_cf.startAnimation(top_into);
			} else if (upOrDown == 1) {
				mygame_fragment.mygame_cf.startAnimation(top_out);
				classify_fragment.classify_cf.startAnimation(buttom_into);
			}
			// Focus moves to the classify container unless it already holds it; a view that held
			// the focus before is made unfocusable.
			currentFocusView = getCurrentFocus();
			if (currentFocusView == classify_fragment.classify_cf) {

			} else {
				// 改掉原焦点
				if (currentFocusView != null) {
					currentFocusView.setFocusable(false);
				}
				// 给焦点容器设置焦点
				classify_fragment.classify_cf.setFocusable(true);
				classify_fragment.classify_cf.requestFocus();
				classify_fragment.classify_cf.setFocusableInTouchMode(true);
				classify_fragment.classify_cf.requestFocusFromTouch();
			}
			// 改变音频
			playMusic(mp_recommend);

			break;
		}
		case 3:// 我的游戏界面
		{
			loseFocus();
			// 改变我的游戏焦点
			ib_mygame.setBackgroundResource(R.drawable.titlebar_item_focus);
			//判断是否需要更新
			if (sp.getBoolean("needUpdate", false)) {
				mygame_fragment.resetMygame();
				sp.edit().putBoolean("needUpdate", false).commit();
			}
			//隐藏其他界面
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.hide(recomment_fragment);
			ft.hide(mysetting_fragment);
			ft.hide(classify_fragment);
			//显示我的游戏界面
			ft.show(mygame_fragment);
			ft.commit();
			// 得到焦点
			mygame_fragment.mygame_cf.setFocusable(true);
			mygame_fragment.mygame_cf.requestFocus();
			mygame_fragment.mygame_cf.setFocusableInTouchMode(true);
			mygame_fragment.mygame_cf.requestFocusFromTouch();

			if (upOrDown == 0) {// 如果是向下翻页
				classify_fragment.classify_cf.startAnimation(buttom_out);
				mygame_fragment.mygame_cf.startAnimation(top_into);
			} else if (upOrDown == 1) {// 向上翻页
				mysetting_fragment.contentView.startAnimation(top_out);
				mygame_fragment.mygame_cf.startAnimation(buttom_into);
			}

			break;
		}
		case 4:// 系统设置
		{
			loseFocus();
			// 改变系统设置焦点
			ib_mysetting.setBackgroundResource(R.drawable.titlebar_item_focus);
			// 隐藏当前所有页面
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.hide(recomment_fragment);
			ft.hide(mygame_fragment);
			ft.hide(classify_fragment);
			// 显示系统设置
			ft.show(mysetting_fragment);
			ft.commit();

			// 点击进去调用选中的矩阵
			mysetting_fragment.set_rl.setFocusable(true);
			mysetting_fragment.set_rl.requestFocus();
			mysetting_fragment.set_rl.setFocusableInTouchMode(true);
			mysetting_fragment.set_rl.requestFocusFromTouch();
			if (upOrDown == 0) {
				mygame_fragment.mygame_cf.startAnimation(buttom_out);
				mysetting_fragment.contentView.startAnimation(top_into);
			} else if (upOrDown == 1) {
				recomment_fragment.recommend_cf.startAnimation(top_out);
				mysetting_fragment.contentView.startAnimation(buttom_into);
			}
			break;
		}
		}
	}

	// 使所有焦点窗口丧失焦点
	private void loseFocus() {
		// 把所有焦点全部改掉
		ib_mygame.setBackgroundResource(R.drawable.titlebar_item);
		ib_mysetting.setBackgroundResource(R.drawable.titlebar_item);
		ib_recomment.setBackgroundResource(R.drawable.titlebar_item);
		ib_classify.setBackgroundResource(R.drawable.titlebar_item);
		recomment_fragment.recommend_cf.setFocusable(false);
		classify_fragment.classify_cf.setFocusable(false);
		mysetting_fragment.set_rl.setFocusable(false);
		mygame_fragment.mygame_cf.setFocusable(false);
	}

	// 改变背景音乐
	private void playMusic(MediaPlayer mp) {
		// Pauses any of the three players that is playing. When openMusic is on, the chosen player
		// is then prepared, looped, rewound to 0 and started; an IllegalStateException or
		// IOException from prepare is only printed, and start still runs.
		if (mp_recommend.isPlaying()) {
			mp_recommend.pause();
		}
		if (mp_mygame.isPlaying()) {
			mp_mygame.pause();
		}
		if (mp_setting.isPlaying()) {
			mp_setting.pause();
		}
		// 判断是否打开声音
		if (sp.getBoolean("openMusic", true)) {
			try {
				mp.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mp.setLooping(true);
			mp.seekTo(0);
			mp.start();
		}
	}
	
	/**
	 * Title bar layout, found in initView and shown or hidden by the key handler and handler3.
	 */
	LinearLayout title_ll;
	// 手柄操作
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Up and down show the bar if it is hidden and move titleFocus with wrap-around (up from 1
		// gives 4, down from 4 gives 1) before calling selectFocus; left and right only hide the
		// bar. Every key is still passed to super, so Back and other keys keep their default
		// handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:// 向上
			if (titleShow == false) {
				//显示titleb
				title_ll.setVisibility(View.VISIBLE);
				title_ll.startAnimation(titleInto);
				titleShow=true;
			}
			titleFocus--;
			if (titleFocus < 1) {
				titleFocus = 4;
			}
			// 1 marks an up move; selectFocus reads it to pick the top_out and buttom_into
			// animations.
			upOrDown = 1;
			selectFocus(titleFocus);
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:// 向下
			if (titleShow == false) {
				title_ll.setVisibility(View.VISIBLE);
				title_ll.startAnimation(titleInto);
				titleShow=true;
			}
			// 向下半移
			titleFocus++;
			if (titleFocus > 4) {
				titleFocus = 1;
			}
			upOrDown = 0;
			selectFocus(titleFocus);
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:// 向左
			if (titleShow) {
				title_ll.startAnimation(titleOut);
				title_ll.setVisibility(View.GONE);
				titleShow=false;
			}
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:// 向右
			if (titleShow) {
				title_ll.startAnimation(titleOut);
				title_ll.setVisibility(View.GONE);
				titleShow=false;
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 退出对话框
	public void Exit() {
		// show() runs Mdi.onCreate, which sets prompt_box; the window's content is then replaced
		// with exit_dialog, so both buttons must exist in exit_dialog. Enter finishes the activity
		// and cancel closes the dialog.
		exitDialog = new Mdi(this);
		exitDialog.show();
		Window window = exitDialog.getWindow();//得到对话框
		// Called after show so the full-screen size applies to the window the dialog has already
		// created.
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);// 设置对话框大小
		// 设置对话框显示活动
		window.setContentView(R.layout.exit_dialog);

		ImageButton enter = (ImageButton) window.findViewById(R.id.ib_enter);
		ImageButton cancel = (ImageButton) window.findViewById(R.id.ib_cancel);

		enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				exitDialog.cancel();
			}
		});
	}

	// 返回键
	@Override
	public void onBackPressed() {
		// While the my-game page is in delete mode, Back leaves that mode instead of opening the
		// exit dialog.
		if (mygame_fragment.delete) {
			mygame_fragment.Undelete();
		} else {
			Exit();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟统计
        MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	
		MobclickAgent.onPause(this);
	}

	/**
	 * For titleFocus 1 (recommend) or 2 (my game), iLR 0 moves to the previous item and 1 to the
	 * next, each followed by a toast naming the call; other pages or iLR values do nothing.
	 */
	private void changeSeletction(int iLR){
		
			switch (titleFocus) {
			case 1:{
					if (iLR == 0){//左
							recomment_fragment.move2Before();
							Toast.makeText(getApplicationContext(), "recomment_fragment.move2Before()", Toast.LENGTH_SHORT).show();
					}else if (iLR == 1){//右
							recomment_fragment.move2Next();
							Toast.makeText(getApplicationContext(), "recomment_fragment.move2Next()", Toast.LENGTH_SHORT).show();
					}
				break;
			}
			case 2:{
					if (iLR == 0){
						mygame_fragment.move2Before();
						Toast.makeText(getApplicationContext(), "mygame_fragment.move2Before()", Toast.LENGTH_SHORT).show();
					}else if (iLR == 1){
						mygame_fragment.move2Next();
						Toast.makeText(getApplicationContext(), "mygame_fragment.move2Next()", Toast.LENGTH_SHORT).show();
					}
					break;
			}
		}
	}

	// 退出提示框
	public class Mdi extends Dialog {

		/**
		 * The cast means the context must be an Activity, or construction throws
		 * ClassCastException; Exit passes this activity.
		 */
		public Mdi(Context context) {
			super(context, R.style.mydialog);
			setOwnerActivity((Activity) context);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.prompt_box);
		}
	}

	//wifi状态检测器
	public class NetwordBrocardReceiver extends BroadcastReceiver {

		public NetwordBrocardReceiver() {
			super();
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// For a wifi state change, a toast appears only for DISABLED, and a missing state
			// extra defaults to DISABLED. For a network state change, DISCONNECTED hides the wifi
			// icon and CONNECTED shows it, each with a toast; other states such as CONNECTING
			// change nothing.
			if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
				int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
						WifiManager.WIFI_STATE_DISABLED);
				if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
					Toast.makeText(getApplicationContext(), "wifi连接已关闭，请检查网络设置",
							Toast.LENGTH_SHORT).show();
				}
			} else if (intent.getAction().equals(
					WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
				NetworkInfo info = intent
						.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
					Toast.makeText(getApplicationContext(), "网络不可用,请检查网络设置",
							Toast.LENGTH_SHORT).show();
					iv_wifi_state.setVisibility(View.GONE);
				} else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
					Toast.makeText(getApplicationContext(), "网络已连接",
							Toast.LENGTH_SHORT).show();
					iv_wifi_state.setVisibility(View.VISIBLE);
				}
			}
		}
	}
		
}
