package unnamed;

/**
 * An entry that a {@link ValueResolver} gives by its index.
 */
public abstract class ValueEntry extends Entry {
}
