package jc.lib.io.net.autoupdater.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import jc.lib.io.stream.JcInputStream;
import jc.lib.io.transfer.JcByteTransfer;

/**
 * Checks the update location for a newer version of the application and, if there is one,
 * replaces the jar the program runs from, so that it runs at the next start. The location is the
 * URL (file: or http:, ending in '/') in the system property jc.autoupdater.url; it holds
 * &lt;appName&gt;.version, the newest version number, and &lt;appName&gt;.jar.
 */
public class AutoUpdater {

	public static final String	URL_PROPERTY	= "jc.autoupdater.url";

	private final String		mAppName;
	private final int			mVersion;

	public AutoUpdater(final String pAppName, final int pVersion) {
		this.mAppName = pAppName;
		this.mVersion = pVersion;
	}

	/**
	 * @return true when this is the newest version or the newest was installed, false when the
	 *         program does not run from a jar that could be replaced
	 */
	public boolean checkForNewUpdate() throws IOException {
		final String location = System.getProperty(URL_PROPERTY);
		if (location == null) throw new IOException("No update location: the system property " + URL_PROPERTY + " is not set.");
		final int newest;
		try (InputStream in = new URL(location + this.mAppName + ".version").openStream()) {
			newest = Integer.parseInt(JcInputStream.readAllToString(in).trim());
		} catch (final IOException | NumberFormatException e) {
			throw new IOException("Cannot read the newest version from " + location + ": " + e, e);
		}
		if (newest <= this.mVersion) return true;

		final File jar = getRunningJar();
		if (jar == null) return false;
		final File download = new File(jar.getParentFile(), jar.getName() + ".update");
		new JcByteTransfer(pDone -> {}, new URL(location + this.mAppName + ".jar").openStream(), new FileOutputStream(download)).transferAll();
		Files.move(download.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return true;
	}

	private static File getRunningJar() {
		try {
			final File f = new File(AutoUpdater.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			return f.isFile() && f.getName().endsWith(".jar") ? f : null;
		} catch (final URISyntaxException e) {
			return null;
		}
	}
}
