package unnamed;

/**
 * An image that a {@link SpanEntry} carries in place of bounds (a mask drawn over the image).
 */
public interface Extent {
}
