/*
 * Drives the launcher window end to end through the Ui helpers: it opens windows from main, clicks
 * buttons and check boxes, types into fields, answers dialogs and checks titles, stored settings,
 * the arguments the started game receives and the remote control registry. Each test starts from
 * cleared settings and ends with its games stopped and its windows closed by the Ui base.
 */
package jc.arma2.launcher.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.prefs.Preferences;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jc.arma2.launcher.Ui;
import jc.arma2.launcher.gui.elements.CheckedValue;
import jc.lib.gui.controls.list.checked.JcCheckList;

public class LauncherGuiTest extends Ui {

	/**
	 * Selects the named tab first, then searches only its component for a check box whose whole
	 * text equals pPrefix, since button compares the full text.
	 */
	private static JCheckBox box(final LauncherGui pGui, final String pTab, final String pPrefix) {
		final JTabbedPane tabs = find(pGui, JTabbedPane.class, t -> true);
		tabs.setSelectedIndex(tabs.indexOfTab(pTab));
		return button((JComponent) tabs.getSelectedComponent(), JCheckBox.class, pPrefix);
	}

	/**
	 * Clicks Start and waits, within the until timeout, for Stop to become enabled.
	 */
	private static void start(final LauncherGui pGui) {
		button(pGui, JButton.class, "Start").doClick();
		until(() -> button(pGui, JButton.class, "Stop").isEnabled());
	}

	@Test
	public void mainOpensTheWindowWithTheStoredExe() throws Exception {
		final File exe = exe(game("start"));
		final LauncherGui gui = open(exe);
		assertEquals("ArmA2-OA-Launcher v3", gui.getTitle());
		final JTabbedPane tabs = find(gui, JTabbedPane.class, t -> true);
		// The tabs must appear in exactly this order; adding or renaming a tab breaks this list.
		assertEquals(List.of("Mods", "Networking: Client", "Startup", "Display", "Performance", "Profile", "Networking: Server", "Use Unknown", "Editor"),
				IntStream.range(0, tabs.getTabCount()).mapToObj(tabs::getTitleAt).collect(Collectors.toList()));
		assertEquals(exe.getPath(), field(gui, "ArmA:").getText());
		assertTrue(button(gui, JButton.class, "Start").isEnabled());
		assertFalse(button(gui, JButton.class, "Stop").isEnabled());
	}

	@Test
	public void selectChoosesAnExeAndCancelKeepsIt() throws Exception {
		final File exe = exe(game("select"));
		final LauncherGui gui = open(null);
		clickLater(button(gui, JButton.class, "Select..."));
		// The exe filter must accept the extension in any case and reject other extensions.
		assertTrue(chooser().getFileFilter().accept(new File("x.EXE")));
		assertFalse(chooser().getFileFilter().accept(new File("x.txt")));
		choose(exe);
		until(() -> field(gui, "ArmA:").getText().equals(exe.getPath()));
		settle();
		// A chosen exe is stored at once under the exe key in the launcher's preferences node.
		assertEquals(exe.getPath(), Preferences.userRoot().node("jc/arma2/launcher/ArmA2_OA_Launcher").get("exe", null));
		assertEquals(2, find(gui, JcCheckList.class, l -> true).getModel().getSize());

		clickLater(button(gui, JButton.class, "Select..."));
		// Cancelling the chooser must leave the field with the previously chosen exe.
		choose(null);
		settle();
		assertEquals(exe.getPath(), field(gui, "ArmA:").getText());
	}

	@Test
	public void startRunsTheExeWithTheTickedParametersAndStopEndsIt() throws Exception {
		final File game = game("run");
		final LauncherGui gui = open(exe(game));
		box(gui, "Display", "-window").doClick();
		find(box(gui, "Display", "-x=").getParent(), JTextField.class, t -> true).setText("1024");
		box(gui, "Display", "-nosplash").doClick();
		start(gui);
		assertFalse(button(gui, JButton.class, "Start").isEnabled());
		final File args = new File(game, "ArmA2OA.args");
		until(() -> args.exists() && (args.length() > 0));
		// The empty -y= follows from ticking -window, which also ticks the height box while no
		// height was typed.
		assertEquals(List.of("-nosplash", "-window", "-x=1024", "-y="), Files.readAllLines(args.toPath()));

		button(gui, JButton.class, "Stop").doClick();
		// Start comes back first, Stop goes off right after
		until(() -> button(gui, JButton.class, "Start").isEnabled() && !button(gui, JButton.class, "Stop").isEnabled());
	}

