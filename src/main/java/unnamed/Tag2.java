package unnamed;

/**
 * A property of a metadata tree as an iteration gives it, such as {@link NamedValue}.
 */
public interface Tag2 {
}
