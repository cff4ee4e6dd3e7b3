package jc.arma2.launcher;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.rmi.registry.LocateRegistry;
import java.security.Permission;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.prefs.Preferences;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

import jc.arma2.launcher.gui.LauncherGui;
import jc.arma2.launcher.gui.elements.JcLabeledText;
import jc.arma2.launcher.rmi.global.IGlobalRmiServer;
import jc.arma2.launcher.rmi.local.IControlServer;

/** Base of the window tests: opens the launcher as its main does, and works its controls and dialogs. */
public class Ui {

	static {
		// A closed window ends the program 2 s later; that thread waits here instead, so the tests go on.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(final Permission pPerm) {}

			@Override
			public void checkExit(final int pStatus) {
				for (final StackTraceElement e : Thread.currentThread().getStackTrace())
					if (e.getClassName().startsWith(LauncherGui.class.getName())) while (true)
						try {
							Thread.sleep(Long.MAX_VALUE);
						} catch (final InterruptedException ie) {}
			}
		});
	}

	/** Forgets the stored settings and the chosen exe. */
	@Before
	public void reset() throws Exception {
		Preferences.userRoot().node("jc").removeNode();
		LauncherGui.sExePath = LauncherGui.sExeFolder = null;
	}

	/** Ends the games that tests started and closes every launcher window. */
	@After
	public void closeAll() throws Exception {
		ProcessHandle.current().descendants().forEach(ProcessHandle::destroy);
		for (final Frame f : Frame.getFrames())
			if ((f instanceof LauncherGui) && f.isDisplayable()) {
				until(() -> !((LauncherGui) f).isServerRunning());
				close((LauncherGui) f);
			}
	}

	/** A new game folder under target/, copied from the stand-in. */
	public static File game(final String pName) throws Exception {
		final Path from = Path.of("stubs/arma2oa"), to = Files.createDirectories(Path.of("target/games")).resolve(pName + System.nanoTime());
		try (Stream<Path> s = Files.walk(from)) {
			for (final Path p : (Iterable<Path>) s::iterator)
				Files.copy(p, to.resolve(from.relativize(p)), StandardCopyOption.COPY_ATTRIBUTES);
		}
		return to.toFile().getAbsoluteFile();
	}

	public static File exe(final File pGame) {
		return new File(pGame, "ArmA2OA.exe");
	}

	/** Runs main with -debug, the exe stored beforehand when given, and returns the new window. */
	public static LauncherGui open(final File pExe) throws Exception {
		if (pExe != null) Preferences.userRoot().node("jc/arma2/launcher/ArmA2_OA_Launcher").put("exe", pExe.getPath());
		ArmA2_OA_Launcher.main(new String[] { "-debug" });
		return (LauncherGui) Stream.of(Frame.getFrames()).filter(f -> f instanceof LauncherGui).reduce((a, b) -> b).get();
	}

	public static void close(final LauncherGui pGui) throws Exception {
		SwingUtilities.invokeAndWait(pGui::dispose);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Component> T find(final Container pIn, final Class<T> pType, final Predicate<T> pWhich) {
		for (final Component c : pIn.getComponents()) {
			if (pType.isInstance(c) && pWhich.test((T) c)) return (T) c;
			final T inner = (c instanceof Container) ? find((Container) c, pType, pWhich) : null;
			if (inner != null) return inner;
		}
		return null;
	}

	public static <T extends AbstractButton> T button(final Container pIn, final Class<T> pType, final String pText) {
		return find(pIn, pType, b -> b.getText().equals(pText));
	}

	public static JTextField field(final Container pIn, final String pLabel) {
		return find(find(pIn, JcLabeledText.class, t -> t.getLabel().equals(pLabel)), JTextField.class, t -> true);
	}

	/** Types the text into the field, ending with a key release as a user's typing does. */
	public static void type(final JTextField pField, final String pText) {
		pField.setText(pText);
		pField.dispatchEvent(new KeyEvent(pField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
	}

	/** Clicks later on the event thread, for a click that opens a modal dialog. */
	public static void clickLater(final AbstractButton pButton) {
		SwingUtilities.invokeLater(pButton::doClick);
	}

	public static void until(final BooleanSupplier pCondition) {
		final long end = System.currentTimeMillis() + 10000;
		while (!pCondition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			jc.lib.thread.JcThread.sleep(20);
		}
	}

	public static JDialog dialog() {
		final JDialog[] ret = new JDialog[1];
		until(() -> Stream.of(Window.getWindows()).anyMatch(w -> w.isShowing() && (w instanceof JDialog) && ((ret[0] = (JDialog) w) != null)));
		return ret[0];
	}

	/** Waits until no dialog shows and the event thread has done what closing it started. */
	public static void settle() throws Exception {
		until(() -> Stream.of(Window.getWindows()).noneMatch(w -> w.isShowing() && (w instanceof JDialog)));
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Answers the showing option dialog, again until it closes: an answer before it is fully shown is lost. */
	public static void answer(final int pOption) {
		final JDialog d = dialog();
		final JOptionPane pane = find(d, JOptionPane.class, p -> true);
		until(() -> {
			SwingUtilities.invokeLater(() -> pane.setValue(pOption));
			jc.lib.thread.JcThread.sleep(100);
			return !d.isShowing();
		});
	}

	/** The showing file chooser. */
	public static JFileChooser chooser() {
		return find(dialog(), JFileChooser.class, c -> true);
	}

	/** Chooses the file in the showing chooser, or cancels it when null. */
	public static void choose(final File pFile) throws Exception {
		final JFileChooser fc = chooser();
		SwingUtilities.invokeAndWait(() -> {
			if (pFile == null) fc.cancelSelection();
			else {
				fc.setSelectedFile(pFile);
				fc.approveSelection();
			}
		});
	}

	public static void chooseExe(final LauncherGui pGui, final File pExe) throws Exception {
		clickLater(button(pGui, AbstractButton.class, "Select..."));
		choose(pExe);
		until(() -> field(pGui, "ArmA:").getText().equals(pExe.getPath()));
		settle();
	}

	/** The control ports that the global service lists, as a remote client reads them. */
	public static List<Integer> ports() throws Exception {
		return ((IGlobalRmiServer) LocateRegistry.getRegistry("127.0.0.1", IGlobalRmiServer.RMI_REG_PORT).lookup(IGlobalRmiServer.RMI_REG_NAME)).getControlPorts();
	}

	/** The remote control service with that server tag, as a remote client finds it, or null. */
	public static IControlServer control(final String pTag) throws Exception {
		for (final int port : ports())
			try {
				final IControlServer c = (IControlServer) LocateRegistry.getRegistry("127.0.0.1", port).lookup(IControlServer.RMI_REG_NAME);
				if (pTag.equals(c.getServerTag())) return c;
			} catch (final Exception e) {
				// a service that is gone
			}
		return null;
	}
}
