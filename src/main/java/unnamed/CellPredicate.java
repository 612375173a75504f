package unnamed;

/**
 * A test of a cell value, as criteria of the counting and summing functions make it.
 */
public interface CellPredicate<T> {

    boolean matches(T value);
}
