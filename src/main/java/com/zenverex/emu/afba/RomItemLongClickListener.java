/*
 * Handles long presses by recording the row in rowId and lastPosition and hiding the letter
 * overlay. The favourite and delete dialog opens only when the row's path is an existing file, so
 * directories and the up-level row get no dialog.
 */
package com.zenverex.emu.afba;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.HashMap;

class RomItemLongClickListener implements AdapterView.OnItemLongClickListener {

	GameListAct activity;

	RomItemLongClickListener(GameListAct activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.rowId = (int) id;
		activity.lastPosition = position;
		if (activity.tvOverlay != null) {
			activity.tvOverlay.setVisibility(View.INVISIBLE);
		}

		String filePath = (String) ((HashMap<String, Object>) activity.listItem
				.get(activity.rowId)).get("GamePath");
		File f = new File(filePath);
		if (f.exists() && !f.isDirectory()) {
			activity.showRomOperationDlg();
		}
		// Reports the long press as consumed, so its release opens nothing.
		return true;
	}

}
