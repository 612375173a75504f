package unnamed;

/**
 * The image and tile size segment of a code-stream header, kept by a {@link Renderer}.
 */
public class HeaderBlock implements Cloneable {

    /** Number of image components. */
    public int componentCount;

    /** Nothing reads the renderer back, so the segment keeps none. */
    public HeaderBlock(Renderer owner) {
    }

    /**
     * This is a shallow copy. Because the class is Cloneable, the Error is not reached.
     */
    public HeaderBlock copy() {
        try {
            return (HeaderBlock) clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    /**
     * Gives the component count followed by a newline.
     */
    public String toString() {
        return componentCount + "\n";
    }
}
