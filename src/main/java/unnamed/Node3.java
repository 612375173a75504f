package unnamed;

/**
 * A node of a document's tree, which a {@link ContextSource} gives by its name; also the thumbnail of a {@link MetadataAccessor}.
 * Also a text that can carry formatting, such as {@link ValueNode}.
 */
public interface Node3 {
}
