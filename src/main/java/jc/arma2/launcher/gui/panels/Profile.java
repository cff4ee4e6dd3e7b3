/*
 * Panel titled "Profile" with two options: the profile name and the location of the user-profile
 * folder.
 */
package jc.arma2.launcher.gui.panels;

public class Profile extends AbcPanel {

	private static final long serialVersionUID = 3482104006200677866L;

	public Profile( ) {
		super( "Profile" );

		createControl( "-name=", "Profile name.", true );
		createControl( "-profiles=", "Location of user-profile folder. Details: -profiles.", true );
	}
}
