/*
 * Shows warning and error dialogs without a parent window; the two-argument error uses the title
 * "Error".
 */
package jc.lib.gui.window.dialog;

import javax.swing.JOptionPane;

/**
 * Message dialogs. The error dialogs also print the trace.
 */
public class JcMessage {

	public static void warn(final String pMessage, final String pTitle) {
		JOptionPane.showMessageDialog(null, pMessage, pTitle, JOptionPane.WARNING_MESSAGE);
	}

	public static void error(final String pMessage, final String pTitle, final Throwable pThrowable) {
		// The trace is printed before the modal dialog blocks, so it is logged even while the
		// dialog stays open.
		pThrowable.printStackTrace();
		JOptionPane.showMessageDialog(null, pMessage, pTitle, JOptionPane.ERROR_MESSAGE);
	}

	public static void error(final String pMessage, final Throwable pThrowable) {
		error(pMessage, "Error", pThrowable);
	}
}
