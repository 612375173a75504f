package unnamed;

/**
 * The coding style segment of one component, kept by a {@link Renderer}.
 */
public class ComponentBlock {

    private final Renderer owner;

    public ComponentBlock(Renderer owner) {
        // Only the owning Renderer is kept; the block holds no other state.
        this.owner = owner;
    }
}
