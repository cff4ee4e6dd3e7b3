package jc.arma2.launcher.gui.panels;

import java.io.File;

import jc.arma2.launcher.gui.LauncherGui;
import jc.lib.gui.controls.list.checked.JcCheckableItem;

/**
 * A checkable file entry shown relative to LauncherGui.sExeFolder.
 */
class Item extends JcCheckableItem<File> {

	public Item(File pValue) {
		super(pValue);
	}

	public Item(File pValue, boolean pSelected) {
		super(pValue, pSelected);
	}

	@Override
	public String toString() {
		final String sup = super.toString();
		final String path = LauncherGui.sExeFolder;
		// For example, path "C:\arma2\" and file "C:\arma2\@mod" display as "@mod". Other paths
		// are shown in full, and so is every path while no exe is chosen.
		if(path != null && sup.startsWith(path)){
			return sup.substring(path.length());
		}
		return sup;
	}
	

}
