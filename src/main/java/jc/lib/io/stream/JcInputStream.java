/*
 * Reads an input stream to its end, either as text that is decoded only after all bytes are
 * gathered, or as one byte array built from a chain of filled chunks. The small main reads one
 * file whole, prints its size, pauses a second and saves the bytes under a new name.
 */
package jc.lib.io.stream;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jc.lib.collection.list.JcLinkedList_Fast;
import jc.lib.container.buffer.JcBuffer;
import jc.lib.io.files.JcFile;
import jc.lib.thread.JcThread;

public abstract class JcInputStream extends InputStream {

	//Customize
	public static void main(String[] args) throws IOException {
		final String fileName = "D:\\log.log";

		//Input
		final FileInputStream fis = new FileInputStream(fileName);
		final byte[] arr = readAllToByteArray(fis);
		fis.close();
		System.out.println("Read " + arr.length + " bytes.");
		JcThread.sleep(1000);
		//Output
		JcFile.save("D:\\log.log.txt", arr);
		System.out.println("Done!");
	}

	/**
	 * Pairs one chunk array with the count of leading bytes that hold stream data, and the final
	 * copy takes only that many.
	 */
	private static class Buffer {
		private final byte         buf[]    = JcBuffer.create();
		private       int          bytesUsed= 0;
		public int getBytesUsed() {
			return this.bytesUsed;
		}
		public void setBytesUsed(int pBytesUsed) {
			this.bytesUsed = pBytesUsed;
		}
		public byte[] getBuf() {
			return this.buf;
		}
	};

	public static String readAllToString( final InputStream pInputStream ) throws IOException {
		// The bytes are decoded at the end, so a character split between two reads stays whole.
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final byte[] buf = JcBuffer.create();
		while(true) {
			final int bytesRead = pInputStream.read(buf, 0, buf.length);
			if (bytesRead == -1) {
				break;
			}
			bytes.write(buf, 0, bytesRead);
		}
		// Calling toString() with no argument decodes the bytes with the platform's default
		// charset.
		return bytes.toString();

	}
	public static byte[] readAllToByteArray( final InputStream pInputStream ) throws IOException {
		final JcLinkedList_Fast<Buffer> buffers = new JcLinkedList_Fast<>();
		int totalSize = 0;
		final int 	max= 160*1024;
		Buffer buf  = null;
		// Starting above max forces a new chunk to be made on the first pass, before any read.
		int bufPos = Integer.MAX_VALUE;
		while(true) {
			// Once a chunk holds more than max bytes, its fill level is added to totalSize and it
			// joins the list in read order.
			if (bufPos>max) {
				if (buf!=null) {
					totalSize += bufPos;
					buf.setBytesUsed(bufPos);
					buffers.add(buf);
				}
				buf = new Buffer();
				bufPos= 0;
			}
			final int rest = buf.getBuf().length - bufPos;
			final int bytesRead = pInputStream.read(buf.getBuf(), bufPos, rest);
			if (bytesRead == -1) {
				if (buf!=null) {
					totalSize += bufPos;
					buf.setBytesUsed(bufPos);
					buffers.add(buf);
				}
				// At end of stream the current chunk is stored, then each chunk's used bytes are
				// copied end to end. For example, chunks holding 163841 and 500 bytes give a
				// 164341-byte array.
				final byte[] ret = JcBuffer.create(totalSize);
				int bufWritePos = 0;
				for (final Buffer b : buffers) {
					final int bytes = b.getBytesUsed();
					System.arraycopy(b.getBuf(), 0, ret, bufWritePos, bytes);
					bufWritePos += bytes;
				}
				return ret;
			}
			else {
				bufPos+=bytesRead;
			}
		}
	}
}
