package jc.lib.container.buffer;

public class JcBuffer {

	/**
	 * Above 160 KiB, which JcInputStream.readAllToByteArray needs to retire a chunk.
	 */
	public static final int BUFFER_SIZE = 256 * 1024;

	public static byte[] create() {
		return create(BUFFER_SIZE);
	}

	public static byte[] create(final int pSize) {
		return new byte[pSize];
	}
}
