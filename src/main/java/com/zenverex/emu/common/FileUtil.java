/*
 * Lists a directory's entries as sorted FileWrapper arrays, choosing one of two paths from static
 * state set by setMode. With mode 1 and a Chinese name table present, entries are filtered by
 * AppConfig's current list mode and wrapped in FileWrapperExt, which sorts by Chinese name. The
 * filters are favourites, board type, game category, or any ROM known to allRomInfo. Otherwise
 * every entry is wrapped in a plain FileWrapper. setMode must run first so that context and
 * cnNames are in place for the favourite lookup and the comparator.
 */
package com.zenverex.emu.common;

import android.content.Context;

import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.afba.GameConfig;
import com.zenverex.emu.afba.RomInfo;

import java.io.File;
import java.text.Collator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class FileUtil {

	/**
	 * 1 selects the Chinese-name listing; any other value uses the plain listing.
	 */
	static int mode = 0;
	static Context context;
	public static HashMap cnNames = null;
	/**
	 * Shared with FileWrapperExt to order Chinese names by the China locale's collation rules.
	 */
	static Collator chinaCollator = Collator.getInstance(Locale.CHINA);

	// 按汉字排序
	static public FileWrapper[] listSortedCnFiles(File dir) {

		assert dir.isDirectory();

		// listFiles returns null when dir cannot be listed, and both list methods then return
		// null. The assert runs only when assertions are enabled.
		File[] files = dir.listFiles();
		if (files != null) {

			// wrapper for FileUtil.listSortedFiles
			FileWrapper[] fileWrappers = null;

			// Each filtered mode makes two passes. The first marks matches in bArray and counts
			// them so the result array can be sized exactly; the second copies the marked files in
			// order.
			if (AppConfig.curListMode == AppConfig.ROMS_MODE_FAVOR) {
				// 如果是收藏夹模式
				boolean[] bArray = new boolean[files.length];
				int nSize = 0;
                for (int i=0;i<files.length;i++) {
                	// Favourites are looked up by the file name with its extension, while the
                	// other modes use the name without it. Directories are checked here too.
                	String fileName = AppConfig.getNameWithExt(files[i].getPath());
                	if( GameConfig.getRomFavor(context, fileName)){
                		bArray[i]=true;
                		nSize++;
                	}else{
                		bArray[i]=false;
                	}
                }
               
				fileWrappers = new FileWrapper[nSize];
				int index = 0;
				for (int i = 0; i < files.length; i++) {
					if (bArray[i] == true) {
						fileWrappers[index] = new FileWrapperExt(files[i]);
						index++;
					}
				} // for

			} else if (AppConfig.curListMode == AppConfig.ROMS_MODE_BOARD) {
				boolean[] bArray = new boolean[files.length];
				int nSize = 0;
				int wantBoard = AppConfig.curBoardType;
				for (int i = 0; i < files.length; i++) {
					// Directories are never marked in this mode or the next two, so board,
					// category and support listings contain only files; their bArray entries stay
					// false by default.
					if (files[i].isFile()) {
						String romName = AppConfig.getNameNoExt(files[i].getPath());
						// The base name is lower-cased before the lookup, so files match
						// allRomInfo keys whatever their case.
						RomInfo roimInfo = (RomInfo) AppConfig.allRomInfo.get(romName.toLowerCase());
						if (roimInfo != null && roimInfo.board == wantBoard) {
							bArray[i] = true;
							nSize++;
						} else {
							bArray[i] = false;
						}
					}
				}

				fileWrappers = new FileWrapper[nSize];
				int index = 0;
				for (int i = 0; i < files.length; i++) {
					if (bArray[i] == true) {
						fileWrappers[index] = new FileWrapperExt(files[i]);
						index++;
					}
				}

			} else if (AppConfig.curListMode == AppConfig.ROMS_MODE_TYPE) {
				boolean[] bArray = new boolean[files.length];
				int nSize = 0;

				int wantCatogory = AppConfig.curGameType;
				for (int i = 0; i < files.length; i++) {
					if (files[i].isFile()) {
						String romName = AppConfig.getNameNoExt(files[i].getPath());
						RomInfo roimInfo = (RomInfo) AppConfig.allRomInfo.get(romName.toLowerCase());
						if (roimInfo != null && roimInfo.catogary == wantCatogory) {
							bArray[i] = true;
							nSize++;
						} else {
							bArray[i] = false;
						}
					}
				}

				fileWrappers = new FileWrapper[nSize];
				int index = 0;
				for (int i = 0; i < files.length; i++) {
					if (bArray[i] == true) {
						fileWrappers[index] = new FileWrapperExt(files[i]);
						index++;
					}
				}
			} else if (AppConfig.curListMode == AppConfig.ROMS_MODE_SUPPORT) {

				boolean[] bArray = new boolean[files.length];
				int nSize = 0;

				for (int i = 0; i < files.length; i++) {
					if (files[i].isFile()) {
						String romName = AppConfig.getNameNoExt(files[i].getPath());
						RomInfo roimInfo = (RomInfo) AppConfig.allRomInfo.get(romName.toLowerCase());
						if (roimInfo != null ) {
							bArray[i] = true;
							nSize++;
						} else {
							bArray[i] = false;
						}
					}
				}

				fileWrappers = new FileWrapper[nSize];
				int index = 0;
				for (int i = 0; i < files.length; i++) {
					if (bArray[i] == true) {
						fileWrappers[index] = new FileWrapperExt(files[i]);
						index++;
					}
				}
			} else {
				
				// Any other list mode keeps every entry, directories included.
				fileWrappers = new FileWrapper[files.length];
				
				for (int i = 0; i < files.length; i++) {
					fileWrappers[i] = new FileWrapperExt(files[i]);
				}

			}

			// Sorting uses each wrapper's compareTo, so FileWrapperExt's Chinese-name order
			// applies here.
			Arrays.sort(fileWrappers);
			return fileWrappers;
		} else
			return null;
	}

	static public FileWrapper[] listSortedEnFiles(File dir) {

		assert dir.isDirectory();

		File[] files = dir.listFiles();
		if (files != null) {
			// wrapper for FileUtil.listSortedFiles
			FileWrapper[] fileWrappers = new FileWrapper[files.length];

			for (int i = 0; i < files.length; i++) {
				fileWrappers[i] = new FileWrapper(files[i]);
			}

			Arrays.sort(fileWrappers);

			return fileWrappers;

		} else
			return null;
	}

	static public FileWrapper[] listSortedFiles(File file) {

		// The Chinese path is taken only when a name table exists, because
		// FileWrapperExt.compareTo reads cnNames directly.
		if (mode == 1 && cnNames != null) {
			return listSortedCnFiles(file);
		} else {
			return listSortedEnFiles(file);
		}
	}

	/**
	 * con is kept for the favourites lookup. include becomes the Chinese name table, keyed by file
	 * name without extension.
	 */
	static public void setMode(Context con, int mode2, HashMap include) {
		context = con;
		mode = mode2;
		cnNames = include;
	}
}
