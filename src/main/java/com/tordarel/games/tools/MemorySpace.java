package com.tordarel.games.tools;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Size of the SD card (external storage) in bytes.
 */
public class MemorySpace {

	public long getSDTotalSizes(Context context) {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getBlockCountLong() * stat.getBlockSizeLong();
	}

	public long getSDAvailableSizes(Context context) {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}
}
