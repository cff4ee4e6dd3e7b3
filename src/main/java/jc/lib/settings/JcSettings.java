package jc.lib.settings;

import java.util.prefs.Preferences;

import jc.arma2.launcher.gui.elements.JcLabeledText;
import jc.lib.gui.controls.JcCheckBox;

/**
 * Settings kept between runs with java.util.prefs, under a node named after the owner's class.
 * Controls are stored under their own label or text.
 */
public class JcSettings {

	private final Preferences mPrefs;

	public JcSettings(final Object pOwner) {
		this.mPrefs = Preferences.userRoot().node(pOwner.getClass().getName().replace('.', '/'));
	}

	public String load(final String pKey, final String pDefault) {
		return this.mPrefs.get(pKey, pDefault);
	}

	public void save(final String pKey, final String pValue) {
		this.mPrefs.put(pKey, pValue);
	}

	public void load(final JcLabeledText pText) {
		pText.setText(load(pText.getLabel(), pText.getText()));
	}

	public void save(final JcLabeledText pText) {
		save(pText.getLabel(), pText.getText());
	}

	public void load(final JcCheckBox pBox) {
		pBox.setSelected(this.mPrefs.getBoolean(pBox.getText(), pBox.isSelected()));
	}

	public void save(final JcCheckBox pBox) {
		this.mPrefs.putBoolean(pBox.getText(), pBox.isSelected());
	}
}
