/*
 * A reader provider that accepts a stream only when its first directory holds make and model
 * fields starting with fixed prefixes. Accepted streams get a new Jpeg2000RasterReader.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class TiffReaderSpi extends ImageProcessorSpi {
    private static final String CLASS_NAME = TiffReaderSpi.class.getName();
    private static final ImageLog LOGGER = ImageLog.getLogger(TiffReaderSpi.CLASS_NAME);

    public TiffReaderSpi() {
        super(FormatReader.decode(""), LiteralsA.decode(""), FormatReader.decode(""), Jpeg2000RasterReader.class);
    }

    @Override
    public String getDescription(Locale aLocale) {
        return LiteralsA.decode("");
    }

    @Override
    public boolean canDecode(ImageStream aInput) throws IOException {
        // Rewinds to the start, because the first directory offset is read from the header.
        aInput.seek(0L);
        long offset = TiffImageReader.readFirstIfdOffset(aInput, null);
        MetadataDirectory directory = new MetadataDirectory();
        directory.read(aInput, offset);
        // An empty directory is refused without checking make or model.
        if (directory.isEmpty()) {
            return false;
        } else {
            String maker = directory.getMake();
            String model = directory.getModel();
            // Both fields must be present. They are upper-cased before the prefix test, so case
            // does not matter. A rejected pair is logged at fine level.
            if (maker != null && maker.toUpperCase().startsWith(FormatReader.decode(""))
                    && model != null && model.toUpperCase().startsWith(LiteralsA.decode(""))) {
                return true;
            } else {
                LOGGER.logFine(FormatReader.decode(""), maker, model);
                return false;
            }
        }
    }

    @Override
    public ImageReader createReaderInstance(Object aExtension) throws IOException {
        // The argument is ignored, and each call returns a new reader bound to this provider.
        return new Jpeg2000RasterReader(this);
    }
}
