package unnamed;

/**
 * A shape that carries a note, such as {@link TextSettings}.
 */
public interface Configurable2 {
}
