package unnamed;

/**
 * Changes a chromosome ({@link Metric}) into a new one.
 */
public interface Mutation {

    Metric mutate(Metric original);
}
