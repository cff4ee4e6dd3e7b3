package jc.lib.gui.window.dialog;

import java.io.File;
import java.util.regex.Pattern;

import javax.swing.filechooser.FileFilter;

/**
 * Passes folders and the files whose whole name matches the regex, in any case.
 */
public class PatternFilter extends FileFilter {

	private final Pattern	mPattern;
	private final String	mDescription;

	public PatternFilter(final String pRegex, final String pDescription) {
		this.mPattern = Pattern.compile(pRegex, Pattern.CASE_INSENSITIVE);
		this.mDescription = pDescription;
	}

	@Override
	public boolean accept(final File pFile) {
		return pFile.isDirectory() || this.mPattern.matcher(pFile.getName()).matches();
	}

	@Override
	public String getDescription() {
		return this.mDescription;
	}
}
