/*
 * Tracks the primary image of a metadata tree and its pixel size. On its first call, setInput
 * takes the root directory as primary and registers an ImageEntry for it. It then fills width and
 * height either from the directory or, for encoded data, by reading the stored bytes through an
 * ImageIO reader. getImageDimension returns 0 by 0 until setInput has run, and the cached value is
 * transient, so serialization does not keep it.
 */
package unnamed;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

public class EmbeddedImageEntry extends ImageMetadataTree {

  private static final String CLASS_NAME = EmbeddedImageEntry.class.getName();

  @Nonnegative
  private int imageWidth;

  @Nonnegative
  private int imageHeight;

  @CheckForNull
  private transient Object cachedValue;

  private final static ImageLog LOGGER = ImageLog.getLogger(CLASS_NAME);

  private static final long SERIAL_VERSION = 1795868438676854749L;

  public EmbeddedImageEntry(@Nonnull final Source primaryIFD,
                            @Nonnull final ImageStream input,
                            @CheckForNull final FormatReader decoder) {
    super(primaryIFD, input, decoder);
  }

  @Override
  public boolean isPrimary(@Nonnull MetadataDirectory metadataDirectory) {
    // True only when the directory has an image tag and its kind is exactly NONE; the double
    // negation reduces to that equality.
    return metadataDirectory.hasImageTag() && !(metadataDirectory.getKind() != Kind.NONE);
  }

  @Nonnull
  public Page getPage() {
    return (Page) getDirectory();
  }

  public void setCachedValue(@CheckForNull Object value) {
    this.cachedValue = value;
  }

  @Override
  @Nonnull
  public Dimension getImageDimension() {
    return new Dimension(imageWidth,imageHeight);
  }

  @CheckForNull
  public Object getCachedValue() {
    return cachedValue;
  }

  @Override
  public void setInput(@Nonnull ImageStream input) {
    // Only the first call picks a primary; later calls keep it and only recompute the size from
    // the new input.
    if (primary == null) {
      LOGGER.logFine(KeyText.get(""));

      primary = getRoot();

      final Source source = primary.getSource();

      if ((source != null) && (source instanceof MetadataDirectory)) {
        images.add(new ImageEntry(input,(MetadataDirectory) source));
      }
    }

    if (!primary.isEncoded()) {
      imageWidth = primary.getWidth();
      imageHeight = primary.getHeight();
    }
    else {
      try {
        final int byteCount = primary.getByteCount();
        final long byteOffset = primary.getByteOffset();

        final byte[] imageBytes = new byte[byteCount];

        input.seek(byteOffset);
        input.readFully(imageBytes);

        final Iterator iter = ImageIO.getImageReadersByFormatName("");

        final ImageReader reader = (ImageReader) iter.next();

        try {
          final ByteArrayInputStream bais =
              new ByteArrayInputStream(imageBytes);

          reader.setInput(ImageIO.createImageInputStream(bais));

          // Only the first image in the stream, index 0, is measured.
          imageWidth = reader.getWidth(0);
          imageHeight = reader.getHeight(0);
        }
        finally {
          // Disposing in finally releases the reader even when getWidth or getHeight throws.
          reader.dispose();
        }
      }
      catch (IOException e) {
        // A read failure is logged, not thrown, and leaves the previous width and height in place.
        LOGGER.logWarning(MouseUtil.label("") + e);
      }
    }
  }

  @Override
  public boolean hasImage(@Nonnull MetadataDirectory metadataDirectory) {
    // && binds tighter than ||, so every encoded directory counts, as does a PRIMARY directory
    // with an image tag.
    return metadataDirectory.hasImageTag() && metadataDirectory.getKind() ==
                                              Kind.PRIMARY || metadataDirectory.isEncoded();
  }
}
