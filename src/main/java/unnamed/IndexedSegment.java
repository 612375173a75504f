package unnamed;

/**
 * A numbered comment segment of a code-stream header, kept by a {@link Renderer}.
 */
public class IndexedSegment {

    /** Nothing reads the renderer back, so the segment keeps none. */
    public IndexedSegment(Renderer owner) {
    }
}
