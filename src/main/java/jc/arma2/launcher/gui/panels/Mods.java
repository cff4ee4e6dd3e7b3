/*
 * Lists mod folders for the -mod= option and keeps that option's text in step with the folders
 * that are selected. The constructor loads the saved list from JcSettings, then scans around
 * LauncherGui.sExePath. scanPath adds each folder that holds an addons subfolder with .pbo files,
 * then refreshes the check list through setListData, which rebuilds the -mod= text in
 * listMod_Click. The buttons add folders from a chosen directory, remove selected ones, or clear
 * and rescan. mModFolders is the state they all share, and saveModList writes it back on close and
 * after each extra scan.
 */
package jc.arma2.launcher.gui.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.LinkedList;

import javax.swing.Box;
import javax.swing.JScrollPane;

import jc.arma2.launcher.gui.LauncherGui;
import jc.arma2.launcher.gui.elements.CheckedValue;
import jc.lib.gui.controls.JcButton;
import jc.lib.gui.controls.list.checked.JcCheckList;
import jc.lib.gui.window.dialog.JcFileChooser;
import jc.lib.io.files.JcFileFinder3;
import jc.lib.io.files.JcFolder;
import jc.lib.settings.JcSettings;

public class Mods extends AbcPanel {

	private static final long	serialVersionUID	= 48231988018407819L;

	// #########################################################################
	// ### ATTRIBUTES ##########################################################
	// #########################################################################

	private final JcSettings		  mSettings		= new JcSettings( this );
	/**
	 * Backs the check list; setListData must run after any change so the display and the -mod=
	 * text follow it.
	 */
	private final LinkedList<Item>	  mModFolders	= new LinkedList<>();

	protected final JcCheckList<String> mList;

	/**
	 * Created during field initialization, after the AbcPanel constructor returns and before the
	 * constructor body assigns mList; the listener below reads mList only when fired, by which
	 * time it is assigned.
	 */
	protected final CheckedValue		chkMod		= createControl( "-mod=", "Loads the specified sub-folders for different mods. Separated by semi-colons. Absolute path and multiple stacked folders are possible . In Linux multiple folders arguments need the following separation syntax:", true );

	{
		chkMod.addActionListener( new ActionListener() {

			@Override
			public void actionPerformed( final ActionEvent pE ) {
				// Turning the -mod= option off greys out the folder list without clearing its
				// selections.
				Mods.this.mList.setEnabled( Mods.this.chkMod.isSelected() );
			}
		} );
	}

	// #########################################################################
	// ### CONSTRUCTOR #########################################################
	// #########################################################################

	public Mods( ) {
		super( "Mods" );

		this.mList = new JcCheckList<>();
		this.mList.addActionListener( new ActionListener() {

			@Override
			public void actionPerformed( final ActionEvent e ) {
				listMod_Click();
			}
		} );
		final JScrollPane sp = new JScrollPane( this.mList );
		this.add( sp );

		final Box x = Box.createHorizontalBox();

		x.add( new JcButton( "Scan more directories..." ) {

			private static final long serialVersionUID = 8578387545897604044L;

			@Override
			protected void action( ) {
				btnScanMore_Click();
			}
		} );
		x.add( Box.createHorizontalStrut( 5 ) );
		x.add( new JcButton( "Remove Selected" ) {

			private static final long serialVersionUID = 1L;

			@Override
			protected void action( ) {
				btnRemove_Click();
			}
		} );
		x.add( Box.createHorizontalStrut( 5 ) );
		x.add( new JcButton( "Clear & rescan" ) {

			private static final long serialVersionUID = 1L;

			@Override
			protected void action( ) {
				btnClearRescan_Click();
			}
		} );

		this.add( x );
		// Loading comes first because scanPath skips folders already contained, so saved check
		// states win over freshly scanned entries.
		loadModList();
		scanPath( LauncherGui.sExePath );
		// Sets the -mod= text from the loaded selections even when sExePath is null and scanPath
		// returns before refreshing.
		listMod_Click();
	}

	// #########################################################################
	// ### PUBLIC METHODS ######################################################
	// #########################################################################

	public void setListData( ) {
		this.mList.setListData( this.mModFolders.toArray() );
		listMod_Click();
	}

	/**
	 * Persists the current list when the window is closing.
	 */
	public void notify_close( ) {
		saveModList();
	}

	public void rescan( ) {
		btnClearRescan_Click();
	}

	// #########################################################################
	// ### EVENTS ##############################################################
	// #########################################################################

	protected void listMod_Click( ) {
		// Joins the text of every selected item with semicolons: selected A and B give "A;B;",
		// trimmed below to "A;B". With nothing selected the -mod= text becomes empty.
		String acc = "";
		for ( final Item i : this.mModFolders ) {
			if ( i.isSelected() ) acc += i.toString() + ";";
		}
		if ( acc.length() > 1 ) {
			acc = acc.substring( 0, acc.length() - 1 );
		}
		this.chkMod.setText( acc );
	}

