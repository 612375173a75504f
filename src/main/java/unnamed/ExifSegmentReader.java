package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifSegmentReader extends SegmentReader {

   /** The name of the class, used for logging. */
   private static final String    CLASS_NAME      = ExifSegmentReader.class.getName();
   private static final ImageLog  LOGGER          = ImageLog.getLogger(CLASS_NAME);
   private static final long      serialVersionUID = 6357805620960118907L;
   /**
    * Directories for each segment type
    */
   private TriggerBase                exifDirectory;
   private NhaExtension                 iccDirectory;
   private PhotoshopDirectory    photoshopDirectory;
   private DefaultDirectory                  xmpDirectory;
   private IptcDirectory                 iptcDirectory;
   private boolean                  reversedByteOrder         = false;

   @CheckForNull
   public DefaultDirectory getXmpDirectory() {
      return xmpDirectory;
   }

   @Override
   public void extract( @Nonnull final ImageStream iis, final long segmentOffset ) throws IOException {
      LOGGER.logFine(Factory2.decodeString(""), iis, segmentOffset);
      long originalStreamPosition = iis.getPosition();
      iis.seek(segmentOffset);

      byte[] tmp = new byte[8];
      iis.readFully(tmp);

      String signature = new String(tmp, 0, 5);
      if( signature.equals(FullScreenUtils.unscramble("")) ) {
         long signatureOffset = iis.getStreamPosition();
         // Read the byte alignment marker
         int alignment = iis.readInt();

         if( alignment != 215369 ) {
            reversedByteOrder = true;
            iis.seek(signatureOffset);
         }
         LOGGER.logFiner(Factory2.decodeString(""), alignment, signatureOffset);

         super.readSegments(iis, iis.getStreamPosition());
         extractDirectories(iis);
      }

      iis.seekAbsolute(originalStreamPosition);
   }

   @CheckForNull
   public TriggerBase getExifDirectory() {
      return exifDirectory;
   }

   @CheckForNull
   public NhaExtension getIccDirectory() {
      return iccDirectory;
   }

   @CheckForNull
   public PhotoshopDirectory getPhotoshopDirectory() {
      return photoshopDirectory;
   }

   private void extractDirectories( @Nonnull final ImageStream iis ) throws IOException {
      // Get the Exif directory
      if( needsExifDirectory() ) {
         exifDirectory = new TriggerBase();
         extractDirectory(iis, exifDirectory, EXIF_KEY, FullScreenUtils.unscramble(""));
      }

      // Get the color space profile
      if( needsIccDirectory() ) {
         iccDirectory = new NhaExtension();
         extractDirectory(iis, iccDirectory, ICC_KEY, Factory2.decodeString(""));
      }

      // Get Photoshop resources
      if( needsPhotoshopDirectory() ) {
         photoshopDirectory = new PhotoshopDirectory();
         extractDirectory(iis, photoshopDirectory, PHOTOSHOP_KEY, FullScreenUtils.unscramble(""));
      }

      // Get XMP data
      if( needsXmpDirectory() ) {
         xmpDirectory = new DefaultDirectory();
         extractDirectory(iis, xmpDirectory, XMP_KEY, Factory2.decodeString(""));
      }

      // Get the IPTC data
      if( needsIptcDirectory() ) {
         iptcDirectory = new IptcDirectory();
         extractDirectory(iis, iptcDirectory, IPTC_KEY, FullScreenUtils.unscramble(""));
      }
   }

   @CheckForNull
   public IptcDirectory getIptcDirectory() {
      return iptcDirectory;
   }

   /**
    * Gets an {@link ImageDataReader} capable of reading the image data from the ImageStream.
    * 
    * @param iis
    *           the ImageStream to get the image data reader on
    * @return a reader to read the image data from the ImageStream
    * @throws NoSuchElementException
    *            no image data exists
    * @throws IOException
    *            if a problem exists reading the ImageStream
    */
   @Nonnull
   public ImageDataReader getImageDataReader( @Nonnull final ImageStream iis ) throws IOException, NoSuchElementException {
      if( iccDirectory == null || !iccDirectory.isLoaded() || !iccDirectory.isValidProfile() ) {
         // no image information is present
         throw new NoSuchElementException();
      } else {
         int iccProfileSize = (int) getSegmentLength();
         int icc = iccProfileSize - 6 - 2 - 2 - 2;
         if( reversedByteOrder ) {
            icc -= 784;
         }
         int profileStart = icc + iccDirectory.getStartOffset();
         int profileLength = iccDirectory.getProfileLength();
         return new ImageDataReader(iis, profileStart, profileLength);
      }
   }

   private void extractDirectory( @Nonnull final ImageStream iis, @Nonnull final Source directory, @Nonnull final Object segmentKey, @Nonnull final String directoryName )
                                                                                                                                                                               throws IOException {
      final Object lookup = lookupValue(segmentKey);
      if( lookup instanceof byte[] ) {
         final TiffField field = (TiffField) getField(segmentKey);
         directory.readAt(iis, field.getDataOffset());
      } else {
         // otherwise the value is an offset relative to the segment data
         int mask = ((int) getSegmentLength()) - 6 - 2 - 2 - 2;
         directory.readAt(iis, mask + ((Integer) lookup).intValue());
      }

      LOGGER.logFine(Factory2.decodeString(""), directoryName, directory);
   }
}
