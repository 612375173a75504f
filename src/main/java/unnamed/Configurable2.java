package unnamed;

/**
 * The maker's own directory of a picture's metadata, as a {@link MetadataAccessor} gives it.
 * Also a shape that carries a note, such as {@link TextSettings}.
 */
public interface Configurable2 {
}
