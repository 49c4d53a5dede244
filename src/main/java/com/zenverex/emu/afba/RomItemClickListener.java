/*
 * Handles taps on the game list: row 0 moves to the parent directory, a directory row descends
 * into it, and any other row opens the game through RomOpen.
 */
package com.zenverex.emu.afba;

import android.view.View;
import android.widget.AdapterView;

import com.zenverex.emu.common.FileUtil;

import java.io.File;
import java.util.HashMap;

class RomItemClickListener implements AdapterView.OnItemClickListener{

	GameListAct activity;
	RomItemClickListener(GameListAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.tvOverlay != null) {
			activity.tvOverlay.setVisibility(View.INVISIBLE);
		}
		
		activity.rowId = (int) id;
		activity.lastPosition = position;
		// Directory changes are saved at once and refilled through fillRoms on the UI thread,
		// without the progress dialog or the ROM info reload that searchAndFillRoms adds.
		if (activity.rowId == 0) {	// 返回上一级目录
			
			activity.curDir = activity.getParentDir();
			AppConfig.saveLastDir(activity, activity.curDir);
			activity.fillRoms(FileUtil.listSortedFiles(new File(activity.curDir)));
		} else { 
			String filePath = (String) ((HashMap<String, Object>) activity.listItem
					.get(activity.rowId)).get("GamePath");
			 File f = new File(filePath);
			// 列出子目录（或者打开游戏）
			if (f.isDirectory()) {
				activity.curDir = filePath;
				AppConfig.saveLastDir(activity, activity.curDir);
				activity.fillRoms(FileUtil.listSortedFiles(f));
			}
			else {// 当选择的不是目录而是游戏文件时，打开游戏详情
				activity.RomOpen();
			}
		}
	}

}
