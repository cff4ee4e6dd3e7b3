/*
 * A text area that is an IElement but adds no launch parameter, because getParameter always
 * returns null.
 */
package jc.arma2.launcher.gui.elements;

import javax.swing.JTextArea;

public class Text extends JTextArea implements IElement {

    private static final long	serialVersionUID	= 1595064891737616166L;

    /* (non-Javadoc)
     * @see jc.arma2.launcher.gui.elements.IElement#getParameter()
     */
    @Override
    public String getParameter() {
        return null;
    }

}
