/*
 * Holds one File and orders it against another FileWrapper for sorting; comparing with any other
 * type throws ClassCastException.
 */
package com.zenverex.emu.common;

import java.io.File;

/**
 * A listed file that sorts folders first, then by name.
 */
public class FileWrapper implements Comparable {

	public File mfile;

	public FileWrapper(File file) {
		mfile = file;
	}

	public File getFile() {
		return mfile;
	}

	@Override
	public int compareTo(Object another) {
		File another_file = ((FileWrapper) another).getFile();
		if (mfile.isDirectory() && !another_file.isDirectory()) {
			return -1;
		}
		if (!mfile.isDirectory() && another_file.isDirectory()) {
			return 1;
		}
		// Names compare ignoring case, so "b.zip" sorts before "C.zip", and two names differing
		// only in case compare equal.
		return mfile.getName().compareToIgnoreCase(another_file.getName());
	}
}
