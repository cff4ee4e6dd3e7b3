/*
 * Copies bytes from an input stream to an output stream one buffer at a time. Each transfer call
 * copies at most 20480 bytes and returns that count, or returns -1 after closing the output at end
 * of input. closeChannels releases both streams.
 */
package jc.lib.io.transfer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jc.lib.io.JcCloser;
import jc.lib.observer.IJcProgressListener;

public class JcByteTransfer extends JcTransfer {

	//Set
	private final int mBufferSize = 20480;
	//Resources
	private final byte[] 		mBuffer;
	private final InputStream 	mInputStream;
	private final OutputStream 	mOutputStream;

	public JcByteTransfer(final IJcProgressListener pListener, final InputStream pInputStream, final OutputStream pOutputStream) {
		super(pListener);
		this.mBuffer		= new byte[this.mBufferSize];
		this.mInputStream 	= pInputStream;
		this.mOutputStream 	= pOutputStream;
	}

	@Override
	protected long transfer(final long pDone) throws IOException {
		final int bytesRead = this.mInputStream.read(this.mBuffer);
		if (bytesRead == -1)
		{
			// Closing the output here flushes it as soon as the input is exhausted.
			this.mOutputStream.close();
			return -1L;
		}
		else
		{
			// A read may return fewer bytes than the buffer holds, so only bytesRead bytes are
			// written.
			this.mOutputStream.write(this.mBuffer, 0, bytesRead);
			return bytesRead;
		}
	}

	@Override
	protected void closeChannels() {
		System.out.print("Closing channels... ");
		JcCloser.closeAll(this.mInputStream, this.mOutputStream);
		System.out.println("OK");
	}

}
