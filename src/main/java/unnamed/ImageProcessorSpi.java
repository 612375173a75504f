/*
 * Image reader provider that decides whether an input can be decoded and routes metadata and image
 * processing to a processor registered for its concrete class. Probing wraps the stream, marks it,
 * asks the subclass's canDecode, and rewinds it whatever the outcome. Processors live in one
 * static map shared by every provider, so registerProcessor must be called with the subclass's
 * Class before processMetadata or processImage can do anything.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public abstract class ImageProcessorSpi extends ImageReaderSpi
{
  private static final ImageLog log;
  private static final String className = ImageProcessorSpi.class.getName();
  /**
   * Keyed by the concrete provider class because lookups use getClass(); registering the same
   * class again replaces the earlier processor.
   */
  private static Map<Class<?>, MetadataProcessor> processors;

  static {
    log = ImageLog.getLogger(className);
    processors = new HashMap<>();
  }

  public static void registerProcessor(Class<?> clazz, MetadataProcessor proc) {
    processors.put(clazz, proc);
  }

  public abstract boolean canDecode(ImageStream paramImageStream) throws IOException;

  /**
   * Any exception from canDecode is reported as false; the finally block sets the offset back to 0
   * and resets to the mark, so the probe leaves the stream where it started.
   */
  private boolean canDecodeStream(ImageInputStream source) throws IOException {
    ImageStream iis = new BitAwareImageInputStream(source);
    iis.markClosed();
    try {
      iis.mark();
      return canDecode(iis);
    } catch (Exception e) {
      return false;
    } finally {
      iis.setStreamOffset(0L);
      iis.reset();
    }
  }

  /**
   * Expands one format name into lowercase and uppercase forms, for example abc to {abc, ABC},
   * with a single MIME type and ImageInputStream as the only input type; no writer or metadata
   * formats are declared.
   */
  public ImageProcessorSpi(String s, String[] suffixes, String s2, Class clazz) {
    this(new String[] { s.toLowerCase(), s.toUpperCase() }, suffixes, 
      new String[] { s2 }, clazz, new Class[] { ImageInputStream.class }, null, false, null, null, null, null, false, null, null, null, null);
  }

  public ImageProcessorSpi(String s, String s1, String s2, Class clazz)
  {
    this(s, new String[] { s1.toLowerCase(), s1.toUpperCase() }, s2, clazz);
  }

  public ImageProcessorSpi(String[] names, String[] suffixes, String[] mime, Class readerClass, Class[] userDefinedInputTypes, String[] writerSpiNames, boolean standardStreamMetadata, String nativeStreamMetadataFormatName, String nativeStreamMetadataFormatClass, String[] extraStreamMetadataFormatNames, String[] extraStreamMetadataFormats, boolean standardImageMetadata, String nativeImageMetadataFormatName, String nativeImageMetadataFormatClass, String[] extraImageMetadataFormatNames, String[] extraImageMetadataFormatClass)
  {
    super(Strings2.lookup(""), Versions.DEFAULT, names, suffixes, mime, readerClass.getName(), userDefinedInputTypes, writerSpiNames, standardStreamMetadata, nativeStreamMetadataFormatName, nativeStreamMetadataFormatClass, extraStreamMetadataFormatNames, extraStreamMetadataFormats, standardImageMetadata, nativeImageMetadataFormatName, nativeImageMetadataFormatClass, extraImageMetadataFormatNames, extraImageMetadataFormatClass);
  }

  @Override
  public boolean canDecodeInput(Object obj) throws IOException
  {
    // A stream passed in is used directly and left open for the caller; any other object is
    // wrapped by ImageIO, which yields null when no stream can be made, and that wrapper is closed
    // here.
    if ((obj instanceof ImageInputStream)) {
      return canDecodeStream((ImageInputStream)obj);
    }
    ImageInputStream iis = null;
    try {
      iis = ImageIO.createImageInputStream(obj);
      if (iis == null) return false; 
      return canDecodeStream(iis);
    } finally { 
      if (iis != null) iis.close();
    }
  }

  public void processMetadata(@Nonnull Metadata2 metadata, @Nonnull ObjectReadParam param) {
    log.info(Text.lookup(""), metadata.getClass(), param);
    Directory2 dir = (Directory2)param.adapt(Directory2.class);
    // No processor is looked up unless the adapted directory reports it is processable.
    MetadataProcessor processor = dir.isProcessable() ? 
      (MetadataProcessor)processors.get(getClass()) : 
      null;
    log.logMetadata(Strings2.lookup(""), dir, processor);
    if (processor != null)
      processor.prepare(metadata, param);
  }

  @Nonnull
  public BufferedImage processImage(@Nonnull BufferedImage image, @Nonnull Metadata2 metadata, @Nonnull ObjectReadParam param) {
    log.info(Text.lookup(""), image, 
      metadata.getClass(), param);
    Directory2 dir = (Directory2)param.adapt(Directory2.class);
    MetadataProcessor processor = dir.isProcessable() ? 
      (MetadataProcessor)processors.get(getClass()) : 
      null;
    log.logMetadata(Strings2.lookup(""), dir, processor);
    // Without a processor the input image is returned unchanged.
    BufferedImage result = processor != null ? processor.process(image, metadata, param) : image;
    return result;
  }
}
