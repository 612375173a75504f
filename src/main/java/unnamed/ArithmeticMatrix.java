package unnamed;

/**
 * A matrix of {@link Arithmetic} elements, the one a {@link GridFiller} copies from.
 */
public interface ArithmeticMatrix {
}
