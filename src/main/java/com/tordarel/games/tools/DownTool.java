/*
 * Static Android helpers: a reflective activity transition call, a seconds-to-clock-text
 * formatter, an external storage check, recursive and shallow file deletion, and path helpers that
 * build and create a rom cache folder.
 */
package com.tordarel.games.tools;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.Method;

public class DownTool {

	public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
		// 通过反射调用Activity切换动画
		try {
			Class<?>[] paramTypes = { Integer.TYPE, Integer.TYPE };
			// Looks the method up on Activity by name and two int parameters, then invokes it on
			// the given activity; any failure, including a missing method, is printed and ignored.
			Method invoker = Class.forName("android.app.Activity").getDeclaredMethod("overridePendingTransition",
					paramTypes);
			invoker.invoke(activity, enterAnim, exitAnim);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Formats seconds as zero-padded text: 125 gives minute 2 and second 5, so 02分05秒; 3725 gives
	 * minute 62, hence hour 1, minute 2, second 3725-3600-120=5, so 01时02分05秒.
	 */
	public static String chengetimetype(int time) {
		if (time <= 0) {
			return "00分00秒";
		} else {
			int minute = time / 60;
			if (minute < 60) {
				int second = time % 60;
				return unitFormat(minute) + "分" + unitFormat(second) + "秒";
			} else {
				int hour = minute / 60;
				// Any value of 100 hours or more, that is time of 360000 or above, is capped at a
				// fixed text.
				if (hour > 99) {
					return "99时99分99秒";
				} else {
					minute = minute % 60;
					int second = time - hour * 3600 - minute * 60;
					return unitFormat(hour) + "时" + unitFormat(minute) + "分" + unitFormat(second) + "秒";
				}
			}
		}

	}

	/**
	 * Pads 0 to 9 to two digits, so 7 becomes 07; negatives and values of 10 or more, such as 42
	 * or 123, come back unchanged.
	 */
	public static String unitFormat(int i) {
		String retStr = null;
		if (i >= 0 && i < 10)
			retStr = "0" + Integer.toString(i);
		else
			retStr = "" + i;
		return retStr;
	}

	// 判断是否存在sdcard
	public static boolean isSDCardExist() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 递归删除文件及目录
	 * 
	 * @param file
	 *            要删除的文件或目录,不能为空
	 */
	public static void deleteFile(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
			// Runs for both files and directories. A directory is removed here only after its
			// children, since File.delete cannot remove a non-empty directory.
			file.delete();
		}
	}

	/**
	 * 删除文件夹下的所有文件，不删除本文件夹
	 * 
	 * @param directory
	 */
	public static void deleteFilesByDirectory(File directory) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			// Deletes direct children only. A non-empty subfolder stays, because File.delete
			// cannot remove it.
			for (File item : directory.listFiles()) {
				item.delete();
			}
		}
	}

	public static String getFileName(String path) {
		String temp = null;
		// Takes the text after the last slash: a/b/c.zip gives c.zip, and a path with no slash
		// gives null.
		int begin = path.lastIndexOf("/");
		if (begin != -1) {
			temp = path.substring(begin + 1);
		}
		return temp;
	}

	// 获得我下载内存卡的cache地址
	public static String getMyCacheDir(String uniqueName) {
		String cachePath;
		// Adds a trailing slash so callers can append a file name directly; an empty name or one
		// already ending in / is left as is.
		if (uniqueName != null && !uniqueName.equals("") && !uniqueName.endsWith("/")) {
			uniqueName = uniqueName + "/";
		}
		if (isSDCardExist()) {
			cachePath = Environment.getExternalStorageDirectory().toString() + "/dwgame/roms/" + uniqueName;
		} else
			cachePath = Environment.getDownloadCacheDirectory().toString() + "/dwgame/roms/" + uniqueName;
		File myfile = new File(cachePath);
		if (!myfile.exists()) {
			// Creates any missing parent folders. The path string is returned whether or not
			// mkdirs succeeded.
			myfile.mkdirs();
		}
		return cachePath;
	}
}
