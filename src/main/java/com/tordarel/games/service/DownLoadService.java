/*
 * Runs an Android service that downloads game files over HTTP with afinal's FinalHttp into the app
 * cache directory, naming each file after the last part of its download path. Each start command
 * reads a path and game name from the intent and begins a download. Each onLoading callback
 * recomputes speed and remaining time, broadcasts them on the game's action and updates the game's
 * row in mygame.db by name. When a download succeeds or fails, foundDBdata takes the first row
 * still marked "1" and starts it. A failure deletes that row and the partial file, broadcasts
 * "fail" and shows a toast for the error code.
 */
package com.tordarel.games.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.tools.DownTool;
import com.tordarel.games.tools.GameInfo;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.tools.JsonData;
import com.tordarel.games.tools.JsonTool;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

public class DownLoadService extends Service {
	private FinalHttp finalHttp = new FinalHttp();
	private File file;
	private String gamePath;
	private String gamename;
	/**
	 * Holds the handle from the latest download call; each call overwrites it, so ShopReceiver and
	 * onDestroy stop only the download started last.
	 */
	HttpHandler handler;
	boolean isStop = false;
	/**
	 * 记时变量
	 */
	// 当前时间
	long curTime;
	// 下载速度,下载时间,还剩余文件大小,还需要下载的时间
	int downloadSpeed = 0, usedTime = 0, nodownloadSize, endtime;

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
	 */
	private ShopReceiver shop;

	// 查找数据库的游戏集合
	private List downdb;

	// 下载进度广播的action
	private String gameflag;

	/**
	 * Reopened on every start command and shared by all callbacks of every running download.
	 */
	FinalDb db;

	private GameParameter parameter;

	public static final String TAG = "DownLoadService";

