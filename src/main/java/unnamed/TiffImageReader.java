/*
 * Reads TIFF-structured images and their thumbnails. prepareDecoder reads the header and first
 * directory through getImageInput and stores that directory in thumbnailSource. It then attaches
 * sub and secondary directories with readIfdEntries and builds metadataCache by constructing
 * rasterClass reflectively. The size and thumbnail accessors each call checkIndex and ensureLoaded
 * before casting metadataCache to ImageMetadataTree, so rasterClass must produce that type.
 * Thumbnails are decoded through the ThumbnailDirectory objects that the tree returns.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public abstract class TiffImageReader
  extends BaseImageReader
{
  private Class<?> rasterClass;
  public Class<?> imageClass;
  private static final String CLASS_NAME = TiffImageReader.class.getName();
  private static final ImageLog logger = ImageLog.getLogger(CLASS_NAME);
  private static final short INTEL_TIFF_TAG = 18761;
  private static final short MOTOROLA_TIFF_TAG = 19789;
  private static final short TIFF_SIG = 42;
  
  public TiffImageReader(ImageReaderSpi originatingProvider, Class imageClass, Class rasterClass)
  {
    super(originatingProvider);
    this.imageClass = imageClass;
    this.rasterClass = rasterClass;
  }
  
  @Override
  public Metadata2 buildMetadata(Source mainIFD, Source thumbnailIFD)
  {
    try
    {
      // rasterClass needs a public constructor taking Source, ImageStream and FormatReader; any
      // reflection failure is rethrown unchecked as a RuntimeException.
      Constructor ctr = this.rasterClass.getConstructor(new Class[] { Source.class, ImageStream.class, FormatReader.class });
      return (Metadata2)ctr.newInstance(new Object[] { mainIFD, this.input, this.metadata });
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  @Override
  public int getWidth(@Nonnegative int imageIndex)
    throws IOException
  {
    checkIndex(imageIndex);
    ensureLoaded(imageIndex);
    return ((ImageMetadataTree)this.metadataCache).getWidth();
  }
  
  @Override
  public final int getHeight(@Nonnegative int imageIndex)
    throws IOException
  {
    checkIndex(imageIndex);
    ensureLoaded(imageIndex);
    return ((ImageMetadataTree)this.metadataCache).getHeight();
  }
  
  @Override
  public final int getNumThumbnails(@Nonnegative int imageIndex)
    throws IOException
  {
    checkIndex(imageIndex);
    ensureLoaded(imageIndex);
    ThumbnailDirectory[] thumbIfds = ((ImageMetadataTree)this.metadataCache).getImages();
    return thumbIfds.length;
  }
  
  @Override
  public int getThumbnailWidth(int imageIndex, int thumbnailIndex)
    throws IOException
  {
    checkIndex(imageIndex);
    ensureLoaded(imageIndex);
    // The thumbnail index is checked last; the check itself reads the thumbnail count of image 0.
    checkThumbnailIndex(thumbnailIndex);
    return ((ImageMetadataTree)this.metadataCache).getImageValue(thumbnailIndex);
  }
  
  @Override
  public int getThumbnailHeight(int imageIndex, int thumbnailIndex)
    throws IOException
  {
    checkIndex(imageIndex);
    ensureLoaded(imageIndex);
    checkThumbnailIndex(thumbnailIndex);
    return ((ImageMetadataTree)this.metadataCache).getImageIndexValue(thumbnailIndex);
  }
  
  public void applyImageMetadata(int width, int height, int numBands, ImageLayout baseImage)
  {
    // The main directory may be null, and each main-directory step checks for that; the fallback
    // directory's layout is applied first, so the main-directory values are applied after it.
    MetadataDirectory mainIfd = ((ImageMetadataTree)this.metadataCache).getPrimary();
    MetadataDirectory thumbIfd = ((ImageMetadataTree)this.metadataCache).getFallback();
    baseImage.setWidth(width);
    baseImage.setHeight(height);
    baseImage.setNumBands(numBands);
    if (thumbIfd.hasLayoutInfo()) {
      baseImage.apply(thumbIfd.getLayoutInfo());
    }
    if ((mainIfd != null) && (mainIfd.hasFormatInfo())) {
      baseImage.apply(mainIfd.getFormatInfo());
    }
    if ((mainIfd != null) && (mainIfd.hasTypeInfo())) {
      baseImage.setCode(mainIfd.getTypeInfo().getCode());
    }
    if ((mainIfd != null) && (mainIfd.hasProperty())) {
      baseImage.addProperty(mainIfd.getProperty());
    }
    if ((mainIfd != null) && (mainIfd.isTiled()))
    {
      int imageWidth = mainIfd.getImageWidth();
      int imageLength = mainIfd.getImageLength();
      int tileWidth = mainIfd.getTileWidth();
      int tileHeight = mainIfd.getTileLength();
      
      baseImage.setTileWidth(tileWidth);
      baseImage.setTileHeight(tileHeight);
      // tile counts rounded up so partial tiles are included
      baseImage.setTilesAcross((imageWidth + tileWidth - 1) / tileWidth);
      baseImage.setTilesDown((imageLength + tileHeight - 1) / tileHeight);
      
      baseImage.apply(mainIfd.getTileInfo());
    }
    if ((mainIfd != null) && (mainIfd.hasExtraProperty())) {
      baseImage.addProperty(mainIfd.getExtraProperty());
    }
  }
  
  @Override
  public void prepareDecoder()
    throws IOException
  {
    // thumbnailSource must be set before readIfdEntries runs, because loadThumbnailReader reads
    // its parent directory from it.
    this.thumbnailSource = getImageInput();
    logger.debug(Messages2.decode(""), this.thumbnailSource);
    readIfdEntries(this.thumbnailSource);
    this.metadataCache = buildMetadata(this.thumbnailSource, null);
  }
  
  @Override
  public Source getImageInput()
    throws IOException
  {
    logger.debug(Messages2.decode(""), this.input);
    
    this.metadata.handleEvent(this.input);
    
    // Seeking to 0 makes readFirstIfdOffset parse the header from the start of the stream.
    this.input.seek(0L);
    
    long firstIfdOffset = readFirstIfdOffset(this.input, this.metadata);
    
    // a first IFD offset of 20 is rebased by 12 bytes
    if (firstIfdOffset == 20L)
    {
      // Example: an offset of 20 becomes 8 and is read relative to the new base offset of 12.
      firstIfdOffset -= 12L;
      this.input.setBaseOffset(12L);
    }
    MetadataDirectory result = createIfd();
    result.read(this.input, firstIfdOffset);
    
    return result;
  }
  
  public void readIfdEntries(Source ifd)
    throws IOException
  {
    MetadataDirectory tiffIfd = (MetadataDirectory)ifd;
    // A sub directory is read at its offset and attached. If it needs an image source, the
    // thumbnail reader is loaded, and any nested directory inside it is read and attached in turn.
    if (tiffIfd.hasSubIfd())
    {
      MetadataDirectory thumbIFD = new MetadataDirectory();
      thumbIFD.read(this.input, tiffIfd.getSubIfdOffset());
      ifd.put("", thumbIFD);
      logger.debug(ReaderMessages.decode(""), thumbIFD);
      if (thumbIFD.needsImageSource()) {
        loadThumbnailReader();
      }
      if (thumbIFD.hasNestedIfd())
      {
        MetadataDirectory subIFD = new MetadataDirectory();
        subIFD.read(this.input, thumbIFD.getNestedIfdOffset());
        thumbIFD.put("", subIFD);
        logger.debug(Messages2.decode(""), subIFD);
      }
    }
    // A secondary directory is read whether or not a sub directory exists.
    if (tiffIfd.hasSecondaryIfd())
    {
      MetadataDirectory thumbIFD = new MetadataDirectory();
      thumbIFD.read(this.input, tiffIfd.getSecondaryIfdOffset());
      ifd.put("", thumbIFD);
      logger.debug(ReaderMessages.decode(""), thumbIFD);
    }
  }
  
  public static long readFirstIfdOffset(ImageInputStream input, FormatReader metadata)
    throws IOException
  {
    int RAFOffset = 0;
    logger.debug(ReaderMessages.decode(""), input, metadata);
    if (metadata != null) {
      // Without metadata, the header is read at the current position with no extra offset.
      RAFOffset = metadata.getOffset();
    }
    input.skipBytes(RAFOffset);
    logger.trace(Messages2.decode(""), input.getStreamPosition());
    
    // Byte order is set before the signature and offset are read, so both are decoded in that
    // order.
    readByteOrder(input);
    
    short sig = input.readShort();
    // Signatures below 42 are rejected; 42 and above are accepted.
    if (sig < 42) {
      throw new IOException(ReaderMessages.decode("") + sig);
    }
    // RAFOffset is added to the unsigned stored offset to give a stream position: a stored 8 with
    // RAFOffset 100 gives 108.
    long firstOffset = input.readUnsignedInt() + RAFOffset;
    
    logger.info(Messages2.decode(""), firstOffset);
    
    return firstOffset;
  }
  
  public static void readByteOrder(ImageInputStream input)
    throws IOException
  {
    short endian = input.readShort();
    // 18761 selects little-endian and 19789 selects big-endian; any other value fails, with its
    // hex form in the message.
    if (endian == 18761) {
      input.setByteOrder(ByteOrder.LITTLE_ENDIAN);
    } else if (endian == 19789) {
      input.setByteOrder(ByteOrder.BIG_ENDIAN);
    } else {
      throw new IOException(Messages2.decode("") + Integer.toHexString(endian));
    }
    logger.info(ReaderMessages.decode(""), input.getByteOrder());
  }
  
  public void loadThumbnailReader()
    throws IOException
  {
    logger.debug(ReaderMessages.decode(""));
    try
    {
      // imageClass needs an accessible no-argument constructor; any failure is rethrown as a
      // RuntimeException.
      this.imageSource = ((Source)this.imageClass.newInstance());
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
    logger.info(Messages2.decode(""), this.imageClass);
    
    MetadataDirectory parentIFD = (MetadataDirectory)this.thumbnailSource.get("");
    int formatID = parentIFD.getImageOffset();
    
    // The image source is read at the parent directory's image offset and stored back into that
    // directory.
    this.imageSource.read(this.input, formatID);
    parentIFD.put("", this.imageSource);
    
    logger.debug(ReaderMessages.decode(""), this.imageSource);
  }
  
  public MetadataDirectory createIfd()
  {
    return new MetadataDirectory();
  }
  
  @Override
  public BufferedImage readPage(int index)
    throws IOException
  {
    logger.debug(Messages2.decode(""), Integer.valueOf(index), this.input);
    checkIndex(index);
    ensureLoaded(index);
    // Rendering happens only after the index is checked and the metadata is loaded for it.
    BufferedImage img = renderImage();
    
    logger.debug(ReaderMessages.decode(""), img);
    
    return img;
  }
  
  public void checkThumbnailIndex(int imageIndex)
    throws IOException
  {
    // The limit is the thumbnail count of image 0, whatever image index the caller used.
    if (imageIndex >= getNumThumbnails(0)) {
      throw new IndexOutOfBoundsException(Messages2.decode("") + imageIndex);
    }
  }
  
  @Override
  public BufferedImage decodeRegion(int imageIndex, int thumbnailIndex)
    throws IOException
  {
    checkIndex(imageIndex);
    ensureLoaded(imageIndex);
    checkThumbnailIndex(thumbnailIndex);
    
    // The thumbnail is decoded from the shared input stream by its own directory.
    ThumbnailDirectory[] thumbIfds = ((ImageMetadataTree)this.metadataCache).getImages();
    ThumbnailDirectory thumbIfd = thumbIfds[thumbnailIndex];
    BufferedImage bi = thumbIfd.readImage(this.input);
    
    return bi;
  }
}
