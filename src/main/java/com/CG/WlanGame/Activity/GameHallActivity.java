/*
 * Runs the room hall: on creation it shows a loading dialog and reads the zone list, and as
 * results come back on mUiHandler it connects to the login server, then lets the user search for a
 * player, create a room or enter one by number. Each result is routed by msg.what: 0 is the server
 * lookup, 1 the login, 3 the search, and 1001 to 1003 the room requests. onResume() registers
 * mUiHandler with the business center under 0 and 3 and makes this the activity PublicHandle
 * warns. getServerIP() adds 1 only after a lookup succeeds. The wait popup and its view are shared
 * by Search(), cancelSearch() and the search result, and a successful search opens RoomActivity.
 */
package com.CG.WlanGame.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.CG.WlanGame.R;
import com.CG.WlanGame.business.GameHall;
import com.CG.WlanGame.common.Common;

/**
 * Room hall screen. Every result from the business center arrives as a message on mUiHandler.
 * A disconnect warning (type 0 to 2) ends in onDisconnected(), which cancels login and finishes
 * this activity; a hall warning (type 4) leaves it open.
 */
@SuppressLint("HandlerLeak")
public class  GameHallActivity extends ActivityBase
{
	/**
	 * Room number typed by the user; read and parsed only in onEnterRoom().
	 */
	private EditText editEnterRoom;

	/**
	 * Content view of mWaitPopup; onSearchPlayButton() and cancelSearch() restyle its title and
	 * cancel button, so a change to the popup layout must keep both in step.
	 */
	private View viewWaitPop;
	/**
	 * Full-screen, focusable wait popup shown by Search() and dismissed on a search result, a
	 * cancel, returnClick() or onDestroy().
	 */
	PopupWindow mWaitPopup = null;
	/**
	 * Label inside the wait popup; onResume() resets it to the search text each time the hall
	 * comes back.
	 */
	private TextView waitOtherTextView;

