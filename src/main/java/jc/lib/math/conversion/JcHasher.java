/*
 * Computes a file's digest by streaming it through MessageDigest in buffer-sized chunks and
 * returns it as hex; failures come out as unchecked exceptions.
 */
package jc.lib.math.conversion;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import jc.lib.container.buffer.JcBuffer;

public class JcHasher {

	public enum EhashMode {
		MD5;
	}

	/**
	 * @return the hash of the file's content as lower-case hex
	 */
	public static String getHash(final File pFile, final EhashMode pMode) {
		try (InputStream in = new FileInputStream(pFile)) {
			// The enum constant's name is the algorithm name, so MD5 asks for "MD5".
			final MessageDigest md = MessageDigest.getInstance(pMode.name());
			final byte[] buf = JcBuffer.create();
			int read;
			// Only the bytes read in each pass are fed, since the last chunk may fill the buffer
			// partly.
			while ((read = in.read(buf)) != -1)
				md.update(buf, 0, read);
			return HexFormat.of().formatHex(md.digest());
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		} catch (final NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
