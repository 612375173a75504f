package unnamed;

/**
 * An entry that a {@link ValueResolver} gives by its index.
 */
public interface ValueEntry extends Entry {
}
