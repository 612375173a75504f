package unnamed;

/**
 * Exception thrown when a {@link Fitter} cannot fit its data.
 */
public class FittingException extends Exception {
    /**
     * Fixed so the serialized form does not depend on a computed id.
     */
    private static final long serialVersionUID = 1L;
}
