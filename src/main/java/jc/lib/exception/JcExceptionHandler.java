package jc.lib.exception;

import jc.lib.gui.window.dialog.JcMessage;

/**
 * Shows every exception that no code catches, with its trace printed.
 */
public class JcExceptionHandler {

	public static void registerExceptionHandler() {
		Thread.setDefaultUncaughtExceptionHandler((pThread, pThrowable) -> JcMessage.error("Unhandled error in thread " + pThread.getName() + ":\n\n" + pThrowable, pThrowable));
	}
}
