/*
 * Receives the running total of bytes a transfer has moved.
 */
package jc.lib.observer;

public interface IJcProgressListener {

	void notifyProgress(long pBytesDone);
}
