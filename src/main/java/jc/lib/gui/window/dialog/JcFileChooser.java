package jc.lib.gui.window.dialog;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Open dialogs that start at the given path, or at the default folder when it is null. Each
 * returns the chosen file or folder, or null when cancelled.
 */
public class JcFileChooser {

	public static File getFile(final String pStartPath, final FileFilter pFilter) {
		final JFileChooser jfc = new JFileChooser(pStartPath);
		jfc.setFileFilter(pFilter);
		return choose(jfc);
	}

	public static File getDirectory(final String pStartPath) {
		final JFileChooser jfc = new JFileChooser(pStartPath);
		jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		return choose(jfc);
	}

	private static File choose(final JFileChooser pChooser) {
		if (pChooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) return null;
		return pChooser.getSelectedFile();
	}
}
