package unnamed;

/**
 * The maker's own directory of a picture's metadata, as a {@link MetadataAccessor} gives it.
 */
public interface Configurable2 {
}
