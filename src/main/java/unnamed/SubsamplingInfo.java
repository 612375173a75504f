package unnamed;

/**
 * The subsampling of a picture's colour parts, as a {@link MetadataAccessor} gives it.
 */
public interface SubsamplingInfo {
}
