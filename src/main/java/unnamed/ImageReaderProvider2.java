/*
 * Service provider that creates RasterImageReader3 instances. canDecode accepts a stream only when
 * its first image directory parses, and its make and model both begin with fixed prefixes.
 */
package unnamed;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ImageReaderProvider2
  extends ImageProcessorSpi
{
  @Override
  public String getDescription(Locale locale)
  {
    return ModeController.decode("");
  }
  
  @Override
  public ImageReader createReaderInstance(Object extension) throws IOException
  {
    return new RasterImageReader3(this, extension);
  }
  
  public boolean canDecode(ImageStream stream) throws IOException
  {
    // Rewinds first because the header is read from position 0. The stream is left wherever the
    // directory parse stopped.
    stream.seek(0L);
    

    long ifdOffset = TiffImageReader.readFirstIfdOffset(stream, null);
    MetadataDirectory directory = new MetadataDirectory();
    directory.read(stream, ifdOffset);
    // An invalid directory is rejected before any tag is read.
    if (directory.isInvalid()) {
      return false;
    }
    String make = directory.getMake();
    String model = directory.getModel();
    // The make is uppercased before the prefix test, so a null make or any other make is rejected
    // and logged with both values.
    if ((make == null) || (!make.toUpperCase().startsWith(CorruptDocumentException.F("")))) {
      logger.logFine(CorruptDocumentException.F(""), make, model);
      return false;
    }
    // The model faces the same uppercase prefix test, and a null model is rejected.
    if ((model == null) || (!model.toUpperCase().startsWith(ModeController.decode("")))) {
      logger.logFine(CorruptDocumentException.F(""), make, model);
      return false;
    }
    
    return true;
  }
  
  public ImageReaderProvider2() {
    super(CorruptDocumentException.F(""), ModeController.decode(""), CorruptDocumentException.F(""), RasterImageReader3.class);
  }
  
  private static final String className = ImageReaderProvider2.class.getName();
  private static final ImageLog logger = ImageLog.getLogger(className);
}
