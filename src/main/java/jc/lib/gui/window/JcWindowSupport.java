/*
 * Binds the Escape key on a frame's root pane to a close action, so pressing it while the window
 * has focus disposes the frame.
 */
package jc.lib.gui.window;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public class JcWindowSupport {

	public enum EDefaultCloseOperation {
		DISPOSE;
	}

	/**
	 * Escape anywhere in the window runs the given close operation on it.
	 */
	public static void activate_CloseOnEscape(final JFrame pWindow, final EDefaultCloseOperation pOperation) {
		final JRootPane root = pWindow.getRootPane();
		// WHEN_IN_FOCUSED_WINDOW makes the binding fire from whichever component holds focus; the
		// key name links this input map entry to the action put next.
		root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "closeOnEscape");
		root.getActionMap().put("closeOnEscape", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(final ActionEvent pE) {
				if (pOperation == EDefaultCloseOperation.DISPOSE) pWindow.dispose();
			}
		});
	}
}
