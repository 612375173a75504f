/*
 * Extends the metadata tree by parsing an embedded Exif block while it is constructed, and keeps
 * the result in its own ExifDirectoryReader. The primary directory must be a MetadataDirectory, or
 * the cast throws ClassCastException. The first four Exif bytes, read little-endian, give the
 * stream offset of the block. getImageDimension reads from that parsed metadata.
 */
package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

public class ImageMetadataReader2 extends ImageMetadataTree {
   private final ExifDirectoryReader metadata = new ExifDirectoryReader();

   public ImageMetadataReader2( @Nonnull final Source primaryIFD, @Nonnull final ImageStream iis, @Nonnull final FormatReader reader ) throws IOException {
      super(primaryIFD, iis, reader);
      
      
      final MetadataDirectory directory = (MetadataDirectory) primaryIFD;
      
      if (directory.hasExifBlock()) {
         final ByteBuffer bb = ByteBuffer.wrap(directory.getExifBytes());
         bb.order(ByteOrder.LITTLE_ENDIAN);
         // Only the first int is read. For example, the bytes 10 00 00 00 give offset 16.
         final int offsetPos = bb.asIntBuffer().get();
            
         long originalStreamPosition = iis.getStreamPosition();
         iis.seek(offsetPos);
         // The block is read only if the bytes at the offset are 0, 'M' and 'R'. The next byte
         // selects the order: 'I' means little-endian and anything else big-endian. On a mismatch
         // the metadata stays unread, and the stream position is restored either way.
         if (iis.read() == 0) {
            if (iis.read() == 'M' && iis.read() == 'R') {
               final int byteOrderPattern = iis.read();
               metadata.readFrom(iis, offsetPos, byteOrderPattern == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            }
         }
         iis.seek(originalStreamPosition);
      }
   }

   @Override
   public boolean hasImage( @Nonnull final MetadataDirectory directory ) {
      return directory.hasImageData();
   }

   @Override
   public boolean isPrimary( @Nonnull final MetadataDirectory directory ) {
      return false;
   }

   /**
    * The Exif metadata tree.
    */
   @Nonnull
   public ExifDirectoryReader getMetadata() {
      return metadata;
   }

   @Nonnull
   public NoOpVisitor getExifDirectory() {
      return (NoOpVisitor) getDirectory();
   }
   
   @Override
   @Nonnull
   public Dimension getImageDimension() {
      return metadata.getBlockOne().getImageDimension();
   }

   private static final long serialVersionUID = 3012868418676854749L;

}
