/*
 * Reads one raster and its metadata through an ImageSource2. readMetadata positions the input at
 * the source's start and loads a directory from the first IFD offset. readRaster configures a new
 * RasterBuffer2 from the source's descriptor via applyReadParams, has it build the raster from the
 * input, and logs timing.
 */
package unnamed;

import com.twelvemonkeys.image.GrayFilter;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader extends TiffImageReader {
   private static final String CLASS_NAME2 = RasterImageReader.class.getName();
   private static final ImageLog log = ImageLog.getLogger(CLASS_NAME2);

   @Override
   @Nonnull
   public Source readMetadata() throws IOException {
      log.logFine(GrayFilter.F(""), this.input);
      this.imageSource.setInput(this.input);
      // Discarding buffered bytes before the source offset and then seeking to its position puts
      // the stream where the first directory offset is read.
      this.input.flushBefore((long)this.imageSource.getOffset());
      this.input.seek(this.imageSource.getPosition());
      long startOffset = this.readFirstIfdOffset(this.input, this.imageSource);
      MetadataDirectory dir = new MetadataDirectory();
      dir.writeDirectory(this.input, startOffset);
      return dir;
   }

   public RasterImageReader(@Nonnull ImageReaderSpi originatingProvider, @CheckForNull Object _input) {
      super(originatingProvider, DataHeaderReader.class, ExifImageReader2.class);
      // imageSource must be an ImageSource2 because applyReadParams casts it to fetch the stream
      // info.
      this.imageSource = new ImageSource2();
   }

   public void applyReadParams(@Nonnull ImageRasterDecoder t) {
      ImageInfo streamInfo = ((ImageSource2)this.imageSource).getInfo();
      ImageDescriptor descriptor = streamInfo.getDescriptor();
      boolean appliedDecimation = descriptor.isSubsampled();
      t.setWidth(descriptor.getWidth());
      t.setHeight(descriptor.getHeight());
      // Center the inner area inside the outer one.
      int destOffsetX = (descriptor.getOuterWidth() - descriptor.getInnerWidth()) / 2;
      // Example: outer 100 by 600 and inner 80 by 480 give offsets 10 and 60. The tile height set
      // below is the inner height, 480, when subsampled, and is halved to 240 otherwise.
      int destOffsetY = (descriptor.getOuterHeight() - descriptor.getInnerHeight()) / 2;
      ((RasterBuffer2)t).setSourceHeight(descriptor.getOuterHeight());
      ((RasterBuffer2)t).setSourceWidth(descriptor.getOuterWidth());
      ((RasterBuffer2)t).setSubsampled(appliedDecimation);
      ((RasterBuffer2)t).setTileHeight(descriptor.getInnerHeight() / (appliedDecimation ? 1 : 2));
      ((RasterBuffer2)t).setOffsetX(destOffsetX);
      ((RasterBuffer2)t).setOffsetY(destOffsetY);
      t.setBitsPerSample(12);
      ((ExifImageReader2)this.reader).resetState();
      t.setImageOffset((long)streamInfo.getOffset());
      t.setRepeatPeriod(streamInfo.getRepeat());
      t.setChannelOffsetsFromBytes(new byte[]{});
      t.setPlaneIndex(0);
   }

   @Override
   @Nonnull
   public WritableRaster readRaster() throws IOException {
      log.logFine(LogMessageDecoder.decode(""), this.input);
      // The start time feeds the elapsed-milliseconds log after createRaster.
      long startTime = System.currentTimeMillis();
      RasterBuffer2 t = new RasterBuffer2();
      this.applyReadParams(t);
      log.logFinest(GrayFilter.F(""), t);
      WritableRaster result = t.createRaster(this.input, this);
      log.logFiner(LogMessageDecoder.decode(""), System.currentTimeMillis() - startTime);
      return result;
   }
}
