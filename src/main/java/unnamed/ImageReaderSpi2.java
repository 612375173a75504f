/*
 * Image reader service provider that accepts a stream only if its first TIFF directory holds both
 * a make and a model with the expected prefixes. The checks are done in upper case. Matching
 * streams are read by SpiImageReader instances created with this provider and the given extension
 * object.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ImageReaderSpi2 extends ImageProcessorSpi {
    private static final ImageLog logger;
    private static final String className2 = ImageReaderSpi2.class.getName();

    static {
        logger = ImageLog.getLogger(className2);
    }

    public ImageReaderSpi2() {
        super(ReaderStrings.decode(""),
                FormatStrings.unscramble(""),
                ReaderStrings.decode(""),
                SpiImageReader.class);
    }

    @Override
    public boolean canDecode(ImageStream input) throws IOException {
        final int limit = 0;

        // Rewinds to the start so the header is parsed from offset 0, whatever the stream's
        // position was before.
        input.seek(limit);

        long firstIFDOffset = TiffImageReader.readFirstIfdOffset(input, null);
        MetadataDirectory metadata = new MetadataDirectory();
        metadata.read(input, firstIFDOffset);
        // An empty directory has no make or model to test, so the stream is rejected at once.
        if (metadata.isEmpty()) {
            return false;
        }
        String make = metadata.getMake();
        String model = metadata.getModel();

        // The values are upper-cased before the prefix test, so case does not matter, and a null
        // make or model is rejected before any method is called on it.
        if (make == null || !make.toUpperCase().startsWith(ReaderStrings.decode("")) || model == null || !model.toUpperCase().startsWith(FormatStrings.unscramble(""))) {
            logger.debug(ReaderStrings.decode(""), make, model);
            return false;
        }

        return true;
    }

    @Override
    public String getDescription(Locale locale) {
        return FormatStrings.unscramble("");
    }

    @Override
    public ImageReader createReaderInstance(Object extension) throws IOException {
        return new SpiImageReader(this, extension);
    }
}
