package unnamed;

/**
 * Type of a chromosome that stands for a permutation of a list of objects ({@code Ranking}).
 */
public interface Reorderable<T> {
}
