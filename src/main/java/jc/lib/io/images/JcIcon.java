/*
 * Reads an image from a stream with ImageIO, turning ImageIO's null result for an unknown format
 * into an IOException.
 */
package jc.lib.io.images;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JcIcon {

	public static Image createIcon(final InputStream pInputStream) throws IOException {
		final Image ret = ImageIO.read(pInputStream);
		if (ret == null) throw new IOException("Not a readable image!");
		return ret;
	}
}
