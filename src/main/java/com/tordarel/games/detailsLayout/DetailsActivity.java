/*
 * Shows the details of the one game whose name GameParameter holds: an image carousel, a size
 * label, a praise button and a download/play control whose state comes from that game's row in the
 * FinalDb database "mygame.db". onCreate builds the image options, binds the views and runs init.
 * init calls judgeData, which loads the game's GameInfo from the bundled JSON and picks the
 * visible buttons from the row's downParameter. init then registers MyReceiver for the action in
 * info.getOther(). A download click stores the row as "1" and starts DownLoadService unless some
 * row is already "2"; the service's broadcasts then drive the progress text and the switch to the
 * play button. Cancelling either clears a queued state or stops the service, then deletes the file
 * and row; playing records the name in the GameDatadb row with id 1, sets the state to "0" and
 * starts RunTheGame.
 */
package com.tordarel.games.detailsLayout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordarel.games.R;
import com.tordarel.games.db.GameDatadb;
import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.service.DownLoadService;
import com.tordarel.games.tools.DownTool;
import com.tordarel.games.tools.GameInfo;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.tools.JsonData;
import com.tordarel.games.tools.JsonTool;
import com.tordarel.games.ui.RunTheGame;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import com.umeng.analytics.MobclickAgent;

import net.tsz.afinal.FinalDb;

/**
 * 游戏详情
 */

public class DetailsActivity extends Activity implements View.OnClickListener,View.OnFocusChangeListener {


	/*
     * view
     */
	private DetailsViewFlow viewflow;
    private DetailsAdapter adapter;
    private CircleFlowIndicator viewflowindic;
    ImageButton hide_btn,down_ib, play_ib;
    RelativeLayout down_rl;
    private ImageButton praise_ib;				//点赞按钮
    private LinearLayout leftContent_ll;
	private TextView praise_count;				//点赞多少个
	private TextView num_tv;	//点赞+1
	TextView percent_tv;		//完成百分比
	TextView time_tv;			//剩余下载时间
	TextView game_size;			//图标上面的文字显示
	private ImageView pb ;		//进度条
	private ImageView name_iv;  //默认显示图片
	
	
	
	/*
	 * 数据存储
	 */
	private SharedPreferences sp;
	FinalDb db;
	private MyGamesdb gamesdb;
	/**
	 * Rows of MyGamesdb whose name equals the current game name, so at most the first row is read.
	 * It is refilled in judgeData, putDataToDB, DeleteGame and on every broadcast, and the cancel
	 * dialog branches on whichever snapshot is current.
	 */
	List resul;
	private List downdb;
	/**
	 * Reassigned to a new GameParameter in judgeData, in the play click and in the receiver; the
	 * game name and the shared view are read through GameParameter's static getters.
	 */
	public static GameParameter parameter;
	/**
	 * Stays null until the first download start; openDialog stops this intent if it exists, or
	 * else a new explicit intent for the same service class.
	 */
	Intent intent_downservice ;
	private MyReceiver receiver; 				//广播接收者
		
	
	
	private File file;
	private AlphaAnimation anim_in;			//透明度
    private Context context;
    private Handler handler = new Handler();
    /**
     * Posted 3500 ms after a praise click; it hides the "+1" text and writes the praise flag for
     * this game's row.
     */
    private Runnable runnable ;				//传递
    String tag = "DetailsActivity";
    
    private GameInfo info;
    
    private ImageLoader imageLoader = ImageLoader.getInstance();	//图片加载
	private DisplayImageOptions options;							//图片显示配置

	/**
	 * Filled from JsonTool.getImagePaths(info); index 1 is stored as the small image path and
	 * index 2 is shown in name_iv, so at least three entries are needed.
	 */
	private String[] imagePaths = null;

	private LinearInterpolator lin = new LinearInterpolator();		//动画点赞
    
	private Boolean praise_flag =false;								//点赞
	
	/**
	 * Size from GameInfo as text, parsed as a double in init; values of 1024 and above are shown
	 * in MB, others in K.
	 */
	private String gameSize;
	
