/*
 * Decodes the first image of a stream with the first ImageIO reader that claims its format, or
 * returns null when no reader does.
 */
package xaero.lib.common.util;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageIOUtils {

	public static BufferedImage getImageThroughZipError(ImageInputStream stream, String name) throws IOException {
		Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
		if (!readers.hasNext())
			return null;
		ImageReader reader = readers.next();
		// The input is read forward only with metadata ignored, and read(0) decodes the first
		// image.
		reader.setInput(stream, true, true);
		return reader.read(0);
	}
}
