package unnamed;

import javax.annotation.Nonnull;

/**
 * The metadata of a read raw image as {@link HandlerRegistry} reads it: the name of the image's type.
 */
public interface ThumbnailMetadata {

    @Nonnull
    String getTypeName();
}
