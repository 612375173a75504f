package unnamed;

/**
 * A writer of values in a chosen byte order: {@link EndianOutputStream}.
 */
public interface EndianWriter {
}
