/*
 * Image reader provider that accepts input when the directory read at the stream's first IFD
 * offset is valid, and creates PsdImageReader instances.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class FormatReaderSpi extends ImageProcessorSpi {

    public FormatReaderSpi() {
        super(
                LabeledValue.reverseXor(""),
                TextUtil2.describe((Object) ""),
                LabeledValue.reverseXor(""),
                PsdImageReader.class
        );
    }

    @Override
    public String getDescription(final Locale locale) {
        return TextUtil2.describe((Object) "");
    }

    @Override
    public boolean canDecode(final ImageStream input) throws IOException {
        // Rewinds first so the offset is read from the start, whatever earlier probes consumed.
        input.seek(0L);
        final long dir0Offset = TiffImageReader.readFirstIfdOffset(input, null);
        MetadataDirectory dir = new MetadataDirectory();
        dir.writeDirectory(input, dir0Offset);
        return dir.isValidDirectory();
    }

    @Override
    public ImageReader createReaderInstance(Object extension) throws IOException {
        // Each call returns a new reader bound to this provider and the given extension.
        return new PsdImageReader(this, extension);
    }
}
