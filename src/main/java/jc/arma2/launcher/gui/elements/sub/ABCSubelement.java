/*
 * Base panel for one labelled input that reports its value through getDetail.
 */
package jc.arma2.launcher.gui.elements.sub;

import javax.swing.JPanel;

public abstract class ABCSubelement extends JPanel {
    private static final long	serialVersionUID	= -2461943073033272991L;
    abstract String getDetail();
}
