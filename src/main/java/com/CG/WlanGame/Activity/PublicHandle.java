/*
 * Process-wide singleton that turns disconnect reports from the business center into warnings on
 * the activity last passed to addContext(), which each screen calls in onResume(). getPubHandler()
 * lazily builds the handler the business center is given. Its first OnDisconnect message goes to
 * onDisconnected(), which picks a text by serverType and passes the same number to showWarning()
 * as the warning type.
 */
package com.CG.WlanGame.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.CG.WlanGame.R;
import com.CG.WlanGame.business.ProtocolHandler;
import com.CG.WlanGame.common.Common;

@SuppressLint("HandlerLeak")
public class PublicHandle {
	
	static PublicHandle mPublicHandle = null;
    /**
     * Target of the warnings; replaced on every addContext(), so a report goes to whichever screen
     * resumed last.
     */
    private ActivityBase context;
    AlertDialog.Builder builder = null;
    public int isError = 0;
	
	public static PublicHandle getInstance(){
		if(mPublicHandle == null)
			mPublicHandle = new PublicHandle();

		return mPublicHandle;
	}
	
	public void addContext(ActivityBase context){
		this.context = context;
	}
		
	/**
	 * Types 0 and 1 show a toast, make the activity handle the disconnect, then call exitSDK().
	 * Type 2 does the same without exitSDK(). Type 3 reaches showWarning(), which shows nothing
	 * for 3. game 1003 only changes the text for type 0.
	 */
	public void onDisconnected(int game, int serverType) {
		switch (serverType) {
		case 0:
			if(game == 1003)
				showWarning(R.string.wg_string_gamenotopen, context, serverType);
			else
				showWarning(R.string.wg_string_getipfail, context, serverType);
			
			Common.getBusinessCenter().exitSDK();	
			break;
		case 1:
			showWarning(R.string.wg_string_loginconnectfail, context, serverType);
			Common.getBusinessCenter().exitSDK();	
			break;
		case 2:
			showWarning(R.string.wg_string_gamelobby, context, serverType);
			break;
		case 3:
			showWarning(R.string.wg_string_gamedata, context, serverType);
			break;
		default:
			break;
		}
	}
	
	public void showWarning(int resId, ActivityBase mContext, int warningType)
	{
		Log.i("WarningType", String.valueOf(warningType));
		// Any type other than 3 shows a long toast; a disconnect (0 to 2) also calls
		// onDisconnected() on the given activity, while a hall warning (4) leaves it open.
		if (3 != warningType) {
			Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show();
			if (4 != warningType)
				mContext.onDisconnected();
		}
	}
	
	/**
	 * Dialog form: for any type but 1, OK also calls onDisconnected() on the activity. For type 1
	 * the button only closes the dialog, as AlertDialog buttons do by default. The builder field
	 * is replaced on each call.
	 */
	public void showWarning(String message, ActivityBase mContext, int type)
	{
		builder = new AlertDialog.Builder(mContext);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.wg_string_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
				if (type != 1)
				{
					dialog.dismiss();
					mContext.onDisconnected();
				}
			}
		});
		builder.create().show();
	}
	
	public Handler mUiHandler = null;
	public Handler getPubHandler() {
		
		if(mUiHandler == null){
			// Created on the first call, on the calling thread's looper; later calls return the
			// same handler.
			mUiHandler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case ProtocolHandler.OnDisconnect:
						int game = msg.arg1, 
							serverType = msg.arg2;
						// report only the first disconnect
						if (isError != 1)
						{
							// isError is public. Until GameInit sets it back from 1, every later
							// OnDisconnect is dropped.
							isError = 1;
							PublicHandle.getInstance().onDisconnected(game, serverType);
						}	
						
						break;

					default:
						break;
					}
				}

			};
		}

		return mUiHandler;
	}
}
