/*
 * Lets the user pick the game's runtime file and keeps its path across sessions. The path lives
 * only in a read-only text field that the file chooser behind the Select... button fills.
 * loadFromPrefs and saveToPrefs move it to and from Preferences under the key "runtime".
 */
package jc.arma2.launcher.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class Runtime extends AbcPanel {

	private static final long serialVersionUID = -1859064799359182632L;

	public final JTextField	  txtRuntime;

	public Runtime( ) {
		super( "Runtime" );

		this.mLineLayout.add( new JLabel( "ArmA Runtime: " ) );
		this.txtRuntime = new JTextField();
		// Read-only, so the path changes only through the chooser, which checks that the file
		// exists.
		this.txtRuntime.setEditable( false );
		this.mLineLayout.add( this.txtRuntime );

		final JButton b = new JButton( "Select..." );
		b.addActionListener( new ActionListener() {

			@Override
			public void actionPerformed( final ActionEvent pE ) {
				btnSelect_Click();
			}
		} );
		this.mLineLayout.add( b );
	}

	protected void btnSelect_Click( ) {
		// Starts at the current path; a file path opens at its parent folder.
		final JFileChooser jfc = new JFileChooser( this.txtRuntime.getText() );
		if ( jfc.showOpenDialog( this ) != JFileChooser.APPROVE_OPTION ) {
			return;
		}
		final File f = jfc.getSelectedFile();
		// A cancelled dialog or a name that doesn't exist leaves the field unchanged.
		if ( ( f == null ) || !f.exists() ) {
			return;
		}
		this.txtRuntime.setText( f.getAbsolutePath() );
	}

	// =========================================================================

	@Override
	public void loadFromPrefs( final Preferences _Prefs ) {
		// With no stored value the field is set to an empty string.
		this.txtRuntime.setText( _Prefs.get( "runtime", "" ) );
	}

	@Override
	public void saveToPrefs( final Preferences _Prefs ) {
		_Prefs.put( "runtime", this.txtRuntime.getText() );
	}
}
