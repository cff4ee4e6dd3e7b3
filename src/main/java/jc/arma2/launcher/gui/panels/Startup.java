/*
 * Panel titled "Startup" with five options: the world loaded first, two editor modes, securom
 * troubleshooting and a script run once in the main menu.
 */
package jc.arma2.launcher.gui.panels;

public class Startup extends AbcPanel {

	private static final long serialVersionUID = 3482104006200677866L;

	public Startup( ) {
		super( "Startup" );

		createControl( "-world=", "Select a world loaded by default. Example: -world=Utes. For faster game loading, no island and no menu animation loaded: -world=empty.", true );
		createControl( "-buldozer", "Starts Buldozer mode.", false );
		createControl( "-noLand", "Starts with no world loaded. (Used for Bulldozer)", false );
		createControl( "/secuexp", "Starts securom support for troubleshooting.", false );
		// The doubled backslash in the help text displays as a single one.
		createControl( "-init=", "Run scripting command once in the main menu. For example to start a certain SP mission of choice automatically. Example: -init=playMission['','M04Saboteur.Sara']. See also playMission). The Mission has to reside in the 'arma2\\Missions' folder, NOT the user directory.", true );
	}

}
