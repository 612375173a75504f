/*
 * Writes one decoded pixel into a BufferedImage. It reads four channel values from
 * decodedBPP_param in the order cyan, magenta, yellow, black, converts them with
 * ColorConverter.cmykToRgb and stores the packed result with setRGB.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class PixelWriter extends PixelDecoder
{
	public PixelWriter( final int decOffset_param, final int[] bitsPerPixel_param, final int imgWidth_param, final int imgHeight_param, final int bytesPP_param )
	{
		super( decOffset_param, bitsPerPixel_param, imgWidth_param, imgHeight_param, bytesPP_param );
	}  // end c'tor PixelWriter


	/**
	 * decodedBPP_param needs at least four entries, and the coordinates must lie inside the image,
	 * or setRGB throws ArrayIndexOutOfBoundsException.
	 */
	public void writePixel( final BufferedImage targetImage_param, final int[] decodedBPP_param, final int x_param, final int y_param ) throws LookupException, IOException
	{
		final int cyan = decodedBPP_param[0];
		final int magenta = decodedBPP_param[1];
		final int yellow = decodedBPP_param[2];
		final int black = decodedBPP_param[3];

		final int rgbInt = ColorConverter.cmykToRgb( cyan, magenta, yellow, black );

		targetImage_param.setRGB( x_param, y_param, rgbInt );
	}  // end write Pixel
}
