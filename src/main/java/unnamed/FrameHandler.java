package unnamed;

/**
 * A reader of the pixel data of one frame of an image (see {@link AbstractFrameProcessor}).
 */
public interface FrameHandler {
}