	/**
	 * Loading dialog opened in onCreate(); closed when a login result arrives in case 1, or in
	 * onDestroy(), so it stays up until login answers.
	 */
	AlertDialog connectdialog = null;
	LinearLayout ll_go = null;

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature() must come before setContentView(), or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.wg_gamehall);

		editEnterRoom = (EditText) findViewById(R.id.EditEnterRoom);
		
		//quick match dialog
		viewWaitPop = View.inflate(this, R.layout.wg_requesting, null);
        mWaitPopup = new PopupWindow(viewWaitPop, 
        		LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        waitOtherTextView = (TextView)viewWaitPop.findViewById(R.id.CancelLoginTextView);

        // Registering here lets MyApplication.exitAll() finish the hall when Back is pressed.
        MyApplication.getInstance().addActivity(this);
		ll_go = (LinearLayout)findViewById(R.id.go_room);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.loading);
		// show() both builds and displays the dialog; the reference is kept so case 1 and
		// onDestroy() can close it.
		connectdialog = builder.show();
		
		// Starts the chain: the answer arrives as case 0, and if a server was found getServerIP()
		// connects to login.
		Common.getBusinessCenter().readZoneList();
	}

	/**
	 * Covers the hall with the wait popup and registers mUiHandler under 3 again, so the result
	 * reaches case 3, then starts the search. The popup keeps whatever look it last had, which
	 * onSearchPlayButton() sets before a manual search.
	 */
	private void Search()
	{
		mWaitPopup.showAtLocation((View) findViewById(R.id.GameHall), Gravity.FILL, 0, 0); 

        Common.getBusinessCenter().setHandle(mUiHandler, 3);
        Common.getBusinessCenter().search();		
	}

	/**
	 * Only sends the request; a failure comes back as case 1001.
	 */
	public void onCreateRoomButton(View v)
	{
		Common.getBusinessCenter().CreateRoom();
	}

	/**
	 * Finishes only this activity; unlike Back it does not call exitAll(), and login is cancelled
	 * later in onDestroy().
	 */
	public void onExitSDKButton(View v)
	{
		this.finish();
	}

	/**
	 * Empty or non-numeric text makes parseInt() throw. Any exception here, including one from
	 * EnterRoomByID(), shows the illegal-ID warning (type 4), and the hall stays open.
	 */
	public void onEnterRoom(View v)
	{
		int roomNo;
		try
		{
			String enterRoomNo = editEnterRoom.getText().toString();
			// Example: "0123" parses to 123 and "-5" to -5, both sent as they are; "12a" or an
			// empty field throws NumberFormatException and lands in the catch.
			roomNo = Integer.parseInt(enterRoomNo);
			Common.getBusinessCenter().EnterRoomByID(roomNo);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			PublicHandle.getInstance().showWarning(R.string.wg_string_roomidillegal, this, 4);
		}
	}

	@Override
	public void onDestroy()
	{
		// Dismiss first so the popup window and the loading dialog are not left attached to a
		// destroyed activity.
		mWaitPopup.dismiss();
		connectdialog.dismiss();
        Common.getBusinessCenter().cancelLogin();
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		// Landscape is required each time the hall becomes visible.
		if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onResume();
		// From here on, PublicHandle sends disconnect warnings to this activity, and the business
		// center reports to the shared public handler.
		PublicHandle.getInstance().addContext(this);
		Common.getBusinessCenter().setPubHandle(PublicHandle.getInstance().getPubHandler());
		// Renewed on every resume so results for 0 and 3 come here whenever the hall is in front.
		Common.getBusinessCenter().setHandle(mUiHandler, 0);
		Common.getBusinessCenter().setHandle(mUiHandler, 3);
		waitOtherTextView.setText(R.string.wg_string_search);
	}

	/**
	 * Quick enter is used only once: the flag is read and cleared before Search(), so later focus
	 * changes, such as the wait popup closing, do not search again. Running from here rather than
	 * from onCreate() means the hall's window is attached when the popup is shown.
	 */
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if (hasFocus == true)
		{
			boolean quickEnter = Common.getBusinessCenter().isQuickEnter;
			Common.getBusinessCenter().isQuickEnter = false;
			if (quickEnter)
				Search();
		}
	}

	/**
	 * Created with the activity on the main thread, so the no-argument Handler uses the main
	 * looper and every case may touch views directly.
	 */
	private Handler mUiHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				// getServerIP() treats any arg2 above 0 as a server found.
				case 0:
					getServerIP(msg.arg2);
					break;

				// Login result: 0 is success and only closes the loading dialog. Any other value
				// also shows a type 1 warning, which calls onDisconnected(), cancelling login and
				// finishing the hall.
				case 1:
					if (msg.arg1 == 0)
					{
             	       connectdialog.dismiss();
					} else {
            	       connectdialog.dismiss();
            	       PublicHandle.getInstance().showWarning(R.string.wg_string_loginfail, GameHallActivity.this,1);
					}
					break;
					
				// Search result: 0 opens RoomActivity and sets the stop-timer flag to 1; 10 is a
				// timeout that resets and hides the popup through cancelSearch(); any other arg1
				// leaves the popup up.
				case 3:
				{
					if (msg.arg1 == 0)
					{
						mWaitPopup.dismiss();
						searchSucc();
						GameHall.searchPlayerStopTimerFlag = 1;				
					} else if (msg.arg1 == 10) {
						cancelSearch();	
						Toast.makeText(GameHallActivity.this,GameHallActivity.this.getString(R.string.wg_string_searchplayertimeout), Toast.LENGTH_SHORT)
						.show();
					}
				}
					break;

				// Room creation: any arg1 above 0 is shown as a failure toast; 0 or below shows
				// nothing here.
				case 1001:
					if (msg.arg1 > 0)
						PublicHandle.getInstance().showWarning(R.string.wg_string_createroomfail_1, GameHallActivity.this, 4);
					break;

				// arg2 of 0 is a failure toast. Otherwise the room number is shown in a dialog
				// from the String overload of showWarning(), whose OK button calls
				// onDisconnected() for type 4, cancelling login and closing the hall. Example:
				// arg2 = 57 shows the roomid text followed by 57.
				case 1002:
					if (msg.arg2 == 0)
					{
						PublicHandle.getInstance().showWarning(R.string.wg_string_getroomfail, GameHallActivity.this, 4);
					} else {
						PublicHandle.getInstance().showWarning(GameHallActivity.this.getString(R.string.roomid) + Integer.toString(msg.arg2), GameHallActivity.this, 4);
					}
					break;

				// Room entry: arg1 values 1 and 2 pick different failure texts; any other value
				// shows nothing here.
				case 1003:
					if (msg.arg1 == 1)
					{
						PublicHandle.getInstance().showWarning(R.string.wg_string_enterroomfail_1, GameHallActivity.this, 4);
					} else if (msg.arg1 == 2)
					{
						PublicHandle.getInstance().showWarning(R.string.wg_string_enterroomfail_2, GameHallActivity.this, 4);
					}
					break;

				default:
					break;
			}
		}
	};

	/**
	 * Second step of the chain. On success it registers mUiHandler under 1 before connecting, so
	 * the login answer reaches case 1. On failure the type 0 warning already calls
	 * onDisconnected(), which finishes the hall, and the finish() that follows is a second call on
	 * an activity that is already finishing.
	 */
	final void getServerIP(int result)
	{
		if (result > 0)
		{
			Common.getBusinessCenter().setHandle(mUiHandler, 1);
			Common.getBusinessCenter().connectLoginServer();
		} else {
			PublicHandle.getInstance().showWarning(R.string.wg_string_noserver, this, 0);
			finish();
		}
	}
	
	private void enterGameHall()
	{
	}
	
	/**
	 * Starts RoomActivity on top without finishing the hall, which stays in the back stack below
	 * it.
	 */
	final void searchSucc()
	{		
		Intent intent = new Intent(getApplication(), RoomActivity.class);
		startActivity(intent);		
	}

	/**
	 * Back cancels login, then finishes every activity registered with MyApplication, and returns
	 * true. Other keys return false without calling super.onKeyDown(), unlike MainActivity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean retValue = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)// 返回键
		{
			onCancelLoginButton1(null);
			retValue = true;
			MyApplication.getInstance().exitAll();
		}
		return retValue;
	}
	
	/**
	 * Cancels the search and closes the popup. Unlike cancelSearch(), it leaves the popup's title
	 * and cancel button as they were and does not touch the stop-timer flag.
	 */
	public void returnClick(View v)
	{
		Common.getBusinessCenter().cancelSearch();
		mWaitPopup.dismiss();
	}
	
	/**
	 * Highlights one of three tabs (appinfo_status, room_create, room_add) by giving its button,
	 * panel and title the accent look and the other two the plain look; v == null resets all three
	 * to plain. A view with any other id changes only the padding.
	 */
	private void setBackground(View v)
	{
	    Button appinfoId = (Button) findViewById(R.id.appinfo_status);
	    Button roomCreateId = (Button) findViewById(R.id.room_create);
	    Button roomAddId = (Button) findViewById(R.id.room_add);

		LinearLayout linearGoId = (LinearLayout) findViewById(R.id.go_room);
		LinearLayout linearCreateId = (LinearLayout) findViewById(R.id.create_room);
		LinearLayout linearAddId = (LinearLayout) findViewById(R.id.add_room);
		
		TextView textGoId = (TextView) findViewById(R.id.text_go_room);
		TextView textCreateId = (TextView) findViewById(R.id.text_create_room);
		TextView textAddId = (TextView) findViewById(R.id.text_add_room);
		
		TextView textTitleGoId = (TextView) findViewById(R.id.text_title_go);
		TextView textTitleCreateId = (TextView) findViewById(R.id.text_title_create);
		TextView textTitleAddId = (TextView) findViewById(R.id.text_title_add);
		if (v == null)
		{
		    appinfoId.setBackgroundResource(R.drawable.corners_bg3);
		    roomCreateId.setBackgroundResource(R.drawable.corners_bg4);
		    roomAddId.setBackgroundResource(R.drawable.corners_bg5);
		    
		    appinfoId.setTextColor(Color.parseColor("#FDFDFD"));
		    roomCreateId.setTextColor(Color.parseColor("#FDFDFD"));
		    roomAddId.setTextColor(Color.parseColor("#FDFDFD"));
		    
		    linearGoId.setBackgroundColor(Color.parseColor("#FFFAF4"));
		    linearCreateId.setBackgroundColor(Color.parseColor("#F1FEEC"));
		    linearAddId.setBackgroundColor(Color.parseColor("#E6FFFB"));
		    
		    textGoId.setBackgroundResource(R.drawable.title);
		    textCreateId.setBackgroundResource(R.drawable.title);
		    textAddId.setBackgroundResource(R.drawable.title);
		    
		    textGoId.setTextColor(Color.parseColor("#FDFDFD"));
		    textCreateId.setTextColor(Color.parseColor("#FDFDFD"));
		    textAddId.setTextColor(Color.parseColor("#FDFDFD"));

		    textTitleGoId.setTextColor(Color.parseColor("#050606"));
		    textTitleCreateId.setTextColor(Color.parseColor("#050606"));
		    textTitleAddId.setTextColor(Color.parseColor("#050606"));
		}
		else
		{
			if (v.getId() == R.id.appinfo_status)
			{
			    appinfoId.setBackgroundResource(R.drawable.corners_bg6);
			    roomCreateId.setBackgroundResource(R.drawable.corners_bg4);
			    roomAddId.setBackgroundResource(R.drawable.corners_bg5);

			    appinfoId.setTextColor(Color.parseColor("#FF7E00"));
			    roomCreateId.setTextColor(Color.parseColor("#FDFDFD"));
			    roomAddId.setTextColor(Color.parseColor("#FDFDFD"));

				linearGoId.setBackgroundColor(Color.parseColor("#FF7E00"));
				linearCreateId.setBackgroundColor(Color.parseColor("#F1FEEC"));
				linearAddId.setBackgroundColor(Color.parseColor("#E6FFFB"));
				    
				textGoId.setBackgroundResource(R.drawable.title1);
				textCreateId.setBackgroundResource(R.drawable.title);
				textAddId.setBackgroundResource(R.drawable.title);
				    
				textGoId.setTextColor(Color.parseColor("#FF7E00"));
				textCreateId.setTextColor(Color.parseColor("#FDFDFD"));
				textAddId.setTextColor(Color.parseColor("#FDFDFD"));

			    textTitleGoId.setTextColor(Color.parseColor("#FEDFC2"));
			    textTitleCreateId.setTextColor(Color.parseColor("#050606"));
			    textTitleAddId.setTextColor(Color.parseColor("#050606"));
			}
			else if (v.getId() == R.id.room_create)
			{
			    appinfoId.setBackgroundResource(R.drawable.corners_bg3);
			    roomCreateId.setBackgroundResource(R.drawable.corners_bg7);
			    roomAddId.setBackgroundResource(R.drawable.corners_bg5);

			    appinfoId.setTextColor(Color.parseColor("#FDFDFD"));
			    roomCreateId.setTextColor(Color.parseColor("#0CBC11"));
			    roomAddId.setTextColor(Color.parseColor("#FDFDFD"));

				linearGoId.setBackgroundColor(Color.parseColor("#FFFAF4"));
				linearCreateId.setBackgroundColor(Color.parseColor("#0CBC11"));
				linearAddId.setBackgroundColor(Color.parseColor("#E6FFFB"));
				    
				textGoId.setBackgroundResource(R.drawable.title);
				textCreateId.setBackgroundResource(R.drawable.title1);
				textAddId.setBackgroundResource(R.drawable.title);
				    
				textGoId.setTextColor(Color.parseColor("#FDFDFD"));
				textCreateId.setTextColor(Color.parseColor("#0CBC11"));
				textAddId.setTextColor(Color.parseColor("#FDFDFD"));

			    textTitleGoId.setTextColor(Color.parseColor("#050606"));
			    textTitleCreateId.setTextColor(Color.parseColor("#D6FFD7"));
			    textTitleAddId.setTextColor(Color.parseColor("#050606"));
			}
			else if (v.getId() == R.id.room_add)
			{
			    appinfoId.setBackgroundResource(R.drawable.corners_bg3);
			    roomCreateId.setBackgroundResource(R.drawable.corners_bg4);
			    roomAddId.setBackgroundResource(R.drawable.corners_bg8);

			    appinfoId.setTextColor(Color.parseColor("#FDFDFD"));
			    roomCreateId.setTextColor(Color.parseColor("#FDFDFD"));
			    roomAddId.setTextColor(Color.parseColor("#00CCFF"));

				linearGoId.setBackgroundColor(Color.parseColor("#FFFAF4"));
				linearCreateId.setBackgroundColor(Color.parseColor("#F1FEEC"));
				linearAddId.setBackgroundColor(Color.parseColor("#00CCFF"));
				    
				textGoId.setBackgroundResource(R.drawable.title);
				textCreateId.setBackgroundResource(R.drawable.title);
				textAddId.setBackgroundResource(R.drawable.title1);
				    
				textGoId.setTextColor(Color.parseColor("#FDFDFD"));
				textCreateId.setTextColor(Color.parseColor("#FDFDFD"));
				textAddId.setTextColor(Color.parseColor("#00CCFF"));

			    textTitleGoId.setTextColor(Color.parseColor("#050606"));
			    textTitleCreateId.setTextColor(Color.parseColor("#050606"));
			    textTitleAddId.setTextColor(Color.parseColor("#D8F6FE"));
			}
		}
		
	    // Applied after the backgrounds because setting a background resource can replace a view's
	    // padding with the drawable's own.
	    textGoId.setPadding(10, 10, 25, 10);
	    textCreateId.setPadding(10, 10, 25, 10);
	    textAddId.setPadding(10, 10, 25, 10);
		return;
	}

	/**
	 * Reached from PublicHandle.showWarning() for types 0 to 2, and from the OK button of its
	 * String dialog for any type but 1; cancels login, then finishes the hall.
	 */
	@Override
	public void onDisconnected()
	{
        Common.getBusinessCenter().cancelLogin();
		this.finish();
	}
	

	/**
	 * Restores the popup's idle look (loading_bg title, hidden cancel button), the reverse of
	 * onSearchPlayButton(), then stops the search and hides the popup.
	 */
	public void cancelSearch()
	{
		viewWaitPop.findViewById(R.id.load_title).setBackgroundResource(R.drawable.loading_bg);
		viewWaitPop.findViewById(R.id.CancelLoginbutton).setVisibility(View.INVISIBLE);
		Common.getBusinessCenter().cancelSearch();
		mWaitPopup.dismiss();
	}
	
	/**
	 * Cancel button on the wait popup; it also sets the stop-timer flag to 1, as a successful
	 * search does.
	 */
	public void onCancelLoginButton(View v)
	{
		cancelSearch();
		GameHall.searchPlayerStopTimerFlag = 1;
	}

	/**
	 * Only cancels login; Back calls it before exitAll().
	 */
	public void onCancelLoginButton1(View v)
	{
        Common.getBusinessCenter().cancelLogin();
	}

	/**
	 * Manual search: sets the stop-timer flag back to 0, which a result or a cancel later sets to
	 * 1, and gives the popup its searching look with a visible cancel button before Search() shows
	 * it.
	 */
	public void onSearchPlayButton(View v)
	{
		GameHall.searchPlayerStopTimerFlag = 0;// 重置搜索的定时器
		viewWaitPop.findViewById(R.id.load_title).setBackgroundResource(R.drawable.loading_bg3);
		viewWaitPop.findViewById(R.id.CancelLoginbutton).setVisibility(View.VISIBLE);		
		Search();
	}
}
