package jc.lib.thread;

public class JcThread {

	/**
	 * Sleeps without a checked exception; an interrupt ends the sleep early and stays set.
	 */
	public static void sleep(final long pMillis) {
		try {
			Thread.sleep(pMillis);
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