	@Override
	public void onCreate() {// 在第一次启动service时被调用

		super.onCreate();
		// 我的游戏取消下载时发"shopReceiver"
		openReceiver("shopReceiver");

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {// 每次调用startService()方法都会运行，在这里开始下载

		// Every startService call reads new extras and starts another download with the same db;
		// each download keeps its own record.
		gamePath = intent.getStringExtra("gamePath");

		gamename = intent.getStringExtra("gameName");

		gameflag = GameParameter.getReceiverFlag();

		// Must be set before download runs, because the callbacks and foundDBdata use this field
		// and not a local copy.
		db = FinalDb.create(this, "mygame.db");

		parameter = new GameParameter();

		download(gamePath, gameflag, gamename);

		// 进程被杀后不带intent重启无从续传, 所以不要求重启
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// The receiver is registered once in onCreate, so it is released here whether or not any
		// download was started.
		unregisterReceiver(shop);
		if (handler != null) {
			handler.stop();

			Log.i(TAG, "当service结束时handler.stop()执行");
			super.onDestroy();

		}
	}

	// 注册广播，收到shop为1时停止下载
	public void openReceiver(String s) {

		shop = new ShopReceiver();

		IntentFilter filter = new IntentFilter();

		filter.addAction(s);

		registerReceiver(shop, filter);
	}

	public class ShopReceiver extends BroadcastReceiver {

		public void onReceive(Context context, Intent intent) {
			Bundle b = intent.getExtras();
			// getInt returns 0 when "shop" is absent, so only an explicit 1 stops a download.
			int stop = b.getInt("shop");
			if (stop == 1) {

				// Stopping the handler leads FinalHttp to report a failure, which judgeErrorNo
				// shows as a cancel toast when the message is "user stop download thread".
				handler.stop();

			}

		}
	}

	public void download(final String path, final String gameflag1,
			final String gamename1) {
		// 建立广播意图对象，用来向activity发送下载进度信息
		final Intent intent = new Intent();
		// Every broadcast for this download uses the action passed in, so the screen listening for
		// that game receives only its own progress.
		intent.setAction(gameflag1);
		// 每个下载有自己的开始时间和记录, 同时或先后的下载互不影响
		final long startTime = System.currentTimeMillis();
		// This record is never loaded from the db; update writes its set fields to every row whose
		// name matches.
		final MyGamesdb gameRecord = new MyGamesdb();

		// A download starts only when no file exists at the given path; otherwise the call does
		// nothing and sends no broadcast.
		if (!new File(path).exists()) {

			// The target is the cache directory plus the file name taken from the path, which is
			// the same location deletefile removes on failure.
			handler = finalHttp.download(path,
					new AjaxParams(),
					DownTool.getMyCacheDir("") + DownTool.getFileName(path),
					true, new AjaxCallBack<File>() {

						@Override
						public void onLoading(long count, long current) {
							super.onLoading(count, current);
							// count is the total size and current is the number of bytes received
							// so far; both are broadcast as "x" and "y".
							int x = (int) count;
							int y = (int) current;
							curTime = System.currentTimeMillis();

							System.out.println("curTime = " + curTime
									+ " usedTime " + (int) ((curTime-startTime) / 1000));

							// Whole seconds since this download began, measured from the startTime
							// captured for it and not from any shared clock.
							usedTime = (int) ((curTime - startTime) / 1000);
							// In the first second the elapsed time rounds to 0; forcing it to 1
							// keeps the next division from dividing by zero.
							if (usedTime == 0) {
								usedTime = 1;
							}
							// Speed in KB/s, for example 3,145,728 bytes after 3 s gives 3145728 /
							// 3 / 1024 = 1024.
							downloadSpeed = (int) current / usedTime / 1024;
							// A speed of 0 would make the remaining-time division below fail, so
							// it is raised to 1.
							if (downloadSpeed == 0) {
								downloadSpeed = 1;
							}
							nodownloadSize = (int) (count - current);
							// Remaining seconds in whole units, for example 10,485,760 - 3,145,728
							// = 7,340,032 bytes at 1024 KB/s gives 7340032 / 1048576 = 7.
							endtime = nodownloadSize / (downloadSpeed * 1024);
							String downTime = DownTool.chengetimetype(endtime);
							// "2" marks the row as downloading on every progress tick; foundDBdata
							// only picks rows still at "1".
							gameRecord.setDownParameter("2");
							db.update(gameRecord, nameClause(gamename1));
							
							// The last tick, where all bytes have arrived, marks the row finished
							// with "3" and sets its downloaded flag.
							if (count == current) {
								gameRecord.setIsDownflag(true);
								gameRecord.setDownParameter("3");
								db.update(gameRecord, nameClause(gamename1));
							}
							// The receiver reads "x" as the total, "y" as the bytes received and
							// "t" as the formatted remaining time.
							intent.putExtra("x", x);
							intent.putExtra("y", y);
							intent.putExtra("t", downTime);
							sendBroadcast(intent);
						}

						@Override
						public void onStart() {
							super.onStart();

						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							System.out.println("下载失败...." + "--" + errorNo + "***"
									+ strMsg);

							// The row is removed before foundDBdata runs, so the failed game
							// cannot be chosen again as the next waiting download.
							db.deleteByWhere(MyGamesdb.class, nameClause(gamename1));
							foundDBdata();
							// Sends the "fail" broadcast on this download's own action and then
							// removes the partial file.
							deletefile(path, gameflag1);
							judgeErrorNo(errorNo, strMsg);
						}

						@Override
						public void onSuccess(File t) {
							super.onSuccess(t);
							// A finished download leaves its row at "3" from the last onLoading
							// tick, so the query here finds only other waiting games.
							foundDBdata();
						}

					});

		}

	}

	private static String nameClause(String name) {
		// sqlEscapeString wraps the name in single quotes and doubles any quote inside, so a name
		// like O'Neil becomes name='O''Neil'; a null name becomes the text null.
		return "name=" + DatabaseUtils.sqlEscapeString(String.valueOf(name));
	}

	/*
	 * 删除下载失败后的文件，并发广播通知activity下载失败
	 */
	public void deletefile(String path, String gameflag) {
		final Intent intent = new Intent();
		// Only "fail" is set, with no progress extras, so a receiver can tell this broadcast apart
		// from a progress broadcast.
		intent.setAction(gameflag);
		intent.putExtra("fail", true);
		sendBroadcast(intent);

		// Built the same way as the download target, so it points at the partial file that
		// download created.
		String gamePath = DownTool.getMyCacheDir("")
				+ DownTool.getFileName(path);
		file = new File(gamePath);
		DownTool.deleteFile(file);
	}

	/**
	 * 
	 * 从数据库中取出等待下载的游戏并开始下载
	 */

	public void foundDBdata() {
		// Value "1" marks games waiting to download; rows set to "2" or "3" by onLoading are
		// skipped.
		downdb = db.findAllByWhere(MyGamesdb.class, "downParameter=" + "\"" + "1"
				+ "\"");
		// An empty result ends the chain: no new download starts and nothing is broadcast.
		if (downdb.size() != 0) {
			// Only the first waiting row is started; the others wait until this download succeeds
			// or fails and calls this method again.
			String gamePath = ((MyGamesdb) downdb.get(0)).getDownPath();

			String gameName = ((MyGamesdb) downdb.get(0)).getName();
			// Each name maps to the broadcast action its progress is sent on; names past game_38
			// take it from the catalogue, and the flags must match the ones the receiving screens
			// register.
			if (gameName.equals("疯狂出租车")) {
				// Each action string is passed to download, which uses it as the action for that
				// game's progress and failure broadcasts.
				this.download(gamePath, "game1", gameName);
			} else if (gameName.equals("美少女战士")) {
				this.download(gamePath, "game2", gameName);
			} else if (gameName.equals("奇迹三世界")) {
				this.download(gamePath, "game3", gameName);
			} else if (gameName.equals("快打旋风")) {
				this.download(gamePath, "game4", gameName);
			} else if (gameName.equals("我是哆啦A梦")) {
				this.download(gamePath, "game5", gameName);
			} else if (gameName.equals("三国志")) {
				this.download(gamePath, "game6", gameName);
			} else if (gameName.equals("斑鸠")) {
				this.download(gamePath, "game7", gameName);
			} else if (gameName.equals("NEO炸弹人")) {
				this.download(gamePath, "game8", gameName);
			} else if (gameName.equals("泡泡龙2")) {
				this.download(gamePath, "game9", gameName);
			} else if (gameName.equals("三国战记2")) {
				this.download(gamePath, "game10", gameName);
			} else if (gameName.equals("大魔界村")) {
				this.download(gamePath, "game11", gameName);
			} else if (gameName.equals("海底大作战")) {
				this.download(gamePath, "game12", gameName);
			} else if (gameName.equals("雌虎战机")) {
				this.download(gamePath, "game13", gameName);
			} else if (gameName.equals("打击者1945")) {
				this.download(gamePath, "game14", gameName);
			} else if (gameName.equals("狱门山物语")) {
				this.download(gamePath, "game15", gameName);
			} else if (gameName.equals("四国战机")) {
				this.download(gamePath, "game16", gameName);
			} else if (gameName.equals("1000英里大师赛车2")) {
				this.download(gamePath, "game17", gameName);
			} else if (gameName.equals("风速英雄")) {
				this.download(gamePath, "game18", gameName);
			} else if (gameName.equals("一级方程式GP大赛")) {
				this.download(gamePath, "game19", gameName);
			} else if (gameName.equals("合金弹头X")) {
				this.download(gamePath, "game20", gameName);
			} else if (gameName.equals("合金弹头1")) {
				this.download(gamePath, "game21", gameName);
			} else if (gameName.equals("合金弹头3")) {
				this.download(gamePath, "game22", gameName);
			} else if (gameName.equals("侍魂1")) {
				this.download(gamePath, "game23", gameName);
			} else if (gameName.equals("真侍魂")) {
				this.download(gamePath, "game24", gameName);
			} else if (gameName.equals("合金弹头2")) {
				this.download(gamePath, "game25", gameName);
			} else if (gameName.equals("猪小弟")) {
				this.download(gamePath, "game26", gameName);
			} else if (gameName.equals("怒首领蜂")) {
				this.download(gamePath, "game27", gameName);
			} else if (gameName.equals("西游记释厄传")) {
				this.download(gamePath, "game28", gameName);
			} else if (gameName.equals("恐龙快打")) {
				this.download(gamePath, "game29", gameName);
			} else if (gameName.equals("卡普空运动俱乐部")) {
				this.download(gamePath, "game30", gameName);
			} else if (gameName.equals("吸尘器小子")) {
				this.download(gamePath, "game31", gameName);
			} else if (gameName.equals("拉力赛车新的技术")) {
				this.download(gamePath, "game32", gameName);
			} else if (gameName.equals("拳皇97")) {
				// Actions game33 to game35 are not assigned by any name here.
				this.download(gamePath, "game36", gameName);
			} else if (gameName.equals("侍魂零特别版")) {
				this.download(gamePath, "game37", gameName);
			} else if (gameName.equals("街头霸王2")) {
				this.download(gamePath, "game38", gameName);
			} else {
				// 其余游戏的action取自游戏数据的other
				for (int i = 39; i <= 50; i++) {
					// Reads entries game_39 to game_50 from the bundled JSON data; a name that
					// matches none of them starts no download.
					GameInfo info = JsonTool.getGameInfo("game_" + i, JsonData.getJsonData());
					if (info.getName().equals(gameName)) {
						// The loop does not stop after a match, so each entry with the same name
						// starts its own download.
						this.download(gamePath, info.getOther(), gameName);
					}
				}
			}
		}
	}

	/**
	 * 
	 * HTTP错误代码
	 */
	public void judgeErrorNo(int errorNo, String strMsg) {
		// Shows one short toast per known code; any code not listed here shows nothing.
		switch (errorNo) {
		case 400:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "错误的网络请求", Toast.LENGTH_SHORT)
					.show();
			break;
		case 401:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "非法的网络请求", Toast.LENGTH_SHORT)
					.show();
			break;
		case 402:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "需要付款", Toast.LENGTH_SHORT).show();
			break;
		case 404:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "无法找到资源", Toast.LENGTH_SHORT)
					.show();
			break;
		case 405:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "系统不允许此方法 ", Toast.LENGTH_SHORT)
					.show();
			break;
		case 406:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "无法接受", Toast.LENGTH_SHORT).show();
			break;
		case 407:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "要求代理身份验证", Toast.LENGTH_SHORT)
					.show();
			break;
		case 408:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "网络请求超时", Toast.LENGTH_SHORT)
					.show();
			break;

		case 409:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "冲突", Toast.LENGTH_SHORT).show();
			break;
		case 410:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "资源在服务器上已经不再可用",
					Toast.LENGTH_SHORT).show();
			break;
		case 411:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "要求长度", Toast.LENGTH_SHORT).show();
			break;
		case 412:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "前提条件不正确", Toast.LENGTH_SHORT)
					.show();
			break;
		case 413:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "请求实体太大", Toast.LENGTH_SHORT)
					.show();
			break;
		case 414:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "要求通用太长", Toast.LENGTH_SHORT)
					.show();
			break;
		case 415:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "不支持的媒体类型", Toast.LENGTH_SHORT)
					.show();
			break;
		case 417:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "预期结果失败", Toast.LENGTH_SHORT)
					.show();
			break;
		case 421:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "有太多的连接你的互联网地址", Toast.LENGTH_SHORT)
					.show();
			break;
		case 422:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "错误实体", Toast.LENGTH_SHORT).show();
			break;
		case 423:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "当前资源被锁定", Toast.LENGTH_SHORT)
					.show();
			break;
		case 424:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "错误接洽关系", Toast.LENGTH_SHORT)
					.show();
			break;
		case 425:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "乱序凑集", Toast.LENGTH_SHORT).show();
			break;
		case 426:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "进级请求", Toast.LENGTH_SHORT).show();
			break;
		case 449:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 500:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "内部服务器错误", Toast.LENGTH_SHORT)
					.show();
			break;
		case 501:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "未执行", Toast.LENGTH_SHORT).show();
			break;
		case 502:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "错误网关", Toast.LENGTH_SHORT).show();
			break;

		case 503:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "服务无效", Toast.LENGTH_SHORT).show();
			break;
		case 504:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "等待时间设定值较长", Toast.LENGTH_SHORT)
					.show();
			break;
		case 505:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "不支持的HTTP版本", Toast.LENGTH_SHORT)
					.show();
			break;
		case 506:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "代表服务器存在内部配置错误", Toast.LENGTH_SHORT)
					.show();
			break;
		case 507:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "存储不足", Toast.LENGTH_SHORT).show();
			break;
		case 509:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "超出带宽限制", Toast.LENGTH_SHORT)
					.show();
			break;
		case 510:
			Toast.makeText(getApplicationContext(),
					String.valueOf(errorNo) + "获取资源所需要的策略并没有没满足",
					Toast.LENGTH_SHORT).show();
			break;
		// Code 0 is used when no HTTP status applies, such as a lost connection or a stopped
		// download.
		case 0:
			if (strMsg != null) {
				// This message comes from a user stop through handler.stop, so it is reported as a
				// cancel and not as a network error.
				if (strMsg.equals("user stop download thread")) {
					Toast.makeText(getApplicationContext(), "下载任务已取消",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(),
							String.valueOf(errorNo) + "网络连接失败",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				// Reached only when strMsg is null, so string concatenation makes the toast read
				// "0null".
				Toast.makeText(getApplicationContext(),
						String.valueOf(errorNo) + strMsg, Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}

	}

}
