package jc.lib.io.files;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * Finds everything below a folder, at any depth, each folder's entries in name order.
 */
public class JcFileFinder3 {

	/**
	 * @return the files and folders below pFolder, or null when it is not a folder
	 */
	public LinkedList<File> findFiles(final File pFolder) {
		final File[] entries = pFolder.listFiles();
		if (entries == null) return null;
		Arrays.sort(entries);
		final LinkedList<File> ret = new LinkedList<>();
		for (final File f : entries) {
			ret.add(f);
			final LinkedList<File> below = findFiles(f);
			if (below != null) ret.addAll(below);
		}
		return ret;
	}
}
