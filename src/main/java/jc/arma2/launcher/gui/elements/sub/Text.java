/*
 * A single text field, with no label shown. getDetail returns its current text, which is an empty
 * string while nothing is typed.
 */
package jc.arma2.launcher.gui.elements.sub;

import javax.swing.BoxLayout;
import javax.swing.JTextField;

public class Text extends ABCSubelement {
    private static final long	serialVersionUID	= -1201966497544382839L;
    final JTextField txt;

    public Text(final String pTag) {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.txt = new JTextField();
        add(this.txt);
    }

    @Override
    String getDetail() {
        return this.txt.getText();
    }

}
