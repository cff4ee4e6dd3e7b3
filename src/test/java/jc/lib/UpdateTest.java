/*
 * Checks AutoUpdater against a version file in a local folder, and the copying, progress reports
 * and closing of JcByteTransfer. check writes the served version, then asks an updater named
 * ArmA2-OA-Launcher at version 3 whether an update is due. The URL property points the updater at
 * that folder and must be set before a check can succeed. The transfer test uses streams whose
 * close records itself, so both ends can be seen closed after success and after a read failure.
 */
package jc.lib;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import jc.lib.io.net.autoupdater.client.AutoUpdater;
import jc.lib.io.transfer.JcByteTransfer;

public class UpdateTest {

	private static boolean check(final Path pLocation, final String pVersion) throws IOException {
		// The file is named after the application passed to AutoUpdater below.
		Files.writeString(pLocation.resolve("ArmA2-OA-Launcher.version"), pVersion);
		return new AutoUpdater("ArmA2-OA-Launcher", 3).checkForNewUpdate();
	}

	@Test
	public void checkAnswersByTheServedVersion() throws Exception {
		final Path location = Files.createDirectories(Path.of("target/update"));
		// A file: URI of the folder, so the check reads the version from disk.
		System.setProperty(AutoUpdater.URL_PROPERTY, location.toAbsolutePath().toUri().toString());
		// A served version equal to 3, trailing newline included, answers true.
		assertTrue(check(location, "3\n"));
		// newer, but the tests do not run from a jar that could be replaced
		assertFalse(check(location, "4"));
		// A version that is not a number fails with IOException.
		assertThrows(IOException.class, () -> check(location, "four"));
		System.clearProperty(AutoUpdater.URL_PROPERTY);
		// Without the property the check fails with IOException.
		assertThrows(IOException.class, () -> check(location, "3"));
	}

	@Test
	public void byteTransferCopiesAllTellsTheCountAndClosesBothStreams() throws Exception {
		final byte[] data = new byte[50000];
		new Random(1).nextBytes(data);
		final List<String> closed = new ArrayList<>();
		final ByteArrayOutputStream out = new ByteArrayOutputStream() {
			@Override
			public void close() {
				closed.add("out");
			}
		};
		final List<Long> done = new ArrayList<>();
		// transferAll returns the byte count, here 50000.
		assertEquals(50000, new JcByteTransfer(done::add, new ByteArrayInputStream(data) {
			@Override
			public void close() {
				closed.add("in");
			}
		}, out).transferAll());
		// Progress gets running totals after each chunk of 20480 bytes: 20480, 40960, then 50000
		// after a last chunk of 9040.
		assertEquals(List.of(20480L, 40960L, 50000L), done);
		assertArrayEquals(data, out.toByteArray());
		assertTrue(closed.containsAll(List.of("in", "out")));

		closed.clear();
		final InputStream failing = new InputStream() {
			@Override
			public int read() throws IOException {
				// Every read fails, so the second transfer checks that closing happens on failure
				// too.
				throw new IOException("broken");
			}

			@Override
			public void close() {
				closed.add("in");
			}
		};
		assertThrows(IOException.class, () -> new JcByteTransfer(done::add, failing, out).transferAll());
		assertTrue(closed.containsAll(List.of("in", "out")));
	}
}
