package jc.lib.gui.window.frame;

import javax.swing.JFrame;

import jc.lib.settings.JcSettings;

/**
 * A frame with settings kept under its own class.
 */
public class JcSavingFrame extends JFrame {

	private static final long	serialVersionUID	= 1L;

	protected final JcSettings	mSettings			= new JcSettings(this);
}
