package unnamed;

/**
 * The raw value of a picture's metadata, as a {@link MetadataAccessor} gives it.
 */
public interface RawValue {
}
