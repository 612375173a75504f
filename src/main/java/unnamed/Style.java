package unnamed;

/**
 * A style, which a {@link ValueResolver} describes.
 */
public interface Style {
}
