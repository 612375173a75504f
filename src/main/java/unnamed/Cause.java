package unnamed;

/**
 * What made a {@link ConstructionError}.
 */
public interface Cause {
}
