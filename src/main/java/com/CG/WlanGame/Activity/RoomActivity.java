/*
 * A two-seat game room screen that shows each seat's player name, avatar, ready state and network
 * delay, read from Common.getBusinessCenter(). onCreate binds the views and builds the wait popup,
 * the avatar display options and the shared request queue. onResume registers mUiHandler with the
 * business center and redraws every seat. Later updates arrive as messages that are routed through
 * onRoomNotice. Avatars come from a POST whose JSON "avatar" field is shown from the disk cache or
 * loaded by the image loader.
 */
package com.CG.WlanGame.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.CG.WlanGame.R;
import com.CG.WlanGame.common.Common;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's HandlerLeak warning is silenced because mUiHandler is an anonymous inner Handler that
 * holds a reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class RoomActivity extends ActivityBase {
	/**
	 * Full-screen popup built in onCreate, shown by notice 4 and dismissed by notices 1, 5, 6, 7
	 * and 8 and in onDestroy.
	 */
	private PopupWindow mWaitPopup = null;
	/**
	 * Static so one queue serves every room screen; created lazily in onCreate.
	 */
	private static RequestQueue requestQueue;
	/**
	 * Caps seatCount; the seat view arrays and readyButton hold exactly two entries, so a larger
	 * count would index past them.
	 */
	public static final int PLAYER_MAX_NUM = 2;
	/**
	 * This device's own seat, used to pick its own delay value and to decide which ready button to
	 * show.
	 */
	private short playSeatIndex;
	private TextView gamename;
	private TextView roomID;
	private TextView[] playerTextView;
	private Button waitOtherButton;
	private RelativeLayout load_title;
	private TextView waitOtherTextView;
	private TextView RoomNamePlay1;
	private TextView RoomNamePlay2;
	private TextView yanshi1;
	private ImageView netDelay1;
	private ImageView netDelay2;
	private ImageView[] netDelayView;
	private TextView yanshi2;
	private TextView[] yanshi;
	private ImageView head1;
	private ImageView head2;
	private ImageView[] head;
	ImageLoader imageLoader;
	DisplayImageOptions options;

	/**
	 * Points at the most recently created instance, set in onCreate.
	 */
	public static RoomActivity roomActivity = null;

	// ready button
	private Button[] readyButton = new Button[PLAYER_MAX_NUM];
	/**
	 * Set once the local player taps ready; it makes Back ask for confirmation before leaving.
	 */
	private boolean hasReady = false;
	private int seatCount;
	/**
	 * Codes 1, 2 and 4 through 9 forward arg2 to onRoomNotice. Code 3 and unknown codes are ignored.
	 */
	private Handler mUiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what only decides whether to forward the message; the notice itself travels in
			// arg2, so onRoomNotice switches on arg2.
			switch (msg.what) {
			case 1:
				onRoomNotice(msg.arg2);
				break;
			case 2:
				onRoomNotice(msg.arg2);
				break;
			case 4:
				onRoomNotice(msg.arg2);
				break;
			case 3:

				break;
			case 5:
				onRoomNotice(msg.arg2);
				break;
			case 6:
				onRoomNotice(msg.arg2);
				break;
			case 7:
				onRoomNotice(msg.arg2);
				break;
			case 8:
				onRoomNotice(msg.arg2);
				break;
			case 9:
				onRoomNotice(msg.arg2);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Only writes name text: occupied seats get their account name, and empty seats get the
	 * default avatar and the waiting text. Avatars for occupied seats are set afterwards by
	 * getRoomSeatReady.
	 */
	private void getRoomSeatInfo(int count) {// 更新房间信息
		int iAccountID;
		for (short i = 0; i < count; i++) {
			if (!Common.getBusinessCenter().getSeatEmpty(i)) {
				String tempStr = Common.getBusinessCenter().getPlayerAccountByIndex(i);
				playerTextView[i].setText(tempStr);
				iAccountID = Common.getBusinessCenter().getPlayerAccountIDByIndex(i);
				Log.i("iAccountID", iAccountID + "");
			} else {// 空座位
				iAccountID = Common.getBusinessCenter().getPlayerAccountIDByIndex(i);
				head[i].setImageResource(R.drawable.default_avatar1);
				playerTextView[i].setText(R.string.waitfor);
			}
		}
	}

	private void getRoomSeatReady(int count) {// 获取准备状态

		// Each seat's avatar request falls back to default_app_icon1 when the seat is ready and to
		// default_avatar1 otherwise, so the fallback image doubles as the ready marker.
		for (short i = 0; i < count; i++) {
			if (Common.getBusinessCenter().getSeatReady(i)) {
				loadAvatar("" + (Common.getBusinessCenter().getPlayerAccountIDByIndex(i)), head[i],
						R.drawable.default_app_icon1);
			} else {
				loadAvatar("" + (Common.getBusinessCenter().getPlayerAccountIDByIndex(i)), head[i],
						R.drawable.default_avatar1);
			}
			/* 本地网络延迟 */
			if (playSeatIndex == i) {
				yanshi[i].setText(Common.getBusinessCenter().getMyDelay()
						+ getString(R.string.millisecond)) ;
				// Delay buckets: over 0 and under 80 ms gives signal4, under 100 gives signal3,
				// under 120 gives signal2, under 150 gives signal1, else signal0. For example 95
				// ms gives signal3 and 150 ms gives signal0.
				if (Common.getBusinessCenter().getMyDelay() > 0 && Common.getBusinessCenter().getMyDelay() < 80) {
					netDelayView[i].setImageResource(R.drawable.signal4);
				} else if (Common.getBusinessCenter().getMyDelay() < 100) {
					netDelayView[i].setImageResource(R.drawable.signal3);
				} else if (Common.getBusinessCenter().getMyDelay() < 120) {
					netDelayView[i].setImageResource(R.drawable.signal2);
				} else if (Common.getBusinessCenter().getMyDelay() < 150) {
					netDelayView[i].setImageResource(R.drawable.signal1);
				} else {
					netDelayView[i].setImageResource(R.drawable.signal0);
				}
				// A delay of 0 or below fails the first test and lands in the signal3 branch, so
				// this override forces signal0 for it.
				if (1 > Common.getBusinessCenter().getMyDelay()) {
					netDelayView[i].setImageResource(R.drawable.signal0);
				}
			} else {
				// Other seats use the delay the business center reports for that seat, with the
				// same thresholds and the same override below 1 ms.
				yanshi[i].setText(Common.getBusinessCenter().getSeatDelay(i) + getString(R.string.millisecond)) ;
				if (Common.getBusinessCenter().getSeatDelay(i) > 0 && Common.getBusinessCenter().getSeatDelay(i) < 80) {
					netDelayView[i].setImageResource(R.drawable.signal4);
				} else if (Common.getBusinessCenter().getSeatDelay(i) < 100) {
					netDelayView[i].setImageResource(R.drawable.signal3);
				} else if (Common.getBusinessCenter().getSeatDelay(i) < 120) {
					netDelayView[i].setImageResource(R.drawable.signal2);
				} else if (Common.getBusinessCenter().getSeatDelay(i) < 150) {
					netDelayView[i].setImageResource(R.drawable.signal1);
				} else {
					netDelayView[i].setImageResource(R.drawable.signal0);
				}
				if (1 > Common.getBusinessCenter().getSeatDelay(i)) {
					netDelayView[i].setImageResource(R.drawable.signal0);
				}
			}

		}
		try {

			// Shows the local ready button again only while this seat is not ready. A
			// RuntimeException such as an out-of-range playSeatIndex is caught and printed.
			if (!Common.getBusinessCenter().getSeatReady(playSeatIndex)) {
				readyButton[playSeatIndex].setVisibility(View.VISIBLE);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Notices 1 and 2 redraw all seats, and 1 also closes the popup. Notice 6 calls onGameRun
	 * before closing it. Notices 7 and 9 show warnings.
	 */
	final void onRoomNotice(int notice) {
		switch (notice) {
		case 1:
			getRoomSeatInfo(seatCount);
			getRoomSeatReady(seatCount);// 获取准备状态
			mWaitPopup.dismiss();
			break;
		case 2:
			getRoomSeatInfo(seatCount);
			getRoomSeatReady(seatCount);// 获取准备状态
			break;
		case 4:
			waitOtherTextView.setText(R.string.wg_string_gameestablish);
			waitOtherButton.setVisibility(View.GONE);
			load_title.setBackgroundResource(R.drawable.loading_bg3);
			// Notice 4 turns the popup into a "game established" message without its cancel
			// button; the anchor view only supplies the window, and MATCH_PARENT with CENTER
			// covers the screen.
			mWaitPopup.showAtLocation((View) findViewById(R.id.intter_room_pop), Gravity.CENTER, 0, 0);
			break;
		case 5:
			mWaitPopup.dismiss();

			break;
		case 6:
			Common.getBusinessCenter().onGameRun();
			mWaitPopup.dismiss();
			break;
		case 7:
			mWaitPopup.dismiss();
			PublicHandle.getInstance().showWarning(R.string.wg_string_connectfail, this, 3);
			break;
		case 8:
			mWaitPopup.dismiss();
			break;
		case 9:
			PublicHandle.getInstance().showWarning(R.string.wg_string_noserver, this, 3);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置ready
	 * 
	 * @param iIndex
	 *            准备的椅子
	 */
	private void setReady(int iIndex) {
		// Shows the ready fallback avatar for that seat, tells the business center, hides the
		// button so it can't be tapped twice, and sets hasReady for the Back confirmation.
		loadAvatar("" + (Common.getBusinessCenter().getPlayerAccountIDByIndex((short) iIndex)), head[iIndex],
				R.drawable.default_app_icon1);
		Common.getBusinessCenter().ready();
		readyButton[iIndex].setVisibility(View.INVISIBLE);
		hasReady = true;

	}

	@SuppressLint("NewApi")
	public void loadAvatar(final String uid, final ImageView img, final int downloadImage_id) {
		// The endpoint comes from the "wlangame.url" system property, with a built-in default
		// address when that property is unset.
		StringRequest request = new StringRequest(Request.Method.POST, System.getProperty("wlangame.url", "http://client.gamehub.example/clientapi/"),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {

							// The response must be a JSON object with an "avatar" string. If the
							// key is missing, getString throws JSONException, which is printed,
							// and the image is left unchanged; an empty value shows
							// downloadImage_id.
							JSONObject jo = new JSONObject(response);
							final String avatar = jo.getString("avatar");
							if (avatar != null && !avatar.isEmpty()) {

								// A file already in the loader's disk cache is shown directly,
								// with no download; otherwise displayImage fetches it with options
								// that cache on disc.
								File file = imageLoader.getDiscCache().get(avatar);
								if (file != null && file.exists()) {
									img.setImageURI(Uri.fromFile(file));
								} else {
									imageLoader.displayImage(avatar, img, options);
								}
							} else {
								img.setImageResource(downloadImage_id);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					// Network errors are ignored, so the ImageView keeps whatever it showed
					// before.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}) {
			@Override
			protected Map getParams() {
				Map map = new HashMap();
				map.put("model", "user");
				map.put("action", "getavatar");
				map.put("uid", uid);
				return map;
			}
		};
		requestQueue.add(request);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置画面显示模式
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设为全屏
		// requestWindowFeature must run before setContentView, because Android rejects window
		// features once content is set.
		setContentView(R.layout.wg_room);

		roomActivity = this;
		yanshi1 = (TextView) findViewById(R.id.yanshi1);
		yanshi2 = (TextView) findViewById(R.id.yanshi2);
		// Each view array is indexed by seat, with index 0 holding the first seat's view.
		yanshi = new TextView[] { yanshi1, yanshi2 };
		head1 = (ImageView) findViewById(R.id.head1);
		head2 = (ImageView) findViewById(R.id.head2);
		head = new ImageView[] { head1, head2 };
		gamename = (TextView) findViewById(R.id.gamename);
		roomID = (TextView) findViewById(R.id.roomID);
		RoomNamePlay1 = (TextView) findViewById(R.id.RoomNamePlay1);
		RoomNamePlay2 = (TextView) findViewById(R.id.RoomNamePlay2);
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar1) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.default_avatar1) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.default_avatar1) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.build(); // 构建完成

		View popView = View.inflate(this, R.layout.wg_requesting1, null);
		// Created focusable, so while it is shown it takes touches and the Back key away from the
		// activity.
		mWaitPopup = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		waitOtherTextView = (TextView) popView.findViewById(R.id.CancelLoginTextView);
		waitOtherButton = (Button) popView.findViewById(R.id.CancelLoginbutton);
		load_title = (RelativeLayout) popView.findViewById(R.id.load_title);
		// This must run before any loadAvatar response, because the response reads the disk cache.
		// onResume is where the first requests go out, and it runs after onCreate.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		MyApplication.getInstance().addActivity(RoomActivity.this);
		seatCount = Common.getBusinessCenter().getSeats();
		// For example, a room reporting 4 seats is capped to 2, matching the two-entry view
		// arrays.
		if (seatCount > PLAYER_MAX_NUM) {
			seatCount = PLAYER_MAX_NUM;
		}
		// 获得准备btn
		readyButton[0] = (Button) findViewById(R.id.readyButton1);
		readyButton[1] = (Button) findViewById(R.id.readyButton2);
		// Read once here; onRoomNotice and onResume rely on it without re-reading it.
		playSeatIndex = Common.getBusinessCenter().getSeatIndex();// 获取本机的索引

		playerTextView = new TextView[] { RoomNamePlay1, RoomNamePlay2 };
		gamename.setText(Common.getBusinessCenter().getGameName());
		roomID.setText(getString(R.string.roomid) + Common.getBusinessCenter().getRoomID());
		// loadAvatar posts to this static queue, so it must exist before onResume refreshes the
		// seats. It is built once, on the application context, and kept for later rooms.
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(getApplicationContext());

		netDelay1 = (ImageView) findViewById(R.id.signal1);
		netDelay2 = (ImageView) findViewById(R.id.signal2);
		netDelayView = new ImageView[] { netDelay1, netDelay2 };

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the popup from outliving the activity window before the room is
		// left.
		mWaitPopup.dismiss();
		Common.getBusinessCenter().leaveRoom();
	}

	@Override
	public void onDisconnected() {
		// A lost connection cancels the login and closes every activity that MyApplication tracks,
		// not just this one.
		Common.getBusinessCenter().cancelLogin();
		MyApplication.getInstance().exitAll();
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back is always consumed here. After ready, leaving first needs a confirming dialog;
		// before ready, it leaves at once. Other keys return false and are not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (hasReady) {
				AlertDialog.Builder builder = new AlertDialog.Builder(RoomActivity.this);
				builder.setTitle(R.string.prompt);
				builder.setMessage(R.string.signout);
				builder.setNegativeButton(R.string.cancel, null);
				builder.setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onReturnRoomButton(null);
					}
				});
				builder.show();
			} else {
				onReturnRoomButton(null);
			}

			return true;
		}

		return false;
	};

	/**
	 * Click handlers for the two ready buttons, each bound to a fixed seat index.
	 */
	public void onReady1Button(View v) {
		setReady(0);
	}

	public void onReady2Button(View v) {
		setReady(1);
	}

	@Override
	public void onResume() {
		// Landscape is forced before super.onResume, and changing the requested orientation can
		// make Android recreate the activity.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onResume();
		PublicHandle.getInstance().addContext(RoomActivity.this);
		Common.getBusinessCenter().setPubHandle(PublicHandle.getInstance().getPubHandler());
		// From here on, business center updates reach mUiHandler and are applied through
		// onRoomNotice.
		Common.getBusinessCenter().setHandle(mUiHandler, 5) ;
		// Both buttons start hidden; getRoomSeatReady then shows only the local seat's button, and
		// only while that seat is not ready.
		readyButton[0].setVisibility(View.INVISIBLE);
		readyButton[1].setVisibility(View.INVISIBLE);
		// The seat arrays are rebuilt from the same views bound in onCreate, so they match the
		// current views on every resume.
		playerTextView = new TextView[] { RoomNamePlay1, RoomNamePlay2 };
		netDelayView = new ImageView[] { netDelay1, netDelay2 };
		gamename.setText(Common.getBusinessCenter().getGameName());
		getRoomSeatInfo(seatCount);
		getRoomSeatReady(seatCount);

	}

	public void onReturnRoomButton(View v) {
		// Also called from the Back handler with a null view; the view argument is not used.
		Common.getBusinessCenter().leaveRoom();
		finish();
	}
}
