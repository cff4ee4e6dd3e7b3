/*
 * A labelled drop-down of the same shape as the combo sub-element. It starts empty and keeps its
 * most recently selected item as the detail value.
 */
package jc.arma2.launcher.gui.elements.sub;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class ModList extends ABCSubelement {
    private static final long	serialVersionUID	= 7194025678626503265L;
    final JLabel	lab;
    final JComboBox	cmb;
    private String mValue = null;

    public ModList(final String pTag) {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.lab = new JLabel(pTag);
        add(this.lab);
        this.cmb = new JComboBox();
        this.cmb.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(final ActionEvent e) {
                cmb_Select();
            }
        });
        add(this.cmb);
    }

    /**
     * This is called on each action event from the list. The item is cast to String, and the value
     * stays null until a first selection is made.
     */
    protected void cmb_Select() {
        System.out.println("Action!");
        mValue = (String) this.cmb.getSelectedItem();
    }

    @Override
    String getDetail() {
        return mValue;
    }
}
