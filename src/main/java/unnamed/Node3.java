package unnamed;

/**
 * A text that can carry formatting, such as {@link ValueNode}.
 */
public interface Node3 {
}
