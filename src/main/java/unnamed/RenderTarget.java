package unnamed;

/**
 * Kind of the code-stream headers that a {@link Renderer} renders as text.
 */
public interface RenderTarget {
}
