/*
 * Decodes into the caller's raster by delegating to decodeRaster; the assert on
 * innerImageFormatReader only runs when assertions are enabled.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

public class RasterImageReader2 extends RasterReaderBase {
	
	@Override
	public void decodeInto(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull BaseImageReader reader) throws IOException {
		assert innerImageFormatReader != null;
		
		decodeRaster(iis, raster, reader);
	}
}
