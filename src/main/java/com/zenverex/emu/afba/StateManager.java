/*
 * Builds the save and load slot dialogs for the current ROM. Each time a dialog opens, findStates
 * scans eight slot files and fills listItem and hasState in slot order. A SimpleAdapter maps each
 * row's HashMap onto the state_row layout, and MyViewBinder puts thumbnails into the image views.
 * Clicking a row passes that slot's path to the IEmuControl given through setHandler and then
 * unpauses emulation. Cancelling the dialog also unpauses it.
 */
package com.zenverex.emu.afba;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.zenverex.emu.fba.IEmuControl;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;

public class StateManager {

	Context context;
	String romName;
	IEmuControl iStateOp = null;
	ArrayList listItem;
	/**
	 * One flag per slot, refreshed by findStates. The load dialog uses it to ignore clicks on
	 * empty slots.
	 */
	boolean[] hasState = new boolean[8];
	

	public StateManager(Context context, String rompath) {
		this.context = context;

		romName = AppConfig.getNameNoExt(rompath);

		AppConfig.log("romName:" + romName);

		
		
	}

	/**
	 * Rebuilds listItem from scratch, so the dialog shows files saved since it was last opened.
	 * Index i of listItem and of hasState is slot i, and the click handlers rely on that index
	 * matching the adapter's row position.
	 */
	private void findStates() {

		listItem = new ArrayList();
		String nameStr = (String) context.getResources().getText(R.string.state_name);
		String nullstr = (String) context.getResources().getText(R.string.state_null_name);

		// Slot i lives at STATE_PATH + romName + "." + i, and its thumbnail is the same path plus
		// ".png". For example, slot 0 of a ROM named sf2 is ...sf2.0, with ...sf2.0.png beside it.
		String state_path = AppConfig.STATE_PATH + romName + ".";
		Date d;

		for (int i = 0; i < 8; i++) {
			String path = state_path + i;
			String spath = state_path + i + ".png";

			HashMap map = new HashMap();

			File f = new File(path);
			if (f.exists()) {
				d = new Date(f.lastModified());
				// A missing or undecodable thumbnail leaves b null, so the row stores null under
				// StateImage. A decoded thumbnail is shrunk to 160x90 for the row.
				Bitmap b = readPngFile(spath);
				if (b != null) {
					b = Bitmap.createScaledBitmap(b, 160, 90, false);
				}
				// Labels count from 1 for the user, so slot 0 shows as the state_name text
				// followed by 1.
				map.put("StateName", nameStr + (i + 1));
				map.put("StatePath", path);
				map.put("StateImage", b);
				map.put("StateInfo", d.toGMTString());

				hasState[i] = true;
			} else {
				map.put("StateName", nullstr);
				map.put("StatePath", path);
				// Empty slots store a drawable resource id instead of a Bitmap. MyViewBinder
				// declines it, and SimpleAdapter's default binding shows the placeholder image
				// instead.
				map.put("StateImage", R.drawable.blank_state);
				map.put("StateInfo", "");

				hasState[i] = false;
			}

			listItem.add(map);
			Log.v("FBA", "statepath:" + path);
		}
	}

	/**
	 * Returns null when the file cannot be opened or when BitmapFactory cannot decode it; a failed
	 * open is only printed. The stream is closed after decoding.
	 */
	public Bitmap readPngFile(String fileName) {
		InputStream is = null;
		Bitmap btm = null;
		try {
			is = new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if (is != null) {
			BufferedInputStream bis = new BufferedInputStream(is);

			btm = BitmapFactory.decodeStream(bis);
			try {
				bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return btm;
	}

	public void setHandler(IEmuControl handler) {
		iStateOp = handler;
	}

	// 存档
	public void showSaveStateDlg() {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(R.string.state_title2);

		// The slots are rescanned on every opening, before the adapter is built over listItem.
		findStates();

		final SimpleAdapter s_adapter = new SimpleAdapter(context, listItem, R.layout.state_row,
		                new String[] { "StateImage", "StateName", "StateInfo", "StatePath" },
		                new int[] { R.id.StateImage, R.id.StateName, R.id.StateInfo, R.id.StatePath });
		s_adapter.setViewBinder(new MyViewBinder());

		// Cancelling, by Back or by a tap outside the dialog, resumes emulation just as a click
		// does.
		DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// 当对话框消失时，继续游戏运行
				if (iStateOp != null) {
					iStateOp.emuSetPause(false);
				}
			}
		};

		builder.setAdapter(s_adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the row position, which equals the slot index, so the selected map
				// holds that slot's path.
				HashMap map = (HashMap) listItem.get(which);
				if (iStateOp != null) {
					iStateOp.GameSaveState((String) map.get("StatePath"));
					// 当存档结束后，继续游戏运行
					iStateOp.emuSetPause(false);
				}
			}
		});

		AlertDialog dlg = builder.create();

		dlg.setCanceledOnTouchOutside(true);
		dlg.setOnCancelListener(cancelListener);

		dlg.show();
	}

	// 读档
	public void showLoadStateDlg() {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(R.string.state_title1);

		findStates();

		final SimpleAdapter s_adapter = new SimpleAdapter(context, listItem, R.layout.state_row,
		                new String[] { "StateImage", "StateName", "StateInfo", "StatePath" },
		                new int[] { R.id.StateImage, R.id.StateName, R.id.StateInfo, R.id.StatePath });
		s_adapter.setViewBinder(new MyViewBinder());

		DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// 当对话框消失时，继续游戏运行
				iStateOp.emuSetPause(false);
			}
		};

		builder.setAdapter(s_adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A click on an empty slot is only logged, but emulation is still resumed below.
				if (iStateOp != null && hasState[which]) {
					HashMap map = (HashMap) listItem.get(which);
					iStateOp.GameLoadState((String) map.get("StatePath"));
				} else {
					AppConfig.log("state_" + which + " not exists!");
				}
				// 当读档结束后，继续游戏运行
				if (iStateOp != null) {
					iStateOp.emuSetPause(false);
				}
			}
		});
		
		AlertDialog dlg = builder.create();

		dlg.setCanceledOnTouchOutside(true);
		dlg.setOnCancelListener(cancelListener);

		dlg.show();
	}

	// Shows saved-state thumbnails in the image views of the list rows
	public class MyViewBinder implements SimpleAdapter.ViewBinder {

		public boolean setViewValue (View view, Object data, String textRepresentation) {
	        // Only Bitmap values bound to ImageViews are handled here. Returning false lets
	        // SimpleAdapter bind the text fields and the Integer placeholder id by itself.
	        if (!(view instanceof ImageView & data instanceof Bitmap)) {
	            return false;
	        }

	        ImageView iv = (ImageView) view;
	        iv.setImageBitmap((Bitmap) data);

	        return true;
	    }	
	}
}
