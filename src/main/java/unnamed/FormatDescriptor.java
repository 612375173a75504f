package unnamed;

/**
 * Describes a format; {@link Constants} is one.
 */
public interface FormatDescriptor {
}
