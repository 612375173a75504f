package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * What the processors of a read raw image work on ({@link BaseProcessorList}): the image (none while only the
 * metadata is prepared), its metadata and the read parameters.
 */
public class MetadataContext {

    @CheckForNull
    private final BufferedImage image;

    @Nonnull
    private final Metadata2 metadata;

    @Nonnull
    private final ObjectReadParam param;

    public MetadataContext(@CheckForNull final BufferedImage image, @Nonnull final Metadata2 metadata,
            @Nonnull final ObjectReadParam param) {
        this.image = image;
        this.metadata = metadata;
        this.param = param;
    }

    @CheckForNull
    public BufferedImage getImage() {
        return image;
    }

    @Nonnull
    public Metadata2 getMetadata() {
        return metadata;
    }

    /** @return the object of the given type that the read parameters carry, e.g. the source read */
    @Nonnull
    public <T> T getDirectory(@Nonnull final Class<T> type) {
        return param.adapt(type);
    }
}
