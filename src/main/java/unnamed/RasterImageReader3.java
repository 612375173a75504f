/*
 * Image reader that decodes a raster through a differential decoder configured from EXIF-style
 * metadata. createRaster logs the input, times the work, lets writeMetadata load size, bit depth
 * and image offset into the decoder, and then decodes the raster from this reader's input. The
 * constructor registers ImageMetadataReader2 as the metadata class, and createIfd supplies
 * RasterDirectory instances.
 */
package unnamed;

import com.drew.metadata.Tag;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader3 extends TiffImageReader {
    private static final String CLASS_NAME5 = RasterImageReader3.class.getName();
    private static final ImageLog LOGGER = ImageLog.getLogger(CLASS_NAME5);
    
    @Override
    @Nonnull
    public WritableRaster createRaster() throws IOException {
        LOGGER.logFine(Region.decodeString(""), this.input);
        
        long startTime = System.currentTimeMillis();
        
        DifferentialImageDecoder decoder = new DifferentialImageDecoder();
        // Configuration must happen before readRaster, since the decoder has no dimensions or
        // offset until then.
        writeMetadata(decoder);
        
        LOGGER.logFinest(Tag.F(""), decoder);
        
        WritableRaster raster = decoder.readRaster(this.input, this);
        
        // Elapsed wall-clock milliseconds for metadata setup and decoding together.
        LOGGER.logFiner(Region.decodeString(""), System.currentTimeMillis() - startTime);
        
        return raster;
    }
    
    public void writeMetadata(@Nonnull ImageRasterDecoder target) {
        // Both casts depend on the metadata and directory classes this reader sets up; any other
        // type would raise ClassCastException.
        ImageMetadataReader2 metadataReader = (ImageMetadataReader2) this.metadataCache;
        ExifBlock block = metadataReader.getMetadata().getBlockOne();
        int bitsPerSample = block.getBitsPerSample();
        
        target.setImageOffset(((RasterDirectory) this.thumbnailSource).getImageOffset());
        // A single-entry lookup table, plane index 1 and empty channel offsets are fixed values,
        // not read from metadata.
        target.setLookupTable(new int[1]);
        target.setPlaneIndex(1);
        target.setWidth(block.getSize().width);
        target.setHeight(block.getSize().height);
        target.setBitsPerSample(bitsPerSample);
        target.setChannelOffsetsFromBytes(new byte[0]);
    }
    
    public RasterImageReader3(@Nonnull ImageReaderSpi originatingProvider, @CheckForNull Object extension) {
        super(originatingProvider, NoOpVisitor.class, ImageMetadataReader2.class);
    }
    
    @Override
    @Nonnull
    public MetadataDirectory createIfd() {
        return new RasterDirectory();
    }
}
