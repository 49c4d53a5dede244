/*
 * Spinner dialog shown while a netplay link is being set up; cancelling it disconnects the
 * activity's NetPlayService and clears the activity's wait dialog and connection state.
 */
package com.zenverex.emu.fba;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

class NetWaitDialog extends ProgressDialog implements DialogInterface.OnCancelListener {
	final FbaActivity activity;

	private DialogInterface.OnClickListener onClickListener;

	public NetWaitDialog(FbaActivity activity) {
		super(activity);
		
		this.activity = activity;
		
		setIndeterminate(true);
		setCancelable(true);
		setOnCancelListener(this);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		boolean used;
		final DialogInterface.OnClickListener listener = onClickListener;
		// With a listener set, any touch release anywhere in the dialog counts as a positive click
		// and is consumed; without one, touches go through as usual.
		if (listener != null && ev.getAction() == MotionEvent.ACTION_UP) {
			listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			used = true;
		} else {
			used = super.dispatchTouchEvent(ev);
		}
		return used;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		// Relies on netPlayService being set while the dialog is up, since each caller stores the
		// service before showing it.
		activity.waitDialog = null;
		activity.netPlayService.disconnect();
		activity.netPlayService = null;
		activity.isConnected = false;
	}

	public void setOnClickListener(final DialogInterface.OnClickListener listener) {
		onClickListener = listener;
	}
}
