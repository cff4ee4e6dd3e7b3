/*
 * Wraps JButton so that each action event, from a click or from doClick, calls the subclass's
 * action().
 */
package jc.lib.gui.controls;

import javax.swing.JButton;

/**
 * A button whose click runs action().
 */
public abstract class JcButton extends JButton {

	private static final long serialVersionUID = 1L;

	public JcButton(final String pText) {
		super(pText);
		addActionListener(pE -> action());
	}

	protected abstract void action();
}
