package unnamed;

/**
 * A pair consisting of two elements.
 */
public interface Pair2<T> {
  T getLeft();

  T getRight();
}
