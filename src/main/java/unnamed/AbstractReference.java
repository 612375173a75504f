package unnamed;

/**
 * A value kept in an {@link AbstractStore}.
 */
public abstract class AbstractReference {
}