	@Test
	public void startOfAnExeThatCannotRunLeavesStartEnabled() throws Exception {
		// A path under target/ that does not exist, so the exe cannot start.
		final LauncherGui gui = open(new File("target/no-such-game/ArmA2OA.exe").getAbsoluteFile());
		button(gui, JButton.class, "Start").doClick();
		// The thread named AppStarterAndWaiter being gone marks that the failed start has been
		// handled.
		until(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("AppStarterAndWaiter")));
		assertTrue(button(gui, JButton.class, "Start").isEnabled());
		assertFalse(button(gui, JButton.class, "Stop").isEnabled() || gui.isServerRunning());
	}

	@Test
	public void windowTicksWidthAndHeightAndAWrongNumberIsMarked() throws Exception {
		final LauncherGui gui = open(null);
		final JCheckBox window = box(gui, "Display", "-window"), x = box(gui, "Display", "-x="), y = box(gui, "Display", "-y=");
		window.doClick();
		// Ticking -window also ticks and enables -x= and -y=; unticking clears them and disables
		// -x=.
		assertTrue(x.isEnabled() && x.isSelected() && y.isEnabled() && y.isSelected());
		window.doClick();
		assertFalse(x.isEnabled() || x.isSelected() || y.isSelected());

		window.doClick();
		final CheckedValue xValue = (CheckedValue) x.getParent();
		// type ends with a key release so the value is checked as on typing; 12a marks the panel
		// red and 1280 turns it back to light gray.
		type(find(xValue, JTextField.class, t -> true), "12a");
		assertEquals(Color.RED, xValue.getBackground());
		type(find(xValue, JTextField.class, t -> true), "1280");
		assertEquals(Color.LIGHT_GRAY, xValue.getBackground());
		// the indent label stands on the line of -x=, below -window
		final JLabel indent = find(xValue.getParent(), JLabel.class, l -> true);
		assertEquals(indent.getY(), xValue.getY());
		assertTrue(xValue.getY() > window.getParent().getY());
	}

	@Test
	public void serverTagShowsInTheTitle() throws Exception {
		final LauncherGui gui = open(null);
		type(field(gui, "Server Tag: "), "alpha");
		assertEquals("ArmA2-OA-Launcher v3 'alpha'", gui.getTitle());
	}

	@Test
	public void settingsComeBackInTheNextWindow() throws Exception {
		final File exe = exe(game("kept"));
		LauncherGui gui = open(exe);
		box(gui, "Startup", "-buldozer").doClick();
		box(gui, "Profile", "-name=").doClick();
		find(box(gui, "Profile", "-name=").getParent(), JTextField.class, t -> true).setText("Miller");
		field(gui, "Server Tag: ").setText("kept");
		button(gui, JCheckBox.class, "Let this application be controlled remotely").setSelected(true);
		// Closing the window stores the settings that the next window reads back.
		close(gui);

		// sExePath is cleared so the exe shown next comes from the stored settings, not from the
		// previous window.
		LauncherGui.sExePath = null;
		gui = open(null);
		assertEquals(exe.getPath(), field(gui, "ArmA:").getText());
		assertTrue(box(gui, "Startup", "-buldozer").isSelected());
		assertFalse(box(gui, "Startup", "-noLand").isSelected());
		assertEquals("Miller", find(box(gui, "Profile", "-name=").getParent(), JTextField.class, t -> true).getText());
		assertEquals("ArmA2-OA-Launcher v3 'kept'", gui.getTitle());
		final JCheckBox remote = button(gui, JCheckBox.class, "Let this application be controlled remotely");
		assertTrue(remote.isSelected());
		// The stored remote option starts the control service, which a client then finds by the
		// stored tag.
		assertNotNull(control("kept"));
		remote.doClick();
	}

	@Test
	public void closeAsksWhetherToStopTheRunningGame() throws Exception {
		LauncherGui gui = open(exe(game("close")));
		start(gui);
		final LauncherGui first = gui;
		// Escape is sent later on the event thread because the confirm dialog it opens is modal
		// and would block this thread.
		SwingUtilities.invokeLater(() -> first.getRootPane().dispatchEvent(new KeyEvent(first.getRootPane(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
		// Cancel must keep the window open and the game running.
		answer(JOptionPane.CANCEL_OPTION);
		settle();
		assertTrue(first.isDisplayable());
		SwingUtilities.invokeLater(() -> first.dispatchEvent(new WindowEvent(first, WindowEvent.WINDOW_CLOSING)));
		// No closes the window but leaves the first game running.
		answer(JOptionPane.NO_OPTION);
		until(() -> !first.isDisplayable());
		assertTrue(first.isServerRunning());

		gui = open(exe(game("close")));
		start(gui);
		final LauncherGui second = gui;
		SwingUtilities.invokeLater(() -> second.dispatchEvent(new WindowEvent(second, WindowEvent.WINDOW_CLOSING)));
		// Yes closes the second window and stops its game, while the first game keeps running.
		answer(JOptionPane.YES_OPTION);
		until(() -> !second.isDisplayable() && !second.isServerRunning());
		assertTrue(first.isServerRunning());
	}

	@Test
	public void moreInfoTellsWhenNoBrowserOpens() throws Exception {
		final LauncherGui gui = open(null);
		// The click opens a dialog that is answered with OK; the window must still show
		// afterwards.
		clickLater(button(gui, JButton.class, "More Info on startup parameters"));
		answer(JOptionPane.OK_OPTION);
		assertTrue(gui.isShowing());
	}
}
