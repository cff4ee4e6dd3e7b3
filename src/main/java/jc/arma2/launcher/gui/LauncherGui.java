/*
 * Builds the launcher window. The window has one tab per settings panel, a row for choosing the
 * game executable, Start/Stop buttons, and a remote-control toggle with a server tag. Start spawns
 * a thread that gathers each panel's parameters in tab order, runs the executable with them and
 * waits for it to exit. The mAppIsRunning flag is shared by the GUI, that thread and the remote
 * ControlServer, which calls the IRequestListener methods. Panel settings are loaded from
 * Preferences in the constructor and saved in dispose, which then exits the JVM.
 */
package jc.arma2.launcher.gui;

import java.awt.Desktop;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.prefs.Preferences;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import jc.arma2.launcher.ArmA2_OA_Launcher;
import jc.arma2.launcher.gui.elements.JcLabeledText;
import jc.arma2.launcher.gui.panels.AbcPanel;
import jc.arma2.launcher.gui.panels.Display;
import jc.arma2.launcher.gui.panels.Editor;
import jc.arma2.launcher.gui.panels.Mods;
import jc.arma2.launcher.gui.panels.NetworkClient;
import jc.arma2.launcher.gui.panels.NetworkServer;
import jc.arma2.launcher.gui.panels.Performance;
import jc.arma2.launcher.gui.panels.Profile;
import jc.arma2.launcher.gui.panels.Startup;
import jc.arma2.launcher.gui.panels.UseUnknown;
import jc.arma2.launcher.rmi.local.ControlServer;
import jc.lib.gui.controls.JcButton;
import jc.lib.gui.controls.JcCheckBox;
import jc.lib.gui.window.JcWindowSupport;
import jc.lib.gui.window.dialog.JcConfirm;
import jc.lib.gui.window.dialog.JcFileChooser;
import jc.lib.gui.window.dialog.JcMessage;
import jc.lib.gui.window.dialog.PatternFilter;
import jc.lib.gui.window.frame.JcSavingFrame;
import jc.lib.io.files.JcFolder;
import jc.lib.io.images.JcIcon;
import jc.lib.thread.JcThread;

public class LauncherGui extends JcSavingFrame implements ControlServer.IRequestListener {
														private static final long	serialVersionUID	= -1859064799359182632L;
														/**
														 * This holds the last chosen executable and its
														 * parent folder. setExePath is the only writer and
														 * never stores null.
														 */
														public static String		sExePath			= null;
														public static String		sExeFolder			= null;

														/**
														 * The list order fixes both the tab order and the
														 * order of parameters on the game's command line.
														 */
														private final AbcPanel.PanelList	mPanels				= new AbcPanel.PanelList();
														/**
														 * Only the panels read and write this node. The exe
														 * path, server tag and checkbox state go through the
														 * inherited mSettings instead.
														 */
														private final Preferences	mPrefs;
														/**
														 * Set by btnStart_Click before the starter thread
														 * runs and cleared in startApp's finally block.
														 * dispose and isServerRunning read it.
														 */
														private boolean				mAppIsRunning;

														private final JTabbedPane	panTabs;
														private JcLabeledText		tvRunExe;
	private Mods											mModPanel;

	/**
	 * Created when remote control is switched on. It is not reset to null after stopService.
	 */
	private ControlServer									mControlServer		= null;
	private JcCheckBox										chkRemoteControl;

	private JcLabeledText									txtServerTag;

	private JcButton										btnStart;

	private JcButton										btnStop;

	/**
	 * Written by the starter thread and destroyed by btnStop_Click. It stays null until the first
	 * start.
	 */
	private Process											mProcess;

