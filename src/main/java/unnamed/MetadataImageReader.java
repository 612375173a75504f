/*
 * TIFF-style reader whose readRaster builds a RawRasterDecoder and configures it from the chunked
 * reader's directory and image info and from the metadata directory. It then decodes the raster
 * from the image stream and logs the elapsed time.
 */
package unnamed;

import com.drew.imaging.ImageMetadataReader;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class MetadataImageReader extends TiffImageReader {
   
    private final static ImageLog logger = ImageLog.getLogger(MetadataImageReader.class.getName());

    @Override
    public Object wrapInput(Object input) {
        // The input must be an ImageInputStream or this cast throws.
        return new ImageInputAdapter((ImageInputStream) input);
    }

    @Override
    public WritableRaster readRaster() throws IOException {
        logger.logFine(ValueVector.unscramble(""), imageStream);
        long t0 = System.currentTimeMillis();
        RawRasterDecoder decoder = new RawRasterDecoder();
        ChunkedImageReader chunkedReader = (ChunkedImageReader) reader;

        // The offset from the image info is set before applyParameters, which replaces it with the
        // directory's image offset for tiled images.
        decoder.setMode(chunkedReader.getDirectory().getCompression());
        decoder.setImageOffset((long) chunkedReader.getImageInfo().getDataOffset());
        applyParameters(decoder);
        logger.logFinest(ImageMetadataReader.F(""), decoder);
        WritableRaster raster = decoder.readRaster(imageStream, this);

        logger.logFiner(ValueVector.unscramble(""), System.currentTimeMillis() - t0);
        return raster;
    }

    
    public MetadataImageReader(ImageReaderSpi provider, Object input) {
        super(provider, ChunkedImageReader.class, PdaFilter.class );
    }

    public void applyParameters(ImageRasterDecoder decoder) {
        MetadataDirectory directory = (MetadataDirectory) metadata;
        // Only the first bits-per-sample entry is passed to the decoder.
        int bitsPerSample = directory.getBitsPerSample()[0];
        int w = directory.getWidth();
        int h = directory.getHeight();
        decoder.setWidth(w);
        decoder.setHeight(h);
        decoder.setBitsPerSample(bitsPerSample);
        decoder.setChannelOffsetsFromBytes(new byte[0]);
        decoder.setPlaneIndex(directory.getPlanarConfiguration().getValue());
        if (directory.hasRepeatPeriod()) decoder.setRepeatPeriod(directory.getRepeatPeriod());
        if (directory.isTiled()) {
            int tw = directory.getTileWidth();
            int th = directory.getTileHeight();
            decoder.setStride(tw);
            decoder.setPadding(th);
            // Tile counts are ceiling divisions: width 1000 with tile width 256 gives
            // (1000+255)/256 = 4 tiles across.
            decoder.setSampleGap((w + tw - 1) / tw);
            decoder.setRowStep((h + th - 1) / th);
            decoder.setImageOffset(directory.getImageOffset());
        }
        // A remap table is passed only when the directory reports a lookup table.
        if (directory.hasLookupTable()) {
            decoder.setRemapTable(directory.getRemapTable());
        }
    }
}
