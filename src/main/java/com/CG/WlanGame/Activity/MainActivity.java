/*
 * Starts the connection: on creation it reads the zone list, and the answer (case 0) goes to
 * getServerIP(), which on success shows the wait popup and connects to the login server. A login
 * answer (case 1) either opens GameHallActivity and finishes this screen, or shows a login
 * warning. A failed lookup or login goes through PublicHandle warnings, whose onDisconnected()
 * call cancels login and finishes this activity.
 */
package com.CG.WlanGame.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.CG.WlanGame.R;
import com.CG.WlanGame.common.Common;

@SuppressLint("HandlerLeak")
public class MainActivity extends ActivityBase
{

	/**
	 * Full-screen wait popup shown while login runs; closed on success, on cancel or Back, or in
	 * onDestroy().
	 */
	PopupWindow mWaitPopup = null;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.wg_main);

		findViewById(R.id.interpkWait).setBackgroundResource(R.drawable.loading_bg_img);
		
		 View view = View.inflate(this, R.layout.wg_requesting, null);
         mWaitPopup = new PopupWindow(view, 
                 LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
       
         MyApplication.getInstance().addActivity(this);
         
		 Common.getBusinessCenter().readZoneList();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(mWaitPopup != null)
			mWaitPopup.dismiss();
	}

	@Override
	public void onResume()
	{
		if(this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onResume();
		PublicHandle.getInstance().addContext(this);
		Common.getBusinessCenter().setPubHandle(PublicHandle.getInstance().getPubHandler());
		// Re-registered on each resume so the zone-list answer reaches case 0.
		Common.getBusinessCenter().setHandle(mUiHandler, 0);
	}
	
	/**
	 * Finishes itself after starting the hall, so Back from the hall cannot return here. The hall
	 * then repeats the zone-list read and the login connect on its own.
	 */
	final void enterGameHall()
	{
		Intent intent = new Intent(getApplication(), GameHallActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onDisconnected()
	{
        Common.getBusinessCenter().cancelLogin();
		this.finish();
	}
	
	private Handler mUiHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:
					getServerIP(msg.arg2);
					break;

				case 1:
					if (msg.arg1 == 0)
					{
            	       // Closed before leaving so the popup is not left on a finishing activity.
            	       mWaitPopup.dismiss();
            	       enterGameHall();
					} else{
       	               PublicHandle.getInstance().showWarning(R.string.wg_string_loginfail, MainActivity.this, 1);
					}
					break;
				default:break;
			}
		}
	};

	final void getServerIP(int result){
		if (result > 0)
		{
			// The loading layout is hidden and the popup shown 20 ms later on this thread's looper
			// rather than at once.
			new Handler().postDelayed(new Runnable(){
				public void run() {
					// A login answered within the 20 ms has already finished this screen.
					if (isFinishing())
						return;
					findViewById(R.id.layout_load).setVisibility(View.GONE);
					mWaitPopup.showAtLocation((View) findViewById(R.id.interpkWait), 
				        		  Gravity.FILL, 0, 0); 
				}
			}, 20);
			// Registered under 1 before connecting so the login answer reaches case 1.
			Common.getBusinessCenter().setHandle(mUiHandler, 1);
			Common.getBusinessCenter().connectLoginServer();
			} else{
			  PublicHandle.getInstance().showWarning(R.string.wg_string_noserver, this, 0);	
			  // The type 0 warning has already finished this activity through onDisconnected();
			  // exitSDK() then runs and finish() is called again.
			  Common.getBusinessCenter().exitSDK();	
			  finish();
			}
	}
	
	/**
	 * Cancel button on the wait popup, and also the first step of Back.
	 */
	public void onCancelLoginButton(View v){
		Common.getBusinessCenter().cancelLogin();
        mWaitPopup.dismiss();		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back cancels login, hides the popup and finishes every registered activity. Any other
		// key gets the default handling.
		boolean retValue = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)// 返回键
		{
			 onCancelLoginButton(null);
			 retValue = true;
			 MyApplication.getInstance().exitAll();
		}
		else
			retValue = super.onKeyDown(keyCode, event);
		
		return retValue;
	}
}
