/*
 * An abstract ImageIO reader that wraps its input in a BitAwareImageInputStream, prepares a
 * decoder and metadata once per input, and caches decoded images and thumbnails by index.
 * Subclasses supply decodeRegion, prepareDecoder, createRaster, buildMetadata and getImageInput.
 * read gets its image count and decoded image from the Directory2 found in the read param, then
 * has the originating provider post-process the image before caching it. metadataCache,
 * initialized and both caches are shared state that clearCache resets; setInput, reset and dispose
 * each call it, so a new input never sees results from an old one.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public abstract class BaseImageReader extends AbstractImageReaderBase {

	public @Nonnull
	FormatReader metadata;

	/**
	 * Holds the same wrapped object handed to super.setInput, cast to ImageStream.
	 */
	public ImageStream input;

	/**
	 * Set once {@link #loadMetadata(int, ObjectReadParam)} has prepared the decoder
	 */
	public boolean initialized = false;
	/**
	 * getMetadata stores here what loadMetadata returns; clearCache sets it back to null.
	 */
	public Metadata2 metadataCache;

	/**
	 * Cached thumbnails per image, and cached images
	 */
	private BufferedImage[][] thumbnailCache;
	/**
	 * Both caches are allocated lazily: imageCache on the first read, sized by the directory's
	 * image count, and thumbnailCache as [imageIndex][thumbnailIndex] on the first readThumbnail.
	 */
	private BufferedImage[] imageCache;

	private static final String className = BaseImageReader.class.getName();
	private static final ImageLog logger = ImageLog.getLogger(className);

	public Source thumbnailSource;
	public Source imageSource;

	public BaseImageReader(final ImageReaderSpi originatingProvider) {
		super(originatingProvider);
		this.metadata = new FormatReader();
	}

	/**
	 * Called by readThumbnail only on a cache miss; an IOException from it aborts the read.
	 */
	public abstract BufferedImage decodeRegion(final int imageIndex, final int sourceIndex) throws IOException;

	/**
	 * Caches are cleared before the new input is wrapped; wrapInput casts to ImageInputStream, so
	 * any other input type throws ClassCastException.
	 */
	@Override
	public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
		clearCache();
		input = wrapInput(input);
		if (input!=null) {
			logger.trace(Token.decode(""), input.getClass());
		}
		// Super receives the wrapped stream, so the inherited input and this.input refer to one
		// object.
		super.setInput(input, seekForwardOnly, ignoreMetadata);
		this.input = (ImageStream) input;
	}

	@Override
	public final void dispose() {
		logger.debug(Messages.decode(""));
		super.dispose();
		clearCache();
	}

	/**
	 * Returns the metadata for the given image, loading it on first use and
	 * returning the cached object afterwards.
	 *
	 * @param imageIndex the index of the image to return metadata for
	 * @param param the read param to obtain metadata for
	 * @return the metadata of the image
	 * @throws IllegalArgumentException if {@code param} is {@code null}
	 * @throws IOException
	 */
	public @Nonnull
	IIOMetadata getMetadata(final @Nonnegative int imageIndex, final @Nonnull ObjectReadParam param) throws IOException {
		if (param==null) {
			throw new IllegalArgumentException(Token.decode(""));
		}
		// Only the first call loads; later calls return the cached object even for another
		// imageIndex or param, until clearCache runs.
		if (metadataCache==null) {
			try {
				metadataCache = loadMetadata(imageIndex, param);
			} catch (IOException e) {
				// On failure the reader aborts, metadataCache stays null and the next call tries
				// again.
				abort();
				throw e;
			}
		}
		return metadataCache;
	}

	/**
	 * No stream metadata is provided.
	 *
	 * @return always {@code null}
	 * @see #getImageMetadata(int)
	 * @see #getMetadata(int, ObjectReadParam)
	 */
	@Override
	public IIOMetadata getStreamMetadata() {
		return null;
	}

	@Override
	public final BufferedImage readThumbnail(final int imageIndex, final int sourceIndex) throws IOException {
		logger.debug(Messages.decode(""), imageIndex, sourceIndex);
		if (!readerSupportsThumbnails()) {
			throw new UnsupportedOperationException(Token.decode(""));
		}
		final int numImages = getNumImages(true);
		if (imageIndex>=numImages) {
			throw new IllegalArgumentException(Messages.decode("")+imageIndex+Token.decode("")+(numImages-1));
		}
		final int numThumbnails = getNumThumbnails(imageIndex);
		if (sourceIndex>=numThumbnails) {
			throw new IllegalArgumentException(Messages.decode("")+sourceIndex+Token.decode("")+(numThumbnails-1));
		}
		if (thumbnailCache==null) {
			thumbnailCache = new BufferedImage[numImages][];
		}
		if (thumbnailCache[imageIndex]==null) {
			thumbnailCache[imageIndex] = new BufferedImage[numThumbnails];
		}
		if (thumbnailCache[imageIndex][sourceIndex]==null) {
			processThumbnailStarted(imageIndex, sourceIndex);
			try {
				thumbnailCache[imageIndex][sourceIndex] = decodeRegion(imageIndex, sourceIndex);
				processThumbnailComplete();
			} catch (IOException e) {
				// The slot stays null after a failure, so a later call decodes again.
				abort();
				processReadAborted();
				throw e;
			}
		}
		logger.trace(Messages.decode(""));
		return thumbnailCache[imageIndex][sourceIndex];
	}

	/**
	 * Overridable; any input that is not an ImageInputStream fails here with ClassCastException.
	 */
	public Object wrapInput(Object input) {
		return new BitAwareImageInputStream((ImageInputStream) input);
	}

	public abstract Metadata2 buildMetadata(final Source source, final Source thumbnailSource);

	/**
	 * Prepares the decoder on first use and lets the originating provider fill
	 * the metadata for the given {@code param}.
	 *
	 * @param imageIndex the index of the image to return metadata for
	 * @param param the read param to obtain metadata for
	 * @return the metadata held by this reader
	 * @throws IndexOutOfBoundsException if {@code imageIndex} is larger than {@code 0}
	 */
	public synchronized @Nonnull
	Metadata2 loadMetadata(final @Nonnegative int imageIndex, final @Nonnull ObjectReadParam param) throws IOException {
		logger.debug(Token.decode(""), imageIndex, param, input);
		// Throws an IndexOutOfBoundsException for an index above 0
		checkIndex(imageIndex);
		// The initialized flag, guarded by synchronized, makes prepareDecoder and the provider's
		// processMetadata run once per input; later calls only check the index and return
		// metadataCache.
		if (!initialized) {
			prepareDecoder();
			((ImageProcessorSpi) getOriginatingProvider()).processMetadata(metadataCache, param);
			initialized = true;
		}
		logger.debug(Messages.decode(""));
		return metadataCache;
	}

	@Override
	public final @Nonnull
	BufferedImage read(final @Nonnegative int imageIndex, final @CheckForNull ImageReadParam param) throws IOException {
		logger.debug(Token.decode(""), imageIndex, param);
		final ImageReadParam actualParam = param!=null?param:getDefaultReadParam();
		final ObjectReadParam objectParam = (ObjectReadParam) actualParam;
		final Directory2 directory = objectParam.getDelegate().lookup(Directory2.class, Directory2.KEY);
		logger.trace(Messages.decode(""), directory);
		final int numDirectories = directory.countImages(this);
		if (imageCache==null) {
			imageCache = new BufferedImage[numDirectories];
		}
		// The array keeps its size from the first call; only indexes at or beyond that length are
		// rejected here.
		if (imageIndex>=imageCache.length) {
			throw new IllegalArgumentException(Token.decode("")+imageIndex+Messages.decode("")+(numDirectories-1));
		}
		// Image and sequence events fire only on a cache miss; a cached image is returned with no
		// events.
		if (imageCache[imageIndex]==null) {
			processImageStarted(imageIndex);
			processSequenceStarted(imageIndex);
			try {
				BufferedImage image = directory.readImage(this);
				imageCache[imageIndex] = ((ImageProcessorSpi) getOriginatingProvider()).processImage(image, metadataCache, objectParam);
				processImageComplete();
			} catch (IOException e) {
				// Same failure handling as readThumbnail: abort, tell listeners, leave the slot
				// null and rethrow.
				abort();
				processReadAborted();
				throw e;
			}
		}
		logger.trace(Token.decode(""));
		return imageCache[imageIndex];
	}

	/**
	 * Run once per input from loadMetadata, before the provider's processMetadata.
	 */
	public abstract void prepareDecoder() throws IOException;

	@Override
	public void processImageProgress(final float percentageDone) {
		super.processImageProgress(percentageDone);
	}

	@Override
	public final void reset() {
		logger.debug(Messages.decode(""));
		super.reset();
		clearCache();
	}

	/**
	 * Clearing initialized makes the next metadata or page request prepare the decoder again.
	 */
	public void clearCache() {
		imageCache = null;
		thumbnailCache = null;
		metadataCache = null;
		thumbnailSource = null;
		imageSource = null;
		initialized = false;
	}

	public void checkInitialized() {
		if (!initialized) {
			throw new IllegalStateException(Token.decode(""));
		}
	}

	/**
	 * Loads with the default param when needed, then confirms loadMetadata set the flag; the
	 * returned metadata is not stored here, and an IOException propagates.
	 */
	public void ensureLoaded(final int imageIndex) throws IOException {
		if (!initialized) {
			loadMetadata(imageIndex, getDefaultReadParam());
			checkInitialized();
		}
	}

	/**
	 * renderImage uses this raster's data buffer type as the color model's transfer type.
	 */
	public abstract WritableRaster createRaster() throws IOException;

	/**
	 * Copies segmentSize bytes starting at firstSliceOffset into memory and decodes them with the
	 * registered ImageIO readers; the result is null when no reader recognises the bytes. The
	 * input is left positioned after the bytes read.
	 */
	public static BufferedImage readSegment(final ImageInputStream input, final int firstSliceOffset, final int segmentSize) throws IOException {
		logger.debug(Messages.decode(""), input, firstSliceOffset, segmentSize);
		final long start = System.currentTimeMillis();
		final byte[] in = new byte[segmentSize];
		input.seek(firstSliceOffset);
		input.read(in, 0, segmentSize);
		ByteArrayInputStream stream = new ByteArrayInputStream(in);
		BufferedImage data = ImageIO.read(stream);
		stream.close();
		logger.debug(Token.decode(""), (System.currentTimeMillis()-start), data);
		return data;
	}

	@Override
	public @Nonnull
	Iterator<ImageTypeSpecifier> getImageTypes(final @Nonnegative int imageIndex) {
		checkIndex(imageIndex);
		List<ImageTypeSpecifier> formatTypes = new ArrayList<>();
		ColorSpace space = ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
		formatTypes.add(ImageTypeSpecifier.createInterleaved(space, new int[] {0, 1, 2}, DataBuffer.TYPE_USHORT, false, false));
		return formatTypes.iterator();
	}

	/**
	 * Only indexes above 0 are rejected and a negative index passes, so loadMetadata, readPage and
	 * getImageTypes accept a single image index.
	 */
	public void checkIndex(int imageIndex) {
		if (imageIndex>0) {
			throw new IndexOutOfBoundsException(Messages.decode("")+imageIndex);
		}
	}

	@Override
	public boolean readerSupportsThumbnails() {
		return true;
	}

	@Override
	public int getNumImages(final boolean allowSearch) {
		Directory2 imageDirectory = getDefaultReadParam().getDelegate().lookup(Directory2.class, Directory2.KEY);
		return imageDirectory.countImages(this);
	}

	/**
	 * Overridable; renderImage builds its color model from this.
	 */
	public ColorSpace getColorSpace() {
		return ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
	}

	/**
	 * Builds an opaque, non-premultiplied image without alpha; type must be the raster's
	 * DataBuffer type, which renderImage takes from the raster itself.
	 */
	public final BufferedImage createImage(final int type, final ColorSpace colorSpace, final WritableRaster raster) {
		ColorModel colorModel = new ComponentColorModel(colorSpace, false, false, ColorModel.OPAQUE, type);
		Properties properties = new Properties();
		return new BufferedImage(colorModel, raster, false, properties);
	}

	public final BufferedImage renderImage() throws IOException {
		logger.debug(Token.decode(""), this.input);
		WritableRaster raster = createRaster();
		int dataType = raster.getDataBuffer().getDataType();
		BufferedImage image = createImage(dataType, getColorSpace(), raster);
		logger.debug(Messages.decode(""));
		return image;
	}

	public abstract Source getImageInput() throws IOException;

	@Override
	public @Nonnull
	IIOMetadata getImageMetadata(final @Nonnegative int imageIndex) throws IOException {
		return getMetadata(imageIndex, new ObjectReadParam());
	}

	/**
	 * Checks the index, loads metadata if needed, then renders anew on every call; unlike read,
	 * pages are not cached.
	 */
	public BufferedImage readPage(final int pageIndex) throws IOException {
		logger.debug(Messages.decode(""), pageIndex, this.input);
		checkIndex(pageIndex);
		ensureLoaded(pageIndex);
		BufferedImage image = this.renderImage();
		return image;
	}

	/**
	 * Aborts the image reading immediately
	 *
	 * @param message The message.
	 */
	public void fail(final String message) {

		abortRequested();
		// Unchecked, so it escapes methods that declare only IOException.
		throw new RuntimeException(message);

	}

}
