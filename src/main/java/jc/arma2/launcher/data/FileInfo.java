/*
 * Records a file's modification time, size, optional hash and path, and converts them to and from
 * one semicolon-separated line. The hash is found lazily: first in the record, then in a shared
 * path-to-hash map, and only then by computing MD5 over the file.
 */
package jc.arma2.launcher.data;

import java.io.File;
import java.util.HashMap;

import jc.lib.math.conversion.JcHasher;

public class FileInfo {
	private final HashMap<String, String>	mFile2Hash;

	private final File				mFile;

	private final long				mDate;
	private final long				mSize;
	private String					mHash	= null;

	public FileInfo(final HashMap<String, String> pFile2Hash, final File pFile) {
		this.mFile2Hash = pFile2Hash;
		this.mFile = pFile;
		this.mDate = pFile.lastModified();
		this.mSize = pFile.length();
	}

	public FileInfo(final HashMap<String, String> pFile2Hash, final String pLoadString) {
		this.mFile2Hash = pFile2Hash;
		int index = 0;

		// The limit of 4 keeps any semicolons in the path inside the last field, e.g.
		// "1;2;ab;C:/a;b" gives path "C:/a;b".
		final String[] sa = pLoadString.split(";", 4);
		this.mDate = Long.parseLong(sa[index++]);
		this.mSize = Long.parseLong(sa[index++]);
		this.mHash = sa[index++];
		// A null hash is saved as the text "null", so both that and an empty field load back as
		// null.
		if ((this.mHash.length() == 0) || "null".equals(this.mHash)) this.mHash = null;
		this.mFile = new File(sa[index++]);
	}

	public String toSaveString() {
		return this.mDate + ";" + this.mSize + ";" + this.mHash + ";" + this.mFile;
	}

	public String getHash() {
		if (this.mHash != null) return this.mHash;

		// The shared map is keyed by the path string and is only read here, never filled.
		this.mHash = this.mFile2Hash.get(this.mFile.toString());
		if (this.mHash != null) return this.mHash;

		this.mHash = JcHasher.getHash(this.mFile, JcHasher.EhashMode.MD5);
		return this.mHash;
	}
}
