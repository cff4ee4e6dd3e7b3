package jc.lib.io.transfer;

import java.io.IOException;

import jc.lib.observer.IJcProgressListener;

/**
 * Moves data step by step and tells the listener the bytes done after each step.
 */
public abstract class JcTransfer {

	private final IJcProgressListener mListener;

	public JcTransfer(final IJcProgressListener pListener) {
		this.mListener = pListener;
	}

	/**
	 * @return the bytes moved in this step, or -1 when all is done
	 */
	protected abstract long transfer(long pDone) throws IOException;

	protected abstract void closeChannels();

	/**
	 * Transfers until the end, closes the channels also on failure, and returns the total.
	 */
	public long transferAll() throws IOException {
		long done = 0;
		try {
			long step;
			while ((step = transfer(done)) != -1) {
				done += step;
				this.mListener.notifyProgress(done);
			}
		} finally {
			closeChannels();
		}
		return done;
	}
}
