package jc.lib.io;

import java.io.Closeable;
import java.io.IOException;

public class JcCloser {

	/**
	 * Closes each one, passing over nulls and failures.
	 */
	public static void closeAll(final Closeable... pCloseables) {
		for (final Closeable c : pCloseables) {
			if (c == null) continue;
			try {
				c.close();
			} catch (final IOException e) {
				// nothing more can be done with it
			}
		}
	}
}
