package com.tordarel.games.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips a game's zip into a folder and tells whether the file the game starts from came out.
 */
public class ZipUtil {

	private Context context;
	private String zipFile;
	private String outDir;
	private String expectedFile;

	public ZipUtil(Context context, String zipFile, String outDir, String expectedFile) {
		this.context = context;
		this.zipFile = zipFile;
		this.outDir = outDir;
		this.expectedFile = expectedFile;
	}

	/**
	 * @return true when expectedFile exists after unzipping
	 */
	public boolean Unzip() {
		try {
			ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
			try {
				byte[] buffer = new byte[1024 * 1024];
				ZipEntry entry;
				while ((entry = in.getNextEntry()) != null) {
					File file = new File(outDir, entry.getName());
					if (entry.isDirectory()) {
						file.mkdirs();
						continue;
					}
					file.getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(file);
					int length;
					while ((length = in.read(buffer)) > 0) {
						out.write(buffer, 0, length);
					}
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new File(expectedFile).exists();
	}
}
