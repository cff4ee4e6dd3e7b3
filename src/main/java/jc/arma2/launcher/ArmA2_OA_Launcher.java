/*
 * Starts the launcher. A static block registers a global exception handler and the system look and
 * feel before any window exists. main reads the command-line arguments and, outside debug mode,
 * runs the auto-updater. It then opens the launcher window, whose inherited constructor builds and
 * shows it.
 */
package jc.arma2.launcher;

import java.io.IOException;

import javax.swing.UIManager;

import jc.arma2.launcher.gui.LauncherGui;
import jc.lib.exception.JcExceptionHandler;
import jc.lib.gui.window.dialog.JcMessage;
import jc.lib.io.net.autoupdater.client.AutoUpdater;
import jc.lib.system.JcRuntime_Parameters;

public class ArmA2_OA_Launcher extends LauncherGui {
	private static final long	serialVersionUID	= -1192702259221522851L;
	public static final String	APP_NAME			= "ArmA2-OA-Launcher";
	public static final int		VERSION				= 3;

	static {
		JcExceptionHandler.registerExceptionHandler();
		try {
			// If the system look and feel cannot be set, the exception is swallowed and Swing
			// keeps its default look.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (final Exception e) {}
	}

	public static void main(final String[] args) {
		JcRuntime_Parameters.analyze(args);

		// Debug mode skips the update check entirely, so local runs never contact the updater.
		if (!JcRuntime_Parameters.isDebugMode()) {
			try {
				final boolean newest = new AutoUpdater(APP_NAME, VERSION).checkForNewUpdate();
				// checkForNewUpdate returning false only warns, and startup continues with the
				// current version.
				if (!newest) JcMessage.warn("Could not update to newest version.", "ArmA2-OA-Launcher Update");
			} catch (final Exception e) {
				JcMessage.error("Error while running auto update:\n\n" + e.getLocalizedMessage(), "ArmA2-OA-Launcher Update", e);
			}
		}
		// The inherited LauncherGui constructor does all the work: it builds the frame, loads
		// settings and makes it visible.
		new ArmA2_OA_Launcher();
	}

	static void test() throws IOException {
		final String app = "H:/Programs/Steam/SteamApps/common/arma 2 operation arrowhead/ArmA2OA.exe";
		String command = "H:/Programs/Steam/SteamApps/common/arma 2 operation arrowhead/ArmA2OA.exe -window -x=1024 -y=768 -nosplash -name=SamplePlayer";
		final String[] start = { "H:/Programs/Steam/SteamApps/common/arma 2 operation arrowhead/ArmA2OA.exe", "-window", "-x=1024", "-y=768", "-nosplash", "-name=Sample2 Player" };
		final Character c = Character.valueOf('"');

		command = command.replace("'", c.toString());

		String acc = "";
		for (final String s : start) {
			acc += "<" + s + ">";
			System.out.println("+" + s);
		}
		acc = acc.replace("'", c.toString());

		System.out.println("Launching: <" + acc + ">");
		final Runtime rt = Runtime.getRuntime();
		// exec takes the array form, so each element is one argument and "-name=Sample2 Player"
		// reaches the game with its space intact.
		final Process proc = rt.exec(start);

		try {
			proc.waitFor();
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}

	ArmA2_OA_Launcher() {
	}

}
