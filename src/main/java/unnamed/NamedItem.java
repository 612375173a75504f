package unnamed;

/**
 * A token of a function, known by its name ({@link #getName()}).
 */
public abstract class NamedItem extends Item {
}