    /**
     * 绑定
     */
    private void bindingView(){
    	
    	//图片
    	viewflow = (DetailsViewFlow) findViewById(R.id.viewflow);
        // Every view used later is looked up here, so this must run before init, which reads these
        // fields.
        viewflowindic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        
        //button
        down_ib = (ImageButton) findViewById(R.id.down_ib);
        play_ib = (ImageButton) findViewById(R.id.play_ib);
        praise_ib = (ImageButton) findViewById(R.id.praise_ib);
        
        down_rl = (RelativeLayout) findViewById(R.id.down_rl);
        
        pb = (ImageView) findViewById(R.id.menu_roundprogressbar);
        name_iv = (ImageView) findViewById(R.id.play_iv);
		percent_tv = (TextView) findViewById(R.id.percent_tv);
		time_tv = (TextView) findViewById(R.id.time_tv);
		praise_count = (TextView) findViewById(R.id.praisecount_tv);
		leftContent_ll = (LinearLayout) findViewById(R.id.details_left_content_ll);
		num_tv = (TextView) findViewById(R.id.praisenumber_tv);
		game_size = (TextView) findViewById(R.id.game_size);
        
		hide_btn = (ImageButton)findViewById(R.id.details_hide_btn);
        
    }
    
    /**
     * 初始化
     */
    private void init(){
    	// Must come first: it creates db and sets info, and the next lines read info.
    	judgeData();
    	openReceiver(info.getOther());
    	imagePaths =JsonTool.getImagePaths(info);
    	adapter = new DetailsAdapter(this, imageLoader, imagePaths,options);
    	viewflow.setAdapter(adapter);
        // The side buffer, the 2000 ms flip interval and the starting position 3000 are handed to
        // the carousel, and auto flipping starts right away.
        viewflow.setmSideBuffer(4);
        viewflow.setFlowIndicator(viewflowindic);
        viewflow.setTimeSpan(2000);
        viewflow.setSelection(3000); // 设置初始位置
        viewflow.startAutoFlowTimer(); // 启动自动播放
        // 点赞3.5秒后：收起+1，记入这个游戏的记录
        runnable = new Runnable() {
			@Override
			public void run() {
				num_tv.setVisibility(View.GONE);
				// Only the praise flag is set on this fresh object before it is passed to update
				// with the name clause, so the stored row is matched by the current game name.
				MyGamesdb praised = new MyGamesdb();
				praised.setIspraiseflag(praise_flag);
				db.update(praised, "name=\"" + GameParameter.getGameName() + "\"");
			}
		};
        down_ib.setOnClickListener(this);
        play_ib.setOnClickListener(this);
        praise_ib.setOnClickListener(this);
        hide_btn.setOnClickListener(this);
        
        //设置选中监听事件
        praise_ib.setOnFocusChangeListener(this);
        down_ib.setOnFocusChangeListener(this);
        play_ib.setOnFocusChangeListener(this);
        hide_btn.setOnFocusChangeListener(this);
        
        //页面初始化是，获取焦点，选中down_ib
        down_ib.setFocusable(true);
        down_ib.setFocusableInTouchMode(true);
        down_ib.requestFocus();
        down_ib.requestFocusFromTouch();
        
        // Fake bold draws bold strokes with the current font, without loading a bold typeface.
        game_size.getPaint().setFakeBoldText(true);  	//设置加粗
        percent_tv.getPaint().setFakeBoldText(true);	//百分比
        num_tv.getPaint().setFakeBoldText(true);		//点赞
        time_tv.getPaint().setFakeBoldText(true);		//剩余时间
        
        //下载速度动画
        Animation m = AnimationUtils.loadAnimation(this, R.anim.menu_rotation);
        m.setInterpolator(new LinearInterpolator());
		pb.setAnimation(m);
    	
		imageLoader.displayImage(imagePaths[2], name_iv, options);
		
    	gameSize = info.getSize();
        // For example, "2048" gives 2048/1024 = 2.0, formatted "#0.00" to "2.00MB"; "512" stays
        // below 1024 and shows "512.0 K", since String.valueOf of a double keeps the ".0". Text
        // that is not a number makes parseDouble throw NumberFormatException.
        double sizeDouble = Double.parseDouble(gameSize);
        if (sizeDouble>=1024) {
        	DecimalFormat df = new DecimalFormat("#0.00");  
			float	value = (float)sizeDouble/1024;
			String valueMB = String.valueOf(df.format(value));
			game_size.setText(valueMB + "MB");
		}else {
			game_size.setText(String.valueOf(sizeDouble)+" K");
		}
    }
    
