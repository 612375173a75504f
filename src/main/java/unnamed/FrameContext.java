package unnamed;

/**
 * What a {@link AbstractFrameProcessor} hands the pixels it reads to.
 */
public interface FrameContext {

    /** Ends the work on the frame. */
    void close();
}
