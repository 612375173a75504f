package unnamed;

/**
 * Receives the description of a value: a {@link Visitor} tells it what it holds.
 */
public interface Consumer {

    /** Appends the value to the description. */
    Consumer add(Object value);
}
