/*
 * A plain Swing check box that counts as an IElement but never adds a launch parameter, since
 * getParameter always returns null.
 */
package jc.arma2.launcher.gui.elements;

import javax.swing.JCheckBox;

public class CheckBox extends JCheckBox implements IElement {

    private static final long	serialVersionUID	= -7628506441053058558L;

    /* (non-Javadoc)
     * @see jc.arma2.launcher.gui.elements.IElement#getParameter()
     */
    @Override
    public String getParameter() {
        return null;
    }

}
