package unnamed;

/**
 * Changes a chromosome ({@link Metric}) into a new one (its classes give it as {@code mutate(Metric)}). No
 * first-commit file calls a member through this type.
 */
public interface Mutation {
}
