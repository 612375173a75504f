package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * Processes images using metadata and read parameters.
 */
public interface MetadataProcessor {
    /**
     * Processes the input image.
     *
     * @param input the image to process.
     * @param metadata the metadata to use.
     * @param exclusions the read parameters to use.
     *
     * @return the processed image.
     */
    @Nonnull BufferedImage process(@Nonnull BufferedImage input,
                                   @Nonnull Metadata2 metadata,
                                   @Nonnull final ObjectReadParam exclusions) ;

    @Nonnull
    void prepare(@Nonnull Metadata2 metadata,
                 @Nonnull final ObjectReadParam exclusions)
            ;
}
