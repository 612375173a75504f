package unnamed;

/**
 * A key of a metadata value, whose name a {@link ValueResolver} gives.
 */
public interface MetadataKey {
}
