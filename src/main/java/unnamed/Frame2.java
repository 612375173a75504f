package unnamed;

/**
 * A second-order differential system, as a {@link RenderListener} integrates it.
 */
public interface Frame2 {
}
