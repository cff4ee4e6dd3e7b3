/*
 * Checks the remote control service of a launcher window end to end. A window is opened on a game
 * folder, given a server tag and has its remote box ticked; control with the same tag then yields
 * an IControlServer client. Tests start and stop the game, list, upload and delete missions,
 * withdraw and restore the service, and build servers directly in two socket modes. Each test
 * unticks the box or stops its server at the end.
 */
package jc.arma2.launcher.rmi.local;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.junit.Test;

import jc.arma2.launcher.Ui;
import jc.arma2.launcher.gui.LauncherGui;

public class RemoteControlTest extends Ui {

	/**
	 * Mission list a fresh game folder is expected to report.
	 */
	private static final List<String> MISSIONS = List.of("stand_in_mission.sqm");

	private static JCheckBox remote(final LauncherGui pGui) {
		return button(pGui, JCheckBox.class, "Let this application be controlled remotely");
	}

	/** A window on a new game folder with that server tag, its remote box ticked. */
	private static LauncherGui served(final String pTag) throws Exception {
		final LauncherGui gui = open(exe(game(pTag)));
		// The tag is set before the box is ticked; control later finds the service by this tag.
		field(gui, "Server Tag: ").setText(pTag);
		remote(gui).doClick();
		return gui;
	}

	@Test
	public void aClientStartsAndStopsTheGame() throws Exception {
		final LauncherGui gui = served("remote");
		final IControlServer client = control("remote");
		assertFalse(client.isServerRunning());
		client.start();
		// a second start while the game runs starts no second game
		client.start();
		// until waits for the window itself to see the running game.
		until(gui::isServerRunning);
		assertTrue(client.isServerRunning());
		Thread.sleep(500);
		client.stop();
		until(() -> !gui.isServerRunning());
		// After stop no child process of this JVM may still be alive.
		assertTrue(ProcessHandle.current().children().noneMatch(ProcessHandle::isAlive));
		remote(gui).doClick();
	}

	@Test
	public void aClientListsUploadsAndDeletesMissions() throws Exception {
		final LauncherGui gui = served("missions");
		final IControlServer client = control("missions");
		assertEquals(MISSIONS, client.getMissions());
		client.uploadMission("new.sqm", new byte[] { 1, 2, 3 });
		// The upload lands byte for byte in mpmissions beside the exe.
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(gui.getExe()).toPath().resolveSibling("mpmissions/new.sqm")));
		assertEquals(2, client.getMissions().size());
		client.deleteMission("new.sqm");
		assertEquals(MISSIONS, client.getMissions());
		// Deleting a mission that no longer exists reaches the client as a RemoteException.
		assertThrows(RemoteException.class, () -> client.deleteMission("new.sqm"));
		remote(gui).doClick();
	}

	@Test
	public void untickingWithdrawsTheServiceButLeavesTheGame() throws Exception {
		// A second served window stays up, so the port comparison must single out the one registry
		// that unticking removes.
		final LauncherGui keeper = served("keeper");
		final LauncherGui gui = served("second");
		assertNotNull(control("second"));
		button(gui, JButton.class, "Start").doClick();
		until(gui::isServerRunning);
		final List<Integer> gone = new ArrayList<>(ports());
		remote(gui).doClick();
		gone.removeAll(ports());
		assertEquals(1, gone.size());
		// Nothing answers on that port any more, yet the game started above keeps running.
		assertThrows(RemoteException.class, () -> LocateRegistry.getRegistry("127.0.0.1", gone.get(0)).list());
		assertTrue(gui.isServerRunning());

		remote(gui).doClick();
		// Ticking again brings the service back on the same port.
		assertTrue(ports().contains(gone.get(0)));
		assertNotNull(control("second"));
		remote(gui).doClick();
		remote(keeper).doClick();
	}

	@Test
	public void factoryAndSslServersAnswerTheSameCalls() throws Exception {
		final LauncherGui gui = open(exe(game("modes")));
		field(gui, "Server Tag: ").setText("factory");
		// Built directly in factory mode, the server answers under the tag already in the field.
		final ControlServer factory = new ControlServer(ControlServer.EsocketMode.FACTORY, gui);
		assertEquals(MISSIONS, control("factory").getMissions());
		factory.stopService();

		final File store = new File("target/test-keys.p12");
		// keytool refuses an alias already in the store, so an earlier store is deleted first.
		store.delete();
		new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store.getPath(), "-storepass", "secret", "-alias", "test",
				"-dname", "CN=localhost", "-keyalg", "RSA").inheritIO().start().waitFor();
		// One store serves as key store and trust store through the standard JSSE properties, so
		// the client trusts the server's own certificate.
		for (final String s : new String[] { "keyStore", "trustStore" }) {
			System.setProperty("javax.net.ssl." + s, store.getPath());
			System.setProperty("javax.net.ssl." + s + "Password", "secret");
		}
		field(gui, "Server Tag: ").setText("ssl");
		final ControlServer ssl = new ControlServer(ControlServer.EsocketMode.SSL_FACTORY, gui);
		assertEquals(MISSIONS, control("ssl").getMissions());
		ssl.stopService();
	}
}