	protected LauncherGui() {
		// getClass() is the runtime subclass, so the node belongs to that class's package,
		// jc.arma2.launcher, not this gui package.
		this.mPrefs = Preferences.userNodeForPackage(getClass());

		// Both Escape and the window close button lead to the overridden dispose, so settings are
		// saved either way.
		JcWindowSupport.activate_CloseOnEscape(this, JcWindowSupport.EDefaultCloseOperation.DISPOSE);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

		// The relative path resolves against the working directory. If the image is missing, the
		// default icon stays.
		try (final FileInputStream fis = new FileInputStream("res/arma2.jpg")) {
			final Image icon = JcIcon.createIcon(fis);
			setIconImage(icon);
		} catch (final IOException e) {}

		// This runs before the panels are created, so sExePath already holds the stored path while
		// they are built.
		setExePath(this.mSettings.load("exe", null));

		// The Mods panel is also kept in a field, so it can be rescanned after a new exe is chosen
		// and notified on close.
		this.mPanels.add(this.mModPanel = new Mods());
		this.mPanels.add(new NetworkClient());
		this.mPanels.add(new Startup());
		this.mPanels.add(new Display());
		this.mPanels.add(new Performance());
		this.mPanels.add(new Profile());
		this.mPanels.add(new NetworkServer());
		this.mPanels.add(new UseUnknown());
		this.mPanels.add(new Editor());

		this.panTabs = new JTabbedPane();
		for (final AbcPanel pan : this.mPanels)
			this.panTabs.add(pan.getTitle(), pan);
		add(this.panTabs);

		/* Add Run Exe row */{
			add(Box.createVerticalStrut(15));
			final Box runRow = Box.createHorizontalBox();
			runRow.add(Box.createHorizontalStrut(5));
			// The field is disabled, so only the Select button can change the path.
			this.tvRunExe = new JcLabeledText("ArmA:", sExePath, -1, -1);
			this.tvRunExe.setEnabled(false);
			runRow.add(this.tvRunExe);
			runRow.add(new JcButton("Select...") {
				private static final long	serialVersionUID	= -3248763299196592133L;

				@Override
				protected void action() {
					btnSelectExe_Click();
				}
			});
			runRow.add(Box.createHorizontalStrut(5));
			add(runRow);
		}

		/* Add button row */{
			add(Box.createVerticalStrut(5));
			final Box buttonRow = Box.createHorizontalBox();
			buttonRow.add(Box.createHorizontalStrut(5));
			buttonRow.add(new JcButton("More Info on startup parameters") {
				private static final long	serialVersionUID	= -7628014008144067333L;

				@Override
				protected void action() {
					btnMoreInfo_Click();
				}
			});

			//Glue moves the start/stop buttons to the right
			buttonRow.add(Box.createHorizontalGlue());

			this.btnStart = new JcButton("Start") {
				private static final long	serialVersionUID	= -8120684872641492631L;

				@Override
				protected void action() {
					btnStart_Click();
				}
			};
			buttonRow.add(this.btnStart);
			buttonRow.add(Box.createHorizontalStrut(5));

			this.btnStop = new JcButton("Stop") {
				private static final long	serialVersionUID	= -8854488132665266287L;

				@Override
				protected void action() {
					btnStop_Click();
				}
			};
			buttonRow.add(this.btnStop);
			buttonRow.add(Box.createHorizontalStrut(5));

			add(buttonRow);
		}

		/* Add remote access row */{
			add(Box.createVerticalStrut(15));
			final Box remoteRow = Box.createHorizontalBox();
			{
				remoteRow.setBorder(new TitledBorder("Remote Access (start/stop/missions)"));
				remoteRow.add(this.chkRemoteControl = new JcCheckBox("Let this application be controlled remotely") {
					private static final long	serialVersionUID	= -8271439445268574565L;

					@Override
					protected void action(final boolean pSelected) {
						chkRemoteControl_Change(pSelected);
					}
				});
				remoteRow.add(Box.createHorizontalGlue());
				remoteRow.add(Box.createHorizontalStrut(15));
				this.txtServerTag = new JcLabeledText("Server Tag: ");
				this.txtServerTag.addKeyListener(new KeyListener() {
					@Override
					public void keyTyped(final KeyEvent pE) {}

					@Override
					public void keyReleased(final KeyEvent pE) {
						// Updating on every key release keeps the window title in step with the
						// tag as it is typed.
						setMainTitle();
					}

					@Override
					public void keyPressed(final KeyEvent pE) {}

				});
				remoteRow.add(this.txtServerTag);
			}
			add(remoteRow);
		}

		/* Load settings */for (final AbcPanel p : this.mPanels)
			p.loadFromPrefs(this.mPrefs);
		// These two come from mSettings, while the loop above has already filled the panels from
		// mPrefs.
		this.mSettings.load(this.txtServerTag);
		this.mSettings.load(this.chkRemoteControl);

		setSize(400, 500);
		pack();

		setMainTitle();

		setVisible(true);
		// Nothing runs yet, so Start is enabled and Stop disabled.
		enableButtons(false);
		// Starts the remote service when the loaded checkbox is selected. Otherwise there is no
		// server yet, so nothing is stopped.
		chkRemoteControl_Change(this.chkRemoteControl.isSelected());
	}

