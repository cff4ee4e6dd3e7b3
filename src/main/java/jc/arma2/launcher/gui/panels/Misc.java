/*
 * Panel of general start options, each created with a visible text field and handled entirely by
 * the base class.
 */
package jc.arma2.launcher.gui.panels;

public class Misc extends AbcPanel {


    private static final long	serialVersionUID	= 3482104006200677866L;

    public Misc() {
        super("Misc");
        // The parameter is the prefix plus the text, so "-name=" with "Player" gives
        // "-name=Player". A flag such as "-noSound" with an empty field gives just "-noSound".
        createControl("-name=", "Profile name.", true);
        createControl("-profiles=",	"Location of user-profile folder. Details: -profiles.", true);
        createControl("-world=", "Select a world loaded by default. Example: -world=Utes. For faster game loading, no island and no menu animation loaded: -world=empty.", true);
        // Prefixes shared with other panels, such as "-noPause", keep separate stored settings
        // because every key starts with the panel title, here "Misc--noPause-check".
        createControl("-noPause", "Allow the game running even when its window does not have focus.", true);
        createControl("-buldozer", "Starts Buldozer mode.", true);
        createControl("-noLand", "Starts with no world loaded. (Used for Bulldozer)", true);
        createControl("-noSound", "Disables sound output.", true);
        createControl("/secuexp", "Starts securom support for troubleshooting.", true);
        createControl("-showScriptErrors", "Introduced to show errors in scripts on-screen.", true);
        createControl("-noFilePatching",	"Ensures that only PBOs are loaded and NO unpacked data. For more info see CMA:DevelopmentSetup.", true);
        // Typed text is appended right after "-init=", so the command goes into the field without
        // the prefix.
        createControl("-init=", "Run scripting command once in the main menu. For example to start a certain SP mission of choice automatically. Example: -init=playMission['','M04Saboteur.Sara']. See also playMission). The Mission has to reside in the 'arma2\\Missions' folder, NOT the user directory." , true);
        createControl("'<path>\\mission.sqm'", "Load a mission directly in the editor. Example: 'c:\\arma2\\users\\myUser\\missions\\myMission.intro\\mission.sqm'", true);
        createControl("'<path>\\mission.biedi'", "Load a mission directly in the 3D editor. Example: 'c:\\arma2\\users\\myUser\\missions\\nextMission.intro\\mission.biedi'", true);
    }
}
