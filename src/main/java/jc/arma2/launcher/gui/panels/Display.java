/*
 * Panel for display options: splash, windowed mode, width, height and on-screen script errors.
 * Width and height are dependants of the window box. Each of them is checked on every key release
 * for a whole number of zero or more. Its own addToParameterList adds only ticked options, in a
 * fixed order.
 */
package jc.arma2.launcher.gui.panels;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JLabel;

import jc.arma2.launcher.gui.elements.CheckedValue;

public class Display extends AbcPanel {

    private static final long	serialVersionUID	= -1859064799359182632L;
    /**
     * Field initialisers run after super returns and before the constructor body, so these two
     * controls come first in the control list.
     */
    private final CheckedValue chkNoSplash = createControl("-nosplash", "Disables intro and splash screens; increases startup time", false);
    private final CheckedValue chkWindow = createControl("-window", "Displays Arma windowed instead of full screen. It can be used in conjunction with -x/-y", false);
    final CheckedValue txtX;
    final CheckedValue txtY;
	private CheckedValue chkScriptErrors;

    public Display() {
        super("Display");

        this.mLineLayout.add(new JLabel(TAB_SPACES));
        this.txtX = createControl("-x=", "Used to set resolution width.", true);
        this.txtX.addKeyListener(new KeyListener(){

			@Override
			public void keyTyped(final KeyEvent arg0) {
			}

			@Override
			public void keyReleased(final KeyEvent arg0) {
				// On key release the field already holds the new character. Negative or
				// non-integer text gives the control the warning colour.
				validateContainsNumerical(Display.this.txtX, true);
			}

			@Override
			public void keyPressed(final KeyEvent arg0) {
			}

        });
        this.mLineLayout.add(new JLabel(TAB_SPACES));
        this.txtY = createControl("-y=", "HUsed to set resolution height.", true);
        this.txtY.addKeyListener(new KeyListener(){

			@Override
			public void keyTyped(final KeyEvent arg0) {
			}

			@Override
			public void keyReleased(final KeyEvent arg0) {
				validateContainsNumerical(Display.this.txtY, true);
			}

			@Override
			public void keyPressed(final KeyEvent arg0) {
			}
        });

        this.chkWindow.addDependant(this.txtX);
        this.chkWindow.addDependant(this.txtY);
        // The window box is still unticked at this point, so x and y are disabled and unticked
        // until it is ticked.
        this.chkWindow.chk_Click();
		this.chkScriptErrors = createControl("-showScriptErrors", "Introduced to show errors in scripts on-screen.", false);
    }

    @Override
    public void addToParameterList(final ArrayList<String> paramList) {
        addElement(this.chkNoSplash.getParameter(), paramList);
        addElement(this.chkWindow.getParameter(), paramList);
        addElement(this.txtX.getParameter(), paramList);
        addElement(this.txtY.getParameter(), paramList);
        addElement(this.chkScriptErrors.getParameter(), paramList);
    }
}
