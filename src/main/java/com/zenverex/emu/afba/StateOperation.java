/*
 * Offers simpler slot dialogs built from string-array resources. checkStates appends each slot's
 * status to its label, and a click passes the path for the clicked index to the ILoadSaveState
 * handler from setHandler. Slot paths use the form STATE_PATH + romName + "." + index, with the
 * index taken directly from the clicked row.
 */
package com.zenverex.emu.afba;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;
import java.sql.Date;

public class StateOperation {
	Context context;
	String romName;
	ILoadSaveState iStateOp = null;
	
	public StateOperation(Context context, String romPath) {
		this.context = context;

		romName = AppConfig.getNameNoExt(romPath);
	}

	/**
	 * Changes items in place and returns the same array. Entry i is checked against slot file i,
	 * so the number of resource strings decides how many slots appear. An existing slot gets its
	 * file's modification time appended in local format.
	 */
	String[] checkStates(String[] items) {

		for (int i = 0; i < items.length; i++) {

			File file = new File(AppConfig.STATE_PATH + romName + "." + String.valueOf(i));

			if (!file.exists()) {
				items[i] += " (\ufffd\ufffd)";
			} else {

				Date d = new Date(file.lastModified());

				items[i] += ": " + d.toLocaleString();

			}
		}

		return items;
	}

	public void setHandler(ILoadSaveState handler) {
		iStateOp = handler;
	}

	public void showStateSaveDlg() {

		DialogInterface.OnClickListener DialogListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				if (iStateOp != null)
					iStateOp.GameSaveState(AppConfig.STATE_PATH + romName + "." + String.valueOf(which));
			}
		};

		// The save dialog is shown only when a ROM name was derived from the path.
		if (romName != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);

			String[] opStrs = context.getResources().getStringArray(R.array.StateSaveOp);

			builder.setTitle(R.string.RomOptTitile);

			builder.setItems(checkStates(opStrs), DialogListener);

			AlertDialog dlg = builder.create();

			dlg.setCanceledOnTouchOutside(true);

			dlg.show();
		}
	}

	public void showStateLoadDlg() {

		DialogInterface.OnClickListener DialogListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				if (iStateOp != null)
					iStateOp.GameLoadState(AppConfig.STATE_PATH + romName + "." + String.valueOf(which));
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		String[] opStrs = context.getResources().getStringArray(R.array.StateLoadOp);

		builder.setTitle(R.string.RomOptTitile);

		builder.setItems(checkStates(opStrs), DialogListener);

		AlertDialog dlg = builder.create();

		dlg.setCanceledOnTouchOutside(true);

		dlg.show();
	}
}