	protected void btnScanMore_Click( ) {
		// A separate settings object keyed to this panel remembers the last chosen directory; on
		// first use nothing is stored and null is passed.
		final JcSettings set = new JcSettings( this );
		final String lastDir = set.load( "lastDir", null );
		final File f = JcFileChooser.getDirectory( lastDir );
		// When no directory comes back, nothing is saved or scanned.
		if ( f == null ) return;

		set.save( "lastDir", f.getAbsolutePath() );
		scanPath( f );
		// Saved at once, so the added folders persist without waiting for a close.
		saveModList();
	}

	protected void btnRemove_Click( ) {
		// Walks backwards so that removing index c shifts no item not yet visited; a forward loop
		// would skip the element after each removal.
		for ( int c = this.mModFolders.size() - 1; c >= 0; c-- ) {
			final Item i = this.mModFolders.get( c );
			if ( i.isSelected() ) this.mModFolders.remove( c );
		}
		setListData();
	}

	protected void btnClearRescan_Click( ) {
		// Drops saved entries and those added with "Scan more directories..." alike; only the
		// folder around sExePath is scanned again, and the result is saved only on close.
		this.mModFolders.clear();
		scanPath( LauncherGui.sExePath );
	}

	// #########################################################################
	// ### PRIVATE METHODS #####################################################
	// #########################################################################

	/**
	 * Scans the parent folder of the given path
	 */
	private void scanPath( final String pPath ) {
		// A null path scans nothing and leaves the list unrefreshed.
		if ( pPath == null ) return;
		// Scans the folder containing the given path, so a path to a file inside the game folder
		// scans that game folder.
		final JcFolder folder = new JcFolder( pPath ).getParentDirectory();
		scanPath( folder );
	}

	private void scanPath( final File pPath ) {
		final JcFolder folder = new JcFolder( pPath );
		scanPath( folder );
	}

	private void scanPath( final JcFolder pFolder ) {
		final LinkedList<File> files = new JcFileFinder3().findFiles( pFolder.asFile() );
		if ( files == null ) return;
		for ( final File f : files ) {
			// Keeps only regular files whose path ends in .pbo, in any letter case.
			if ( !f.isFile() || !f.getAbsolutePath().toUpperCase().endsWith( ".PBO" ) ) continue;
			final JcFolder addonFolder = new JcFolder( f ).getParentDirectory();
			// The .pbo's folder name must end in ADDONS, case-insensitively, compared together
			// with a trailing PATH_SEPARATOR.
			if ( !addonFolder.toString().toUpperCase().endsWith( "ADDONS" + JcFolder.PATH_SEPARATOR ) ) continue;
			// The mod folder is two levels up: root/@X/addons/a.pbo yields root/@X.
			final File modFolder = addonFolder.getParentDirectory().asFile();

			final JcFolder folder = new JcFolder( modFolder );
			// Skips the scanned folder itself, so root/addons/a.pbo does not list root as a mod.
			if ( folder.equals( pFolder ) ) continue;

			final Item item = new Item( modFolder );
			// Duplicates, as Item equality judges them, are dropped, which keeps loaded entries
			// with their check state.
			if ( this.mModFolders.contains( item ) ) continue;

			this.mModFolders.add( item );
		}
		// Refreshes even when nothing new was found.
		setListData();
	}

	private void loadModList( ) {
		// Format written by saveModList: "path,checked;path,checked;". split drops the trailing
		// empty entry. The last comma ends the path, as a path may hold commas itself.
		final String mods = this.mSettings.load( "mods", null );
		// With nothing stored, or an empty list stored, mModFolders stays as it is.
		if ( mods == null || ( mods.length() == 0 ) ) return;
		final String[] entries = mods.split( ";" );
		for ( final String entry : entries ) {
			final String[] fields = entry.split( ",(?=[^,]*$)" );
			final String mod = fields[ 0 ];
			// parseBoolean gives true only for "true" in any case; anything else gives false.
			final boolean checked = Boolean.parseBoolean( fields[ 1 ] );
			final Item item = new Item( new File( mod ), checked );
			// An entry repeated in the stored string is added once.
			if ( this.mModFolders.contains( item ) ) continue;
			this.mModFolders.add( item );
		}
	}

	private void saveModList( ) {
		String modString = "";
		for ( final Item i : this.mModFolders ) {
			// The absolute path reloads the same regardless of the working directory.
			final String mod = i.getValue().getAbsolutePath();
			final boolean check = i.isSelected();
			// Two items give "/g/@A,true;/g/@B,false;", the form loadModList parses; an empty list
			// stores "", which loads as nothing.
			modString += mod + "," + check + ";";
		}
		this.mSettings.save( "mods", modString );
	}

}