	@Override
	public void dispose() {
		// YES stops the game and then closes. CANCEL returns before anything is saved or disposed.
		// Any other answer closes the window and leaves the game running.
		if (this.mAppIsRunning) {
			final JcConfirm.EresponseType ans = JcConfirm.show("The server is still running! Also close the server?\n\n Yes - Close\n No - Let the server run, close window\n Abort - Don't close any");
			switch (ans) {
				case YES:
					btnStop_Click();
					break;
				case CANCEL:
					return;
				default:
					break;
			}

		}

		for (final AbcPanel p : this.mPanels)
			p.saveToPrefs(this.mPrefs);

		// Panels are saved first, then the Mods panel is notified, then the tag and checkbox are
		// stored.
		this.mModPanel.notify_close();
		this.mSettings.save(this.txtServerTag);
		this.mSettings.save(this.chkRemoteControl);
		super.dispose();

		// After two seconds, System.exit ends the JVM, including any remote-control service and
		// starter thread still alive. The game process is only destroyed if YES was chosen above.
		new Thread(new Runnable() {
			@Override
			public void run() {
				JcThread.sleep(2000);
				System.exit(0);
			}

		}).start();
	}

	@Override
	public String getServerTag() {
		return this.txtServerTag.getText();
	}

	@Override
	public boolean isServerRunning() {
		return this.mAppIsRunning;
	}

	/**
	 * Remote start and stop go through the button handlers, so they obey the same running check as
	 * clicks.
	 */
	@Override
	public void start() {
		btnStart_Click();
	}

	@Override
	public void stop() {
		btnStop_Click();
	}

	@Override
	public String getExe() {
		return this.tvRunExe.getText();
	}

	/**
	 * With tag "Alpha", the title becomes "ArmA2-OA-Launcher v3 'Alpha'". With an empty tag,
	 * nothing is appended.
	 */
	void setMainTitle() {
		String tag = this.txtServerTag.getText();
		if ((tag != null) && (tag.length() != 0)) tag = " '" + tag + "'";
		setTitle(ArmA2_OA_Launcher.APP_NAME + " v" + ArmA2_OA_Launcher.VERSION + tag);
	}

	protected void btnSelectExe_Click() {
		final PatternFilter pf = new PatternFilter(".*\\.exe", ".exe");
		// The chooser opens at the current path with an .exe filter. Cancelling returns null and
		// leaves everything unchanged.
		final File dir = JcFileChooser.getFile(this.tvRunExe.getText(), pf);
		if (dir == null) return;
		final String value = dir.getAbsolutePath();
		this.tvRunExe.setText(value);
		// Saved under the "exe" key, the same key the constructor loads. The static path is
		// updated before the Mods panel rescans.
		this.mSettings.save("exe", value);
		setExePath(value);

		this.mModPanel.rescan();

	}

