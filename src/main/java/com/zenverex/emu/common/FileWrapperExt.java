/*
 * Orders files for the Chinese listing. Directories come before files and are sorted by name among
 * themselves. Files with a Chinese name come before files without one. Two files without Chinese
 * names compare by file name, and two with Chinese names compare by the collator.
 */
package com.zenverex.emu.common;

import com.zenverex.emu.afba.AppConfig;

import java.io.File;

public class FileWrapperExt extends FileWrapper {

	public FileWrapperExt(File file) {
		super(file);
	}

	@Override
	public int compareTo(Object another) {
		assert another instanceof FileWrapper;

		File another_file = ((FileWrapper) another).getFile();
		String filename = mfile.getName();
		// Names are looked up before the type checks, so cnNames must be set even when only
		// directories are being compared.
		String cn_name = (String) FileUtil.cnNames.get(AppConfig.getNameNoExt(filename));
		String another_name = another_file.getName();
		String another_cn_name = (String) FileUtil.cnNames.get(AppConfig.getNameNoExt(another_name));

		if (mfile.isDirectory() && another_file.isFile()) {
			return -1;
		}
		if (mfile.isFile() && another_file.isDirectory()) {
			return 1;
		}
		if (mfile.isDirectory() && another_file.isDirectory()) {
			return filename.compareTo(another_name);
		}
		if (cn_name != null && another_cn_name == null) {
			return -1;
		}
		if (cn_name == null && another_cn_name != null) {
			return 1;
		}
		if (cn_name == null && another_cn_name == null) {
			return filename.compareTo(another_name);
		}
		// Both names are lower-cased first, so Latin letters inside Chinese names compare without
		// regard to case.
		return FileUtil.chinaCollator.compare(cn_name.toLowerCase(), another_cn_name.toLowerCase());
	}
}
