package unnamed;

/**
 * The place where a picture was taken, as a {@link MetadataAccessor} gives it.
 */
public interface LocationInfo {
}