	protected void btnMoreInfo_Click() {
		try {
			final String url = "http://community.bistudio.com/wiki/Arma2:_Startup_Parameters";
			final URI uri = new URI(url);
			// Any failure, including a platform without Desktop browsing, becomes an error dialog.
			Desktop.getDesktop().browse(uri);
		} catch (final Exception e) {
			JcMessage.error("Could not open the page on startup parameters in a browser.", e);
		}
	}

	/**
	 * The method is synchronized, so the check-and-set of mAppIsRunning cannot interleave between
	 * a GUI click and a remote call.
	 */
	protected synchronized void btnStart_Click() {
		// A start while the game runs or is starting is ignored, so mProcess is the one process.
		if (this.mAppIsRunning) return;
		// The flag is set before the thread starts, so a second click arriving before exec is also
		// ignored.
		this.mAppIsRunning = true;
		final Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				startApp();
			}
		});
		t.setName("AppStarterAndWaiter");
		t.start();
	}

	protected void btnStop_Click() {
		// Destroying the process makes waitFor in startApp return, and its finally block then
		// resets the flag and the buttons.
		if (this.mProcess != null) this.mProcess.destroy();
	}

	protected void chkRemoteControl_Change(final boolean pSelected) {
		// On a RemoteException the box is unchecked again, so it reflects that no service is
		// running.
		if (pSelected) try {
			this.mControlServer = new ControlServer(this);
		} catch (final RemoteException e) {
			JcMessage.error("Starting remote control service", e);
			this.chkRemoteControl.setSelected(false);
			e.printStackTrace();
		}
		else try {
			// A failure while stopping also leaves the box unchecked.
			if (this.mControlServer != null) this.mControlServer.stopService();
		} catch (final Exception e) {
			this.chkRemoteControl.setSelected(false);
			e.printStackTrace();
		}
	}

	protected void startApp() {
		// Panels append their parameters in list order and may add nulls. For exe plus ["-window",
		// null, "-nosplash"], sa has 4 slots, index ends at 3, and passOn is [exe, "-window",
		// "-nosplash"].
		final ArrayList<String> acc = new ArrayList<String>();
		for (final AbcPanel p : this.mPanels)
			p.addToParameterList(acc);

		final String[] sa = new String[acc.size() + 1];
		int index = 0;
		sa[index++] = this.tvRunExe.getText();
		for (final String s : acc)
			if (s != null) sa[index++] = s;

		final String[] passOn = new String[index];
		System.arraycopy(sa, 0, passOn, 0, index);

		System.out.println();
		// Each argument is printed in angle brackets, so stray spaces are visible on stdout.
		for (int c = 0; c < index; c++)
			System.out.println("<" + passOn[c] + ">");

		try {
			// Array form: each element is one argument, with no shell splitting of spaces.
			this.mProcess = Runtime.getRuntime().exec(passOn);
			// btnStart_Click has set mAppIsRunning. The finally block clears it whether exec threw
			// or the process ended.
			enableButtons(true);
			// This blocks only the starter thread; the window stays responsive.
			this.mProcess.waitFor();
		} catch (final Exception e) {
			// Failures are reported only on stderr, not in a dialog.
			System.err.println("Fehler: " + e.getClass() + "\n\t" + e.getLocalizedMessage());
			e.printStackTrace();
		} finally {
			this.mAppIsRunning = false;
			enableButtons(false);
		}
	}

	private void setExePath(final String pValue) {
		// A null value, such as an absent saved path, leaves both static fields as they were.
		if (pValue == null) return;
		sExePath = pValue;
		sExeFolder = new JcFolder(pValue).getParentDirectory().toString();
	}

	private void enableButtons(final boolean pAppRunning) {
		// Start and Stop are always in opposite states.
		this.btnStart.setEnabled(!pAppRunning);
		this.btnStop.setEnabled(pAppRunning);
	}
}
