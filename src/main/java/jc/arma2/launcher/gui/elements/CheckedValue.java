/*
 * A check box paired with a text field makes one optional launch parameter. Ticking the box
 * enables the field, and getParameter joins the prefix and the typed text while the box is ticked.
 * Each click runs chk_Click, which enables or disables the field and passes the same state to
 * every registered dependant through setEnabled, which also ticks or unticks that dependant. The
 * text field is always created, even when it is not shown, so its text still counts in the
 * parameter.
 */
package jc.arma2.launcher.gui.elements;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CheckedValue extends JPanel implements IElement {

    private static final long	   serialVersionUID	= 6511824910096450449L;
    private final JCheckBox	       chk;
    private final JTextField	   txt = new JTextField();
    private final String		   mPrefix;
    /**
     * These controls follow this box's enabled and ticked state. The list is filled by
     * addDependant and read by chk_Click.
     */
    private final ArrayList<CheckedValue> mDependants	= new ArrayList<CheckedValue>();

    public CheckedValue(final String _Prefix, final String _ToolTipText, final boolean _ShowInput) {
        mPrefix = _Prefix;

        setToolTipText(_ToolTipText);
        setLayout(new FlowLayout(FlowLayout.LEADING));

        this.chk = new JCheckBox(_Prefix);
        this.chk.setToolTipText(_ToolTipText);
        this.chk.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                CheckedValue.this.chk_Click();
            }
        });
        add(this.chk);

        this.txt.setPreferredSize(new Dimension(120, 20));
        this.txt.setToolTipText(_ToolTipText);
        if (_ShowInput) {
            add(this.txt);
        }

        // The box starts unticked, so this call disables the text field. No dependants are
        // registered yet at this point.
        chk_Click();
        setVisible(true);
    }

    public void addDependant(final CheckedValue _Dep) {
        mDependants.add(_Dep);
    }

    public void setText(final String _Text) {
        this.txt.setText(_Text);
    }

    public String getText() {
        return this.txt.getText();
    }

    public String getPrefix() {
        return this.mPrefix;
    }

    public void setSelected(final boolean _Selected) {
        this.chk.setSelected(_Selected);
    }

    public boolean isSelected() {
        return this.chk.isSelected();
    }

    public void chk_Click() {
        final boolean enabled = this.chk.isSelected();
        this.txt.setEnabled(enabled);
        for (final CheckedValue cv : mDependants) {
            cv.setEnabled(enabled);
        }
    }

    /**
     * Key events come from the text field, so listeners are handed on to it.
     */
    @Override
    public synchronized void addKeyListener(final KeyListener _Listener) {
        this.txt.addKeyListener(_Listener);
    }

    public void addActionListener(final ActionListener pListener) {
        this.chk.addActionListener(pListener);
    }

    @Override
    public void setEnabled(final boolean _Enabled) {
        super.setEnabled(_Enabled);
        this.chk.setEnabled(_Enabled);
        // Enabling also ticks the box, and disabling unticks it. setSelected raises no action
        // event, so the dependant's own chk_Click does not run and its own dependants are left as
        // they are.
        this.chk.setSelected(_Enabled);
        this.txt.setEnabled(_Enabled);
    }

    /* (non-Javadoc)
     * @see jc.arma2.launcher.gui.elements.IElement#getParameter()
     */
    @Override
    public String getParameter() {
        // For example, prefix "-x=" with text "1024" gives "-x=1024". An unticked box gives null.
        return this.chk.isSelected() ? this.mPrefix + this.txt.getText() : null;
    }

}
