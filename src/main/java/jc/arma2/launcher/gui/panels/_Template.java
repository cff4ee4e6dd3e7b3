/*
 * Panel titled "Template" holding seven controls with empty flag and help text, each passing true
 * as the third argument, the same call shape the other option panels fill in.
 */
package jc.arma2.launcher.gui.panels;

public class _Template extends AbcPanel {

	private static final long serialVersionUID = 1L;

	public _Template( ) {
		super( "Template" );

		createControl( "", "", true );
		createControl( "", "", true );
		createControl( "", "", true );
		createControl( "", "", true );
		createControl( "", "", true );
		createControl( "", "", true );
		createControl( "", "", true );
	}

}
