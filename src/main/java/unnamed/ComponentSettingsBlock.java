package unnamed;

/**
 * The region of interest segment of one component, kept by a {@link Renderer}.
 */
public class ComponentSettingsBlock {

    /**
     * The renderer that keeps this block; it is set once and never changed.
     */
    private final Renderer owner;

    public ComponentSettingsBlock(Renderer owner) {
        this.owner = owner;
    }
}
