package jc.lib.gui.controls;

import javax.swing.JCheckBox;

/**
 * A check box whose click runs action() with the new state. setSelected from code runs nothing.
 */
public abstract class JcCheckBox extends JCheckBox {

	private static final long serialVersionUID = 1L;

	public JcCheckBox(final String pText) {
		super(pText);
		addActionListener(pE -> action(isSelected()));
	}

	protected abstract void action(boolean pSelected);
}
