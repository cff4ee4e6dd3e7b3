package jc.lib.io.files;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A file by its absolute path.
 */
public class JcFile implements IJcFileObject {

	private final File mFile;

	public JcFile(final File pFile) {
		this.mFile = pFile.getAbsoluteFile();
	}

	public String getFileNameWExt() {
		return this.mFile.getName();
	}

	public void delete() throws IOException {
		Files.delete(this.mFile.toPath());
	}

	@Override
	public String toString() {
		return this.mFile.getPath();
	}

	/**
	 * Writes the data as the whole content of the file, creating or replacing it.
	 */
	public static void save(final String pPath, final byte[] pData) throws IOException {
		Files.write(Paths.get(pPath), pData);
	}
}
