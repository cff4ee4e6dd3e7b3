/*
 * Asks a yes/no/cancel question in a modal dialog without a parent and maps the option pane's
 * result onto EresponseType.
 */
package jc.lib.gui.window.dialog;

import javax.swing.JOptionPane;

/**
 * A yes/no/cancel question. Closing the dialog answers CANCEL.
 */
public class JcConfirm {

	public enum EresponseType {
		YES, NO, CANCEL;
	}

	public static EresponseType show(final String pMessage) {
		switch (JOptionPane.showConfirmDialog(null, pMessage, "Confirm", JOptionPane.YES_NO_CANCEL_OPTION)) {
			case JOptionPane.YES_OPTION:
				return EresponseType.YES;
			case JOptionPane.NO_OPTION:
				return EresponseType.NO;
			// Takes both CANCEL_OPTION and CLOSED_OPTION.
			default:
				return EresponseType.CANCEL;
		}
	}
}
