package unnamed;

/**
 * A hint on how a {@link ChunkedInputStream} is going to be read.
 */
public interface ReadHint {
}
