package unnamed;

/**
 * The description of the frame a {@link AbstractFrameProcessor} decodes: its size and layout.
 */
public interface FrameHeader {
}
