package unnamed;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class ImageReaderProvider3 extends ImageProcessorSpi {

  private static final String CLASS_NAME = ImageReaderProvider3.class.getName();
  private static final ImageLog LOGGER = ImageLog.getLogger(CLASS_NAME);




  @Override
  @Nonnull
  public String getDescription(final Locale locale) {
    return ImageReader2.unscramble("");
  }

  public ImageReaderProvider3(){
    super(Rational.F(""),
            ImageReader2.unscramble(""),
        Rational.F(""),
            TiffImageReader3.class);
  }


  /**
   * Can the image on this input source be decoded by this reader?
   *
   * @param input the input source.
   * @return true if this reader can decode the input
   * @throws java.io.IOException             If a problem occurs decoding the source.
   */
  @Override
  public boolean canDecode(@Nonnull final ImageStream input)
      throws IOException {
    input.seek(0L);
    long ifdOffset = TiffImageReader.readFirstIfdOffset(input, null);
    MetadataDirectory metadata = new MetadataDirectory();
    metadata.read(input, ifdOffset);
    if (metadata.isEmpty()) {
      return false;
    }

    String creatorTool = metadata.getCreatorTool();
    String backgroundLayer = metadata.getBackgroundLayer();

    if (creatorTool != null && creatorTool.toUpperCase().startsWith(Rational.F(""))) {
      return true;
    }

    LOGGER.logFine(ImageReader2.unscramble(""), creatorTool, backgroundLayer);

    return false;

  }

  @Nonnull
  @Override
  public ImageReader createReaderInstance(Object obj) throws IOException {
    return new TiffImageReader3(this, obj);
  }
}
