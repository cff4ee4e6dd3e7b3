/*
 * Wraps an absolute File for a folder and builds child folders, child files and the parent from
 * it; equality follows the absolute path, and getFiles lists only regular files as JcFile entries.
 */
package jc.lib.io.files;

import java.io.File;
import java.util.Arrays;

/**
 * A folder by its absolute path. Its text form ends in PATH_SEPARATOR.
 */
public class JcFolder {

	public static final String	PATH_SEPARATOR	= File.separator;

	private final File			mFile;

	public JcFolder(final String pPath) {
		this(new File(pPath));
	}

	public JcFolder(final File pFile) {
		// Making the path absolute here lets a relative path and its absolute form compare equal,
		// since equals and hashCode use mFile.
		this.mFile = pFile.getAbsoluteFile();
	}

	public JcFolder getParentDirectory() {
		return new JcFolder(this.mFile.getParentFile());
	}

	public File asFile() {
		return this.mFile;
	}

	/**
	 * The files directly inside, none when the folder is missing.
	 */
	public IJcFileObject[] getFiles() {
		final File[] files = this.mFile.listFiles(File::isFile);
		// listFiles returns null when the folder is missing or cannot be read; that becomes an
		// empty array.
		if (files == null) return new IJcFileObject[0];
		return Arrays.stream(files).map(JcFile::new).toArray(IJcFileObject[]::new);
	}

	public JcFolder appendFolderName(final String pName) {
		return new JcFolder(new File(this.mFile, pName));
	}

	public JcFile appendFileName(final String pName) {
		return new JcFile(new File(this.mFile, pName));
	}

	@Override
	public String toString() {
		return this.mFile.getPath() + PATH_SEPARATOR;
	}

	@Override
	public boolean equals(final Object pObj) {
		return pObj instanceof JcFolder && this.mFile.equals(((JcFolder) pObj).mFile);
	}

	@Override
	public int hashCode() {
		return this.mFile.hashCode();
	}
}