    /**
     * 查询数据库数据
     */
    private void judgeData(){
    	// Opens or creates the database "mygame.db"; the same db is used by every later query,
    	// update and delete in this activity.
    	db = FinalDb.create(this, "mygame.db");
    	gamesdb = new MyGamesdb();
    	
    	// The where clause wraps the game name in double quotes and matches on the name column.
    	resul = db.findAllByWhere(MyGamesdb.class, "name=\"" + GameParameter.getGameName()+"\"");
    	
    	// The chain below maps each display name to its key in the bundled JSON data. init reads
    	// info straight after this method, so the current name must match one of the branches.
    	parameter = new GameParameter();
    	
    	//通过localdata
		if (GameParameter.getGameName().equals("疯狂出租车")) {
			info = JsonTool.getGameInfo("game_1", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("美少女战士")){
			info = JsonTool.getGameInfo("game_2", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("奇迹三世界")){
			info = JsonTool.getGameInfo("game_3", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("快打旋风")){
			info = JsonTool.getGameInfo("game_4", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("我是哆啦A梦")){
			info = JsonTool.getGameInfo("game_5", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("三国志")){
			info = JsonTool.getGameInfo("game_6", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("斑鸠")){
			info = JsonTool.getGameInfo("game_7", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("NEO炸弹人")){
			info = JsonTool.getGameInfo("game_8", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("泡泡龙2")){
			info = JsonTool.getGameInfo("game_9", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("三国战记2")){
			info = JsonTool.getGameInfo("game_10", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("大魔界村")){
			info = JsonTool.getGameInfo("game_11", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("海底大作战")){
			info = JsonTool.getGameInfo("game_12", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("雌虎战机")){
			info = JsonTool.getGameInfo("game_13", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("打击者1945"))
		{
			info = JsonTool.getGameInfo("game_14", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("狱门山物语"))
		{
			info = JsonTool.getGameInfo("game_15", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("四国战机"))
		{
			info = JsonTool.getGameInfo("game_16", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("1000英里大师赛车2"))
		{
			info = JsonTool.getGameInfo("game_17", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("风速英雄"))
		{
			info = JsonTool.getGameInfo("game_18", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("一级方程式GP大赛"))
		{
			info = JsonTool.getGameInfo("game_19", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("合金弹头X"))
		{
			info = JsonTool.getGameInfo("game_20", JsonData.getJsonData());					
		}
		else if(GameParameter.getGameName().equals("合金弹头1"))
		{
			info = JsonTool.getGameInfo("game_21", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("合金弹头3"))
		{
			info = JsonTool.getGameInfo("game_22", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("侍魂1"))
		{
			info = JsonTool.getGameInfo("game_23", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("真侍魂"))
		{
			info = JsonTool.getGameInfo("game_24", JsonData.getJsonData());
			
		}else if(GameParameter.getGameName().equals("合金弹头2"))
		{
			info = JsonTool.getGameInfo("game_25", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("猪小弟"))
		{
			info = JsonTool.getGameInfo("game_26", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("怒首领蜂"))
		{
			info = JsonTool.getGameInfo("game_27", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("西游记释厄传"))
		{
			info = JsonTool.getGameInfo("game_28", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("恐龙快打"))
		{
			info = JsonTool.getGameInfo("game_29", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("卡普空运动俱乐部"))
		{
			info = JsonTool.getGameInfo("game_30", JsonData.getJsonData());
		}
		else if(GameParameter.getGameName().equals("吸尘器小子"))
		{
			info = JsonTool.getGameInfo("game_31", JsonData.getJsonData());			
		}
		else if(GameParameter.getGameName().equals("拉力赛车新的技术"))
		{
			info = JsonTool.getGameInfo("game_32", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("拳皇97"))
		{
			info = JsonTool.getGameInfo("game_36", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("侍魂零特别版"))
		{
			info = JsonTool.getGameInfo("game_37", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("街头霸王2"))
		{
			info = JsonTool.getGameInfo("game_38", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("名将"))
		{
			info = JsonTool.getGameInfo("game_39", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("圆桌骑士"))
		{
			info = JsonTool.getGameInfo("game_40", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("洛克人2力量对决"))
		{
			info = JsonTool.getGameInfo("game_41", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("超级口袋战士"))
		{
			info = JsonTool.getGameInfo("game_42", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("雪人兄弟"))
		{
			info = JsonTool.getGameInfo("game_43", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("俄罗斯方块"))
		{
			info = JsonTool.getGameInfo("game_44", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("街头霸王2 四大天王"))
		{
			info = JsonTool.getGameInfo("game_45", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("铁钩船长"))
		{
			info = JsonTool.getGameInfo("game_46", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("街头篮球"))
		{
			info = JsonTool.getGameInfo("game_47", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("忍者神龟2"))
		{
			info = JsonTool.getGameInfo("game_48", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("雪人兄弟2"))
		{
			info = JsonTool.getGameInfo("game_49", JsonData.getJsonData());	
		}
		else if(GameParameter.getGameName().equals("双截龙2 复仇"))
		{
			info = JsonTool.getGameInfo("game_50", JsonData.getJsonData());	
		}
    	
		
    	// No row yet: the game was never queued, so the size label and the download button show
    	// and the download button takes focus.
    	if (resul.size() == 0) {
			game_size.setVisibility(View.VISIBLE);
			down_ib.setVisibility(View.VISIBLE);
			//设置下载按钮优先选中
			down_ib.setFocusable(true);
	        down_ib.setFocusableInTouchMode(true);
	        down_ib.requestFocus();
	        down_ib.requestFocusFromTouch();
		}
		else {
			// The downloaded flag or state "0" means the game can start: only the play button
			// shows and it takes focus.
			if (((MyGamesdb)resul.get(0)).getIsDownflag() || ((MyGamesdb)resul.get(0)).getDownParameter().equals("0")) {
				play_ib.setVisibility(View.VISIBLE);
				down_ib.setVisibility(View.GONE);
				game_size.setVisibility(View.GONE);
				down_rl.setVisibility(View.GONE);
				hide_btn.setVisibility(View.GONE);
				//设置开始游戏优先选中
				play_ib.setFocusable(true);
		        play_ib.setFocusableInTouchMode(true);
		        play_ib.requestFocus();
		        play_ib.requestFocusFromTouch();
				
			}
			else {
				// State "1" means queued: the progress area shows with the text "等待下载...".
				// openDialog checks that exact text to tell a queued game from an active download.
				if (((MyGamesdb)resul.get(0)).getDownParameter().equals("1")) {
					down_ib.setVisibility(View.GONE);
					game_size.setVisibility(View.GONE);
					down_rl.setVisibility(View.VISIBLE);
					hide_btn.setVisibility(View.VISIBLE);
					percent_tv.setText("等待下载...");
					Log.i(tag, "刚进activity的状态--等待下载");
					Toast.makeText(getApplicationContext(), "等待下载", Toast.LENGTH_SHORT).show();
				}
				else {
					// State "2" means this game is downloading: the progress area shows and the
					// cancel button takes focus so it can be stopped.
					if (((MyGamesdb)resul.get(0)).getDownParameter().equals("2")) {
						down_ib.setVisibility(View.GONE);
						game_size.setVisibility(View.GONE);
						down_rl.setVisibility(View.VISIBLE);
						hide_btn.setVisibility(View.VISIBLE);
						hide_btn.setFocusable(true);
						hide_btn.setFocusableInTouchMode(true);
						hide_btn.requestFocus();
						hide_btn.requestFocusFromTouch();
						Toast.makeText(getApplicationContext(), "正在下载中...", Toast.LENGTH_SHORT).show();
						
					}
					else {
						// Any other state, such as the empty string the cancel dialog stores,
						// offers the download button again.
						down_ib.setVisibility(View.VISIBLE);
						game_size.setVisibility(View.VISIBLE);
						down_rl.setVisibility(View.GONE);
						hide_btn.setVisibility(View.GONE);
						Toast.makeText(getApplicationContext(), "点击开启下载的任务", Toast.LENGTH_SHORT).show();
					}
					
				}
			}
		}
    	
    }
    
    /**
     * 将游戏数据存入sqlite
     */
    private void putDataToDB(){
    	// Index 1 of the image paths is stored as the small image for the saved row.
    	String path = imagePaths[1];
    	
    	//获取即将存储的路径
    	String savePath = DownTool.getMyCacheDir("");
		String gamePath = DownTool.getFileName(info.getDownloadPath());
		String filePath = savePath + gamePath;
    	
    	//存进数据库
    	gamesdb.setUsers(Integer.valueOf(info.getPlayer()));
		gamesdb.setEnvironment(Integer.valueOf(info.getType()));
		gamesdb.setName(info.getName());
		gamesdb.setType(info.getType());
		gamesdb.setIntro(info.getText());
		gamesdb.setSize(info.getSize());
		gamesdb.setSmallImagePath(path);
		gamesdb.setFilePath(filePath);
		// Every save or update from here marks the game queued; doDownloadTask then decides
		// whether it starts at once.
		gamesdb.setDownParameter("1");		//等待下载状态
		
		gamesdb.setDownPath(info.getDownloadPath());

    	// resul decides between a save and an update; an empty snapshot means no row yet, so one
    	// is inserted.
    	if(resul.size()==0){
    		db.save(gamesdb);
    	}else{
    		db.update(gamesdb, "name=\"" + GameParameter.getGameName()+"\"");
    	}
    	// 取消时按这一行的状态处理
    	resul = db.findAllByWhere(MyGamesdb.class, "name=\"" + GameParameter.getGameName()+"\"");
    }
    
    /**
     * 设置图片显示选项
     */
    private void setImageOptions() {
		//设置图片显示配置
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				/**编码优化*/
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
    
    @Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.down_ib://下载图标

			// Switches the UI to progress, writes the row and starts or queues the download.
			doDownloadTask();//设置按钮为等待下载，
			// Stores needUpdate as true in the "HasSetted" preferences, which the tag comment
			// names as the signal to refresh the table.
			sp.edit().putBoolean("needUpdate", true).commit();//设置为更新表格
			
			break;
			
		case R.id.play_ib: //开始游戏
			play_ib.setImageResource(R.drawable.download_9);
			
			//将GameDatadb设置为可以运行
			parameter = new GameParameter();
			// GameDatadb holds a single row with id 1 carrying the name of the game to run: it is
			// inserted when the table is empty and overwritten by id afterwards.
			GameDatadb gddb = new GameDatadb();
			gddb.setId(1);
			gddb.setGamename(GameParameter.getGameName());
			if (db.findAll(GameDatadb.class).size() == 0) {
				db.save(gddb);
				}
				else {
					db.update(gddb, "id=\"1\"");
				}
				
			//隐藏静音按钮
			if (GameParameter.getView()!=null) {
				ImageView openSound_ib = (ImageView)GameParameter.getView().findViewById(R.id.opensound_ib);
				openSound_ib.setVisibility(View.GONE);
			}
			
			//下载状态设置为"0"
			MyGamesdb ggdb = new MyGamesdb();
			ggdb.setDownParameter("0");
			String name = GameParameter.getGameName();
			db.update(ggdb, "name=\"" + name+"\"");
			
			Intent intent_inRun = new Intent();
			intent_inRun.putExtra("name", GameParameter.getGameName());
			intent_inRun.setClass(context, RunTheGame.class);
			startActivity(intent_inRun);	
			break;
			
		case R.id.praise_ib://点赞按钮
				// The "+1" text fades in over 2000 ms; the runnable hides it 3500 ms after the
				// click and stores praise_flag as true.
				anim_in = new AlphaAnimation(0.0f, 1.0f);
				anim_in.setInterpolator(lin);
				anim_in.setDuration(2000);
				num_tv.setVisibility(View.VISIBLE);
				num_tv.setAnimation(anim_in);
				praise_flag = true;
				
				//可以按压一次
				praise_ib.setFocusable(false);
				//设置提示文字的动画
				handler.postDelayed(runnable, 3500);
			break;
		// The cancel button only asks for confirmation; the work is done in openDialog.
		case R.id.details_hide_btn:
			openDialog();
			break;
		default:
			break;
		}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		// The order matters: the no-title feature must be requested before setContentView, the
		// image options must exist before init builds the adapter, and the views must be bound
		// before init uses them.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.details);
		// Private preferences named "HasSetted"; the download click writes needUpdate into them.
		sp = getSharedPreferences("HasSetted", MODE_PRIVATE);
		context = this;
		//图片加载设置选项
		setImageOptions();
		bindingView();
		init();
		
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus state is read from the view itself rather than from hasFocus. The play button
		// swaps its image when focused, and the praise area changes its background and shows the
		// count when the praise button loses focus.
		switch (v.getId()) {
		case R.id.play_ib:
			if (v.isFocused()) {
				play_ib.setImageResource(R.drawable.download_22);
			}
			break;
			
		case R.id.praise_ib:
			if (!v.isFocused()) {
				leftContent_ll.setBackgroundResource(R.drawable.left_bg_v);
				praise_count.setVisibility(View.VISIBLE);
			}
			break;
		
		default:
			break;
		}
		
		
	}
	

	/**
     * 打开广播接收者
     */
    public void openReceiver(String Parameter) {
    
    	// One receiver is created per activity and registered for a single action; init passes
    	// info.getOther() as that action, and onDestroy unregisters it.
    	receiver = new MyReceiver(this); 
        IntentFilter intentFilter = new IntentFilter(); 
    
        intentFilter.addAction(Parameter); 
    
        //注册广播接收者 
        this.registerReceiver(receiver, intentFilter); 
    }
    
    /**
     * 点击取消的进行操作
     */
    public void DeleteGame() {
    	// resul is the snapshot from judgeData or the latest broadcast, so the branch follows the
    	// state stored then. Both branches delete the file and the row with that name; resul is
    	// then read again, so a later download stores the row anew.
    	if (resul.size()!=0 ) {
    		// In state "1" the game is only queued; the local file and the row are removed by
    		// name.
    		if (((MyGamesdb)resul.get(0)).getDownParameter().equals("1")) {
    			//获取即将存储的路径
    			String savePath = DownTool.getMyCacheDir("");
    			// Same path that putDataToDB builds, so this is the file the service would write
    			// for this game.
    			String gamePath = DownTool.getFileName(info.getDownloadPath());
    			String filePath = savePath + gamePath;
    			file = new File(filePath);
    			DownTool.deleteFile(file);//删除文件
    			db.deleteByWhere(MyGamesdb.class, "name=\""+((MyGamesdb)resul.get(0)).getName()+"\"");
    	    	Log.i(tag, "resul.size() != 0 delete!");
    		}
    		else {
    			//查询等待下载的游戏
    			downdb = db.findAllByWhere(MyGamesdb.class,"downParameter=\"1\"");
    			
    			//获取即将存储的路径
    			String savePath = DownTool.getMyCacheDir("");
    			String gamePath = DownTool.getFileName(info.getDownloadPath());
    			String filePath = savePath + gamePath;
    			
    			file = new File(filePath);
    			DownTool.deleteFile(file);//删除文件
    			db.deleteByWhere(MyGamesdb.class, "name=\""+((MyGamesdb)resul.get(0)).getName()+"\"");
    			Log.i(tag, "intent_shop");
    			
    			// The rows still waiting are only logged here; nothing else is done with them.
    			if (downdb.size() != 0) {
    				
    				Log.i(tag, "downdb.size() != 0");
    			}

    		}
    		// Read again so that a later download sees no row and inserts one.
    		resul = db.findAllByWhere(MyGamesdb.class, "name=\"" + GameParameter.getGameName()+"\"");
    	}
	}
    
    /**
     * 执行下载的函数
     */
    public void doDownloadTask(){
    	// Shows the progress area at once and moves focus to the cancel button, as judgeData does
    	// for state "2".
    	down_ib.setVisibility(View.GONE);
		game_size.setVisibility(View.GONE);
		down_rl.setVisibility(View.VISIBLE);
		hide_btn.setVisibility(View.VISIBLE);
		hide_btn.setFocusable(true);
		hide_btn.setFocusableInTouchMode(true);
		hide_btn.requestFocus();
		hide_btn.requestFocusFromTouch();
		
		//存放着下载的数据
		putDataToDB();
		// Any row in state "2" means a download is already running, so this game stays at state
		// "1" and is only reported as added to the list.
		downdb = db.findAllByWhere(MyGamesdb.class,"downParameter=\"2\"");
		if (downdb.size() == 0) {
			// An empty download path means there is nothing to fetch, so only a message is shown
			// and the service is not started.
			if (info.getDownloadPath().equals("")) {
				percent_tv.setText("未有下载资源...");
			}else {
				// The intent and its extras, gamePath and gameName, are built only once; later
				// clicks start the service again with the same intent. The receiver flag set here
				// is the same info.getOther() value that openReceiver registered.
				if(intent_downservice ==null ){
				
					intent_downservice = new Intent(this,DownLoadService.class);
					
				GameParameter.setReceiverFlag(info.getOther());
				intent_downservice = new Intent(this,DownLoadService.class);
				intent_downservice.putExtra("gamePath", info.getDownloadPath());
				intent_downservice.putExtra("gameName", GameParameter.getGameName());
				}
				// startService delivers a new start request each time; it does not create a second
				// service instance.
				startService(intent_downservice);
			}
			
		}else {
			
			down_ib.setVisibility(View.GONE);
			game_size.setVisibility(View.GONE);
			percent_tv.setText("等待下载...");
			Toast.makeText(getApplicationContext(), "已加入下载列表，请耐心等候", Toast.LENGTH_SHORT).show();
		}
    }

    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {     
            // super still runs, so the default back handling follows.
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放init中注册的广播接收者
        this.unregisterReceiver(receiver);
    }

    /**
     * 取消下载对话框
     */
    public void openDialog() {
		// The negative button, labelled "是" (yes), cancels; the positive one, "否" (no), only
		// dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否取消下载？");
		builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// The UI returns to the not-downloaded layout before any database or service work.
				down_ib.setVisibility(View.VISIBLE);
				game_size.setVisibility(View.VISIBLE);
				down_rl.setVisibility(View.GONE);
				hide_btn.setVisibility(View.GONE);
				
				// The shown text decides the path: "等待下载..." means the game is only queued, so its
				// row state is set to "" and the service is left running for other games.
				if (percent_tv.getText().toString().equals("等待下载...")) {
					
					if (resul.size()!=0) {
						// This object comes from resul itself, so setting "" here also changes the
						// snapshot DeleteGame reads next, and DeleteGame takes its second branch.
						MyGamesdb gamesdb = (MyGamesdb)resul.get(0);
						gamesdb.setDownParameter("");
					
						db.update(gamesdb, "name=\"" + GameParameter.getGameName()+"\"");
						Toast.makeText(getApplicationContext(), "已移出下载列表", Toast.LENGTH_SHORT).show();
						
					}
					
				}else {
					// stopService matches on the service component, so a new intent for
					// DownLoadService stops the same service as the stored one.
					Intent intent_shop = intent_downservice != null ? intent_downservice : new Intent(DetailsActivity.this,DownLoadService.class);
					stopService(intent_shop);
					Log.i(tag,"stopService已执行");
				}
				
				//调用删除资源
				DeleteGame();
			}
		}).setPositiveButton("否", null).show();
	}
    
    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause and resume of this screen to the Umeng analytics agent so it can track
        // the session.
        MobclickAgent.onPause(this); 
    }
    
    @Override
    public void onResume() {   
        super.onResume();     
        MobclickAgent.onResume(this); 
    }

    /**
     * Service广播更新ui
     *
     */
    public static class MyReceiver extends BroadcastReceiver {
    	
    	/**
    	 * Holds the activity so that broadcasts can change its views and fields directly,
    	 * including the package-private ones.
    	 */
    	private final DetailsActivity detailsActivity;
    	
    	public MyReceiver(DetailsActivity activity) {
    		detailsActivity = activity;
    		System.out.println("MyReceiver");
    	}
    	
    	@Override
    	public void onReceive(Context context, Intent intent) {

    		ImageView openSound_iv = null;
    		TextView title_tv = null;
    		TextView hint_tv = null;
    		
    		Bundle bundle = intent.getExtras();  //数据获取
    		// The extras hold the total length "x", the completed size "y", the time-left text "t"
    		// and the flag "fail". For example, y=512 and x=2048 give 0.25 × 100 = 25, shown as
    		// "25%"; if both are 0 the float division gives NaN, which casts to 0.
    		int length = bundle.getInt("x");
    		int completeSize = bundle.getInt("y");
    		String timeleft = bundle.getString("t");
    		Boolean fail = false;
    		fail = bundle.getBoolean("fail");
    		detailsActivity.time_tv.setText(timeleft);					//显示时间
    		detailsActivity.percent_tv.setText(String.valueOf((int)(((float)completeSize/(float)length)*100))+"%");	//进度显示百分比

    		// The row is read again on every broadcast, so the UI follows the state the service
    		// has stored.
    		detailsActivity.resul = detailsActivity.db.findAllByWhere(MyGamesdb.class, "name=\"" + GameParameter.getGameName()+"\"");
        	DetailsActivity.parameter = new GameParameter();
        	
        	// Views from the shared view are looked up only when it is set; the later branches use
        	// them under the same check.
        	if (GameParameter.getView() != null) {
        		title_tv = (TextView)GameParameter.getView().findViewById(R.id.game_title_tv);
        		hint_tv = (TextView)GameParameter.getView().findViewById(R.id.click_tv);
        		openSound_iv = (ImageView)GameParameter.getView().findViewById(R.id.opensound_ib);
    		}
    		if (detailsActivity.resul.size()!=0) {
    			// Any state other than "3" or "0" counts as still in progress: the progress area
    			// shows and play stays hidden. "3" and "0" switch to the play button and restore
    			// the shared title.
    			if (!((MyGamesdb)detailsActivity.resul.get(0)).getDownParameter().equals("3") && !((MyGamesdb)detailsActivity.resul.get(0)).getDownParameter().equals("0")) {
    				detailsActivity.hide_btn.setVisibility(View.VISIBLE);
    				detailsActivity.down_rl.setVisibility(View.VISIBLE);
    				detailsActivity.play_ib.setVisibility(View.GONE);
    				
    				if (GameParameter.getView()!=null) {
    					title_tv.setText("下载中");
    					hint_tv.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				detailsActivity.hide_btn.setVisibility(View.GONE);
    				detailsActivity.down_rl.setVisibility(View.GONE);
    				detailsActivity.play_ib.setVisibility(View.VISIBLE);
    				detailsActivity.play_ib.setFocusable(true);
    				detailsActivity.play_ib.setFocusableInTouchMode(true);
    				detailsActivity.play_ib.requestFocus();
    				detailsActivity.play_ib.requestFocusFromTouch();
    				if (GameParameter.getView()!=null) {
    					title_tv.setText(GameParameter.getGameName());
    					hint_tv.setVisibility(View.GONE);
    					openSound_iv.setVisibility(View.VISIBLE);
    				}
    				
    			}
    		}
    		// Runs after the state branches, so a failure overrides them and offers the download
    		// button again, even when no row exists.
    		if(fail){
    			detailsActivity.down_ib.setVisibility(View.VISIBLE);
    			detailsActivity.hide_btn.setVisibility(View.GONE);
    			detailsActivity.down_rl.setVisibility(View.GONE);
    			detailsActivity.play_ib.setVisibility(View.GONE);
    		}
    	}
    }
}
