/*
 * Base for image processors that holds a fixed set of Defaults options and provides static helpers
 * for resource loading and diagnostics. getResourceStreams searches a class and its superclasses
 * for a named resource, and loadProperties merges every file found into one Properties object,
 * cached per class and name. logImage writes fine-level lines about an image and uses the describe
 * methods to format its sample model and color space. getIccProfile and getProfileDescription
 * extract the ICC profile and its description text.
 */
package unnamed;

import static com.drew.metadata.Schema.F;
import static unnamed.NameScrambler.unscrambleName;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.ColorModel;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.SinglePixelPackedSampleModel;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public abstract class ImageProcessor implements Processor3 {

  public static final String CLASS_NAME = ImageProcessor.class.getName();

  private static final ImageLog LOG = ImageLog.getLogger(CLASS_NAME);

  /**
   * Starts at clazz and follows getSuperclass until null, so results come subclass first. Each
   * stream is returned open, and the caller must close it, as loadProperties does.
   */
  public static InputStream[] getResourceStreams(final @Nonnull Class clazz, final @Nonnull String resourceName) {
    final List result = new ArrayList();

    Class helper = clazz;
    while (helper != null) {
      final String resourcePath = F("") + helper.getPackage().getName().replace('.', '/') + unscrambleName("") + resourceName;
      final InputStream stream = helper.getResourceAsStream(resourcePath);

      if (stream != null) {
        LOG.logFine(F(""), resourcePath);
        result.add(stream);
      }

      helper = helper.getSuperclass();
    }

    return (InputStream[]) result.toArray(new InputStream[0]);
  }

  /**
   * Lists the geometry, band, data type and stride fields in a fixed order, with bit masks in hex
   * and bit offsets in decimal.
   */
  private static String describePackedModel(final SinglePixelPackedSampleModel sampleModel) {
    final StringBuilder buf = new StringBuilder("");
    buf.append(sampleModel.getClass().getName());
    buf.append(unscrambleName(""));
    buf.append(sampleModel.getWidth());
    buf.append(F(""));
    buf.append(sampleModel.getHeight());
    buf.append(unscrambleName(""));
    buf.append(sampleModel.getNumBands());
    buf.append(F(""));
    buf.append(sampleModel.getDataType());
    buf.append(unscrambleName(""));
    buf.append(sampleModel.getScanlineStride());
    buf.append(F(""));
    buf.append(sampleModel.getTransferType());
    buf.append(unscrambleName(""));
    buf.append(sampleModel.getNumDataElements());
    buf.append(F(""));
    buf.append(toRadixString(sampleModel.getBitMasks(), 16));
    buf.append(unscrambleName(""));
    buf.append(toRadixString(sampleModel.getBitOffsets(), 10));
    buf.append(F(""));
    return buf.toString();
  }

  /**
   * Keyed by the class text plus the resource name. An entry is stored even when no resource was
   * found, so an empty result is reused as well.
   */
  private static final Map<String, Properties> propertiesCache = new HashMap<>();

  @Nonnull
  private static Properties loadProperties(@Nonnull final Class clazz,
                                           @Nonnull final String resourceName) {
    final String key = clazz + unscrambleName("") + resourceName;
    Properties properties = propertiesCache.get(key);
    if (properties == null) {
      final InputStream[] streams = getResourceStreams(clazz, resourceName);
      properties = new Properties();
      if (streams != null) {
        // Streams are loaded subclass first into one Properties object, so when a key appears in
        // several files, the value from the class highest in the hierarchy overwrites the others.
        // An IOException is rethrown unchecked, and nothing is cached.
        for (int i = 0; i < streams.length; i++) {
          try {
            properties.load(streams[i]);
            streams[i].close();
          }
          catch (IOException e) {
            throw new RuntimeException(e);
          }
        }
        propertiesCache.put(key, properties);
      }
    }
    return properties;
  }

  private static String describeIccColorSpace(final ICC_ColorSpace colorSpace) {
    final StringBuilder buf = new StringBuilder("");
    buf.append(colorSpace.getClass().getName());
    buf.append(F(""));
    buf.append(colorSpace.getType());
    buf.append(unscrambleName(""));
    buf.append(getProfileDescription(colorSpace.getProfile()));
    buf.append(F(""));
    return buf.toString();
  }

  public static void logImage(final @Nonnull ImageLog log,
                              final @Nonnull String prefix,
                              final @Nonnull RenderedImage image) {
    if (image == null) {
      log.logFine(unscrambleName(""), prefix);
    }
    else {
      final ColorModel colorModel = image.getColorModel();

      log.logFine(F(""), prefix, image.getWidth(), image.getHeight());
      log.logFine(unscrambleName(""), prefix, image.getClass().getName());
      log.logFine(F(""), prefix, describeSampleModel(image.getSampleModel()));
      log.logFine(unscrambleName(""), prefix, colorModel.getClass().getName(), colorModel);
      log.logFine(F(""), prefix, describeColorSpace(colorModel.getColorSpace()));
    }
  }

  public ImageProcessor(final @Nonnull Defaults... options) {
    // At least one option is required; without one, an error is printed and thrown. Duplicate
    // options collapse into one entry in the set.
    if (options.length == 0) {
      System.err.println(F("") + getClass());
      throw new IllegalArgumentException(unscrambleName("") + getClass());
    }
    this.options = new HashSet<>(Arrays.asList(options));
  }

  public static ICC_Profile getIccProfile(RenderedImage image) {
    final ColorModel colorModel = image.getColorModel();
    final ColorSpace colorSpace = colorModel.getColorSpace();
    if (colorSpace instanceof ICC_ColorSpace) {
      final ICC_ColorSpace iccColorSpace = (ICC_ColorSpace) colorSpace;
      return iccColorSpace.getProfile();
    }
    else {
      return null;
    }
  }

  /**
   * Same layout as describePackedModel, but ends with the band offsets and bank indices, both in
   * decimal.
   */
  private static String describeInterleavedModel(final
  PixelInterleavedSampleModel
  sampleModel) {
    final StringBuilder buf = new StringBuilder("");
    buf.append(sampleModel.getClass().getName());
    buf.append(unscrambleName(""));
    buf.append(sampleModel.getWidth());
    buf.append(F(""));
    buf.append(sampleModel.getHeight());
    buf.append(unscrambleName(""));
    buf.append(sampleModel.getNumBands());
    buf.append(F(""));
    buf.append(sampleModel.getDataType());
    buf.append(unscrambleName(""));
    buf.append(sampleModel.getScanlineStride());
    buf.append(F(""));
    buf.append(sampleModel.getTransferType());
    buf.append(unscrambleName(""));
    buf.append(sampleModel.getNumDataElements());
    buf.append(F(""));
    buf.append(toRadixString(sampleModel.getBandOffsets(), 10));
    buf.append(unscrambleName(""));
    buf.append(toRadixString(sampleModel.getBankIndices(), 10));
    buf.append(F(""));
    return buf.toString();
  }

  public void onEvent(final MetadataContext context) throws Exception {}

  @Nonnegative
  public int normalizeDegrees(int angle) {
    // Adds whole turns until the angle is non-negative, then reduces it modulo 360: -90 gives 270,
    // 450 gives 90, and -720 gives 0.
    while (angle < 0) {
      angle += 360;
    }
    return angle % 360;
  }

  @Override
  @Nonnull
  public String toString() {
    // The result of F is used as a regular expression, so every match is removed from the simple
    // class name before the name is wrapped in the two unscrambleName pieces.
    return unscrambleName("") + getClass().getSimpleName().replaceAll(F(""), "") + unscrambleName("");
  }

  /**
   * Packed and pixel-interleaved models get a field-by-field description; any other model falls
   * back to its toString.
   */
  private static String describeSampleModel(final SampleModel model) {
    if (model instanceof SinglePixelPackedSampleModel) {
      return describePackedModel((SinglePixelPackedSampleModel) model);
    }
    else if (model instanceof PixelInterleavedSampleModel) {
      return describeInterleavedModel((PixelInterleavedSampleModel) model);
    }
    else {
      return model.toString();
    }
  }

  @Nonnull
  public static Properties loadPropertiesFor(final @Nonnull Class clazz) {
    // Uses the part after the last dot as the resource name: unnamed.Foo becomes Foo, and a nested
    // class keeps its dollar sign, as in Outer$Inner.
    String resourceName = clazz.getName();
    final int i = resourceName.lastIndexOf('.');
    if (i >= 0) {
      resourceName = resourceName.substring(i + 1);
    }
    return loadProperties(clazz, resourceName + "");
  }

  @Nonnull
  public static ImageLog getLogger(@Nonnull final Class clazz) {
    return ImageLog.getLogger(clazz.getName());
  }

  public boolean hasOption(@Nonnull Defaults option) {
    return options.contains(option);
  }

  @Nonnull private final Set<Defaults> options;

  public static String getProfileDescription(final ICC_Profile iccProfile) {
    if (iccProfile == null) {
      return null;
    }

    // The text starts at byte 12 of the tag data. Byte 12 is always taken, and the scan then
    // counts from byte 13 to the first zero byte. For example, if bytes 12 to 15 are nonzero and
    // byte 16 is zero, length is 4.
    final byte[] data = iccProfile.getData(ICC_Profile.icSigProfileDescriptionTag);
    final int offset = 12;
    int length;
    for (length = 1; data[offset + length] != 0; length++);
    // This String constructor uses 0 as the high byte of every char, so each byte from 12 through
    // 12 plus length minus 1 becomes one character with the same code.
    return new String(data, 0, offset, length);
  }

  public void onEventAsync(@Nonnull final MetadataContext context) throws Exception {}

  private static String describeColorSpace(final ColorSpace colorSpace) {
    if (colorSpace instanceof ICC_ColorSpace) {
      return describeIccColorSpace((ICC_ColorSpace) colorSpace);
    }
    else {
      return colorSpace.toString();
    }
  }

  /**
   * Writes each element in the given radix and puts the separator literal only between elements.
   * For example, {255, 16} in radix 16 gives ff, the separator, then 10. Negative values keep
   * their minus sign, and an empty array gives an empty string.
   */
  public static String toRadixString(final int[] i, final int radix) {
    final StringBuilder sb = new StringBuilder("");
    for (int j = 0; j < i.length; j++) {
      sb.append(Integer.toString(i[j], radix));
      if (j < i.length - 1) {
        sb.append("");
      }
    }
    return sb.toString();
  }
}
