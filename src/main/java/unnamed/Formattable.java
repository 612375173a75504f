package unnamed;

/**
 * A text in three sections (left, centre and right) that carries formatting tags ({@link TaggedText}).
 */
public interface Formattable {
}
