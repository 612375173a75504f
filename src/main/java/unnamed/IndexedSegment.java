package unnamed;

/**
 * A numbered comment segment of a code-stream header, kept by a {@link Renderer}.
 */
public class IndexedSegment {

    private final Renderer owner;

    public IndexedSegment(Renderer owner) {
        this.owner = owner;
    }
}
