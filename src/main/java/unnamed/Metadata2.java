package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

/**
 * Read-only image metadata exposed through the standard Image I/O
 * {@link IIOMetadata IIOMetadata} API. Subclasses supply the image
 * dimensions, the primary directory and the native metadata tree.
 */
public abstract class Metadata2 extends IIOMetadata {

    private static final String CLASS_NAME = Metadata2.class.getName();

    private static final ImageLog LOG = ImageLog.getLogger(CLASS_NAME);


    /** Retrieve image dimensions as Metadata. */
    @Nonnull public abstract Dimension getImageDimension();


    /** The name of the native format handled by this instance. */
    @Nonnull private final String __nativeFormatName;

    /** The {@link Source Source} that contains this image metadata. */
    @Nonnull public final Source _primaryDirectory;

    /** The {@link FormatReader FormatReader} that contains this image metadata, if any. */
    @CheckForNull public final FormatReader _secondaryDirectory;

    /**
     * If non-null, used for the image dimensions instead of
     * <code>computeDimension()</code>. Set by <code>setCachedDimension()</code>.
     */
    @CheckForNull private Dimension cachedDimension;



    /**
     * The only constructor clients must call to initialize this instance.
     * @param       primaryDirectory        the Source within which metadata is to be found
     * @param       nativeFormatName        the native format of the metadata file
     * @param       secondaryDirectory      the FormatReader within which metadata is to be found
     */
    public Metadata2(@Nonnull Source primaryDirectory,
                        @Nonnull String nativeFormatName,
                        @CheckForNull FormatReader secondaryDirectory) {
        super();
        this.__nativeFormatName = nativeFormatName;
        this._primaryDirectory = primaryDirectory;
        this._secondaryDirectory = secondaryDirectory;
    }

    /**
     * Returns a string made of the class name and the primary directory.
     */
    @Override
    @Nonnull public String toString() {
        final StringBuffer out = new StringBuffer();
        out.append(getClass().getName() + UnsupportedMessages.message(""));
        out.append(StringTable.text("") + _primaryDirectory);
        return out.toString();
    }

    /**
     * Clients can explicitly specify / setup computed metadata by stating
     * the dimensions that the returned metadata should have.
     * @param       dimension       the metadata dimensions
     */
    public void setCachedDimension(@Nonnull final Dimension dimension) {
        LOG.logFine(UnsupportedMessages.message(""), dimension);
        this.cachedDimension = dimension;
    }

    /**
     * Unsupported.
     * @throws UnsupportedOperationException in all cases
     */
    @Override
    public void reset() {
        throw new UnsupportedOperationException(StringTable.text(""));
    }

    /** The metadata always return <code>true</code>. */
    @Override
    public boolean isReadOnly() {
        return true;
    }

    /** The metadata always return <code>true</code>. */
    @Override
    public boolean isStandardMetadataFormatSupported() {
        return true;
    }

    /**
     * Unsupported, the metadata is read-only.
     *
     * @throws UnsupportedOperationException in all cases
     */
    @Override public void mergeTree(final String formatName, final Node root) {
        throw new UnsupportedOperationException(UnsupportedMessages.message(""));
    }

    /** Retrieve image height as Metadata. */
    @Nonnegative public final int getHeight() {
        // try cached first, calculate from scratch if needed
        final Dimension dimension = cachedDimension != null
                                  ? cachedDimension
                                  : getImageDimension();
        return dimension.height;
    }

    /** Retrieve image width as Metadata. */
    @Nonnegative public final int getWidth() {
        // try cached first, calculate from scratch if needed
            final Dimension dimension = cachedDimension != null
                                      ? cachedDimension
                                      : getImageDimension();
        return dimension.width;
    }

    /**
     * @return      An empty array; no extra formats are offered.
     */
    @Override @Nonnull public String[] getExtraMetadataFormatNames() {
        return new String[]{};
    }

    /** @return     The native format name. */
    @Override @Nonnull public String getNativeMetadataFormatName() {
        return this.__nativeFormatName;
    }

    /**
     * Gets the underlying Source associated with this class instance.
     * @return      The Source.
     */
    public abstract Source getDirectory();

    /**
     * Returns the metadata as a Node in a tree with the given format name.
     * It accepts the native format or the standard format; a null or
     * unknown name causes an exception.
     */
    @Override @Nonnull public Node getAsTree(final String formatName) {
        if (formatName == null) {
            throw new IllegalArgumentException(StringTable.text(""));
        } else if (this.__nativeFormatName.equals(formatName)) {
            return this.createTree(formatName);
        } else if (formatName.equals(UnsupportedMessages.message(""))) {
            return this.getStandardTree();
        } else {
            throw new IllegalArgumentException(StringTable.text(""));
        }
    }

    /**
     * Builds the native metadata tree.
     */
    public abstract Node createTree(final String formatName);

    /**
     * Returns the secondary directory, if any.
     * @return      The FormatReader, may be <code>null</code>.
     */
    @CheckForNull public FormatReader getSecondaryDirectory() {
        return this._secondaryDirectory;
    }

}
