package unnamed;

/**
 * Where the value of a {@link ResultWrapper} comes from.
 */
public interface ResultSource {
}
