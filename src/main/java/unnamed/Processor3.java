package unnamed;

import javax.annotation.Nonnull;

/**
 * A step of the processing of a read raw image ({@link ImageProcessor}); a {@link BaseProcessorList} sets up
 * each of its steps before it runs them.
 */
public interface Processor3 {

    /** Sets the step up for the image of the context; a step that needs no setting up does nothing. */
    default void setup(@Nonnull MetadataContext context) throws Exception {
    }
}
