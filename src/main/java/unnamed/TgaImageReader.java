/*
 * Reads the image raster. It picks a decoder by the metadata's model name, copies size, sample,
 * byte-order, plane, table and tile settings from the metadata into it, seeks the stream to the
 * image data offset and lets the decoder read the raster. Fine-level logging records the stream,
 * the decoder and the elapsed milliseconds.
 */
package unnamed;

import com.twelvemonkeys.image.ImageFilterException;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class TgaImageReader extends TiffImageReader {

    private static final String CLASS_NAME3 = TgaImageReader.class.getName();
    private static final ImageLog LOG = ImageLog.getLogger(CLASS_NAME3);


    @Override
    public WritableRaster readRasterData() throws IOException {
        LOG.logFine(StringTable2.lookup(""), stream);

        long timeCounts = System.currentTimeMillis();

        // Create raster reader
        String modelName = ((MetadataDirectory) metadata).getModelName();
        ImageRasterDecoder reader = ModelSelector.forModel(modelName);
        // Parameters are copied before the seek and read so the decoder knows the layout it is
        // about to decode.
        copyParameters(reader);
        LOG.logFinest(ImageFilterException.F(""), reader);

        // Navigate to raw data offset
        MetadataDirectory root = (MetadataDirectory) metadata;
        stream.seek(root.getImageOffset());

        // Raw data decompressing
        WritableRaster raster = reader.readRaster(stream, this);
        LOG.logFiner(StringTable2.lookup(""), (System.currentTimeMillis() - timeCounts));

        // Return the decoded raw data raster
        return raster;
    }

    public TgaImageReader(@Nonnull final ImageReaderSpi originatingProvider, @CheckForNull Object input) {
        super(originatingProvider, ExifSegmentReader.class, RasterMetadata.class);
    }

    public void copyParameters(@Nonnull ImageRasterDecoder reader) {
        MetadataDirectory root = (MetadataDirectory) metadata;
        MetadataDirectory ifd = (MetadataDirectory) root.getChild("");

        // Only the first entry of the bit-size array is used as the bits per sample.
        int numBands = root.getBitSizes()[0];
        int imageWidth = root.getImageWidth();
        int imageHeight = root.getImageHeight();

        reader.setWidth(imageWidth);
        reader.setHeight(imageHeight);
        reader.setBitsPerSample(numBands);
        reader.setByteOrder(ifd.getByteOrder());
        reader.setPlaneIndex(root.getPlaneConfig().getCode());

        if (root.hasRemapTable()) {
            reader.setRemapTable(root.getRemapTable());
        }

        // For tiled data the tile width goes to the stride and the tile height to the padding.
        if (root.isTiled()) {
            int tileWidth = root.getTileWidth();
            int tileHeight = root.getTileHeight();

            reader.setStride(tileWidth);
            reader.setPadding(tileHeight);
            // Example: width 1000 and tile width 256 give (1000 + 255) / 256 = 4 tiles across.
            reader.setSampleGap(((imageWidth + tileWidth - 1) / tileWidth)); // ceil(width/w)
            reader.setRowStep(((imageHeight + tileHeight - 1) / tileHeight)); // ceil(height/h)
            reader.setImageOffset(root.getTileOffset());
        }

        // This runs after the remap-table step, so when both tables exist the colour map is the
        // one the decoder keeps.
        if (root.hasColorMap()) {
            reader.setRemapTable(root.getColorMap());
        }
    }

}
