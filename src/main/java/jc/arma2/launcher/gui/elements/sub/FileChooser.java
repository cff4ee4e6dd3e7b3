/*
 * A label, a read-only path field and a button. The button opens a dialog, and the chosen file or
 * folder is kept and shown in the field. The field cannot be edited, so the path only changes
 * through the dialog, and getDetail reads the kept File rather than the field's text.
 */
package jc.arma2.launcher.gui.elements.sub;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class FileChooser extends ABCSubelement {
    private static final long	serialVersionUID	= -6606303883564990114L;
    final JLabel	lab;
    final JTextField txt;
    final JButton btn;
    private File mFile = null;

    public FileChooser(final String pTag) {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.lab = new JLabel(pTag);
        add(this.lab);
        this.txt = new JTextField();
        this.txt.setEditable(false);
        add(this.txt);
        this.btn = new JButton("select...");
        this.btn.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(final ActionEvent arg0) {
                btn_Click();
            }

        });
        add(this.btn);
    }

    protected void btn_Click() {
        // A new chooser is built on every click, so it does not remember the last folder that was
        // opened.
        final JFileChooser jfc = new JFileChooser();
        // Folders can be chosen as well as files.
        jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        // A cancelled dialog keeps the earlier choice.
        if (jfc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
        this.mFile  = jfc.getSelectedFile();
        this.txt.setText(this.mFile.toString());
    }

    /**
     * Returns the path of the last file taken from the dialog, or null before the first one.
     */
    @Override
    String getDetail() {
        return (this.mFile == null) ? null : this.mFile.toString();
    }
}
