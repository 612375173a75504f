package unnamed;

import javax.annotation.Nonnull;

/**
 * A step of the processing of a read raw image as some files name it: an {@link ImageProcessor}.
 */
public abstract class Rule extends ImageProcessor {

    /**
     * The options go to ImageProcessor as given; the array must not be null.
     */
    public Rule(@Nonnull final Defaults... options) {
        super(options);
    }
}
